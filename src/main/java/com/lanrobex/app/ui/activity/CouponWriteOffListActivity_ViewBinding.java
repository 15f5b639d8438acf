/*
 * Looks up the list screen's views when it is built and releases them in unbind. The one-argument
 * form searches the activity's decor view, so the content must already be set.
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

/**
 * Wires the toolbar, list and refresh layout of CouponWriteOffListActivity. Each is required. The
 * toolbar id comes from com.fn.sdk.R and the other ids from com.selsalor.shell.R.
 */
public class CouponWriteOffListActivity_ViewBinding implements Unbinder {
  private CouponWriteOffListActivity target;

  @UiThread
  public CouponWriteOffListActivity_ViewBinding(CouponWriteOffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponWriteOffListActivity_ViewBinding(CouponWriteOffListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is not found or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWriteOffListActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds these views after unbind.
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
