/*
 * Looks up the payment-result views of a SuccessfulRegisterActivity in a view tree and stores them
 * in the activity's fields. It also wires one debounced click to the activity's onViewClicked. A
 * constructor runs once per binding. unbind later clears every assigned field and the listener,
 * and it can run only once because it nulls target as its first step.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class SuccessfulRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private SuccessfulRegisterActivity target;

  /**
   * Kept separately from target.rtvContinue so that unbind can still detach the click listener
   * after the activity field is nulled.
   */
  private View rtvContinueView;

  @UiThread
  public SuccessfulRegisterActivity_ViewBinding(SuccessfulRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulRegisterActivity_ViewBinding(final SuccessfulRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the typed field and
    // also receive the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_continue, "field 'rtvContinue' and method 'onViewClicked'");
    target.rtvContinue = Utils.castView(view, com.selsalor.shell.R.id.rtv_continue, "field 'rtvContinue'", RoundTextView.class);
    rtvContinueView = view;
    // The debounced listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlPayments = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_payments, "field 'rlPayments'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulRegisterActivity target = this.target;
    // A second unbind fails here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOrderNo = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.tvPayMethod = null;
    target.rtvContinue = null;
    target.rlPayments = null;

    rtvContinueView.setOnClickListener(null);
    rtvContinueView = null;
  }
}
