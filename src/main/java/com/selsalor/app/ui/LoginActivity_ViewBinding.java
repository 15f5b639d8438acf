/*
 * Connects LoginActivity's views and clicks. The constructor finds each required view in source,
 * assigns it to the activity's field, and sends four clickable views to the activity's onClick
 * through DebouncingOnClickListener. The clickable views are kept so that unbind can detach their
 * listeners and clear every field.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewBtnExperience;

  private View viewBtnForgetPassword;

  private View viewPasswordVis;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCommpanyName'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbRemPassword = Utils.findRequiredViewAsType(source, R.id.cb_rem_password, "field 'cbRemPassword'", CheckBox.class);
    target.cbAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'cbAutoLogin'", CheckBox.class);
    // The password icon is both a bound field and a click target, so it is found once, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_password_vis, "field 'ivPassword' and method 'onClick'");
    target.ivPassword = Utils.castView(view, R.id.iv_password_vis, "field 'ivPassword'", ImageView.class);
    viewPasswordVis = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_experience, "method 'onClick'");
    viewBtnExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_foget_password, "method 'onClick'");
    viewBtnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of clearing things twice; afterwards it
   * removes every listener and nulls the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommpanyName = null;
    target.etUsername = null;
    target.etPassword = null;
    target.cbRemPassword = null;
    target.cbAutoLogin = null;
    target.ivPassword = null;

    viewPasswordVis.setOnClickListener(null);
    viewPasswordVis = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnExperience.setOnClickListener(null);
    viewBtnExperience = null;
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
  }
}
