/*
 * Binds SpecialDiscountActivity's toolbar and recycler view to its fields, looking them up under
 * the window's decor view unless another root is given. unbind nulls those fields and may run only
 * once per binding.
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

public class SpecialDiscountActivity_ViewBinding implements Unbinder {
  private SpecialDiscountActivity target;

  @UiThread
  public SpecialDiscountActivity_ViewBinding(SpecialDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDiscountActivity_ViewBinding(SpecialDiscountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDiscountActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
