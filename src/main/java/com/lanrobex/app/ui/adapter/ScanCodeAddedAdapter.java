/*
 * A BaseQuickAdapter list that binds each ScanCodeAddedBean to a row of the caller-supplied
 * layout. It sets only tv_good_name from the item's getShopname and attaches no click handling or
 * selection state.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.ScanCodeAddedBean;
import com.selsalor.shell.R;

import java.util.List;

public class ScanCodeAddedAdapter extends BaseQuickAdapter<ScanCodeAddedBean, BaseViewHolder> {
    public ScanCodeAddedAdapter(int layoutResId, @Nullable List<ScanCodeAddedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanCodeAddedBean item) {
        helper.setText(R.id.tv_good_name, item.getShopname());
    }
}
