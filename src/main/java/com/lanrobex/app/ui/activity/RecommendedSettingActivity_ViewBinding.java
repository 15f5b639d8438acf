/*
 * Binds RecommendedSettingActivity's toolbar field to R.id.toolbar from its layout and clears that
 * field on unbind.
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
 * Binds the toolbar of the recommendation settings screen.
 */
public class RecommendedSettingActivity_ViewBinding implements Unbinder {
  private RecommendedSettingActivity target;

  @UiThread
  public RecommendedSettingActivity_ViewBinding(RecommendedSettingActivity target) {
    // Uses the window's decor view, so the toolbar is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedSettingActivity_ViewBinding(RecommendedSettingActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedSettingActivity target = this.target;
    // The first unbind drops the target, so any later call throws instead of touching a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
