/*
 * Binds ProductInVentoryActivity's toolbar, scanner view, round text view, list and refresh layout
 * from a root view. Unbind nulls those fields and may be called only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductInVentoryActivity_ViewBinding implements Unbinder {
  private ProductInVentoryActivity target;

  @UiThread
  public ProductInVentoryActivity_ViewBinding(ProductInVentoryActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInVentoryActivity_ViewBinding(ProductInVentoryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or its view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInVentoryActivity target = this.target;
    // A second unbind throws here because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mZBarView = null;
    target.text = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
