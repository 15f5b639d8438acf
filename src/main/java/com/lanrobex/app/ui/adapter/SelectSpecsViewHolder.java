/*
 * The row holder for SelectSpecsAdapter, keeping per-row state for the nested value list. It holds
 * the inner adapter, the RecyclerView that adapter is attached to and the specsValues list it
 * displays, which is cleared and refilled on every bind.
 */
package com.lanrobex.app.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;

import java.util.ArrayList;
import java.util.List;

class SelectSpecsViewHolder extends BaseViewHolder {

    public SelectSpecsValueAdapter selectSpecsAdapter = null;
    public LinearLayoutManager linearLayoutManager = null;
    public List<SpecsGoodsBean> specsValues = new ArrayList<>();
    public RecyclerView rvGoodsspecification = null;

    public SelectSpecsViewHolder(View view) {
        super(view);
    }

}
