/*
 * Butter Knife binder for PlateRecognizerActivity. When ButterKnife.bind(this) runs in onCreate,
 * it finds the flash icon, flash label, flash layout and toolbar in the activity's decor view and
 * stores them in its fields. unbind clears them again. Only these four fields are bound here; the
 * other views are found with findViewById in initCamera.
 */
package com.lanrobex.app.scan.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class PlateRecognizerActivity_ViewBinding implements Unbinder {
  private PlateRecognizerActivity target;

  @UiThread
  public PlateRecognizerActivity_ViewBinding(PlateRecognizerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlateRecognizerActivity_ViewBinding(PlateRecognizerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.flashLightIv = Utils.findRequiredViewAsType(source, R.id.flashLightIv, "field 'flashLightIv'", AppCompatImageView.class);
    target.flashLightTv = Utils.findRequiredViewAsType(source, R.id.flashLightTv, "field 'flashLightTv'", TextView.class);
    target.flashLightLayout = Utils.findRequiredViewAsType(source, R.id.flashLightLayout, "field 'flashLightLayout'", LinearLayoutCompat.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateRecognizerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashLightIv = null;
    target.flashLightTv = null;
    target.flashLightLayout = null;
    target.toolbar = null;
  }
}
