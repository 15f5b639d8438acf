/*
 * Assigns LogistInfoActivity's six view fields from its layout and nulls them on unbind, with no
 * click listeners involved. A missing id or a view of another class makes the lookup throw, so the
 * layout must match all six.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.WrapListView;

public class LogistInfoActivity_ViewBinding implements Unbinder {
  private LogistInfoActivity target;

  @UiThread
  public LogistInfoActivity_ViewBinding(LogistInfoActivity target) {
    // Searches from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogistInfoActivity_ViewBinding(LogistInfoActivity target, View source) {
    this.target = target;

    // In this file R means com.fn.sdk.R, which supplies the toolbar and tv_name ids; the others
    // come from com.selsalor.shell.R. The layout must contain views with ids from both.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_null, "field 'tv_null'", TextView.class);
    // The view must be the app's WrapListView class; a view of any other class fails the cast
    // check and throws.
    target.lv_list = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_list, "field 'lv_list'", WrapListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogistInfoActivity target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_orderId = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_null = null;
    target.lv_list = null;
  }
}
