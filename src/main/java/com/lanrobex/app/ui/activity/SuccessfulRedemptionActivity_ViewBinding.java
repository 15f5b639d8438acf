/*
 * Binds five views of SuccessfulRedemptionActivity and routes clicks on the toolbar and the save
 * button to onViewClicked through debouncing listeners. unbind nulls the fields, detaches both
 * listeners, and throws if called twice. The two clickable views are kept in fields because unbind
 * needs them after the target's fields are cleared.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class SuccessfulRedemptionActivity_ViewBinding implements Unbinder {
  private SuccessfulRedemptionActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View toolbarView;

  private View rtvSaveView;

  @UiThread
  public SuccessfulRedemptionActivity_ViewBinding(SuccessfulRedemptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulRedemptionActivity_ViewBinding(final SuccessfulRedemptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing; the cast is a separate
    // step because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // The debouncing listener drops further clicks that arrive in quick succession after one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, so onViewClicked switches on its id and only rtv_save acts.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    rtvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulRedemptionActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rtvSave = null;
    target.tvOrderNo = null;
    target.tvPayPoint = null;
    target.tvPayTime = null;

    // Removing the listeners stops the views from referencing the activity after unbind.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
