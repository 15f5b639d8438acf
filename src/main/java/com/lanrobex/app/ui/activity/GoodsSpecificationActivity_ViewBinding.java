/*
 * Binds the views of a GoodsSpecificationActivity layout into the activity's fields and sends
 * clicks on its two round buttons to the activity's onViewClicked. unbind undoes this: it nulls
 * those fields and detaches both click listeners through the two stored view fields.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class GoodsSpecificationActivity_ViewBinding implements Unbinder {
  private GoodsSpecificationActivity target;

  private View view2131298123;

  private View view2131298138;

  @UiThread
  public GoodsSpecificationActivity_ViewBinding(GoodsSpecificationActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecificationActivity_ViewBinding(final GoodsSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGoodsspecification = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_goodsspecification, "field 'rvGoodsspecification'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tip, "field 'tvTip'", TextView.class);
    // A required lookup throws if the id is missing. The view is also kept in view2131298123 so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_addSpecification, "field 'rtvAddSpecification' and method 'onViewClicked'");
    target.rtvAddSpecification = Utils.castView(view, com.selsalor.shell.R.id.rtv_addSpecification, "field 'rtvAddSpecification'", RoundTextView.class);
    view2131298123 = view;
    // DebouncingOnClickListener ignores rapid repeat taps. Both buttons call the same
    // onViewClicked and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_nextstep, "field 'rtvNextstep' and method 'onViewClicked'");
    target.rtvNextstep = Utils.castView(view, com.selsalor.shell.R.id.rtv_nextstep, "field 'rtvNextstep'", RoundTextView.class);
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationActivity target = this.target;
    // unbind works only once, because the first call clears target and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvGoodsspecification = null;
    target.tvTip = null;
    target.rtvAddSpecification = null;
    target.rtvNextstep = null;

    // The listeners are detached through the stored views because the activity fields above were
    // already nulled.
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
  }
}
