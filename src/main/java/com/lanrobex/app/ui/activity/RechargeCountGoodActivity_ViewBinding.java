/*
 * Finds the goods screen's toolbar, list and refresh layout and assigns them to the activity's
 * fields. Unbind clears those fields and throws if it is called twice.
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

public class RechargeCountGoodActivity_ViewBinding implements Unbinder {
  private RechargeCountGoodActivity target;

  @UiThread
  public RechargeCountGoodActivity_ViewBinding(RechargeCountGoodActivity target) {
    // Searching from the decor view means the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCountGoodActivity_ViewBinding(RechargeCountGoodActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to a view of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCountGoodActivity target = this.target;
    // Target doubles as the bound flag, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
