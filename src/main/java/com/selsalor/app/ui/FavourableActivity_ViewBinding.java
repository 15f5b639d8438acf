/*
 * Connects FavourableActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id and stores it on the activity, and unbind reverses this.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class FavourableActivity_ViewBinding implements Unbinder {
  private FavourableActivity target;

  /**
   * The title-right view and the search icon are kept here so unbind can remove their click
   * listeners.
   */
  private View view2131299129;

  private View view2131297150;

  @UiThread
  public FavourableActivity_ViewBinding(FavourableActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavourableActivity_ViewBinding(final FavourableActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing from the
    // layout, so binding stops at once instead of leaving a field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131299129 = view;
    // Both clickable views route to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fallist = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.falist, "field 'fallist'", UltimateRecyclerView.class);
    target.etCoreWord = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_core_word, "field 'etCoreWord'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "method 'onClick'");
    view2131297150 = view;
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
    FavourableActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.fallist = null;
    target.etCoreWord = null;

    view2131299129.setOnClickListener(null);
    view2131299129 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
