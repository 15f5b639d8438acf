/*
 * Shows a one-day business summary. After the layout is inflated and the fields are bound, the
 * screen shows the operator and shop names from the launching intent, hides the remark and bottom
 * sections, and posts a request for the day's statistics. The asynchronous reply goes to setData,
 * which fills each total label. For each detail list, setData keeps only rows with a non-zero
 * amount and hands them to a PayTypeAdapter on the matching PayTypeListView. A failed request only
 * shows a toast, so every label keeps its layout text.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.PayTypeBean;
import com.lanrobex.app.net.http.response.TodayStatementStatisticsData;
import com.lanrobex.app.ui.adapter.PayTypeAdapter;
import com.lanrobex.app.ui.view.PayTypeListView;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen only displays data: views are written from iniview and setData, and the list and
 * adapter fields hold the latest filtered rows from the server.
 */
public class PerformanceDetailsActivity  extends BaseActivity {
    /**
     * The toolbar id comes from com.fn.sdk.R, all other ids from com.selsalor.shell.R; the binding
     * class must match.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.top_lay)
    LinearLayout topLay;
    @BindView(R.id.paymentmethod)
    TextView paymentmethod;

    @BindView(R.id.scb_print)
    SmoothCheckBox scbPrint;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    /**
     * Hidden in iniview; nothing in this class makes it visible again.
     */
    @BindView(R.id.bom_lay)
    LinearLayout bomLay;
//充值。
    @BindView(R.id.lv_total_recharge)
    PayTypeListView lvTotalRecharge;
    //充次。
    @BindView(R.id.lv_total_amount)
    PayTypeListView lvTotalAmount;
    //消费。
    @BindView(R.id.lv_total_cost)
    PayTypeListView lvTotalCost;
    //退货。
    @BindView(R.id.lv_total_return)
    PayTypeListView lvTotalReturn;
    //收入。
    @BindView(R.id.lv_total_income)
    PayTypeListView lvTotalIncome;
    //开始时间。
   @BindView(R.id.tv_start_time)
   TextView tvStartTime;
   //结束时间。
   @BindView(R.id.tv_end_time)
   TextView tvEndTime;
   //新增会员。
   @BindView(R.id.tv_add_new_mem)
   TextView tvAddNewMem;
    //售卡
    @BindView(R.id.tv_sales_card_amount)
    TextView tvSalesCardAmount;
    //充值。
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    //充次。
    @BindView(R.id.tv_recharge_count_amount)
    TextView tvRechargeCountAmount;
    //消费。
    @BindView(R.id.tv_consume_amount)
    TextView tvConsumeAmount;
    //退货。
    @BindView(R.id.tv_return_good_amount)
    TextView tvReturnGoodAmount;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.lv_skpayments)
    PayTypeListView lvSkPayments;
    //员工。
    @BindView(R.id.tv_operator)
    TextView tvOperator;

    //欠款
    @BindView(R.id.tv_delay_amount)
    TextView tvDelayAmount;
    //赠送
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    //余额提现
    @BindView(R.id.tv_balance_withdrawal)
    TextView tvBalanceWithdrawal;
    //充次总优惠：
    @BindView(R.id.tv_times_total_preferential_amount)
    TextView tvTimesTotalPreferentialAmount;
    //充次抹零优惠：
    @BindView(R.id.tv_times_zero_amount)
    TextView tvTimesZeroAmount;
    //充次单品折扣优惠：
    @BindView(R.id.tv_times_bill_discount)
    TextView tvTimesBillDiscount;
    //消费总优惠：
    @BindView(R.id.tv_consume_total_preferential_amount)
    TextView tvConsumeTotalPreferentialAmount;
    //消费抹零优惠：
    @BindView(R.id.tv_consume_zero_amount)
    TextView tvConsumeZeroAmount;
    //消费单品折扣优惠：
    @BindView(R.id.tv_consume_bill_discount)
    TextView tvConsumeBillDiscount;
    //消费积分兑换：
    @BindView(R.id.tv_consume_point_exchange_total)
    TextView tvConsumePointExchangeTotal;
    //消费卡券优惠：
    @BindView(R.id.tv_consume_coupon_amount)
    TextView tvConsumeCouponAmount;

    /**
     * Hidden in iniview like bomLay, and never shown again here.
     */
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.lv_yqpayments)
    PayTypeListView lvYqPayments;

    /**
     * Each list holds only the non-zero-amount rows of its detail section. It stays null until
     * setData sees a non-empty detail list, and a later setData replaces it with a new list
     * instead of clearing the old one.
     */
    private List<PayTypeBean> rechargeList = null;
    private List<PayTypeBean> rechargeCountList = null;
    private List<PayTypeBean> consumeList = null;
    private List<PayTypeBean> returnGoodList = null;
    private List<PayTypeBean> incomeList = null;
    private List<PayTypeBean> skList = null;
    private List<PayTypeBean> yqList = null;

    /**
     * Each adapter is created only when its filtered list has at least one row; otherwise the
     * field and the list view's adapter are left as they were.
     */
    private PayTypeAdapter rechargeAdapter = null;
    private PayTypeAdapter rechargeCountAdapter = null;
    private PayTypeAdapter consumeAdapter = null;
    private PayTypeAdapter returnGoodAdapter = null;
    private PayTypeAdapter incomeAdapter = null;
    private PayTypeAdapter skAdapter = null;
    private PayTypeAdapter yqAdapter = null;

    /**
     * Both defaults are replaced in onCreate by getStringExtra, which returns null when the intent
     * lacks the extra, so the empty string lasts only until then.
     */
    private String operatorName = "";
    private String shopName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover);
        ButterKnife.bind(this);
        // The keys "operator" and "shopname" must match the keys the starting code puts into the
        // intent.
        this.operatorName = this.getIntent().getStringExtra("operator");
        this.shopName = this.getIntent().getStringExtra("shopname");
        iniview();
        getTodayStatementStatisticsData();
    }
    /**
     * Sets the parts of the screen that do not come from the server; it needs bound fields and
     * operatorName and shopName already read.
     */
    private void iniview(){
        // The title TextView is looked up inside the view returned by initToolbar, using the
        // com.fn.sdk id, not in the activity's own layout.
        View v = this.initToolbar(toolbar);
        ((TextView) v.findViewById(com.fn.sdk.R.id.title)).setText("业绩详情");
        tvOperator.setText(operatorName);
        nameText.setText(this.shopName);
        llRemark.setVisibility(View.GONE);
        bomLay.setVisibility(View.GONE);
    }
    /**
     * 请求本日概要统计。
     */
    public void getTodayStatementStatisticsData(){
        // An empty map is posted as the JSON body, so the request carries no date or filter
        // parameters; the reply is typed so that its data part is a TodayStatementStatisticsData.
        NetClient.postJsonAsyn("GetTodayStatementStatisticsData", new HashMap<>(), new NetClient.ResultCallback<BaseResult<TodayStatementStatisticsData, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<TodayStatementStatisticsData, String, String> response) {
                LogUtils.d("  成功了 " );
                // The code argument is ignored; only response.getData() reaches the views.
                setData(response.getData());
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Failure only shows the message, with no retry, so the labels keep their layout
                // text.
                ToastUtil.show(errorMessage);
            }
        });
    }
    /**
     * Each section follows one pattern: write the formatted total with a "¥ " prefix, then copy
     * the non-zero rows of a non-empty detail list into a new list and attach an adapter only if
     * that copy has rows. For example, amounts 30, 0 and -5 give a two-row list, while amounts 0
     * and 0 give no adapter at all.
     */
    private void setData(TodayStatementStatisticsData entity){

        //营业时间。
        tvStartTime.setText(DateUtils.getToday());
        // Start and end labels both get DateUtils.getToday(), so they show the same text.
        tvEndTime.setText(DateUtils.getToday());
        // The count is converted with Integer.toString and suffixed, so an open-card count of 12
        // shows as "12人".
        tvAddNewMem.setText(Integer.toString(entity.getOpenCardNum())+"人");

        //顾客售卡：
        tvSalesCardAmount.setText("¥ "+ CommonUtils.formatFloatNumber(entity.getSaleCardAmount()));
        // A present but empty detail list is treated like null: skList and lvSkPayments are left
        // untouched.
        if(entity.getSaleCardDetail() != null && entity.getSaleCardDetail().size() > 0 ){
            List<PayTypeBean> skBeans = entity.getSaleCardDetail();
            skList = new ArrayList<>();
            for(PayTypeBean bean : skBeans){
                // The exact comparison with 0 drops only zero rows; negative amounts stay in the
                // list.
                if(bean.getAmount() != 0){
                    skList.add(bean);
                }
            }
            // If every row was zero, no adapter is set and the list view keeps whatever adapter it
            // had.
            if(skList.size() > 0 ){
                skAdapter = new PayTypeAdapter(skList,this);
                lvSkPayments.setAdapter(this.skAdapter);
            }
            LogUtils.v("  售卡 详细 ");
        }

        //顾客充值：
        tvRechargeAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getTopUpTotalAmount()));
        //顾客充值额外赠送：
        tvGiveAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getTopUpGiveAmount()));
        //顾客余额提现：
        tvBalanceWithdrawal.setText("¥ "+CommonUtils.formatFloatNumber(entity.getWithdrawalCashTotalAmount()));
        if(entity.getTopUpDetail() != null && entity.getTopUpDetail().size() > 0 ){
            List<PayTypeBean> rechargeBeans = entity.getTopUpDetail();
            rechargeList = new ArrayList<>();
            for(PayTypeBean bean : rechargeBeans){
                if(bean.getAmount() != 0){
                    rechargeList.add(bean);
                }
            }
            if(rechargeList.size() > 0 ){
                rechargeAdapter = new PayTypeAdapter(rechargeList,this);
                lvTotalRecharge.setAdapter(this.rechargeAdapter);
            }
            LogUtils.v("  充值 详细 ");
        }
        //顾客欠款。相关。
        tvDelayAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getMemberDelayTotalMoney()));
        if(entity.getMemberDelayDetail() != null && entity.getMemberDelayDetail().size() > 0 ){
            // The local name skBeans is reused here for the member delay detail, which feeds
            // yqList and lvYqPayments.
            List<PayTypeBean> skBeans = entity.getMemberDelayDetail();
            yqList = new ArrayList<>();
            for(PayTypeBean bean : skBeans){
                if(bean.getAmount() != 0){
                    yqList.add(bean);
                }
            }
            if(yqList.size() > 0 ){
                yqAdapter = new PayTypeAdapter(yqList,this);
                lvYqPayments.setAdapter(this.yqAdapter);
            }
            LogUtils.v("  延期 详细 ");
        }


        //顾客充次：
        tvRechargeCountAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getRechargeCountTotalAmount()));
        // When the recharge-count preferential detail is null, the three discount labels keep
        // their layout text instead of showing zero.
        if(entity.getRechargeCountPreferentialDetail() != null){
            tvTimesTotalPreferentialAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getRechargeCountPreferentialDetail().getActivityAmount()));
            tvTimesZeroAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getRechargeCountPreferentialDetail().getZeroAmount()));
            tvTimesBillDiscount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getRechargeCountPreferentialDetail().getSingleAmount()));
        }
        if(entity.getRechargeCountDetail() != null && entity.getRechargeCountDetail().size() > 0 ){
            List<PayTypeBean> rechargeCountBeans = entity.getRechargeCountDetail();
            rechargeCountList = new ArrayList<>();
            for(PayTypeBean bean : rechargeCountBeans){
                if(bean.getAmount() != 0){
                    rechargeCountList.add(bean);
                }
            }
            if(rechargeCountList.size() > 0 ){
                rechargeCountAdapter = new PayTypeAdapter(rechargeCountList,this);
                lvTotalAmount.setAdapter(this.rechargeCountAdapter);
            }
            LogUtils.v("  充次 详细 ");
        }
        //顾客消费：
        tvConsumeAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getConsumeTotalAmount())); //消费金额。
        // Points get no "¥ " prefix, unlike the other amounts on this screen.
        tvConsumePointExchangeTotal.setText(CommonUtils.formatFloatNumber(entity.getRedeemTotalPoint())); //消费积分兑换
        // A null consume preferential detail likewise leaves the four discount labels untouched.
        if(entity.getPreferentialDetail() != null){
            tvConsumeCouponAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getPreferentialDetail().getCouponAmount())); //消费卡券优惠
            tvConsumeTotalPreferentialAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getPreferentialDetail().getActivityAmount())); //消费总优惠
            tvConsumeZeroAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getPreferentialDetail().getZeroAmount()));   //消费抹零优惠
            tvConsumeBillDiscount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getPreferentialDetail().getSingleAmount())); //消费单品折扣优惠
        }

        if(entity.getConsumeDetail() != null && entity.getConsumeDetail().size() > 0 ){
            List<PayTypeBean> consumeBeans = entity.getConsumeDetail();
            consumeList = new ArrayList<>();
            for(PayTypeBean bean : consumeBeans){
                if(bean.getAmount() != 0){
                    consumeList.add(bean);
                }
            }
            if(consumeList.size() > 0 ){
                consumeAdapter = new PayTypeAdapter(consumeList,this);
                lvTotalCost.setAdapter(this.consumeAdapter);
            }
            LogUtils.v("  消费详细 ");
        }

        //顾客退货：
        tvReturnGoodAmount.setText("¥ "+CommonUtils.formatFloatNumber(entity.getReturnGoodsTotalAmount())); //退货。
        if(entity.getReturnGoodsDetail() != null && entity.getReturnGoodsDetail().size() > 0 ){
            List<PayTypeBean> returnGoodBeans = entity.getReturnGoodsDetail();
            returnGoodList = new ArrayList<>();
            for(PayTypeBean bean : returnGoodBeans){
                if(bean.getAmount() != 0){
                    returnGoodList.add(bean);
                }
            }
            if(returnGoodList.size() > 0 ){
                returnGoodAdapter = new PayTypeAdapter(returnGoodList,this);
                // Only the return list sets an item type on its adapter; the other lists use the
                // adapter's default.
                returnGoodAdapter.setItemType(4);
                lvTotalReturn.setAdapter(this.returnGoodAdapter);
            }
            LogUtils.v("  退货 详细 ");
        }

        // The total income label is set whether or not its detail list is present.
        tvTotalIncome.setText("¥ "+CommonUtils.formatFloatNumber(entity.getTotalInCome()));
        if(entity.getTotalInComeDetail() != null && entity.getTotalInComeDetail().size() > 0 ){
            List<PayTypeBean> inComeBeans = entity.getTotalInComeDetail();
            incomeList = new ArrayList<>();
            for(PayTypeBean bean : inComeBeans){
                if(bean.getAmount() != 0){
                    // The suffix is appended to the response's own bean, not to a copy: a row
                    // named 现金 is shown as 现金总收入.
                    bean.setName(bean.getName()+"总收入");
                    incomeList.add(bean);
                }
            }
            if(incomeList.size() > 0 ){
                incomeAdapter = new PayTypeAdapter(incomeList,this);
                lvTotalIncome.setAdapter(this.incomeAdapter);
            }
            LogUtils.v("  收入 详细 ");
        }
    }

}
