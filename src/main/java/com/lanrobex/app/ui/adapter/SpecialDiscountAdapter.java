/*
 * Lists per-class discount rules with the class name, the discount shown as a percentage, and
 * modify and delete click targets.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ClassDiscountRulesBean;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.List;

public class SpecialDiscountAdapter extends BaseQuickAdapter<ClassDiscountRulesBean, BaseViewHolder> {
    public SpecialDiscountAdapter(int layoutResId, @Nullable List<ClassDiscountRulesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDiscountRulesBean item) {
        helper.setText(R.id.name_text, item.getGoodsClassName());
        double discount = item.getDiscount();
        // Values above 1 are capped at 1 and then shifted two decimal places, so 0.85 shows as
        // "85.0" and 1.2 as "100.0".
        if(discount>1){
            discount=1;
        }
        String percent = Double.toString(BigDecimal.valueOf(discount).movePointRight(2).doubleValue());

        helper.setText(R.id.tv_percent,percent);
        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);
    }
}
