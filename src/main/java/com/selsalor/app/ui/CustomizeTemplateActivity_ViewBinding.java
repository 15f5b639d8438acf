/*
 * Binds CustomizeTemplateActivity's six annotated views: the constructor finds each view by id
 * under a root view and assigns it to the matching field. unbind sets those fields back to null
 * and may run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CustomizeTemplateActivity_ViewBinding implements Unbinder {
  private CustomizeTemplateActivity target;

  @UiThread
  public CustomizeTemplateActivity_ViewBinding(CustomizeTemplateActivity target) {
    // With no root given, the lookup starts from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeTemplateActivity_ViewBinding(CustomizeTemplateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, and the field
    // name is used in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.bc_btn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.baocun, "field 'bc_btn'", LinearLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeTemplateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bc_btn = null;
    target.add = null;
    target.tv_back = null;
  }
}
