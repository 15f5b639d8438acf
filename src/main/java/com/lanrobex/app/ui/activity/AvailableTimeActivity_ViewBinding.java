/*
 * Binds AvailableTimeActivity's two views when the activity is bound and releases them on unbind.
 * unbind nulls the stored target before the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

/**
 * Same pattern. The toolbar comes from com.fn.sdk.R and lv_time_list from com.selsalor.shell.R; both
 * views are required and looked up in the decor view.
 */
public class AvailableTimeActivity_ViewBinding implements Unbinder {
  private AvailableTimeActivity target;

  @UiThread
  public AvailableTimeActivity_ViewBinding(AvailableTimeActivity target) {
    // Searches the decor view, so the content view must be set before binding, and a missing view
    // makes binding throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableTimeActivity_ViewBinding(AvailableTimeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvTimeList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_time_list, "field 'lvTimeList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvTimeList = null;
  }
}
