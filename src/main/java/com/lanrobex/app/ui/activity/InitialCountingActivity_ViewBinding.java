/*
 * Looks up the toolbar and recycler view of an InitialCountingActivity in a source view and stores
 * them in its fields, then sets those fields back to null in unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set when it
 * runs. A second call to unbind throws instead of clearing anything.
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

public class InitialCountingActivity_ViewBinding implements Unbinder {
  private InitialCountingActivity target;

  @UiThread
  public InitialCountingActivity_ViewBinding(InitialCountingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitialCountingActivity_ViewBinding(InitialCountingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialCountingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
