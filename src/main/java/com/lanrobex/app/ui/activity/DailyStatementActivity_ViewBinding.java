/*
 * Attaches every view field of a DailyStatementActivity to a view found by id under a root view,
 * and later releases those same fields. A constructor looks up each id, checks that the view is of
 * the field's type, and writes it straight onto the activity. The one-argument constructor uses
 * the activity window's decor view as that root. unbind nulls the same fields in the same order
 * and forgets the activity. The expected call order is to construct once after the layout is in
 * place, then call unbind at most once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.PayTypeListView;

/**
 * Implements Unbinder so the activity's owner can release every bound view through a single unbind
 * call without knowing the field list.
 */
public class DailyStatementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind relies on null here to detect a second
   * call.
   */
  private DailyStatementActivity target;

  /**
   * The window's decor view only holds these ids once setContentView has run, so building this
   * earlier makes the first required lookup fail.
   */
  @UiThread
  public DailyStatementActivity_ViewBinding(DailyStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups work against a view other than the window as long
   * as it contains every id below.
   */
  @UiThread
  public DailyStatementActivity_ViewBinding(DailyStatementActivity target, View source) {
    // Kept so unbind can reach the activity later, since each lookup below writes to the
    // activity's fields rather than to this object.
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R, while all other ids here come from com.selsalor.shell.R.
    // Both must resolve in the layout that is inflated.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Every lookup is required: a missing id throws IllegalStateException that names the field
    // from the quoted text. A view of another class fails the type check. For example, without
    // tv_print in the layout, construction stops at the tvPrint line with a message mentioning
    // field 'tvPrint', and the fields after it stay unset.
    target.oilBalanceMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_balance_money, "field 'oilBalanceMoney'", TextView.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.balance_money, "field 'balanceMoney'", TextView.class);
    target.oilBalanceRefund = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_balance_refund, "field 'oilBalanceRefund'", TextView.class);
    target.balanceRefund = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.balance_refund, "field 'balanceRefund'", TextView.class);
    target.centerText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.center_text, "field 'centerText'", TextView.class);
    target.oilTvSalesPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_preferential_amount, "field 'oilTvSalesPreferentialAmount'", TextView.class);
    target.tvSalesPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_preferential_amount, "field 'tvSalesPreferentialAmount'", TextView.class);
    target.oilTvSalesZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_zero_amount, "field 'oilTvSalesZeroAmount'", TextView.class);
    target.tvSalesZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_zero_amount, "field 'tvSalesZeroAmount'", TextView.class);
    target.oilTvSalesFullOrderPreferential = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_full_order_preferential, "field 'oilTvSalesFullOrderPreferential'", TextView.class);
    target.tvSalesFullOrderPreferential = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_full_order_preferential, "field 'tvSalesFullOrderPreferential'", TextView.class);
    target.oilTvSalesTotalAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_total_amount, "field 'oilTvSalesTotalAmount'", TextView.class);
    target.tvSalesTotalAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_total_amount, "field 'tvSalesTotalAmount'", TextView.class);
    target.tvRechargeSummary = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_summary, "field 'tvRechargeSummary'", TextView.class);
    target.tvRechargeRefund = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_refund, "field 'tvRechargeRefund'", TextView.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.tvRechargeTotalHj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_total_hj, "field 'tvRechargeTotalHj'", TextView.class);
    // PayTypeListView is checked like the text views, so the layout element with this id must be
    // that class or a subclass.
    target.ptlvRechargeCountInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_recharge_count_info, "field 'ptlvRechargeCountInfo'", PayTypeListView.class);
    target.tvCountSummary = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_summary, "field 'tvCountSummary'", TextView.class);
    target.tvCountPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_preferential_amount, "field 'tvCountPreferentialAmount'", TextView.class);
    target.tvCountZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_zero_amount, "field 'tvCountZeroAmount'", TextView.class);
    target.tvCountFullOrderPreferential = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_full_order_preferential, "field 'tvCountFullOrderPreferential'", TextView.class);
    target.tvRechargetimesTotalHj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_rechargetimes_total_hj, "field 'tvRechargetimesTotalHj'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvSalesPost = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_post, "field 'tvSalesPost'", TextView.class);
    target.oilTvSalesDiscountAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_discount_amount, "field 'oilTvSalesDiscountAmount'", TextView.class);
    target.tvSalesDiscountAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_discount_amount, "field 'tvSalesDiscountAmount'", TextView.class);
    target.oilTvSalesCouponAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_sales_coupon_amount, "field 'oilTvSalesCouponAmount'", TextView.class);
    target.tvSalesCouponAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_coupon_amount, "field 'tvSalesCouponAmount'", TextView.class);
    target.oilTvYHtotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_tv_yhtotal, "field 'oilTvYHtotal'", TextView.class);
    target.tvYHtotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yhtotal, "field 'tvYHtotal'", TextView.class);
    target.tvCountYHtotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_yhtotal, "field 'tvCountYHtotal'", TextView.class);
    target.tvCountDiscountAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_discount_amount, "field 'tvCountDiscountAmount'", TextView.class);
    target.tvSKSale = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sk_sale, "field 'tvSKSale'", TextView.class);
    target.tvVIPSale = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_vip_sale, "field 'tvVIPSale'", TextView.class);
    target.tvVIPAdd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_vip_add, "field 'tvVIPAdd'", TextView.class);
    target.tvCardsalesTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cardsales_total, "field 'tvCardsalesTotal'", TextView.class);
    target.tvYQTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yq_total, "field 'tvYQTotal'", TextView.class);
    target.tvCardSalesTotalAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cardsales_totalAmount, "field 'tvCardSalesTotalAmount'", TextView.class);
    // These two are containers rather than text views, so the layout must declare a LinearLayout
    // and a RelativeLayout for these ids or the type check rejects them.
    target.llPostage = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_postage, "field 'llPostage'", LinearLayout.class);
    target.rlOilcontent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_oilcontent, "field 'rlOilcontent'", RelativeLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvCountRefund = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_refund, "field 'tvCountRefund'", TextView.class);
    // The list views are bound in the same single pass as the text fields. A new bound field needs
    // a lookup here and a matching null assignment in unbind.
    target.ptlvSalesInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_sales_info, "field 'ptlvSalesInfo'", PayTypeListView.class);
    target.oilPtlvSalesInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.oil_ptlv_sales_info, "field 'oilPtlvSalesInfo'", PayTypeListView.class);
    target.ptlvRechargeInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_recharge_info, "field 'ptlvRechargeInfo'", PayTypeListView.class);
    target.ptlvVipaddInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_vipadd_info, "field 'ptlvVipaddInfo'", PayTypeListView.class);
    target.ptlvCardsalesInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_cardsales_info, "field 'ptlvCardsalesInfo'", PayTypeListView.class);
    // Last lookup; if every line above succeeded, all fields are set before the activity uses
    // them.
    target.ptlvYQInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ptlv_yq_info, "field 'ptlvYQInfo'", PayTypeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    DailyStatementActivity target = this.target;
    // A second unbind finds null here and throws, so double release is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so this binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree. Activity code that reads
    // these fields after unbind gets null. The assignments mirror the constructor's lookups one
    // for one, so adding or removing a field means editing both places.
    target.toolbar = null;
    target.oilBalanceMoney = null;
    target.balanceMoney = null;
    target.oilBalanceRefund = null;
    target.balanceRefund = null;
    target.centerText = null;
    target.oilTvSalesPreferentialAmount = null;
    target.tvSalesPreferentialAmount = null;
    target.oilTvSalesZeroAmount = null;
    target.tvSalesZeroAmount = null;
    target.oilTvSalesFullOrderPreferential = null;
    target.tvSalesFullOrderPreferential = null;
    target.oilTvSalesTotalAmount = null;
    target.tvSalesTotalAmount = null;
    target.tvRechargeSummary = null;
    target.tvRechargeRefund = null;
    target.tvGiveAmount = null;
    target.tvRechargeTotalHj = null;
    target.ptlvRechargeCountInfo = null;
    target.tvCountSummary = null;
    target.tvCountPreferentialAmount = null;
    target.tvCountZeroAmount = null;
    target.tvCountFullOrderPreferential = null;
    target.tvRechargetimesTotalHj = null;
    target.tvShopName = null;
    target.tvToday = null;
    target.tvSalesPost = null;
    target.oilTvSalesDiscountAmount = null;
    target.tvSalesDiscountAmount = null;
    target.oilTvSalesCouponAmount = null;
    target.tvSalesCouponAmount = null;
    target.oilTvYHtotal = null;
    target.tvYHtotal = null;
    target.tvCountYHtotal = null;
    target.tvCountDiscountAmount = null;
    target.tvSKSale = null;
    target.tvVIPSale = null;
    target.tvVIPAdd = null;
    target.tvCardsalesTotal = null;
    target.tvYQTotal = null;
    target.tvCardSalesTotalAmount = null;
    target.llPostage = null;
    target.rlOilcontent = null;
    target.tvPrint = null;
    target.tvCountRefund = null;
    target.ptlvSalesInfo = null;
    target.oilPtlvSalesInfo = null;
    target.ptlvRechargeInfo = null;
    target.ptlvVipaddInfo = null;
    target.ptlvCardsalesInfo = null;
    // Matches the constructor's final lookup, so every field bound there is cleared by this point.
    target.ptlvYQInfo = null;
  }
}
