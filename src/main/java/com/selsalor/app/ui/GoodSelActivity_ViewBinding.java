/*
 * Connects GoodSelActivity's view fields to the views in its layout by id, and routes clicks on
 * the confirm button, both quantity buttons and the staff row to the activity's onClick. The
 * constructor does all the lookups and listener setup. unbind then nulls the same fields, detaches
 * the four listeners and drops the target, so it can be called only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selsalor.shell.R;

public class GoodSelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and a second unbind throws.
   */
  private GoodSelActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View btnSureView;
  private View ivGoodsSubtractView;
  private View ivGoodsAddView;
  private View relTichengStaffView;

  @UiThread
  public GoodSelActivity_ViewBinding(GoodSelActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSelActivity_ViewBinding(final GoodSelActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field when the layout lacks the id or the
    // view has a different type.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession; this is
    // in addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_subtract, "field 'ivGoodsSubtract' and method 'onClick'");
    target.ivGoodsSubtract = Utils.castView(view, R.id.iv_goods_subtract, "field 'ivGoodsSubtract'", ImageView.class);
    ivGoodsSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_add, "field 'ivGoodsAdd' and method 'onClick'");
    target.ivGoodsAdd = Utils.castView(view, R.id.iv_goods_add, "field 'ivGoodsAdd'", ImageView.class);
    ivGoodsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", EditText.class);
    target.tvSelectStaff = Utils.findRequiredViewAsType(source, R.id.tv_select_staff, "field 'tvSelectStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_ticheng_staff, "field 'relTichengStaff' and method 'onClick'");
    target.relTichengStaff = Utils.castView(view, R.id.rel_ticheng_staff, "field 'relTichengStaff'", RelativeLayout.class);
    relTichengStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvZhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tvZhe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding stops holding the activity even though the
    // remaining steps still use the local copy.
    this.target = null;

    target.ivGoods = null;
    target.btnSure = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivGoodsSubtract = null;
    target.etGoodsCount = null;
    target.ivGoodsAdd = null;
    target.tvTotalMoney = null;
    target.tvSelectStaff = null;
    target.relTichengStaff = null;
    target.tvZhe = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // which were nulled above.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivGoodsSubtractView.setOnClickListener(null);
    ivGoodsSubtractView = null;
    ivGoodsAddView.setOnClickListener(null);
    ivGoodsAddView = null;
    relTichengStaffView.setOnClickListener(null);
    relTichengStaffView = null;
  }
}
