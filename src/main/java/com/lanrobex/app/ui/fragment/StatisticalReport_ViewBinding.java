/*
 * Binds StatisticalReport's toolbar, chart and mark-layout fields from the fragment's root view.
 * It attaches debouncing click listeners to four views, and each listener forwards to
 * onViewClicked. The four view references are kept so that unbind can detach the listeners.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.github.mikephil.charting.charts.BarChart;

public class StatisticalReport_ViewBinding implements Unbinder {
  private StatisticalReport target;

  private View view2131296576;

  private View view2131297839;

  private View view2131298357;

  private View view2131297917;

  @UiThread
  public StatisticalReport_ViewBinding(final StatisticalReport target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barChart = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.barchant, "field 'barChart'", BarChart.class);
    target.llBarchantMark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_barchant_mark, "field 'llBarchantMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.consumption_lay, "method 'onViewClicked'");
    view2131296576 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap cannot open a record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.pointrecord, "method 'onViewClicked'");
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.statement, "method 'onViewClicked'");
    view2131298357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rechargerecord, "method 'onViewClicked'");
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView. A second call throws because target is already null.
   * It clears the bound fields and removes every click listener so the views no longer hold the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatisticalReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barChart = null;
    target.llBarchantMark = null;

    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
  }
}
