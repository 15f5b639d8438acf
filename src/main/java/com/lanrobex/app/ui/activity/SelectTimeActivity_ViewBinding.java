/*
 * Looks up SelectTimeActivity's toolbar, two rounded layouts, two picker frame layouts and confirm
 * button by view ID and assigns them to its fields. It attaches no listeners, since the activity
 * sets the confirm click itself after binding. The one-argument constructor searches the window's
 * decor view, so it needs the content view to be set first. unbind clears all six fields, and
 * calling it again throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
    this.target = target;

    // Missing IDs or wrong view types throw here. The toolbar ID comes from the imported
    // com.fn.sdk.R, and the rest come from com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", RoundLinearLayout.class);
    target.start_framelayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.start_framelayout, "field 'start_framelayout'", FrameLayout.class);
    target.end_framelayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.end_framelayout, "field 'end_framelayout'", FrameLayout.class);
    target.layTwo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_two, "field 'layTwo'", RoundLinearLayout.class);
    target.rtv_confirm = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtv_confirm'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lay = null;
    target.start_framelayout = null;
    target.end_framelayout = null;
    target.layTwo = null;
    target.rtv_confirm = null;
  }
}
