/*
 * Links the annotated fields of GoodsDetailActivity to views found by id in a source view, by
 * default the activity window's decor view. The stock-in button is cast into its field and also
 * gets a click listener that forwards to target.onClick. unbind nulls every bound field, detaches
 * that listener and may run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View btnRukuView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searching the decor view needs the content view already set, which onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.relGoodsCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_goods_count, "field 'relGoodsCount'", RelativeLayout.class);
    // The button is looked up once as a plain View so it can be cast into the field and given a
    // listener, and it is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_ruku, "field 'btnRuku' and method 'onClick'");
    target.btnRuku = Utils.castView(view, com.selsalor.shell.R.id.btn_ruku, "field 'btnRuku'", Button.class);
    btnRukuView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_goods_kuncun, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.relGoodsCount = null;
    target.btnRuku = null;
    target.recyclerView = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnRukuView.setOnClickListener(null);
    btnRukuView = null;
  }
}
