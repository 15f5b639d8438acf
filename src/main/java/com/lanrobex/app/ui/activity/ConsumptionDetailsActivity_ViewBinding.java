/*
 * Binds 62 views of a ConsumptionDetailsActivity layout to fields of that activity and releases
 * them again in unbind. The two-argument constructor does every lookup in one pass over the given
 * source view, and the one-argument form passes it the window's decor view. unbind drops the
 * binding's own reference before nulling the activity fields, so each binding can be unbound once.
 * The field list in the constructor and the one in unbind must stay in step, or a view reference
 * is left behind after unbind.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapListView;

public class ConsumptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and reset to null by unbind, which treats null as
   * the sign that the bindings were already cleared.
   */
  private ConsumptionDetailsActivity target;

  @UiThread
  public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target) {
    // Delegates to the two-argument constructor with the decor view, which holds the content set
    // through setContentView, so every id below must be present in that layout by the time this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target,
      View source) {
    // Stored before any lookup runs; if a lookup throws, the activity fields assigned before it
    // keep their views.
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R while every other id here comes from
    // com.selsalor.shell.R; the quoted field description is what the exception names when the view
    // is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ctivMemHeader is an AvatarImageView from an outside library, llCar a LinearLayout, and the
    // other views in this group are plain TextViews.
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.name_text, "field 'nameText'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.cardNumText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.card_num_text, "field 'cardNumText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.phone_text, "field 'phoneText'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.car_number, "field 'carNumber'", TextView.class);
    // ordernumText through tvRemark are all TextViews; the id and the field name do not always
    // match, for example tv_order_number feeds ordernumText.
    target.ordernumText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_order_number, "field 'ordernumText'", TextView.class);
    target.tvConsumeType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_type, "field 'tvConsumeType'", TextView.class);
    target.tvConsumeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_amount, "field 'tvConsumeAmount'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayinfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_payinfo, "field 'tvPayinfo'", TextView.class);
    target.tvGetPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // llGoodsDetail and llOilDetail are LinearLayouts, and bgfRevokeorder is a BgFrameLayout, a
    // view class from this project's ui.view package.
    target.llGoodsDetail = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
    target.bgfRevokeorder = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bgf_revokeorder, "field 'bgfRevokeorder'", BgFrameLayout.class);
    target.llOilDetail = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_oil_detail, "field 'llOilDetail'", LinearLayout.class);
    // tv_gun, tv_oil, tv_count and tv_totalprice keep underscores in their field names, unlike
    // most fields here, and unbind uses the same spelling.
    target.tv_gun = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_gun, "field 'tv_gun'", TextView.class);
    target.tv_oil = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_oil, "field 'tv_oil'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tvPonitPay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_ponit_pay, "field 'tvPonitPay'", TextView.class);
    // llCDDeatils is bound from ll_cd, whose id shares nothing with the field name, so a rename
    // must change this line and the matching line in unbind.
    target.llCDDeatils = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_cd, "field 'llCDDeatils'", LinearLayout.class);
    target.llControl = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvRechargetimeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_rechargetime_amount, "field 'tvRechargetimeAmount'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvGivenAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_given_amount, "field 'tvGivenAmount'", TextView.class);
    target.tvDzAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_dz_amount, "field 'tvDzAmount'", TextView.class);
    target.tvYqsc = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yqsc, "field 'tvYqsc'", TextView.class);
    target.tvYQje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yqje, "field 'tvYQje'", TextView.class);
    target.tv_yq_name = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yq_name, "field 'tv_yq_name'", TextView.class);
    target.tvPointpayinfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pointpayinfo, "field 'tvPointpayinfo'", TextView.class);
    target.tvCdr = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cdr, "field 'tvCdr'", TextView.class);
    target.tvCdtime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cdtime, "field 'tvCdtime'", TextView.class);
    target.tvCdremark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cdremark, "field 'tvCdremark'", TextView.class);
    // bgfPrint is the second BgFrameLayout; the three WrapListView fields after it come from
    // wlv_cd, wlv_yh_list and rv_goods, ids that differ from the field names wlvVenues, wlvYHList
    // and wlvGoods.
    target.bgfPrint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bgf_print, "field 'bgfPrint'", BgFrameLayout.class);
    target.wlvVenues = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wlv_cd, "field 'wlvVenues'", WrapListView.class);
    target.wlvYHList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wlv_yh_list, "field 'wlvYHList'", WrapListView.class);
    target.wlvGoods = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_goods, "field 'wlvGoods'", WrapListView.class);
    // The last 18 lookups, llXflx through llSoncarMark, are all LinearLayouts, each read from the
    // id with the same letters in snake case.
    target.llXflx = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_xflx, "field 'llXflx'", LinearLayout.class);
    target.llZdje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_zdje, "field 'llZdje'", LinearLayout.class);
    target.llYhhd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yhhd, "field 'llYhhd'", LinearLayout.class);
    target.llYhxx = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yhxx, "field 'llYhxx'", LinearLayout.class);
    target.llYfje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yfje, "field 'llYfje'", LinearLayout.class);
    target.llHdjf = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_hdjf, "field 'llHdjf'", LinearLayout.class);
    target.llCzje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_czje, "field 'llCzje'", LinearLayout.class);
    target.llZsje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_zsje, "field 'llZsje'", LinearLayout.class);
    target.llDzje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_dzje, "field 'llDzje'", LinearLayout.class);
    target.llYqsc = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yqsc, "field 'llYqsc'", LinearLayout.class);
    target.llCcje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_ccje, "field 'llCcje'", LinearLayout.class);
    target.llYfjf = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yfjf, "field 'llYfjf'", LinearLayout.class);
    target.llYqskje = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yqskje, "field 'llYqskje'", LinearLayout.class);
    target.llPayment = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.llPointpayment = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_pointpayment, "field 'llPointpayment'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llCdpart = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_cdpart, "field 'llCdpart'", LinearLayout.class);
    target.llSoncarMark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_soncar_mark, "field 'llSoncarMark'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConsumptionDetailsActivity target = this.target;
    // A second call, or any call after clearing, throws IllegalStateException instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the fields are cleared; the clearing below goes
    // through the local copy taken just above.
    this.target = null;

    // Nulls the same 62 fields in the same order the constructor assigned them, so the activity
    // holds no view references afterwards; a field added to the constructor must be added here
    // too.
    target.toolbar = null;
    target.ctivMemHeader = null;
    target.nameText = null;
    target.llCar = null;
    target.cardNumText = null;
    target.phoneText = null;
    target.carNumber = null;
    target.ordernumText = null;
    target.tvConsumeType = null;
    target.tvConsumeAmount = null;
    target.tvActivityDesc = null;
    target.tvPayMoney = null;
    target.tvPayinfo = null;
    target.tvGetPoint = null;
    target.tvCreatetime = null;
    target.tvOperatorName = null;
    target.tvShopName = null;
    target.tvRemark = null;
    target.llGoodsDetail = null;
    target.bgfRevokeorder = null;
    target.llOilDetail = null;
    target.tv_gun = null;
    target.tv_oil = null;
    target.tv_count = null;
    target.tv_totalprice = null;
    target.tvPonitPay = null;
    target.llCDDeatils = null;
    target.llControl = null;
    target.tvTypeName = null;
    target.tvRechargetimeAmount = null;
    target.tvRechargeAmount = null;
    target.tvGivenAmount = null;
    target.tvDzAmount = null;
    target.tvYqsc = null;
    target.tvYQje = null;
    target.tv_yq_name = null;
    target.tvPointpayinfo = null;
    target.tvCdr = null;
    target.tvCdtime = null;
    target.tvCdremark = null;
    target.bgfPrint = null;
    // Only the three WrapListView references are cleared here; nothing in this method touches
    // adapters the activity may have set on them.
    target.wlvVenues = null;
    target.wlvYHList = null;
    target.wlvGoods = null;
    target.llXflx = null;
    target.llZdje = null;
    target.llYhhd = null;
    target.llYhxx = null;
    target.llYfje = null;
    target.llHdjf = null;
    target.llCzje = null;
    target.llZsje = null;
    target.llDzje = null;
    target.llYqsc = null;
    target.llCcje = null;
    target.llYfjf = null;
    target.llYqskje = null;
    target.llPayment = null;
    target.llPointpayment = null;
    target.llRemark = null;
    target.llCdpart = null;
    target.llSoncarMark = null;
  }
}
