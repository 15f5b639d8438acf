/*
 * ButterKnife binding for PreviewAct. It finds iv_photo by id, in the decor view or a given root,
 * and assigns it to the activity's field. unbind sets the field to null and detaches from the
 * activity, and a second call throws IllegalStateException.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class PreviewAct_ViewBinding implements Unbinder {
  private PreviewAct target;

  @UiThread
  public PreviewAct_ViewBinding(PreviewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewAct_ViewBinding(PreviewAct target, View source) {
    this.target = target;

    // Fails if the id is missing or is not an ImageView.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
  }
}
