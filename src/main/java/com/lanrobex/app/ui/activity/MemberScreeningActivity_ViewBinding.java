/*
 * Binds MemberScreeningActivity's toolbar and its eight row TextViews to the activity's fields and
 * routes clicks on nine views to onViewClicked. The constructor looks up each view by id and
 * checks its type. Four of the views are both stored in a field and given a listener; the level,
 * shop, state, month and query views only get a listener. Every clickable view is also kept here
 * so that unbind can detach its listener, and unbind may run once only.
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

public class MemberScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null and uses that to refuse a second call.
   */
  private MemberScreeningActivity target;

  /**
   * Each of these nine fields keeps one clickable view solely so that unbind can remove its
   * listener.
   */
  private View view2131298653;

  private View view2131298652;

  private View view2131298956;

  private View view2131298955;

  private View view2131298065;

  private View view2131298094;

  private View view2131298141;

  private View view2131298095;

  private View view2131298069;

  /**
   * Binds against the window decor view, so setContentView must already have run, or the required
   * lookups fail.
   */
  @UiThread
  public MemberScreeningActivity_ViewBinding(MemberScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the findRequired and cast calls throw
   * IllegalStateException with the description string, so the layout must contain every id used
   * here.
   */
  @UiThread
  public MemberScreeningActivity_ViewBinding(final MemberScreeningActivity target, View source) {
    this.target = target;

    View view;
    // toolbar's id comes from com.fn.sdk.R; all the others come from com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The date views are fetched once as plain Views so that the same instance is both cast into
    // its field and given a listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_create_starttime, "field 'tvCreateStarttime' and method 'onViewClicked'");
    target.tvCreateStarttime = Utils.castView(view, com.selsalor.shell.R.id.tv_create_starttime, "field 'tvCreateStarttime'", TextView.class);
    view2131298653 = view;
    // The debouncing listener drops a further click that arrives before clicks are re-enabled on
    // the main thread, then forwards the view. onViewClicked tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_create_endtime, "field 'tvCreateEndtime' and method 'onViewClicked'");
    target.tvCreateEndtime = Utils.castView(view, com.selsalor.shell.R.id.tv_create_endtime, "field 'tvCreateEndtime'", TextView.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_pass_starttime, "field 'tvPassStarttime' and method 'onViewClicked'");
    target.tvPassStarttime = Utils.castView(view, com.selsalor.shell.R.id.tv_pass_starttime, "field 'tvPassStarttime'", TextView.class);
    view2131298956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_pass_endtime, "field 'tvPassEndtime' and method 'onViewClicked'");
    target.tvPassEndtime = Utils.castView(view, com.selsalor.shell.R.id.tv_pass_endtime, "field 'tvPassEndtime'", TextView.class);
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The level, shop, state, month and query views have no field in the activity, so only a plain
    // View is looked up and kept here.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_level, "method 'onViewClicked'");
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_shop, "method 'onViewClicked'");
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_state, "method 'onViewClicked'");
    view2131298095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_month, "method 'onViewClicked'");
    view2131298069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_query, "method 'onViewClicked'");
    view2131298141 = view;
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
    MemberScreeningActivity target = this.target;
    // Throws if unbind already ran, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields the constructor assigned are cleared; afterwards the activity sees null
    // in each of them.
    target.toolbar = null;
    target.tvLevel = null;
    target.tvShop = null;
    target.tvState = null;
    target.tvMonth = null;
    target.tvCreateStarttime = null;
    target.tvCreateEndtime = null;
    target.tvPassStarttime = null;
    target.tvPassEndtime = null;

    // Every listener set in the constructor is removed here, so none of these views keeps a
    // listener that references the activity.
    view2131298653.setOnClickListener(null);
    view2131298653 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131298956.setOnClickListener(null);
    view2131298956 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
  }
}
