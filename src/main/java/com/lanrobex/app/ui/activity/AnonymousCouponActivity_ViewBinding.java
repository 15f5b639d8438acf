/*
 * Fills the view fields of AnonymousCouponActivity from a view tree and clears them again on
 * unbind. Every lookup is required, so a missing view or a view of the wrong type throws an
 * exception naming the field. The toolbar and confirm ids come from com.fn.sdk.R and the other ids
 * from com.selsalor.shell.R. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AnonymousCouponActivity_ViewBinding implements Unbinder {
  private AnonymousCouponActivity target;

  @UiThread
  public AnonymousCouponActivity_ViewBinding(AnonymousCouponActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnonymousCouponActivity_ViewBinding(AnonymousCouponActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCouponInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_coupon_input, "field 'etCouponInput'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvVipcoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_vipcoupon, "field 'tvVipcoupon'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llCouponnull = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_couponnull, "field 'llCouponnull'", LinearLayout.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_coupon, "field 'lvCoupon'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnonymousCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.etCouponInput = null;
    target.ivScan = null;
    target.tvVipcoupon = null;
    target.tvConfirm = null;
    target.llCouponnull = null;
    target.lvCoupon = null;
  }
}
