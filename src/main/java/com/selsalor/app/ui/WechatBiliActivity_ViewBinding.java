/*
 * Fills WechatBiliActivity's view fields from the given root and routes clicks on the two header
 * rows to its OnClick method. unbind reverses all of this: it nulls the fields and detaches both
 * click listeners.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class WechatBiliActivity_ViewBinding implements Unbinder {
  private WechatBiliActivity target;

  /**
   * Kept only so unbind can detach the listeners; these row views are not stored on the activity.
   */
  private View relGoodHeView;
  private View relGoodListView;

  @UiThread
  public WechatBiliActivity_ViewBinding(WechatBiliActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBiliActivity_ViewBinding(final WechatBiliActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The message names the field
    // that could not be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_list, "field 'tvGoodList'", TextView.class);
    target.ivGoodList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_good_list, "field 'ivGoodList'", ImageView.class);
    target.tvGoodHe = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_he, "field 'tvGoodHe'", TextView.class);
    target.ivGoodHe = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_good_he, "field 'ivGoodHe'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_good_he, "method 'OnClick'");
    relGoodHeView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding a click to OnClick with
    // the clicked view. OnClick then tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_good_list, "method 'OnClick'");
    relGoodListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBiliActivity target = this.target;
    // A second call throws. target is cleared first, so later calls see null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGoodList = null;
    target.ivGoodList = null;
    target.tvGoodHe = null;
    target.ivGoodHe = null;
    target.viewpager = null;

    // Removing the listeners drops their references to the activity.
    relGoodHeView.setOnClickListener(null);
    relGoodHeView = null;
    relGoodListView.setOnClickListener(null);
    relGoodListView = null;
  }
}
