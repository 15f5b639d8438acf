/*
 * Connects each annotated field of PerformanceDetailsActivity to its view. The constructor looks
 * up every id in a source view, checks the view's type and stores it on the activity; unbind later
 * sets the same fields back to null. The one-argument constructor uses the window's decor view as
 * the source, so it must run after the layout has been set. Every lookup is required, so a missing
 * id or a view of another class fails the whole binding, and unbind may succeed only once.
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

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.PayTypeListView;
import com.lanrobex.app.ui.widget.SmoothCheckBox;

/**
 * Holds the only reference to the bound activity; clearing that reference marks the binding as
 * spent.
 */
public class PerformanceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private PerformanceDetailsActivity target;

  @UiThread
  public PerformanceDetailsActivity_ViewBinding(PerformanceDetailsActivity target) {
    // The decor view is the window's root, so any bound id placed anywhere under it, toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceDetailsActivity_ViewBinding(PerformanceDetailsActivity target, View source) {
    // target is stored before the lookups so that unbind later has the activity whose fields it
    // must clear.
    this.target = target;

    // The field-name string is used only in the exception that findRequiredViewAsType throws when
    // the view is missing or of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // All remaining ids resolve against com.selsalor.shell.R, as in the activity's annotations.
    target.nameText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.name_text, "field 'nameText'", TextView.class);
    // Lookups run in this order, and the first missing or mistyped view throws, so later fields
    // stay unassigned.
    target.topLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.top_lay, "field 'topLay'", LinearLayout.class);
    target.paymentmethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.paymentmethod, "field 'paymentmethod'", TextView.class);
    target.scbPrint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_print, "field 'scbPrint'", SmoothCheckBox.class);
    target.rtvSave = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    target.bomLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bom_lay, "field 'bomLay'", LinearLayout.class);
    target.lvTotalRecharge = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_recharge, "field 'lvTotalRecharge'", PayTypeListView.class);
    target.lvTotalAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_amount, "field 'lvTotalAmount'", PayTypeListView.class);
    target.lvTotalCost = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_cost, "field 'lvTotalCost'", PayTypeListView.class);
    target.lvTotalReturn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_return, "field 'lvTotalReturn'", PayTypeListView.class);
    target.lvTotalIncome = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_income, "field 'lvTotalIncome'", PayTypeListView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAddNewMem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_add_new_mem, "field 'tvAddNewMem'", TextView.class);
    target.tvSalesCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_card_amount, "field 'tvSalesCardAmount'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvRechargeCountAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_count_amount, "field 'tvRechargeCountAmount'", TextView.class);
    target.tvConsumeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_amount, "field 'tvConsumeAmount'", TextView.class);
    target.tvReturnGoodAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_return_good_amount, "field 'tvReturnGoodAmount'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvDelayAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_delay_amount, "field 'tvDelayAmount'", TextView.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.tvBalanceWithdrawal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_balance_withdrawal, "field 'tvBalanceWithdrawal'", TextView.class);
    target.tvTimesTotalPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_total_preferential_amount, "field 'tvTimesTotalPreferentialAmount'", TextView.class);
    target.tvTimesZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_zero_amount, "field 'tvTimesZeroAmount'", TextView.class);
    target.tvTimesBillDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_bill_discount, "field 'tvTimesBillDiscount'", TextView.class);
    target.tvConsumeTotalPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_total_preferential_amount, "field 'tvConsumeTotalPreferentialAmount'", TextView.class);
    target.tvConsumeZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_zero_amount, "field 'tvConsumeZeroAmount'", TextView.class);
    target.tvConsumeBillDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_bill_discount, "field 'tvConsumeBillDiscount'", TextView.class);
    target.tvConsumePointExchangeTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_point_exchange_total, "field 'tvConsumePointExchangeTotal'", TextView.class);
    target.tvConsumeCouponAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_coupon_amount, "field 'tvConsumeCouponAmount'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.lvSkPayments = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_skpayments, "field 'lvSkPayments'", PayTypeListView.class);
    // The assignments must match the activity's @BindView fields one for one; a field declared
    // there without a line here stays null after binding.
    target.lvYqPayments = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_yqpayments, "field 'lvYqPayments'", PayTypeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local first so its fields can still be cleared after the member
    // is nulled.
    PerformanceDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind throws NullPointerException; this list must cover the same fields as the constructor.
    target.toolbar = null;
    target.nameText = null;
    target.topLay = null;
    target.paymentmethod = null;
    target.scbPrint = null;
    target.rtvSave = null;
    target.bomLay = null;
    target.lvTotalRecharge = null;
    target.lvTotalAmount = null;
    target.lvTotalCost = null;
    target.lvTotalReturn = null;
    target.lvTotalIncome = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAddNewMem = null;
    target.tvSalesCardAmount = null;
    target.tvRechargeAmount = null;
    target.tvRechargeCountAmount = null;
    target.tvConsumeAmount = null;
    target.tvReturnGoodAmount = null;
    target.tvTotalIncome = null;
    target.tvOperator = null;
    target.tvDelayAmount = null;
    target.tvGiveAmount = null;
    target.tvBalanceWithdrawal = null;
    target.tvTimesTotalPreferentialAmount = null;
    target.tvTimesZeroAmount = null;
    target.tvTimesBillDiscount = null;
    target.tvConsumeTotalPreferentialAmount = null;
    target.tvConsumeZeroAmount = null;
    target.tvConsumeBillDiscount = null;
    target.tvConsumePointExchangeTotal = null;
    target.tvConsumeCouponAmount = null;
    target.llRemark = null;
    target.lvSkPayments = null;
    target.lvYqPayments = null;
  }
}
