/*
 * Looks up the progress bar, web view and toolbar of a BusinessEntryActivity in a view tree and
 * stores them in the activity's fields, then clears those fields again on unbind. The toolbar
 * field is filled from the title_bar id.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class BusinessEntryActivity_ViewBinding implements Unbinder {
  private BusinessEntryActivity target;

  @UiThread
  public BusinessEntryActivity_ViewBinding(BusinessEntryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs; a required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessEntryActivity_ViewBinding(BusinessEntryActivity target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.webView = null;
    target.toolbar = null;
  }
}
