/*
 * Binds each RedeemGoodsBean's name into the goods name view; every other view in the row keeps
 * its layout defaults.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.RedeemGoodsBean;
import com.selsalor.shell.R;

import java.util.List;

public class RedeemGoodsAdapter extends BaseQuickAdapter<RedeemGoodsBean, BaseViewHolder> {
    public RedeemGoodsAdapter(int layoutResId, @Nullable List<RedeemGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeemGoodsBean item) {
        helper.setText(R.id.tv_good_name,item.getName());
    }
}
