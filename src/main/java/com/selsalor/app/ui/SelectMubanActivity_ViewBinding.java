/*
 * Fills SelectMubanActivity's four annotated view fields and clears them again. The constructor
 * looks up each view by id under the given root, which defaults to the window's decor view.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has another type.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class SelectMubanActivity_ViewBinding implements Unbinder {
  private SelectMubanActivity target;

  @UiThread
  public SelectMubanActivity_ViewBinding(SelectMubanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMubanActivity_ViewBinding(SelectMubanActivity target, View source) {
    this.target = target;

    // tv_title is resolved through the imported com.fn.sdk.R, while the other three ids come from
    // com.selsalor.shell.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.coupon, "field 'coupon'", RelativeLayout.class);
    target.customize = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.customize, "field 'customize'", RelativeLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMubanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.coupon = null;
    target.customize = null;
    target.tv_back = null;
  }
}
