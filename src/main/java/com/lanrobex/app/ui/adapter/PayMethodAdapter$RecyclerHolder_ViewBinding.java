/*
 * Binds the four view fields of a PayMethodAdapter.RecyclerHolder from its item view and releases
 * them again on unbind. The constructor fills the fields with required lookups, and unbind may
 * then be called only once.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class PayMethodAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private PayMethodAdapter.RecyclerHolder target;

  @UiThread
  public PayMethodAdapter$RecyclerHolder_ViewBinding(PayMethodAdapter.RecyclerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view found has a different type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.flPayMethod = Utils.findRequiredViewAsType(source, R.id.rl_pay_method, "field 'flPayMethod'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAdapter.RecyclerHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivSelected = null;
    target.tvName = null;
    target.flPayMethod = null;
  }
}
