/*
 * Looks up a ComboSaleActivity's views by id and stores them in the activity's fields. It also
 * routes clicks on five views to the activity's single onClick. The clickable views are kept in
 * this object so unbind can detach their listeners. unbind then nulls both the activity fields and
 * these references, and a second call throws.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ComboSaleActivity_ViewBinding implements Unbinder {
  private ComboSaleActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields below
   * serve the same purpose for their own views.
   */
  private View viewMemRoot;

  private View viewSearch;

  private View viewTips;

  private View viewBottom;

  private View viewXiaofei;

  @UiThread
  public ComboSaleActivity_ViewBinding(ComboSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboSaleActivity_ViewBinding(final ComboSaleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCoreWord = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_core_word, "field 'etCoreWord'", EditText.class);
    target.addList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.add_list, "field 'addList'", UltimateRecyclerView.class);
    target.centerContextLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.centerContextLayout, "field 'centerContextLayout'", BottomSheetLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Reused for each click-bound lookup: the view is found once, cast to the field type where the
    // activity keeps it, stored here, and given a listener.
    View view;
    // The description names both the field and the method, so a missing required view produces an
    // error that says which binding needs it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.mem_root, "field 'memRoot' and method 'onClick'");
    target.memRoot = Utils.castView(view, com.selsalor.shell.R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    viewMemRoot = view;
    // The debouncing listener ignores a click that comes before the previous one has settled, so
    // rapid taps reach onClick once. It passes the tapped view along, letting onClick switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYouhui = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_youhui_huodong, "field 'tvYouhui'", TextView.class);
    // These views have no activity field; only their listener is bound, so this object holds the
    // only binding reference to them.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tvTips, "method 'onClick'");
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.bt_bottom, "method 'onClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.xiaofeirel, "method 'onClick'");
    viewXiaofei = view;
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
    ComboSaleActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCoreWord = null;
    target.addList = null;
    target.centerContextLayout = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvPoint = null;
    target.memRoot = null;
    target.tvYouhui = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that reference the activity.
    viewMemRoot.setOnClickListener(null);
    viewMemRoot = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewXiaofei.setOnClickListener(null);
    viewXiaofei = null;
  }
}
