/*
 * Connects the fourteen view fields of a PackageSelectGoodAdapter.ViewHolder to views found by id
 * in the row, and detaches them later. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing from the layout or the view has
 * another type. The error message names the field, which points straight to the layout entry to
 * check. unbind releases the holder exactly once: it clears the target reference and nulls all
 * fourteen fields. A second call throws IllegalStateException.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.selsalor.shell.R;

public class PackageSelectGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageSelectGoodAdapter.ViewHolder target;

  @UiThread
  public PackageSelectGoodAdapter$ViewHolder_ViewBinding(PackageSelectGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The third argument is the text used in the error when a lookup fails.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.dj = Utils.findRequiredViewAsType(source, R.id.dj, "field 'dj'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", TextView.class);
    target.tvGoodUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_unit_price, "field 'tvGoodUnitPrice'", TextView.class);
    target.dwText = Utils.findRequiredViewAsType(source, R.id.dw_text, "field 'dwText'", TextView.class);
    target.tvLableNum = Utils.findRequiredViewAsType(source, R.id.tv_lable_num, "field 'tvLableNum'", TextView.class);
    target.tvGoodStockNum = Utils.findRequiredViewAsType(source, R.id.tv_good_stock_num, "field 'tvGoodStockNum'", TextView.class);
    target.lbText = Utils.findRequiredViewAsType(source, R.id.lb_text, "field 'lbText'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    // shopDel, shopSize and shopAdd are the minus button, quantity text and plus button that the
    // adapter wires on each bind.
    target.shopDel = Utils.findRequiredViewAsType(source, R.id.shop_del, "field 'shopDel'", ImageView.class);
    target.shopSize = Utils.findRequiredViewAsType(source, R.id.shop_size, "field 'shopSize'", TextView.class);
    target.shopAdd = Utils.findRequiredViewAsType(source, R.id.shop_add, "field 'shopAdd'", ImageView.class);
    // The row container is a RoundRelativeLayout, so the field's type must match that class.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", RoundRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageSelectGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat unbind fails the check above instead of nulling the
    // fields again.
    this.target = null;

    // Nulling the fields frees the views held by the holder once the row is gone.
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.dj = null;
    target.dw = null;
    target.tvGoodUnitPrice = null;
    target.dwText = null;
    target.tvLableNum = null;
    target.tvGoodStockNum = null;
    target.lbText = null;
    target.tvGoodType = null;
    target.shopDel = null;
    target.shopSize = null;
    target.shopAdd = null;
    target.linearLayout = null;
  }
}
