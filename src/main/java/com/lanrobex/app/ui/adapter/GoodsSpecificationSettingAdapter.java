/*
 * Lists specifications in one of two modes fixed at construction. In value mode each row shows the
 * value text and hides the values button; otherwise it shows the specification name and makes that
 * button clickable. Modify and delete clicks are registered in both modes.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.selsalor.shell.R;

import java.util.List;

public class GoodsSpecificationSettingAdapter extends BaseQuickAdapter<GoodsSpecificationBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so the values button never needs to be shown again once it
     * is hidden.
     */
    private boolean isSettingValue = false;
    public GoodsSpecificationSettingAdapter(int layoutResId, @Nullable List<GoodsSpecificationBean>
            data, boolean isSettingValue) {
        super(layoutResId, data);
        this.isSettingValue = isSettingValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecificationBean item) {
        if (isSettingValue) {
            helper.setText(R.id.tv_specification_name, item.getSpecsValue());
            helper.getView(R.id.rtv_specification_values).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_specification_name, item.getSpecsName());
            helper.addOnClickListener(R.id.rtv_specification_values);
        }
        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);
    }
}
