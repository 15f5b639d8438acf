/*
 * Binds AddProductActivity's view fields by id from a root view, and sends clicks on the search
 * icon and the confirm button to the activity's onClick through debouncing listeners. The
 * constructor fills every field before it returns. unbind nulls the fields and removes both
 * listeners, and it works only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivSearchView;
  private View rtvConfirmView;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the root or the view is not of the
    // given class. The ids here come from both com.fn.sdk.R and com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once, then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onClick'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit = null;
    target.editLay = null;
    target.lay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivSearch = null;
    target.rtvConfirm = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
