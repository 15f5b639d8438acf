/*
 * Connects the seven view fields of an OrderDetailGoodsAdapter.ViewHolder to views found by id in
 * the row, and detaches them later. The constructor looks up each id with ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type and names the
 * field in the message. unbind works once: it drops the target and nulls every field. A second
 * call throws IllegalStateException.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.shell.R;

public class OrderDetailGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailGoodsAdapter$ViewHolder_ViewBinding(OrderDetailGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_unit_price, "field 'tvGoodUnitPrice'", TextView.class);
    target.tvGoodStockNum = Utils.findRequiredViewAsType(source, R.id.tv_good_stock_num, "field 'tvGoodStockNum'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.tv_goods_specs, "field 'tvGoodsSpecs'", TextView.class);
    // bgfTui is the BgFrameLayout that the adapter shows as the per-row refund button.
    target.bgfTui = Utils.findRequiredViewAsType(source, R.id.bgf_tui, "field 'bgfTui'", BgFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodUnitPrice = null;
    target.tvGoodStockNum = null;
    target.tvGoodType = null;
    target.tvGoodsSpecs = null;
    target.bgfTui = null;
  }
}
