package com.lanrobex.app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row of SelectSpecsValueAdapter. Keeps the click listener of its value cells, built once and
 * reused on later binds.
 */
public class SelectSpecsValueViewHolder extends BaseViewHolder {

    public View.OnClickListener clickListener = null;

    public SelectSpecsValueViewHolder(View view) {
        super(view);
    }
}
