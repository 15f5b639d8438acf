package com.lanrobex.app.ui.adapter;

import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row of AddGoodsSpecificationAdapter. Keeps the watcher set on the row's inputs so the next bind
 * can take it off before filling them again.
 */
public class AddSpecsViewHolder extends BaseViewHolder {

    public TextWatcher textWatcher = null;

    public AddSpecsViewHolder(View view) {
        super(view);
    }
}
