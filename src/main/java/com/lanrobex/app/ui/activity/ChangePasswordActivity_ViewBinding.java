/*
 * Connects a ChangePasswordActivity to its layout. The toolbar, two account labels and three
 * password fields go into the activity's fields, and taps on the confirm button call
 * onViewClicked. unbind clears every field and the button's listener, and may run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View rtvConfirmView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Binds against the decor view, which holds the content set earlier by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLableAccount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_account, "field 'tvLableAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etOrgPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_org_pwd, "field 'etOrgPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // The confirm button has no field in the activity, so it is found only to attach the click
    // handler. It is kept in rtvConfirmView so unbind can detach it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "method 'onViewClicked'");
    rtvConfirmView = view;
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
    ChangePasswordActivity target = this.target;
    // Clearing target first makes a second call fail here, before the already-released button
    // reference is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLableAccount = null;
    target.tvAccount = null;
    target.etOrgPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
