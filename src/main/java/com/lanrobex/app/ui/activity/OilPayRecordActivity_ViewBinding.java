/*
 * Binds the toolbar, recyclerView and refreshLayout fields of OilPayRecordActivity to views found
 * by id under a root view, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view. The first unbind clears the stored target, so a second call
 * throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OilPayRecordActivity_ViewBinding implements Unbinder {
  private OilPayRecordActivity target;

  @UiThread
  public OilPayRecordActivity_ViewBinding(OilPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPayRecordActivity_ViewBinding(OilPayRecordActivity target, View source) {
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R. The other two come from com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The recy id must refer to a RecyclerView and refreshLayout to a SmartRefreshLayout, or the
    // typed lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPayRecordActivity target = this.target;
    // The target is nulled before the fields are cleared, so repeating unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
