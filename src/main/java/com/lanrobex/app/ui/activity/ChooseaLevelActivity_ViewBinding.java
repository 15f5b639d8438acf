/*
 * Copies three views from a ChooseaLevelActivity's layout into its toolbar, recyclerView and
 * refreshLayout fields, and sets them back to null on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches the root it is
 * given. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing
 * or the view has another type.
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

public class ChooseaLevelActivity_ViewBinding implements Unbinder {
  private ChooseaLevelActivity target;

  @UiThread
  public ChooseaLevelActivity_ViewBinding(ChooseaLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseaLevelActivity_ViewBinding(ChooseaLevelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseaLevelActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call fails here instead of
    // silently clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
