/*
 * Sets the five annotated view fields of CouponWriteOffActivity from a root view, failing with an
 * error naming the field if a required view is missing or of the wrong type, and sets them back to
 * null on unbind. tvTitle takes its id from com.fn.sdk.R and the rest from com.selsalor.shell.R.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class CouponWriteOffActivity_ViewBinding implements Unbinder {
  private CouponWriteOffActivity target;

  @UiThread
  public CouponWriteOffActivity_ViewBinding(CouponWriteOffActivity target) {
    // The decor view is the root, so this constructor only finds views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponWriteOffActivity_ViewBinding(CouponWriteOffActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sousuo_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sousou_lay, "field 'sousuo_lay'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'editText'", EditText.class);
    target.saomiao = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.saomiao, "field 'saomiao'", ImageView.class);
    target.del_img = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del_img, "field 'del_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWriteOffActivity target = this.target;
    // Once target is cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sousuo_lay = null;
    target.editText = null;
    target.saomiao = null;
    target.del_img = null;
  }
}
