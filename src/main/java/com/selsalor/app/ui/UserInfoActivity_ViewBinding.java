/*
 * Binds UserInfoActivity's title, account text, the three edit fields and the confirm button's
 * click, and clears them in unbind. The one-argument constructor binds against the window's decor
 * view. findRequiredViewAsType throws when an id is missing or the view has the wrong type, so
 * every listed view must exist in the layout. The confirm button is kept in a field so unbind can
 * detach its listener. Calling unbind twice throws IllegalStateException.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View btnSure;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The et_user_account view is bound as a plain TextView into tvAccount, which the activity
    // only displays.
    target.tvAccount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_user_account, "field 'tvAccount'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_sure, "method 'onClick'");
    btnSure = view;
    // Debounced clicks are forwarded to the activity's onClick, which adds its own fast-click
    // check.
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etUserAddress = null;

    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
