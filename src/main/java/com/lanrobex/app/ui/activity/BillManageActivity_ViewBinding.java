/*
 * Binds the toolbar and the five tab labels of the bill screen to fields on the activity. Every
 * label's click goes to onViewClicked, which tells the labels apart by their view id. unbind
 * reverses this: it clears the fields and listeners and may be called only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

/**
 * Binds the toolbar and the five tab labels; a click on any label goes to onViewClicked, which tells
 * them apart by id.
 */
public class BillManageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private BillManageActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity fields
   * are cleared.
   */
  private View tvConsumeView;

  private View tvChargeView;

  private View tvTimesView;

  private View tvConvertView;

  private View tvVipcardView;

  @UiThread
  public BillManageActivity_ViewBinding(BillManageActivity target) {
    // Uses the window's decor view as the root, so every bound id must appear somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillManageActivity_ViewBinding(final BillManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, so a layout change
    // shows up at bind time, not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string is used only in the error message when the view is not found.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_consume, "field 'tvConsume' and method 'onViewClicked'");
    target.tvConsume = Utils.castView(view, com.selsalor.shell.R.id.tv_consume, "field 'tvConsume'", TextView.class);
    tvConsumeView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The steps for the four remaining labels match tv_consume: find, cast, keep the view and
    // attach the same click handler.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, com.selsalor.shell.R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = Utils.castView(view, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    tvTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
    target.tvConvert = Utils.castView(view, com.selsalor.shell.R.id.tv_convert, "field 'tvConvert'", TextView.class);
    tvConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_vipcard, "field 'tvVipcard' and method 'onViewClicked'");
    target.tvVipcard = Utils.castView(view, com.selsalor.shell.R.id.tv_vipcard, "field 'tvVipcard'", TextView.class);
    tvVipcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillManageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later line throws.
    this.target = null;

    target.toolbar = null;
    target.tvConsume = null;
    target.tvCharge = null;
    target.tvTimes = null;
    target.tvConvert = null;
    target.tvVipcard = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    tvConsumeView.setOnClickListener(null);
    tvConsumeView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    tvTimesView.setOnClickListener(null);
    tvTimesView = null;
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
    tvVipcardView.setOnClickListener(null);
    tvVipcardView = null;
  }
}
