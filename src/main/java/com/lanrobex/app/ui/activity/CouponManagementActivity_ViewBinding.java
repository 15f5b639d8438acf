/*
 * Binds the coupon management screen's toolbar, list and refresh layout to its fields, and clears
 * them again, in ButterKnife's binding style. Views are looked up by ID in the decor view or a
 * given root, and each must exist with the stated class. unbind clears them once and throws if
 * called again.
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

public class CouponManagementActivity_ViewBinding implements Unbinder {
  private CouponManagementActivity target;

  @UiThread
  public CouponManagementActivity_ViewBinding(CouponManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponManagementActivity_ViewBinding(CouponManagementActivity target, View source) {
    this.target = target;

    // The toolbar ID comes from the imported resource class, and the list and refresh layout IDs
    // from the shell one, as in the activity's annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponManagementActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
