/*
 * Looks up the views of a HandOverActivity layout, stores them in the activity's fields and
 * attaches the save button's click handler, then undoes all of this in unbind. The constructor
 * fills every field from a root view, and unbind clears the same fields. The two share the stored
 * activity reference and the kept save-button view. Construction must come first, and unbind may
 * run only once, because a second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.PayTypeListView;
import com.lanrobex.app.ui.widget.SmoothCheckBox;

public class HandOverActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is set to null there, which is how a repeated unbind
   * is detected.
   */
  private HandOverActivity target;

  /**
   * The save button view, kept so that unbind can detach the click listener attached in the
   * constructor.
   */
  private View view2131298142;

  @UiThread
  public HandOverActivity_ViewBinding(HandOverActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The layout
    // must already be set on the activity, or the required lookups below cannot find their ids and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOverActivity_ViewBinding(final HandOverActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity and clear its
    // fields.
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R and every other id from com.selsalor.shell.R. Each
    // required lookup throws if the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.name_text, "field 'nameText'", TextView.class);
    target.topLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.top_lay, "field 'topLay'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.paymentmethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.paymentmethod, "field 'paymentmethod'", TextView.class);
    target.tvAddNewMem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_add_new_mem, "field 'tvAddNewMem'", TextView.class);
    target.tvSalesCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sales_card_amount, "field 'tvSalesCardAmount'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.lvTotalRecharge = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_recharge, "field 'lvTotalRecharge'", PayTypeListView.class);
    target.tvRechargeCountAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_count_amount, "field 'tvRechargeCountAmount'", TextView.class);
    target.lvTotalAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_amount, "field 'lvTotalAmount'", PayTypeListView.class);
    target.tvConsumeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_amount, "field 'tvConsumeAmount'", TextView.class);
    target.lvTotalCost = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_cost, "field 'lvTotalCost'", PayTypeListView.class);
    target.tvReturnGoodAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_return_good_amount, "field 'tvReturnGoodAmount'", TextView.class);
    target.lvTotalReturn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_return, "field 'lvTotalReturn'", PayTypeListView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.lvTotalIncome = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_total_income, "field 'lvTotalIncome'", PayTypeListView.class);
    target.scbPrint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_print, "field 'scbPrint'", SmoothCheckBox.class);
    // Fetched as a plain View first because this one reference is both cast into the field and
    // given the listener. The description names both the field and the handler, so a lookup
    // failure reports both.
    View view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    // Throws if the view found under this id is not a RoundTextView, even though the lookup above
    // succeeded.
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    // Keeping the view here lets unbind remove the listener even after the activity's rtvSave
    // field has been cleared.
    view2131298142 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on save calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity's handler with no argument, so the handler cannot tell which view was
        // clicked. This only matters if more views share it later.
        target.onViewClicked();
      }
    });
    // The remaining plain lookups follow. Each works like the ones above and throws on a missing
    // id or a wrong type.
    target.bomLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bom_lay, "field 'bomLay'", LinearLayout.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvDelayAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_delay_amount, "field 'tvDelayAmount'", TextView.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.tvBalanceWithdrawal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_balance_withdrawal, "field 'tvBalanceWithdrawal'", TextView.class);
    target.tvTimesTotalPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_total_preferential_amount, "field 'tvTimesTotalPreferentialAmount'", TextView.class);
    target.tvCountDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count_discount, "field 'tvCountDiscount'", TextView.class);
    target.tvTimesZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_zero_amount, "field 'tvTimesZeroAmount'", TextView.class);
    target.tvTimesBillDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times_bill_discount, "field 'tvTimesBillDiscount'", TextView.class);
    target.tvConsumeDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_discount, "field 'tvConsumeDiscount'", TextView.class);
    target.tvConsumeCouponAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_coupon_amount, "field 'tvConsumeCouponAmount'", TextView.class);
    target.tvConsumeTotalPreferentialAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_total_preferential_amount, "field 'tvConsumeTotalPreferentialAmount'", TextView.class);
    target.tvConsumeZeroAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_zero_amount, "field 'tvConsumeZeroAmount'", TextView.class);
    target.tvConsumeBillDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_bill_discount, "field 'tvConsumeBillDiscount'", TextView.class);
    target.tvConsumePointExchangeTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_point_exchange_total, "field 'tvConsumePointExchangeTotal'", TextView.class);
    // The remark field is bound as an EditText, unlike the summary figures around it, which are
    // read-only TextViews.
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llHandover = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_handover, "field 'llHandover'", LinearLayout.class);
    // The last two lists are bound as PayTypeListView, the same type as the earlier lv fields.
    target.lvSkPayments = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_skpayments, "field 'lvSkPayments'", PayTypeListView.class);
    target.lvYqPayments = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_yqpayments, "field 'lvYqPayments'", PayTypeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after this.target has been set to
    // null.
    HandOverActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field clearing, so the binding stops referencing the activity even if a
    // later step fails.
    this.target = null;

    // Each field assigned in the constructor is reset to null, so the activity keeps no view
    // references once its views are gone. A field added to the constructor needs a matching line
    // here.
    target.toolbar = null;
    target.nameText = null;
    target.topLay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.paymentmethod = null;
    target.tvAddNewMem = null;
    target.tvSalesCardAmount = null;
    target.tvRechargeAmount = null;
    target.lvTotalRecharge = null;
    target.tvRechargeCountAmount = null;
    target.lvTotalAmount = null;
    target.tvConsumeAmount = null;
    target.lvTotalCost = null;
    target.tvReturnGoodAmount = null;
    target.lvTotalReturn = null;
    target.tvTotalIncome = null;
    target.lvTotalIncome = null;
    target.scbPrint = null;
    target.rtvSave = null;
    target.bomLay = null;
    target.tvOperator = null;
    target.tvDelayAmount = null;
    target.tvGiveAmount = null;
    target.tvBalanceWithdrawal = null;
    target.tvTimesTotalPreferentialAmount = null;
    target.tvCountDiscount = null;
    target.tvTimesZeroAmount = null;
    target.tvTimesBillDiscount = null;
    target.tvConsumeDiscount = null;
    target.tvConsumeCouponAmount = null;
    target.tvConsumeTotalPreferentialAmount = null;
    target.tvConsumeZeroAmount = null;
    target.tvConsumeBillDiscount = null;
    target.tvConsumePointExchangeTotal = null;
    target.etRemark = null;
    target.llHandover = null;
    target.lvSkPayments = null;
    target.lvYqPayments = null;

    // The anonymous listener captures the activity, so detaching it from the view removes that
    // reference as well.
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}
