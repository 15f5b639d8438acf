/*
 * Finds MemberListFragement's toolbar, search box, refresh layout, list and two container layouts,
 * and stores them in its fields; unbind sets them back to null. Every lookup is required, so a
 * layout missing any of these IDs fails at bind time.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListFragement_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, so a repeated call is detected and throws.
   */
  private MemberListFragement target;

  @UiThread
  public MemberListFragement_ViewBinding(MemberListFragement target, View source) {
    this.target = target;

    // This file imports com.fn.sdk.R, so only toolbar resolves through it. The other IDs are
    // qualified with com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'edit_lay'", LinearLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once these fields are null, the fragment's network callbacks test refreshLayout to tell that
    // the view has been destroyed.
    this.target = null;

    target.toolbar = null;
    target.edit_lay = null;
    target.lay = null;
    target.edit = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
