/*
 * Binds each ProductInVentoryBean's name into the row's name view; no other row view is set here
 * and the adapter keeps no state of its own.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.ProductInVentoryBean;
import com.selsalor.shell.R;

import java.util.List;

public class ProductlnVentoryAdapter extends BaseQuickAdapter<ProductInVentoryBean, BaseViewHolder> {

    public ProductlnVentoryAdapter( int layoutResId, @Nullable List<ProductInVentoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInVentoryBean item) {
        helper.setText(R.id.name,item.getName());
    }
}
