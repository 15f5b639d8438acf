/*
 * Connects ForgetPasswordActivity's fields and its two buttons to the layout, ButterKnife style.
 * The constructor finds each view under a source view and casts it. For the confirm and verify
 * buttons it also keeps the view and installs a debouncing click listener that forwards to
 * onViewClicked. unbind nulls the fields and removes those listeners. The toolbar id comes from
 * the imported com.fn.sdk R class, and the rest come from com.selsalor.shell R.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View rtvConfirmView;

  private View rtvVerifyView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The lookup and the cast are split so the same view can also receive the listener; the quoted
    // text names both field and method for error messages.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtv_confirm' and method 'onViewClicked'");
    target.rtv_confirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtv_confirm'", RoundTextView.class);
    rtvConfirmView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify' and method 'onViewClicked'");
    target.rtvVerify = Utils.castView(view, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify'", RoundTextView.class);
    rtvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etOperatorPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_operator_phone, "field 'etOperatorPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Unbinding twice throws here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rtv_confirm = null;
    target.rtvVerify = null;
    target.etCompanyCode = null;
    target.etOperatorPhone = null;
    target.etSmsCode = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    rtvVerifyView.setOnClickListener(null);
    rtvVerifyView = null;
  }
}
