/*
 * Binds a ChangeMemPasswordActivity to its layout. The constructor finds six required views,
 * assigns them to the activity's fields, and routes debounced clicks on btn_change_ps to the
 * activity's onClick. unbind nulls those fields, detaches the listener, and throws if it is called
 * a second time.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ChangeMemPasswordActivity_ViewBinding implements Unbinder {
  private ChangeMemPasswordActivity target;

  private View view2131296449;

  @UiThread
  public ChangeMemPasswordActivity_ViewBinding(ChangeMemPasswordActivity target) {
    // Searches from the decor view, so the activity's content must already be set. If a view is
    // missing, the lookup throws and quotes the field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMemPasswordActivity_ViewBinding(final ChangeMemPasswordActivity target, View source) {
    this.target = target;

    View view;
    // In this file the plain R is com.fn.sdk.R and is used only for tv_title; every other id is
    // spelled out with com.selsalor.shell.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.relOldPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_old_password, "field 'relOldPassword'", RelativeLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_change_ps, "method 'onClick'");
    // Held only so unbind can remove the click listener.
    view2131296449 = view;
    // The debouncing listener lets rapid repeat taps reach onClick once, so a double tap does not
    // send two password requests.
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
    ChangeMemPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.radioGroup = null;
    target.relOldPassword = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etCheckPassword = null;

    // Removing the listener drops its reference to the activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
