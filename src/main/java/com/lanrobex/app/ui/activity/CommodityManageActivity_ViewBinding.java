/*
 * Fills the activity's annotated view fields by looking each id up in a root view. The total-cost
 * text and the category button both send their clicks to onViewClicked through debouncing
 * listeners. unbind clears every field and listener and can run only once per binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManageActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null as the already-cleared mark.
	 */
	private CommodityManageActivity target;

	/**
	 * The two clickable views are kept so unbind can detach their listeners.
	 */
	private View tvTotalCostView;
	private View rtvClassifyManageView;

	@UiThread
	public CommodityManageActivity_ViewBinding(CommodityManageActivity target) {
		// Uses the window's decor view as the root, so ids are looked up across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommodityManageActivity_ViewBinding(final CommodityManageActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and
		// names the field in the message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
		target.tvTotalInventory = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_inventory, "field 'tvTotalInventory'", TextView.class);
		// This view is both stored in a field and given a listener, so it is found once with
		// findRequiredView and then cast.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_total_cost, "field 'tvTotalCost' and method 'onViewClicked'");
		target.tvTotalCost = Utils.castView(view, com.selsalor.shell.R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
		tvTotalCostView = view;
		// DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
		target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
		target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
		target.llSumery = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_sumery, "field 'llSumery'", LinearLayout.class);
		target.vLine = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_line, "field 'vLine'");
		target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_classify_manage, "field 'rtvClassifyManage' and method 'onViewClicked'");
		target.rtvClassifyManage = Utils.castView(view, com.selsalor.shell.R.id.rtv_classify_manage, "field 'rtvClassifyManage'", RoundTextView.class);
		rtvClassifyManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CommodityManageActivity target = this.target;
		// A second unbind throws rather than clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.recyclerView = null;
		target.tvTotalInventory = null;
		target.tvTotalCost = null;
		target.edit = null;
		target.editLay = null;
		target.lay = null;
		target.llSumery = null;
		target.vLine = null;
		target.refreshLayout = null;
		target.rtvClassifyManage = null;

		// Removing the listeners drops the views' reference to the activity held by the anonymous
		// listeners.
		tvTotalCostView.setOnClickListener(null);
		tvTotalCostView = null;
		rtvClassifyManageView.setOnClickListener(null);
		rtvClassifyManageView = null;
	}
}
