/*
 * Finds LogisticsInformActivity's four views in source and assigns them to its fields; there are
 * no click handlers. unbind clears them, and a second unbind throws because target is already
 * null.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class LogisticsInformActivity_ViewBinding implements Unbinder {
  private LogisticsInformActivity target;

  @UiThread
  public LogisticsInformActivity_ViewBinding(LogisticsInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInformActivity_ViewBinding(LogisticsInformActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // These two ids come from the shell's R class, while the first two come from the imported one.
    target.tvNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.wayList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.way_list, "field 'wayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvNumber = null;
    target.wayList = null;
  }
}
