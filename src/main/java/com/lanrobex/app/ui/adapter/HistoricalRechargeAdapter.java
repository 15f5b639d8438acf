/*
 * Fills one row per recharge record with the bill code, the total money behind a ¥ prefix, the
 * creation time formatted by TimeUtil, the operator and shop names, and a figure derived from real
 * and total money.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.RechargeRecordBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class HistoricalRechargeAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {


    public HistoricalRechargeAdapter(int layoutResId, @Nullable List<RechargeRecordBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
        helper.setText(R.id.billcode_text, item.getBillCode());
        helper.setText(R.id.amount, "¥" + CommonUtils.formatFloatNumber(item.getTotalMoney()));
        helper.setText(R.id.consumption, TimeUtil.getTimeByLong(item.getCreateTime()));
        helper.setText(R.id.operator, item.getUserName());
        // The earnpoints field is filled by CommonUtils.doubleMinusStr over real money and total
        // money with 2 as the last argument, not by a value read directly from the record.
        helper.setText(R.id.earnpoints, CommonUtils.doubleMinusStr(item.getRealMoney(), item.getTotalMoney(), 2));
        helper.setText(R.id.shopname, item.getShopName());

    }
}
