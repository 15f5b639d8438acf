/*
 * Connects a GoodComsumeFragment to its layout. It looks up the list and the name field into the
 * fragment's fields and sends debounced clicks on the search icon to its onClick. The icon's view
 * is kept so unbind can detach that listener; unbind also clears the fragment's fields and throws
 * if called a second time.
 */
package com.selsalor.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.shell.R;

public class GoodComsumeFragment_ViewBinding implements Unbinder {
  private GoodComsumeFragment target;

  private View ivSearchView;

  @UiThread
  public GoodComsumeFragment_ViewBinding(final GoodComsumeFragment target, View source) {
    this.target = target;

    View view;
    target.goodRecycle = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodRecycle'", UltimateRecyclerView.class);
    target.etGoodname = Utils.findRequiredViewAsType(source, R.id.et_goodname, "field 'etGoodname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodComsumeFragment target = this.target;
    // Because target is nulled first, a repeated unbind fails here and never touches the views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodRecycle = null;
    target.etGoodname = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
