/*
 * Looks up the fragment's list and refresh layout in the inflated view and assigns them to its
 * fields; unbind clears those fields and the target so the views can be released.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsalor.shell.R;

/**
 * Binds VipCardFragment's bill list and its refresh layout (layout frag_bill).
 */
public class VipCardFragment_ViewBinding implements Unbinder {
  private VipCardFragment target;

  @UiThread
  public VipCardFragment_ViewBinding(VipCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
