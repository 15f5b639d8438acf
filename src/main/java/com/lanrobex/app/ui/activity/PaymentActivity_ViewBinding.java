/*
 * Binds the payment screen's views into the fields of a PaymentActivity, wires four of them to its
 * onViewClicked method, and undoes both in unbind. The two-argument constructor does all lookups
 * against a root view. The one-argument form passes the activity's window decor view as that root.
 * Every lookup must succeed or construction throws. The binding keeps the target and the four
 * clicked views in its own fields, and unbind, which may be called only once per binding, uses
 * them to null the activity's view fields and detach the listeners.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

/**
 * Implements Unbinder, so the caller holding this object can release every field and listener set
 * here with a single unbind call.
 */
public class PaymentActivity_ViewBinding implements Unbinder {

	/**
	 * Looks up views under the window's decor view, so the activity's layout must already be in
	 * place; otherwise the first required lookup, the toolbar, throws IllegalStateException.
	 */
	@UiThread
	public PaymentActivity_ViewBinding(PaymentActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Assigns the view fields of target one by one and stops at the first failing lookup, so a
	 * failure leaves earlier fields set and later ones untouched. Storing target first is what
	 * lets unbind find and clear it later.
	 */
	@UiThread
	public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
		this.target = target;

		// Every id here is required: a missing view or a wrong widget type throws
		// IllegalStateException, and the quoted description names the field. Ids come from two
		// resource classes, com.fn.sdk.R and com.selsalor.shell.R, so each id must exist in the
		// resource class it is read from.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvBgTop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_bg_top, "field 'tvBgTop'", ImageView.class);
		target.vipImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_img, "field 'vipImg'", AvatarImageView.class);
		target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
		target.amountsPayable = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.amounts_payable, "field 'amountsPayable'", TextView.class);
		// One local is reused for each of the four clickable views; it holds the uncast View so
		// that the same object can get the listener and be stored for unbind.
		View view;
		// Clickable views are found and cast in two separate steps rather than with
		// findRequiredViewAsType, so the raw View stays available; the description names both the
		// field and the method, so a missing id reports both.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify' and method 'onViewClicked'");
        target.rtvVerify = Utils.castView(view, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify'", RoundTextView.class);
        // Kept in the binding rather than read back from target.rtvVerify, because unbind nulls
        // the target's fields before it removes the listeners.
        rtvVerifyClickView = view;
        // DebouncingOnClickListener forwards a click through doClick and drops a further click
        // that arrives before it re-enables itself on the main thread, so a quick double tap does
        // not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All four listeners call the same onViewClicked with the clicked view, so
				// PaymentActivity must tell the sources apart by that view, for example by its id;
				// a click on rtv_verify passes the rtvVerify view.
				target.onViewClicked(p0);
			}
		});
		target.tvSettlementDecimalDigits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_settlement_decimal_digits, "field 'tvSettlementDecimalDigits'", TextView.class);
		target.genderqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
		target.jointPayment = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.joint_payment, "field 'jointPayment'", TextView.class);
		target.sbbtn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sbbtn, "field 'sbbtn'", SwitchButton.class);
		target.tvCoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
		target.tvCouponamount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_couponamount, "field 'tvCouponamount'", TextView.class);
		target.couponImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.coupon_img, "field 'couponImg'", ImageView.class);
		// Same find, cast, keep and listen steps as for rtvVerify; the coupon row is the second
		// view that feeds onViewClicked.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_coupon, "field 'rrlCoupon' and method 'onViewClicked'");
        target.rrlCoupon = Utils.castView(view, com.selsalor.shell.R.id.rrl_coupon, "field 'rrlCoupon'", RoundRelativeLayout.class);
        rrlCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.pointDeduction = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.point_deduction, "field 'pointDeduction'", TextView.class);
		target.useBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_balance, "field 'useBalance'", TextView.class);
		target.collectCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.collect_cash, "field 'collectCash'", TextView.class);
		target.smallTicket = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.small_ticket, "field 'smallTicket'", SwitchButton.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.tvDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_discount, "field 'tvDiscount'", TextView.class);
		target.tvReceivables = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_receivables, "field 'tvReceivables'", TextView.class);
		// Third of the four clickable views, bound in the same four steps.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_settlement, "field 'rtvSettlement' and method 'onViewClicked'");
        target.rtvSettlement = Utils.castView(view, com.selsalor.shell.R.id.rtv_settlement, "field 'rtvSettlement'", RoundTextView.class);
        rtvSettlementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llBottmon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bottmon, "field 'llBottmon'", LinearLayout.class);
		// The field name commission_employee is used as it stands, in the assignment and in the
		// error description, while the kept view is commissionEmployeeClickView.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.commission_employee, "field 'commission_employee' and method 'onViewClicked'");
        target.commission_employee = Utils.castView(view, com.selsalor.shell.R.id.commission_employee, "field 'commission_employee'", RoundRelativeLayout.class);
        commissionEmployeeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvPayMethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_pay_method, "field 'rvPayMethod'", RecyclerView.class);
		target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
		target.tvCardNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
		target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
		target.tvMemBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_balance, "field 'tvMemBalance'", TextView.class);
		target.tvMemCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_count, "field 'tvMemCount'", TextView.class);
		target.tvMemPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_point, "field 'tvMemPoint'", TextView.class);
		target.etShouldPay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_should_pay, "field 'etShouldPay'", EditText.class);
		target.llCoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
		target.llPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_point, "field 'llPoint'", LinearLayout.class);
		target.llBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
		target.llCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_cash, "field 'llCash'", LinearLayout.class);
		target.llBank = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bank, "field 'llBank'", LinearLayout.class);
		target.llOther = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_other, "field 'llOther'", LinearLayout.class);
		target.rlPrintset = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_printset, "field 'rlPrintset'", RelativeLayout.class);
		target.tvPointMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pointMoney, "field 'tvPointMoney'", TextView.class);
		target.etPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point, "field 'etPoint'", EditText.class);
		target.tvBalanceValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_balanceValue, "field 'tvBalanceValue'", TextView.class);
		target.etBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_balance, "field 'etBalance'", EditText.class);
		target.tvChange = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_change, "field 'tvChange'", TextView.class);
		target.etCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_cash, "field 'etCash'", EditText.class);
		target.etBank = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_bank, "field 'etBank'", EditText.class);
		target.useBank = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_bank, "field 'useBank'", TextView.class);
		target.etOther = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_other, "field 'etOther'", EditText.class);
		target.useOther = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_other, "field 'useOther'", TextView.class);
		target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
		// This id is read from com.fn.sdk.R, like the toolbar, not from com.selsalor.shell.R.
		target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
		target.rlMemberInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_memberInfo, "field 'rlMemberInfo'", RelativeLayout.class);
		// Bound as a plain View with no type check, so any widget under this id is accepted.
		target.vMemberInfoLine = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_memberInfo_line, "field 'vMemberInfoLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		PaymentActivity target = this.target;
		// A second unbind throws here, before it would reach the already-null click views and fail
		// on them with a NullPointerException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every field the constructor assigned, so the activity no longer holds these views;
		// this list must track the constructor's assignments whenever a binding is added or
		// removed.
		target.toolbar = null;
		target.tvBgTop = null;
		target.vipImg = null;
		target.tvMemNameShort = null;
		target.amountsPayable = null;
		target.rtvVerify = null;
		target.tvSettlementDecimalDigits = null;
		target.genderqj = null;
		target.jointPayment = null;
		target.sbbtn = null;
		target.tvCoupon = null;
		target.tvCouponamount = null;
		target.couponImg = null;
		target.rrlCoupon = null;
		target.pointDeduction = null;
		target.useBalance = null;
		target.collectCash = null;
		target.smallTicket = null;
		target.refreshLayout = null;
		target.tvDiscount = null;
		target.tvReceivables = null;
		target.rtvSettlement = null;
		target.llBottmon = null;
		target.commission_employee = null;
		target.rvPayMethod = null;
		target.tvMemName = null;
		target.tvCardNo = null;
		target.tvMemPhone = null;
		target.tvMemBalance = null;
		target.tvMemCount = null;
		target.tvMemPoint = null;
		target.etShouldPay = null;
		target.llCoupon = null;
		target.llPoint = null;
		target.llBalance = null;
		target.llCash = null;
		target.llBank = null;
		target.llOther = null;
		target.rlPrintset = null;
		target.tvPointMoney = null;
		target.etPoint = null;
		target.tvBalanceValue = null;
		target.etBalance = null;
		target.tvChange = null;
		target.etCash = null;
		target.etBank = null;
		target.useBank = null;
		target.etOther = null;
		target.useOther = null;
		target.etRemark = null;
		target.text = null;
		target.rlMemberInfo = null;
		target.vMemberInfoLine = null;

		// Clearing each listener drops the anonymous listener that captured target; without this,
		// a click on a still-attached view would keep reaching the activity after unbind.
		rtvVerifyClickView.setOnClickListener(null);
		rtvVerifyClickView = null;
		rrlCouponClickView.setOnClickListener(null);
		rrlCouponClickView = null;
		rtvSettlementClickView.setOnClickListener(null);
		rtvSettlementClickView = null;
		commissionEmployeeClickView.setOnClickListener(null);
		commissionEmployeeClickView = null;
	}

	/**
	 * Non-null from construction until unbind; a null value here is how unbind detects a repeated
	 * call.
	 */
	private PaymentActivity target;

	/**
	 * Each holds a view that received a listener, one per onViewClicked binding, and is nulled in
	 * unbind right after its listener is cleared.
	 */
	private View rtvVerifyClickView;
	private View rrlCouponClickView;
	private View rtvSettlementClickView;
	private View commissionEmployeeClickView;
}
