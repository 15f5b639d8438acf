/*
 * Connects a MerchandisePurchaseActivity to the views of its layout and sends their clicks to it.
 * The constructor finds each view by id under a root view and stores it in the matching field of
 * the activity. On five of these views it also installs a DebouncingOnClickListener that calls the
 * activity's onViewClicked. The view7f… fields keep those five clickable views so that unbind can
 * detach their listeners later. unbind then clears the activity's view fields, and it can run only
 * once per binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class MerchandisePurchaseActivity_ViewBinding implements Unbinder {
  private MerchandisePurchaseActivity target;

  private View view7f090bd0;

  private View view7f09074a;

  private View view7f090751;

  private View view7f09033d;

  private View view7f0908e7;

  @UiThread
  public MerchandisePurchaseActivity_ViewBinding(MerchandisePurchaseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandisePurchaseActivity_ViewBinding(final MerchandisePurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // absent under source or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    // vSearch is kept as a plain View, so it is looked up without a type cast and the same view
    // doubles as a click target.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = view;
    view7f090bd0 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodscode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_goodscode, "field 'etGoodscode'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_action, "field 'rtvAction' and method 'onViewClicked'");
    target.rtvAction = Utils.castView(view, com.selsalor.shell.R.id.rtv_action, "field 'rtvAction'", RoundTextView.class);
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    view7f090751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_clear_all, "field 'ivClearAll' and method 'onViewClicked'");
    target.ivClearAll = Utils.castView(view, com.selsalor.shell.R.id.iv_clear_all, "field 'ivClearAll'", ImageView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add has no field on the activity; it is found only to attach the click handler, and this
    // binding's field is the only reference kept to it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_add, "method 'onViewClicked'");
    view7f0908e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandisePurchaseActivity target = this.target;
    // A second call to unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the remaining fields and listeners
    // are released.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mZBarView = null;
    target.vSearch = null;
    target.etGoodscode = null;
    target.rtvAction = null;
    target.rtvConfirm = null;
    target.ivClearAll = null;

    // Removing each listener drops the anonymous handlers, which hold the activity, from views
    // that may outlive it.
    view7f090bd0.setOnClickListener(null);
    view7f090bd0 = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
    view7f090751.setOnClickListener(null);
    view7f090751 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f0908e7.setOnClickListener(null);
    view7f0908e7 = null;
  }
}
