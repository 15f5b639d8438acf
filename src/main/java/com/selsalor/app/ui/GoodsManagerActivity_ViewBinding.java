/*
 * Connects the activity's views and click handlers in ButterKnife's Unbinder form. The constructor
 * finds each required view under the source view, stores it in the activity's fields, and sends
 * clicks on three views to the activity's single onClick through debouncing listeners. unbind
 * undoes this by clearing the fields and the listeners, and a second call throws.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  private GoodsManagerActivity target;

  private View tvTitleRightView;
  private View rounRayView;
  private View btnAddView;

  @UiThread
  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // The window's decor view is used as the root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle's id comes from the imported R, matching the activity's annotation; the other ids
    // come from the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputGoodsInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_goods_info, "field 'etInputGoodsInfo'", EditText.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A required view that is missing raises an error whose message includes the field and method
    // description given here.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    tvTitleRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the last one has been handled;
    // this works on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_new_good, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, com.selsalor.shell.R.id.btn_add_new_good, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.roun_ray, "method 'onClick'");
    rounRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerActivity target = this.target;
    // Once target is cleared, calling unbind again throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInputGoodsInfo = null;
    target.tvGoodsInfo = null;
    target.mRecyclerView = null;
    target.tvTitleRight = null;
    target.refreshLayout = null;
    target.btn_add = null;

    // Clearing the listeners and the stored views means these views no longer refer to the
    // activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    rounRayView.setOnClickListener(null);
    rounRayView = null;
  }
}
