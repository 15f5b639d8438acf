/*
 * Binds the toolbar, the supplier label, the list and the save button to their views, and sends
 * clicks on the save button and the supplier row to onViewClicked; unbind clears all of it.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddGoodsSpecificationActivity_ViewBinding implements Unbinder {
  private AddGoodsSpecificationActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131298096;

  private View view2131298142;

  @UiThread
  public AddGoodsSpecificationActivity_ViewBinding(AddGoodsSpecificationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsSpecificationActivity_ViewBinding(final AddGoodsSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from com.fn.sdk.R, and the others come from com.selsalor.shell.R, matching
    // the activity's annotations. findRequiredView throws if a view is absent from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSupplierValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_supplier_value, "field 'tvSupplierValue'", TextView.class);
    target.rvGoodsspecification = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_goodsspecification, "field 'rvGoodsspecification'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    view2131298142 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on a
    // later main-thread pass, so a fast double tap does not run saveData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The supplier row has no field, only the click binding.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_supplier, "method 'onViewClicked'");
    view2131298096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsSpecificationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSupplierValue = null;
    target.rvGoodsspecification = null;
    target.rtvSave = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view2131298096.setOnClickListener(null);
    view2131298096 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}
