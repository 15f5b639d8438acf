/*
 * Connects ForgetPasswordActivity's annotated fields and its onClick handler to the layout's
 * views, and unbind clears them again.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The send-code and change-password buttons are kept so unbind can detach their listeners.
   */
  private View view2131296455;

  private View view2131296449;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id fails at once with the quoted field description
    // rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_new_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_check_new_password, "field 'etCheckPassword'", EditText.class);
    // The send-code button is both stored in btnGetCode and wired to onClick; the change-password
    // button is only wired, since the activity has no field for it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, com.selsalor.shell.R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296455 = view;
    // Both listeners forward to the same onClick, which picks the action by view id; the
    // activity's own isFastClick check still runs after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_change_ps, "method 'onClick'");
    view2131296449 = view;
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
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the views.
    target.tvTitle = null;
    target.etPhoneNum = null;
    target.etCheckCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.btnGetCode = null;

    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
