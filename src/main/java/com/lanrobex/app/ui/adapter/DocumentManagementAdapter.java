/*
 * Binds each document entry to a row that shows only its name; the layout comes from the resource
 * id given to the constructor, and no click targets are registered here.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.DocumentManagementBean;
import com.selsalor.shell.R;

import java.util.List;

public class DocumentManagementAdapter extends BaseQuickAdapter<DocumentManagementBean, BaseViewHolder> {

    public DocumentManagementAdapter(int layoutResId, @Nullable List<DocumentManagementBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentManagementBean item) {
        helper.setText(R.id.name,item.getName());
    }
}
