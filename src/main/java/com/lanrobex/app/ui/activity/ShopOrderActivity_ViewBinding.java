/*
 * Binds ShopOrderActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches the given view. unbind nulls every bound field and the stored target,
 * so a second call throws.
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

public class ShopOrderActivity_ViewBinding implements Unbinder {
  private ShopOrderActivity target;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // Searching the decor view requires that setContentView has already run, as
    // ShopOrderActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field.
    // The toolbar uses this file's R, while the rest use com.selsalor.shell.R, matching the activity's
    // annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_order_input = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_order_input, "field 'et_order_input'", EditText.class);
    target.tv_all = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_dai = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_dai, "field 'tv_dai'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_he = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_he, "field 'tv_he'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_done, "field 'tv_done'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderActivity target = this.target;
    // The target is cleared on the first unbind, so calling unbind twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released once the bindings are
    // cleared.
    target.toolbar = null;
    target.et_order_input = null;
    target.tv_all = null;
    target.tv_dai = null;
    target.tv_yi = null;
    target.tv_he = null;
    target.tv_done = null;
    target.recycler_view = null;
    target.refreshLayout = null;
  }
}
