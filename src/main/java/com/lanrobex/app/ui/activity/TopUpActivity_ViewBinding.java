/*
 * Connects the views of a TopUpActivity layout to its fields and routes clicks on six of them to
 * the activity's single onViewClicked method, then undoes all of it. The constructor looks up nine
 * required views by id and stores each one on the activity. It also keeps the six clickable views
 * in its own fields, so unbind can detach their listeners. unbind may run only once; a second call
 * throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone, so a second unbind
   * fails fast.
   */
  private TopUpActivity target;

  /**
   * Each ...ClickTarget field holds a view that was given a listener here, so unbind can remove
   * that listener after the activity's own field has already been nulled.
   */
  private View tvAddPointClickTarget;

  private View vAddClickTarget;

  private View rlAddPointClickTarget;

  private View tvDeductionPointClickTarget;

  private View vDeducteClickTarget;

  private View rlDeductePointClickTarget;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Uses the window's decor view as the search root, so the views are found only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The toolbar id comes from com.fn.sdk.R, while the other ids come from the imported
    // com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and castView are split so the same view object can be stored in the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_point, "field 'tvAddPoint' and method 'onViewClicked'");
    target.tvAddPoint = Utils.castView(view, R.id.tv_add_point, "field 'tvAddPoint'", TextView.class);
    tvAddPointClickTarget = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // calls onViewClicked once; the activity tells the six views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd' and method 'onViewClicked'");
    target.vAdd = Utils.castView(view, R.id.v_add, "field 'vAdd'", RoundTextView.class);
    vAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_point, "field 'rlAddPoint' and method 'onViewClicked'");
    target.rlAddPoint = Utils.castView(view, R.id.rl_add_point, "field 'rlAddPoint'", RelativeLayout.class);
    rlAddPointClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deduction_point, "field 'tvDeductionPoint' and method 'onViewClicked'");
    target.tvDeductionPoint = Utils.castView(view, R.id.tv_deduction_point, "field 'tvDeductionPoint'", TextView.class);
    tvDeductionPointClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_deducte, "field 'vDeducte' and method 'onViewClicked'");
    target.vDeducte = Utils.castView(view, R.id.v_deducte, "field 'vDeducte'", RoundTextView.class);
    vDeducteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deducte_point, "field 'rlDeductePoint' and method 'onViewClicked'");
    target.rlDeductePoint = Utils.castView(view, R.id.rl_deducte_point, "field 'rlDeductePoint'", RelativeLayout.class);
    rlDeductePointClickTarget = view;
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
    TopUpActivity target = this.target;
    // Reading into a local and nulling the field first makes a repeated call throw rather than
    // clear the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.tvAddPoint = null;
    target.vAdd = null;
    target.rlAddPoint = null;
    target.tvDeductionPoint = null;
    target.vDeducte = null;
    target.rlDeductePoint = null;

    // Listeners are removed from the views directly, because each anonymous listener holds the
    // activity through the captured target.
    tvAddPointClickTarget.setOnClickListener(null);
    tvAddPointClickTarget = null;
    vAddClickTarget.setOnClickListener(null);
    vAddClickTarget = null;
    rlAddPointClickTarget.setOnClickListener(null);
    rlAddPointClickTarget = null;
    tvDeductionPointClickTarget.setOnClickListener(null);
    tvDeductionPointClickTarget = null;
    vDeducteClickTarget.setOnClickListener(null);
    vDeducteClickTarget = null;
    rlDeductePointClickTarget.setOnClickListener(null);
    rlDeductePointClickTarget = null;
  }
}
