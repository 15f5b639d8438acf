/*
 * Binds ChangeDetailsActivity's toolbar field from its layout and clears it again on unbind.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

/**
 * Binds the toolbar of the change-details screen.
 */
public class ChangeDetailsActivity_ViewBinding implements Unbinder {
  private ChangeDetailsActivity target;

  @UiThread
  public ChangeDetailsActivity_ViewBinding(ChangeDetailsActivity target) {
    // With no explicit source, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDetailsActivity_ViewBinding(ChangeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.toolbar is missing or is not a Toolbar, using the given
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDetailsActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
