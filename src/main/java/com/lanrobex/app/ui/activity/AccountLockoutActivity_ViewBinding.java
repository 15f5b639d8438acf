/*
 * Butter Knife binder for AccountLockoutActivity that fills its toolbar and lock switch from the
 * decor view when ButterKnife.bind runs, and nulls them in unbind. The toolbar id comes from the
 * fn sdk R class and the switch id from the shell R class.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class AccountLockoutActivity_ViewBinding implements Unbinder {
  private AccountLockoutActivity target;

  @UiThread
  public AccountLockoutActivity_ViewBinding(AccountLockoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLockoutActivity_ViewBinding(AccountLockoutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sbMemLock = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_mem_lock, "field 'sbMemLock'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLockoutActivity target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sbMemLock = null;
  }
}
