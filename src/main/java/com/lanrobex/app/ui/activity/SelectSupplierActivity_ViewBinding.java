/*
 * Binds SelectSupplierActivity's toolbar, list, refresh layout and confirm button by view ID from
 * a source view. The confirm button is also wired to onViewClicked through a debouncing listener.
 * The one-argument constructor searches the window's decor view, so it only finds views after
 * setContentView. unbind clears every bound field and the listener, and a second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSupplierActivity_ViewBinding implements Unbinder {
  private SelectSupplierActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View rtvConfirmView;

  @UiThread
  public SelectSupplierActivity_ViewBinding(SelectSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSupplierActivity_ViewBinding(final SelectSupplierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has another type. The
    // toolbar ID comes from the imported com.fn.sdk.R, while the others come from
    // com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click's
    // handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSupplierActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rtvConfirm = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
