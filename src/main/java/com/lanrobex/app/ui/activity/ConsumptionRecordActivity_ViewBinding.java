/*
 * Binds the toolbar, RecyclerView and SmartRefreshLayout of a ConsumptionRecordActivity to its
 * fields, and nulls them in unbind. The toolbar id comes from com.fn.sdk.R and the other two from
 * com.selsalor.shell.R, matching the ids in the activity's @BindView annotations.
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

public class ConsumptionRecordActivity_ViewBinding implements Unbinder {
  private ConsumptionRecordActivity target;

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(ConsumptionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(ConsumptionRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConsumptionRecordActivity target = this.target;
    // Unbinding twice throws, since target being null is the only record that the bindings were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
