/*
 * Looks up the three views that CouponWriteOffActivity uses and fails with the field name if one
 * is missing. The one-argument constructor searches the window's decor view. unbind nulls the
 * stored target and each bound field.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class CouponWriteOffActivity_ViewBinding implements Unbinder {
  private CouponWriteOffActivity target;

  @UiThread
  public CouponWriteOffActivity_ViewBinding(CouponWriteOffActivity target) {
    // Searches the activity's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponWriteOffActivity_ViewBinding(CouponWriteOffActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported com.fn.sdk.R, while the other two ids are spelled out
    // as com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.etCouponInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_coupon_input, "field 'etCouponInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWriteOffActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_tip1 = null;
    target.etCouponInput = null;
  }
}
