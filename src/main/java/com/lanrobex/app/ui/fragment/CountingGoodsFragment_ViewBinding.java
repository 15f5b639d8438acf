/*
 * ButterKnife binding for CountingGoodsFragment: the constructor finds refreshLayout and recy in
 * the given view and assigns them to the fragment, failing if either is missing. unbind clears
 * those fields and drops the target.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CountingGoodsFragment_ViewBinding implements Unbinder {
  private CountingGoodsFragment target;

  @UiThread
  public CountingGoodsFragment_ViewBinding(CountingGoodsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountingGoodsFragment target = this.target;
    // A second unbind throws, because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recy = null;
  }
}
