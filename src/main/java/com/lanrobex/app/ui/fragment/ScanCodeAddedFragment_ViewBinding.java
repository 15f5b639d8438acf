/*
 * Binds the scanner view, the list and the goods-code input of a scan-to-add fragment. Clicks on
 * the R.id.text view go to onViewClicked() with no argument. That is the only view given a
 * listener, so it is the only view kept for unbind.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.selsalor.shell.R;

public class ScanCodeAddedFragment_ViewBinding implements Unbinder {
  private ScanCodeAddedFragment target;

  private View view7f0909b1;

  /**
   * target is captured by the anonymous listener below.
   */
  @UiThread
  public ScanCodeAddedFragment_ViewBinding(final ScanCodeAddedFragment target, View source) {
    this.target = target;

    View view;
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.etGoodscode = Utils.findRequiredViewAsType(source, R.id.et_goodscode, "field 'etGoodscode'", EditText.class);
    // Bound for its click only. The fragment has no field for this view, so the private field is
    // the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
    view7f0909b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeAddedFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.recy = null;
    target.etGoodscode = null;

    view7f0909b1.setOnClickListener(null);
    view7f0909b1 = null;
  }
}
