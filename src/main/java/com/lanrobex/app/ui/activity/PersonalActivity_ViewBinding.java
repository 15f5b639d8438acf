/*
 * Wires PersonalActivity's annotated fields to views found under a root view, and routes taps on
 * the confirm button to its onViewClicked. unbind reverses each step: it nulls the eight fields
 * and removes the click listener.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Keeps the confirm view so unbind can still remove its listener after the activity's own field
   * is nulled.
   */
  private View view7f080124;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content set by
    // setContentView. Binding before setContentView would fail the required-view checks.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEnterpriseCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_enterprise_code, "field 'tvEnterpriseCode'", TextView.class);
    target.tvOperatorAccount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_operator_account, "field 'tvOperatorAccount'", TextView.class);
    target.useImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_img, "field 'useImg'", ImageView.class);
    target.etOperatorName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_operator_name, "field 'etOperatorName'", EditText.class);
    target.etOperatorPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_operator_phone, "field 'etOperatorPhone'", EditText.class);
    target.etOperatorAddr = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_operator_addr, "field 'etOperatorAddr'", EditText.class);
    // The confirm view is looked up once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    view7f080124 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers
    // onViewClicked once.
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
    PersonalActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEnterpriseCode = null;
    target.tvOperatorAccount = null;
    target.useImg = null;
    target.etOperatorName = null;
    target.etOperatorPhone = null;
    target.etOperatorAddr = null;
    target.rtvConfirm = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
