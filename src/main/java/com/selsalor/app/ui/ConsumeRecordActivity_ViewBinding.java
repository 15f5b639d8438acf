/*
 * Finds ConsumeRecordActivity's title, plus button, list and card-number field in a view tree and
 * writes them to the activity's fields. Clicks on the plus, scan and search views go to the
 * activity's onClick. unbind clears those fields, detaches the three listeners, and throws if
 * called a second time.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ConsumeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConsumeRecordActivity target;

  private View viewImgPlus;

  private View viewScanGoods;

  private View viewSearchGoods;

  @UiThread
  public ConsumeRecordActivity_ViewBinding(ConsumeRecordActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set; onCreate sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeRecordActivity_ViewBinding(final ConsumeRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The plus view is both a field and a click source, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.img_plus, "field 'imgPls' and method 'onClick'");
    target.imgPls = Utils.castView(view, com.selsalor.shell.R.id.img_plus, "field 'imgPls'", ImageView.class);
    viewImgPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_goods_info, "field 'etCardNum'", EditText.class);
    // The scan and search views get only listeners; the references kept here let unbind remove
    // them.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_goods, "method 'onClick'");
    viewScanGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search_goods, "method 'onClick'");
    viewSearchGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPls = null;
    target.recyclerView = null;
    target.etCardNum = null;

    // Detaching the listeners means the views no longer keep the activity reachable through the
    // anonymous listeners after unbind.
    viewImgPlus.setOnClickListener(null);
    viewImgPlus = null;
    viewScanGoods.setOnClickListener(null);
    viewScanGoods = null;
    viewSearchGoods.setOnClickListener(null);
    viewSearchGoods = null;
  }
}
