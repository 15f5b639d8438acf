/*
 * Binds AccountManageActivity's ten view fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one. That constructor fills each field through Utils.findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type. unbind may run only once; it drops its own
 * target first and then nulls every field.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.BgFrameLayout;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AccountManageActivity target;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // The whole decor view is searched, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // tv_desc is looked up through com.fn.sdk.R, while the other views use com.selsalor.shell.R.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etCompname = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_compname, "field 'etCompname'", EditText.class);
    target.etLinkname = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_linkname, "field 'etLinkname'", EditText.class);
    target.etLinkphone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_linkphone, "field 'etLinkphone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordconfirm = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_passwordconfirm, "field 'etPasswordconfirm'", EditText.class);
    target.etSmscode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_smscode, "field 'etSmscode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.bgf_next = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bgf_next, "field 'bgf_next'", BgFrameLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.etCompname = null;
    target.etLinkname = null;
    target.etLinkphone = null;
    target.etPassword = null;
    target.etPasswordconfirm = null;
    target.etSmscode = null;
    target.tvGetcode = null;
    target.bgf_next = null;
    target.tvSure = null;
  }
}
