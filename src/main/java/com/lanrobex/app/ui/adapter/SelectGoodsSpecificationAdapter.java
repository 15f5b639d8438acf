/*
 * A BaseQuickAdapter list of goods specifications. Each GoodsSpecificationBean fills a row of the
 * caller-supplied layout, and only tv_specification_name is set, from getSpecsName. The adapter
 * keeps no selection state, so callers attach listeners through the base adapter.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 选择商品规格 适配器
 */
public class SelectGoodsSpecificationAdapter extends BaseQuickAdapter<GoodsSpecificationBean, BaseViewHolder> {
    public SelectGoodsSpecificationAdapter(int layoutResId, @Nullable List<GoodsSpecificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecificationBean item) {
        helper.setText(R.id.tv_specification_name, item.getSpecsName());

    }
}
