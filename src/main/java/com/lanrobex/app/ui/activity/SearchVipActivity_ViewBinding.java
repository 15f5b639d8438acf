/*
 * Connects SearchVipActivity's annotated fields and its search-icon handler to views in a layout,
 * and releases them on unbind. Each lookup is required, so binding fails at once if a view is
 * missing or has another type. The search icon is both a field and a click target: it is found
 * once, cast to ImageView and given a debouncing listener that calls onClick. unbind may run once;
 * it nulls every field and detaches that listener.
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

import com.flyco.roundview.RoundLinearLayout;
import com.fn.sdk.R;

public class SearchVipActivity_ViewBinding implements Unbinder {
  private SearchVipActivity target;

  /**
   * Kept so unbind can remove the search icon's listener.
   */
  private View viewIvSearch;

  @UiThread
  public SearchVipActivity_ViewBinding(SearchVipActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVipActivity_ViewBinding(final SearchVipActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from com.fn.sdk.R and the rest from com.selsalor.shell.R, matching the
    // activity's @BindView ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.roundlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.roundlay, "field 'roundlay'", RoundLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    // castView checks the type of the view just found, so the field and the listener share one
    // lookup.
    target.ivSearch = Utils.castView(view, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // Taps that arrive before the next frame are dropped, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVipActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit = null;
    target.editLay = null;
    target.roundlay = null;
    target.recyclerView = null;
    target.ivSearch = null;

    // Detached so the icon no longer calls into the activity after unbind.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
