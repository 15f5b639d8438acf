/*
 * Binds a MemListActivity's title, plus icon, input field and list to its fields, and sends clicks
 * on three views to its onClick. The two-argument constructor finds each view under the given root
 * and keeps the three clickable views so their listeners can be removed later. Each click goes
 * through a debouncing listener. unbind may run once after construction: it nulls the activity's
 * fields and detaches the listeners.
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

public class MemListActivity_ViewBinding implements Unbinder {
  private MemListActivity target;

  private View imgPlusView;

  private View ivScanGoodsView;

  private View ivSearchGoodsView;

  @UiThread
  public MemListActivity_ViewBinding(MemListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemListActivity_ViewBinding(final MemListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept as a plain View as well as cast to ImageView, because unbind needs it to clear the
    // click listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.img_plus, "field 'imgPlus' and method 'onClick'");
    target.imgPlus = Utils.castView(view, com.selsalor.shell.R.id.img_plus, "field 'imgPlus'", ImageView.class);
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMemInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_goods_info, "field 'etMemInfo'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
    // The scan and search icons have no field on the activity; they are found only to attach the
    // handler, and onClick tells them apart by the tapped view's id.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_goods, "method 'onClick'");
    ivScanGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search_goods, "method 'onClick'");
    ivSearchGoodsView = view;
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
    MemListActivity target = this.target;
    // A second call fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPlus = null;
    target.etMemInfo = null;
    target.recyclerView = null;

    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
    ivScanGoodsView.setOnClickListener(null);
    ivScanGoodsView = null;
    ivSearchGoodsView.setOnClickListener(null);
    ivSearchGoodsView = null;
  }
}
