/*
 * Binds AddParentClassActivity's toolbar, name field and confirm button, and forwards confirm
 * clicks through a debouncing listener to the activity's no-argument onViewClicked(). All three
 * lookups are required, so the constructor must run after setContentView or it throws. unbind()
 * may be called only once: it nulls the three fields and detaches the listener so the button no
 * longer holds the activity.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddParentClassActivity_ViewBinding implements Unbinder {
  private AddParentClassActivity target;

  private View rtvConfirmView;

  @UiThread
  public AddParentClassActivity_ViewBinding(AddParentClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddParentClassActivity_ViewBinding(final AddParentClassActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBlanceConversionCashPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_blance_conversion_cash_percent, "field 'etBlanceConversionCashPercent'", EditText.class);
    View view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // The debouncing listener filters rapid repeat taps before the confirm handler starts a save
    // request.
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
    AddParentClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.etBlanceConversionCashPercent = null;
    target.rtvConfirm = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
