/*
 * Finds the toolbar, the SmartRefreshLayout and the RecyclerView of
 * GoodsSpecificationSettingActivity inside the given root view and stores them in the activity's
 * @BindView fields. unbind sets them back to null.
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

public class GoodsSpecificationSettingActivity_ViewBinding implements Unbinder {
  private GoodsSpecificationSettingActivity target;

  @UiThread
  public GoodsSpecificationSettingActivity_ViewBinding(GoodsSpecificationSettingActivity target) {
    // With no explicit root the window's decor view is searched, so this must run after
    // setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecificationSettingActivity_ViewBinding(GoodsSpecificationSettingActivity target,
      View source) {
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R and the other two from com.selsalor.shell.R, matching the
    // activity's @BindView ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationSettingActivity target = this.target;
    // unbind works only once, because the first call clears target and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
