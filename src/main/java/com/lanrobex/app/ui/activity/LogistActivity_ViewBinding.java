/*
 * Assigns LogistActivity's four view fields from its layout and nulls them again on unbind; no
 * click handlers are attached here. Each lookup throws if its id is missing or the view has
 * another class, so the layout must contain all four.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogistActivity_ViewBinding implements Unbinder {
  private LogistActivity target;

  @UiThread
  public LogistActivity_ViewBinding(LogistActivity target) {
    // Uses the activity's decor view as the root to search, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogistActivity_ViewBinding(LogistActivity target, View source) {
    this.target = target;

    // In this file R means com.fn.sdk.R, so every other id is written out as com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_order_input = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_order_input, "field 'et_order_input'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogistActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_order_input = null;
    target.recycler_view = null;
    target.refreshLayout = null;
  }
}
