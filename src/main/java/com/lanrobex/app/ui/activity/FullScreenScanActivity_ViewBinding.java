/*
 * Binds the toolbar and the ZBarView of FullScreenScanActivity, and nulls them again in unbind.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.fn.sdk.R;

public class FullScreenScanActivity_ViewBinding implements Unbinder {
  private FullScreenScanActivity target;

  @UiThread
  public FullScreenScanActivity_ViewBinding(FullScreenScanActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenScanActivity_ViewBinding(FullScreenScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the zbarview id is missing or its view is not a ZBarView.
    target.mZBarView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.zbarview, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenScanActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mZBarView = null;
  }
}
