/*
 * Binds ActivityCouponListActivity's four view fields and routes clicks on the confirm button to
 * onViewClicked. The constructor looks up each view, failing if one is missing or has the wrong
 * type, and keeps the confirm view so unbind can detach its listener. unbind may run only once; it
 * nulls the fields and removes that listener.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCouponListActivity_ViewBinding implements Unbinder {
  private ActivityCouponListActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View rtvConfirmView;

  @UiThread
  public ActivityCouponListActivity_ViewBinding(ActivityCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCouponListActivity_ViewBinding(final ActivityCouponListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    target.rtvConfirm = Utils.castView(view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'"), com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCouponList = null;
    target.refreshLayout = null;
    target.rtvConfirm = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
