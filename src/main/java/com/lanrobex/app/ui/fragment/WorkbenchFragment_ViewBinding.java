/*
 * Connects WorkbenchFragment to its inflated views: the constructor finds each required view by
 * id, stores it in the fragment's fields, and routes clicks on the SMS and mobile-pay images to
 * target.onViewClicked. unbind reverses this, nulling the fragment's fields and removing the two
 * listeners. A required view that is missing or of the wrong type makes the lookup fail in the
 * constructor, and unbind may be called only once.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View tvSmsSendView;

  private View ivMobilePayView;

  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_send, "field 'tvSmsSend' and method 'onViewClicked'");
    target.tvSmsSend = Utils.castView(view, R.id.tv_sms_send, "field 'tvSmsSend'", ImageView.class);
    tvSmsSendView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier one is still being
    // handled, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_pay, "field 'ivMobilePay' and method 'onViewClicked'");
    target.ivMobilePay = Utils.castView(view, R.id.iv_mobile_pay, "field 'ivMobilePay'", ImageView.class);
    ivMobilePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.toolbar = null;
    target.tvSmsSend = null;
    target.ivMobilePay = null;
    target.refreshLayout = null;

    tvSmsSendView.setOnClickListener(null);
    tvSmsSendView = null;
    ivMobilePayView.setOnClickListener(null);
    ivMobilePayView = null;
  }
}
