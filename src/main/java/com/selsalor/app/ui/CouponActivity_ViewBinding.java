/*
 * Binds CouponActivity's title text, coupon list and pay button by resource id onto its fields,
 * and routes pay clicks through a debouncing listener to OnClick. unbind reverses this once by
 * nulling the fields and removing the listener.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View doPayView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.couponList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.coupon_list, "field 'couponList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.do_pay, "method 'OnClick'");
    doPayView = view;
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
    CouponActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.couponList = null;

    doPayView.setOnClickListener(null);
    doPayView = null;
  }
}
