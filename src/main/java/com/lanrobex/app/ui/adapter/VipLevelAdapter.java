/*
 * Lists membership levels with their name, point-exchange and discount percents formatted by
 * CommonUtils, and a validity period. It also registers the modify, delete and special-discount
 * click targets.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class VipLevelAdapter extends BaseQuickAdapter<ListMemLeveBean, BaseViewHolder> {
    public VipLevelAdapter(int layoutResId, @Nullable List<ListMemLeveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListMemLeveBean item) {
        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);

        helper.setText(R.id.tv_level_name, item.getLevelName());
        helper.setText(R.id.tv_point_exchange_percent, CommonUtils.formatFloatNumber(item.getPointPercent()));
        helper.setText(R.id.tv_discount_percent, CommonUtils.formatFloatNumber(item.getDiscountPercent()));
        // A time-card quantity of exactly 0 means permanent. Otherwise the raw double is shown as
        // days, so 30 appears as "有效期30.0天".
        if (item.getTimeCardQty() == 0.00) {
            helper.setText(R.id.tv_deadline, "永久有效");
        } else {
            helper.setText(R.id.tv_deadline, "有效期" + Double.toString(item.getTimeCardQty()) + "天");
        }
        helper.addOnClickListener(R.id.rtv_special_discount);
    }
}
