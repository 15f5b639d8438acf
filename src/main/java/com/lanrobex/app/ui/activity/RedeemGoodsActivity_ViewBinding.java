/*
 * Fills RedeemGoodsActivity's five view fields from the layout and clears them again in unbind. No
 * click listeners are set, so the only state the binding holds is its reference to the activity.
 * Each lookup throws IllegalStateException when its id is missing or the view has another type, so
 * the layout set in onCreate must contain all five views.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fn.sdk.R;
import com.lanrobex.app.common.util.MyViewPager;

public class RedeemGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here makes a second unbind call throw.
   */
  private RedeemGoodsActivity target;


  @UiThread
  public RedeemGoodsActivity_ViewBinding(RedeemGoodsActivity target) {
    // Defaults the search root to the decor view, which holds the content view only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemGoodsActivity_ViewBinding(RedeemGoodsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // edit and lay use ids from com.selsalor.shell.R, while the rest use com.fn.sdk.R, as in the
    // activity's @BindView annotations.
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    // The tab strip and pager must both be found here, because the activity's iniview calls
    // methods on them right after binding.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be collected while the activity object itself may
    // still be reachable.
    target.toolbar = null;
    target.edit = null;
    target.lay = null;
    target.slidingTabLayout = null;
    target.mViewPager = null;
  }

}
