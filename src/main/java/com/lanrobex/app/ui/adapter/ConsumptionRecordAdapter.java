/*
 * Shows consumption order records, one row per ConsumeOrderBean, with the bill code, discounted
 * amount, payment type, creation time, points earned, shop and operator copied from the bean.
 * There are no click handlers or conditions; each field is formatted only as noted.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ConsumeOrderBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class ConsumptionRecordAdapter extends BaseQuickAdapter<ConsumeOrderBean, BaseViewHolder> {
    public ConsumptionRecordAdapter(int layoutResId, @Nullable List<ConsumeOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeOrderBean item) {

        helper.setText(R.id.ordernumber_tv,item.getBillCode());
        // The discounted amount is formatted by CommonUtils.formatFloatNumber and prefixed with
        // "¥".
        helper.setText(R.id.amount,"¥"+ CommonUtils.formatFloatNumber(item.getDiscountMoney()));
        helper.setText(R.id.payment,item.getTypeName());
        // The creation time is a long converted to display text by TimeUtil.getTimeByLong.
        helper.setText(R.id.consumption,TimeUtil.getTimeByLong(item.getCreateTime()));
        // Points always show a decimal, so 12 appears as "12.0".
        helper.setText(R.id.earnpoints,Double.toString(item.getTotalPoint()));
        helper.setText(R.id.shopname,item.getShopName());
        helper.setText(R.id.operator,item.getUserName());
    }
}
