/*
 * Connects a JiFenExchangeActivity to its layout: the constructor looks up five views by id,
 * stores them in the activity's fields, and attaches click listeners to four views that all
 * forward to the activity's single onClick. The clickable views are also kept in fields here so
 * unbind can detach their listeners. Binding must happen after the activity's content view is set,
 * and unbind may run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class JiFenExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private JiFenExchangeActivity target;

  private View viewMemRoot;

  private View viewScanGoods;

  private View viewExchange;

  private View viewSearchGoods;

  @UiThread
  public JiFenExchangeActivity_ViewBinding(JiFenExchangeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenExchangeActivity_ViewBinding(final JiFenExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view has another type, and
    // the quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etGoodsInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_goods_info, "field 'etGoodsInfo'", EditText.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_goods, "field 'lvGoods'", UltimateRecyclerView.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.tvChangePoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_change_point, "field 'tvChangePoint'", TextView.class);
    // mem_root is both a field and a click target, so it is found once untyped, cast to
    // RelativeLayout, and the same reference gets the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.mem_root, "field 'memRoot' and method 'onClick'");
    target.memRoot = Utils.castView(view, com.selsalor.shell.R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    viewMemRoot = view;
    // The debouncing listener drops rapid repeat clicks; onClick receives the clicked view and
    // tells the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the next two views are click targets only, so no activity field is set; the
    // reference is kept just for unbind.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_goods, "method 'onClick'");
    viewScanGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_exchange, "method 'onClick'");
    viewExchange = view;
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
    JiFenExchangeActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etGoodsInfo = null;
    target.lvGoods = null;
    target.tvChangeCount = null;
    target.tvChangePoint = null;
    target.memRoot = null;

    // Removing the listeners drops the anonymous listeners' references to the old target.
    viewMemRoot.setOnClickListener(null);
    viewMemRoot = null;
    viewScanGoods.setOnClickListener(null);
    viewScanGoods = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewSearchGoods.setOnClickListener(null);
    viewSearchGoods = null;
  }
}
