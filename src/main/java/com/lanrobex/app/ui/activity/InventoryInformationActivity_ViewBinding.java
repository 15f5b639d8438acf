/*
 * Binds the toolbar, the two tab labels and the recycler view of an InventoryInformationActivity
 * into its fields. Clicks on the two labels and on the confirm button go to the activity's
 * onViewClicked, each through a debouncing listener. References to the three clickable views are
 * kept so unbind can remove their listeners and clear every field. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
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

import com.fn.sdk.R;

public class InventoryInformationActivity_ViewBinding implements Unbinder {
  private InventoryInformationActivity target;

  /**
   * Kept only so that unbind can detach the click listeners it set on these views.
   */
  private View errorView;
  private View normalView;
  private View confirmView;

  @UiThread
  public InventoryInformationActivity_ViewBinding(InventoryInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryInformationActivity_ViewBinding(final InventoryInformationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The label is looked up as a plain view first because it serves both as a field and as a
    // click target, and is then cast to TextView for the field.
    View errorView = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(errorView, R.id.tv_error, "field 'tvError'", TextView.class);
    this.errorView = errorView;
    errorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View normalView = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(normalView, com.selsalor.shell.R.id.tv_normal, "field 'tvNormal'", TextView.class);
    this.normalView = normalView;
    normalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // The confirm button has no field in the activity and is bound only for its click.
    View confirmView = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "method 'onViewClicked'");
    this.confirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryInformationActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvError = null;
    target.tvNormal = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from keeping a reference to the unbound activity.
    errorView.setOnClickListener(null);
    errorView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
