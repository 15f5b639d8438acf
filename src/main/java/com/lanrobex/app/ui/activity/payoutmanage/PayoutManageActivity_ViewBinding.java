/*
 * Binds PayoutManageActivity's view fields by id from a root view and routes clicks on the four
 * range tabs to target.onClick through DebouncingOnClickListener. unbind clears the fields and
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayoutManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PayoutManageActivity target;

  /**
   * Each tab view is held here only so that unbind can detach its click listener.
   */
  private View view2131299133;

  private View view2131299171;

  private View view2131298904;

  private View view2131298945;

  @UiThread
  public PayoutManageActivity_ViewBinding(PayoutManageActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayoutManageActivity_ViewBinding(final PayoutManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_do, "field 'tvDo'", TextView.class);
    // The view is fetched once and then cast, because it is used both for the field and for the
    // click listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, com.selsalor.shell.R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131299133 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_yesterday, "field 'tvYesterday' and method 'onClick'");
    target.tvYesterday = Utils.castView(view, com.selsalor.shell.R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    view2131299171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, com.selsalor.shell.R.id.tv_month, "field 'tvMonth'", TextView.class);
    view2131298904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, com.selsalor.shell.R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131298945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDo = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvMonth = null;
    target.tvOther = null;
    target.tvTotal = null;
    target.tvTotalCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the tab views from keeping a reference to the activity.
    view2131299133.setOnClickListener(null);
    view2131299133 = null;
    view2131299171.setOnClickListener(null);
    view2131299171 = null;
    view2131298904.setOnClickListener(null);
    view2131298904 = null;
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
  }
}
