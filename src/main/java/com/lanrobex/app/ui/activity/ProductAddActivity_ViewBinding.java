/*
 * Binds ProductAddActivity's toolbar, list, refresh layout, search box and confirm button from a
 * root view. Unbind nulls those fields and throws if called a second time. No listeners are set
 * here; the activity wires its own.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductAddActivity_ViewBinding implements Unbinder {
  private ProductAddActivity target;

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etOrderInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_order_input, "field 'etOrderInput'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAddActivity target = this.target;
    // Target is cleared before the fields, so any later unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etOrderInput = null;
    target.tvConfirm = null;
  }
}
