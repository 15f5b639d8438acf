/*
 * Binds a ChangePasswordActivity to its layout. Four required views go into the activity's fields,
 * and debounced clicks on btn_change_ps go to its onClick. unbind clears the fields and the
 * listener, and may be called only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296449;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from com.fn.sdk.R, imported here as R; the other ids are looked up in
    // com.selsalor.shell.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_change_ps, "method 'onClick'");
    // Kept so unbind can detach the listener from this exact view.
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etCheckPassword = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
