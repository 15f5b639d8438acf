/*
 * Shows a shift-handover summary and submits the handover. onCreate reads the operator and shop
 * name from the intent and calls iniview, which starts the GetShiftTurnOverData request. On
 * success, setData fills the text views and payment-type lists and, in the same pass, appends
 * receipt lines to printList in receipt order. The save button checks the printer, posts the
 * remark to SaveShiftTurnOverData and, on success, either passes printList to ActivityShareData
 * for printing or skips printing; then it closes this screen and jumps to login.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.ShiftTurnOverDataBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.HandDutyPrintBean;
import com.lanrobex.app.net.http.response.PayTypeBean;
import com.lanrobex.app.ui.adapter.PayTypeAdapter;
import com.lanrobex.app.ui.view.PayTypeListView;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandOverActivity extends BaseActivity {

    @BindView(R.id.paymentmethod)
    TextView paymentmethod;
    @BindView(R.id.lv_skpayments)
    PayTypeListView lvSkPayments;
    @BindView(R.id.lv_yqpayments)
    PayTypeListView lvYqPayments;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.scb_print)
    SmoothCheckBox scbPrint;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv_total_recharge)
    PayTypeListView lvTotalRecharge;
    @BindView(R.id.tv_balance_withdrawal)
    TextView tvBalanceWithdrawal;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_total_cost)
    PayTypeListView lvTotalCost;
    @BindView(R.id.lv_total_return)
    PayTypeListView lvTotalReturn;
    @BindView(R.id.lv_total_income)
    PayTypeListView lvTotalIncome;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_add_new_mem)
    TextView tvAddNewMem;
    @BindView(R.id.tv_consume_amount)
    TextView tvConsumeAmount;
    @BindView(R.id.tv_consume_discount)
    TextView tvConsumeDiscount;
    @BindView(R.id.tv_consume_point_exchange_total)
    TextView tvConsumePointExchangeTotal;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;

    @BindView(R.id.ll_handover)
    LinearLayout llHandover;
    @BindView(R.id.top_lay)
    LinearLayout topLay;
    @BindView(R.id.bom_lay)
    LinearLayout bomLay;
    @BindView(R.id.tv_sales_card_amount)
    TextView tvSalesCardAmount;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.tv_recharge_count_amount)
    TextView tvRechargeCountAmount;
    @BindView(R.id.tv_count_discount)
    TextView tvCountDiscount;
    @BindView(R.id.tv_return_good_amount)
    TextView tvReturnGoodAmount;
    @BindView(R.id.tv_delay_amount)
    TextView tvDelayAmount;
    @BindView(R.id.lv_total_amount)
    PayTypeListView lvTotalAmount;
    @BindView(R.id.tv_consume_bill_discount)
    TextView tvConsumeBillDiscount;
    @BindView(R.id.tv_consume_zero_amount)
    TextView tvConsumeZeroAmount;
    @BindView(R.id.tv_times_bill_discount)
    TextView tvTimesBillDiscount;
    @BindView(R.id.tv_times_zero_amount)
    TextView tvTimesZeroAmount;
    @BindView(R.id.tv_consume_total_preferential_amount)
    TextView tvConsumeTotalPreferentialAmount;
    @BindView(R.id.tv_consume_coupon_amount)
    TextView tvConsumeCouponAmount;
    @BindView(R.id.tv_times_total_preferential_amount)
    TextView tvTimesTotalPreferentialAmount;


    /**
     * Each list stays null unless the response carries a non-empty detail list of that kind; when
     * built, it holds only the entries whose amount is not exactly zero.
     */
    private List<PayTypeBean> rechargeList = null;//充值类型统计
    private List<PayTypeBean> rechargeCountList = null;//充次类型统计
    private List<PayTypeBean> consumeList = null;//消费类型统计
    private List<PayTypeBean> returnGoodList = null;//退货类型统计
    private List<PayTypeBean> incomeList = null;//综合总收入类型统计
    private List<PayTypeBean> skList=null;//售卡金额统计
    private List<PayTypeBean> yqList=null;//延期总额统计

    /**
     * An adapter is created and attached only when its filtered list has at least one entry;
     * otherwise the matching PayTypeListView is left with no adapter.
     */
    private PayTypeAdapter rechargeAdapter = null;
    private PayTypeAdapter rechargeCountAdapter = null;
    private PayTypeAdapter consumeAdapter = null;
    private PayTypeAdapter returnGoodAdapter = null;
    private PayTypeAdapter incomeAdapter = null;
    private PayTypeAdapter skAdapter=null;
    private PayTypeAdapter yqAdapter=null;

    /**
     * Both names are overwritten in onCreate by getStringExtra, which yields null when the extra
     * is absent, so the "" defaults do not survive creation.
     */
    private String operatorName = "";//操作员
    private String shopName = "";//店铺名称
    /**
     * The list order is the receipt order: setData appends the body, saveShiftTurnOverData appends
     * the remark, and on success the shop name and title are inserted at the front.
     */
    private List<HandDutyPrintBean> printList = new ArrayList<>();//需要打印的数据集合


    /**
     * 创建时触发的方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids resolve, and the intent
        // extras are read before iniview because iniview writes them into views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover);
        ButterKnife.bind(this);
        operatorName = getIntent().getStringExtra("operator");
        shopName = getIntent().getStringExtra("shopname");
        // The print box starts checked, so by default a successful save prints a receipt and on
        // mobile requires a connected printer.
        scbPrint.setChecked(true);
        iniview();
    }


    /**
     * 初始化Ui
     */
    private void iniview() {
        // initToolbar returns the toolbar's content view, and the title TextView is looked up
        // inside it rather than in the activity layout.
        View toolbaritem = initToolbar(toolbar);//初始化ToolBar，并获取返回的View
        TextView toolbartext = (TextView) toolbaritem.findViewById(com.fn.sdk.R.id.title);//获取TootBar上的TextView
        toolbartext.setText("交班");

        tvOperator.setText(operatorName);
        nameText.setText(shopName);

        scbPrint.setChecked(true);

        // The fetch runs last, after the static header fields are set, because its callback fills
        // the remaining views.
        getShiftTurnOverData();


    }


    /**
     * 交班界面查询：参数 无
     */
    public void getShiftTurnOverData() {
        // The loading indicator is hidden in both callbacks, so it stays up until the request
        // either succeeds or fails.
        showLoading();
        // The statistics endpoint takes no parameters, so an empty map is posted.
        Map<String, String> map = new HashMap<>();
        NetClient.postJsonAsyn("GetShiftTurnOverData", map, new NetClient.ResultCallback<BaseResult<ShiftTurnOverDataBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<ShiftTurnOverDataBean, String, String> response) {
                LogUtils.d("  成功了 ");
                hideLoading();
                // When the data is null, setData never runs: the views keep their layout text and
                // printList stays empty, so a later save prints only the header and remark lines.
                if (response.getData() != null)
                    setData(response.getData());
                else ToastUtil.show("未获取到交班数据");
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }


    /**
     * 对UI上的数据进行填充
     *
     * @param bean 接口返回的BEAN
     */
    private void setData(ShiftTurnOverDataBean bean) {
        //操作员姓名
        printList.add(new HandDutyPrintBean("操作员: " + operatorName));
        //开始时间
        tvStartTime.setText(TimeUtil.getTimeByLong(bean.getStatisticalTime()));//统计时间
        // The screen shows the statistical time as the start time, but the receipt carries only
        // the turnover time, placed after the operator line added just above.
        printList.add(new HandDutyPrintBean("交班时间: " + TimeUtil.getTimeByLong(bean.getTurnOverTime())));//交班时间

        //结束时间
        tvEndTime.setText(TimeUtil.getTimeByLong(bean.getTurnOverTime()));//交班时间
        // This dashed line separates receipt sections; the same literal is appended after each
        // group below.
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));


        //新增会员人数
        printList.add(new HandDutyPrintBean("新增会员: " + Integer.toString(bean.getOpenCardNum()) + "人"));
        // The new-member count is an integer with a person suffix and no currency sign, unlike the
        // amount fields.
        tvAddNewMem.setText(Integer.toString(bean.getOpenCardNum()) + "人");

        // Receipt lines use the bare formatted number, while the on-screen copy prefixes "¥ ".
        printList.add(new HandDutyPrintBean("售卡工本费: " + CommonUtils.formatFloatNumber(bean.getSaleCardAmount())));
        tvSalesCardAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getSaleCardAmount()));//售卡工本费

        // Pattern shared by every detail block below: drop entries whose amount is zero, and only
        // if some remain, bind an adapter and print one "name: amount" line per entry. Example: a
        // detail of [A 10.0, B 0.0] leaves skList = [A 10.0] and prints "A: " plus the formatted
        // 10.0. If every entry is zero, the list is empty but not null, and nothing is bound or
        // printed.
        if (bean.getSaleCardDetail() != null && bean.getSaleCardDetail().size() > 0) {//售卡总金额统计
            skList=new ArrayList<>();
            for (PayTypeBean data : bean.getSaleCardDetail()) {
                // The test is an exact float comparison with 0f, so any nonzero amount, however
                // small, is kept.
                if(data.getAmount()!=0f)
                    skList.add(data);
            }
            if(skList.size()>0){
                skAdapter = new PayTypeAdapter(skList, this);
                lvSkPayments.setAdapter(skAdapter);

                for (PayTypeBean data : skList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }


        }

        //延期总额
        printList.add(new HandDutyPrintBean("延期总额: " + CommonUtils.formatFloatNumber(bean.getMemberDelayTotalMoney())));
        // The delay total is shown and printed whether or not a delay breakdown follows.
        tvDelayAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getMemberDelayTotalMoney()));

        // The delay breakdown uses the same zero-filtering as the card-sale breakdown, feeding
        // lvYqPayments.
        if (bean.getMemberDelayDetail() != null && bean.getMemberDelayDetail().size() > 0) {//延期总额统计
            yqList=new ArrayList<>();
            for (PayTypeBean data : bean.getMemberDelayDetail()) {
                if(data.getAmount()!=0f)
                    yqList.add(data);
            }
            if(yqList.size()>0){
                yqAdapter = new PayTypeAdapter(yqList, this);
                lvYqPayments.setAdapter(yqAdapter);

                for (PayTypeBean data : yqList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }
        }

        // This separator closes the member and card section of the receipt.
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));
        //充值总额
        printList.add(new HandDutyPrintBean("充值总额: " + CommonUtils.formatFloatNumber(bean.getTopUpTotalAmount())));
        tvRechargeAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getTopUpTotalAmount()));

        //赠送总额
        printList.add(new HandDutyPrintBean("赠送总额: " + CommonUtils.formatFloatNumber(bean.getTopUpGiveAmount())));
        tvGiveAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getTopUpGiveAmount()));

        //余额提现
        tvBalanceWithdrawal.setText("¥ " + CommonUtils.formatFloatNumber(bean.getWithdrawalCashTotalAmount()));

        // The withdrawal amount is already on screen, but its receipt line is added only after the
        // recharge breakdown, so the receipt reads recharge total, gift total, recharge lines,
        // then withdrawal.
        if (bean.getTopUpDetail() != null && bean.getTopUpDetail().size() > 0) {

            LogUtils.v("  充值 详细 ");
            rechargeList = new ArrayList<>();
            for (PayTypeBean data : bean.getTopUpDetail()) {
                if(data.getAmount()!=0f)
                    rechargeList.add(data);
            }
            if(rechargeList.size()>0){
                rechargeAdapter = new PayTypeAdapter(rechargeList, this);
                lvTotalRecharge.setAdapter(rechargeAdapter);

                for (PayTypeBean data : rechargeList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }
        }
        // Printed whether or not a recharge breakdown existed.
        printList.add(new HandDutyPrintBean("余额提现: " + CommonUtils.formatFloatNumber(bean.getWithdrawalCashTotalAmount())));
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));


        //充次总额
        printList.add(new HandDutyPrintBean("充次总额: " + CommonUtils.formatFloatNumber(bean.getRechargeCountTotalAmount())));
        tvRechargeCountAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getRechargeCountTotalAmount()));

        //充次总额详细
        if (bean.getRechargeCountDetail() != null && bean.getRechargeCountDetail().size() > 0) {
            LogUtils.v("  充次 详细 ");
            // The recharge-count breakdown is shown in lvTotalAmount.
            rechargeCountList = new ArrayList<>();
            for (PayTypeBean data : bean.getRechargeCountDetail()) {
                if(data.getAmount()!=0f)
                    rechargeCountList.add(data);
            }
            if(rechargeCountList.size()>0){
                rechargeCountAdapter = new PayTypeAdapter(rechargeCountList, this);
                lvTotalAmount.setAdapter(rechargeCountAdapter);

                for (PayTypeBean data : rechargeCountList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }
        }


        // When this detail object is null, the four recharge-count discount views keep their
        // layout text and no discount lines are printed; the coupon amount here is shown in
        // tvTimesTotalPreferentialAmount.
        if (bean.getRechargeCountPreferentialDetail() != null) {
            //折扣优惠
            printList.add(new HandDutyPrintBean("折扣优惠: " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getDiscountAmount())));
            tvCountDiscount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getDiscountAmount()));

            //整单优惠
            printList.add(new HandDutyPrintBean("整单优惠: " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getSingleAmount())));
            tvTimesBillDiscount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getSingleAmount()));
            //抹零金额
            printList.add(new HandDutyPrintBean("抹零金额: " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getZeroAmount())));
            tvTimesZeroAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getZeroAmount()));

            //优惠券优惠
            printList.add(new HandDutyPrintBean("优惠券优惠: " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getCouponAmount())));
            tvTimesTotalPreferentialAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getRechargeCountPreferentialDetail().getCouponAmount()));

        }
        // This separator ends the recharge-count section, even when no discount lines were
        // printed.
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));


        //消费总额
        printList.add(new HandDutyPrintBean("消费总额: " + CommonUtils.formatFloatNumber(bean.getConsumeTotalAmount())));
        tvConsumeAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getConsumeTotalAmount()));

        // The consumption breakdown goes to lvTotalCost with the same zero filter.
        if (bean.getConsumeDetail() != null && bean.getConsumeDetail().size() > 0) {
            LogUtils.v("  消费详细 ");
            consumeList = new ArrayList<>();
            for (PayTypeBean data : bean.getConsumeDetail()) {
                if(data.getAmount()!=0f)
                    consumeList.add(data);
            }
            if(consumeList.size()>0){
                consumeAdapter = new PayTypeAdapter(consumeList, this);
                lvTotalCost.setAdapter(consumeAdapter);

                for (PayTypeBean data : consumeList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }
        }

        // The consumption discounts have five parts, one more than the recharge-count discounts
        // (an activity amount), which is shown in tvConsumeTotalPreferentialAmount.
        if (bean.getPreferentialDetail() != null) {
            //折扣优惠
            printList.add(new HandDutyPrintBean("折扣优惠: " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getDiscountAmount())));
            tvConsumeDiscount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getDiscountAmount()));

            //整单优惠
            printList.add(new HandDutyPrintBean("整单优惠: " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getSingleAmount())));
            tvConsumeBillDiscount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getSingleAmount()));
            //抹零金额
            printList.add(new HandDutyPrintBean("抹零金额: " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getZeroAmount())));
            tvConsumeZeroAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getZeroAmount()));


            //活动优惠
            printList.add(new HandDutyPrintBean("活动优惠: " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getActivityAmount())));
            tvConsumeTotalPreferentialAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getActivityAmount()));

            //优惠券优惠
            printList.add(new HandDutyPrintBean("优惠券优惠: " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getCouponAmount())));
            tvConsumeCouponAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getPreferentialDetail().getCouponAmount()));


        }
        //积分总额
        printList.add(new HandDutyPrintBean("积分兑换总额: " + CommonUtils.formatFloatNumber(bean.getRedeemTotalPoint())));
        // The point total is shown without a currency sign on screen, and like every receipt line
        // it has none on the receipt.
        tvConsumePointExchangeTotal.setText(CommonUtils.formatFloatNumber(bean.getRedeemTotalPoint()));
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));


        //退款总额
        printList.add(new HandDutyPrintBean("退款总额: " + CommonUtils.formatFloatNumber(bean.getReturnGoodsTotalAmount())));
        tvReturnGoodAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getReturnGoodsTotalAmount()));

        // The returns breakdown follows the same filter and is displayed in lvTotalReturn.
        if (bean.getReturnGoodsDetail() != null && bean.getReturnGoodsDetail().size() > 0) {
            LogUtils.v("  退货 详细 ");
            returnGoodList = new ArrayList<>();
            for (PayTypeBean data : bean.getReturnGoodsDetail()) {
                if(data.getAmount()!=0f)
                    returnGoodList.add(data);
            }
            if(returnGoodList.size()>0){
                returnGoodAdapter = new PayTypeAdapter(returnGoodList, this);
                // Of all the adapters here, only the returns adapter gets setItemType(4).
                returnGoodAdapter.setItemType(4);
                lvTotalReturn.setAdapter(returnGoodAdapter);

                for (PayTypeBean data : returnGoodList) {
                    printList.add(new HandDutyPrintBean(data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount())));
                }
            }
        }



        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));
        //综合总收入
        printList.add(new HandDutyPrintBean("综合总收入: " + CommonUtils.formatFloatNumber(bean.getTotalInCome())));
        tvTotalIncome.setText("¥ " + CommonUtils.formatFloatNumber(bean.getTotalInCome()));

        if (bean.getTotalInComeDetail() != null && bean.getTotalInComeDetail().size() > 0) {
            LogUtils.v("  收入 详细 ");
            incomeList = new ArrayList<>();
            for (PayTypeBean data : bean.getTotalInComeDetail()) {
                if(data.getAmount()!=0f){
                    // The bean's name is changed in place by appending "总收入", so both the list
                    // view and the receipt show the suffixed name; running this loop again on the
                    // same bean would append the suffix a second time.
                    data.setName(data.getName()+"总收入");
                    incomeList.add(data);
                }
            }
            if(incomeList.size()>0){
                incomeAdapter = new PayTypeAdapter(incomeList, this);
                lvTotalIncome.setAdapter(incomeAdapter);

                for (PayTypeBean data : incomeList) {
                    printList.add(new HandDutyPrintBean((data.getName() + ": " + CommonUtils.formatFloatNumber(data.getAmount()))));
                }
            }
        }
        // The body ends with this separator; the remark line is appended after it at save time.
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));

    }


    @OnClick(R.id.rtv_save)
    public void onViewClicked() {


        // The remark is trimmed, and an empty field is sent as an empty string.
        String remark = etRemark.getText().toString().trim();
        boolean isprint = scbPrint.isChecked();


        // The only check that blocks the handover: on mobile with printing selected, the Bluetooth
        // printer must already be connected. In any other case the request goes ahead.
        if (NewNakeApplication.getInstance().isMobile() && isprint && !BluetoothPrinter.getInstance().isConnected()) {
            ToastUtil.show("未连接打印机，请先连接打印机再交班");
            return;
        }


        saveShiftTurnOverData(remark, isprint);
    }


    /**
     * 提交交班数据 需要打印小票
     *
     * @param remark  参数：备注
     * @param isprint 参数  是否打印
     */
    private void saveShiftTurnOverData(String remark, boolean isprint) {
        // The indicator is hidden in both callbacks.
        showLoading();
        Map<String, String> map = new HashMap<>();//参数：备注
        map.put("Remark", remark);
        // The remark line is appended before the request is sent, so each call adds one line
        // whatever the outcome.
        printList.add(new HandDutyPrintBean("备注: " + remark));//当作要打印的数据

        // The response body is not read; reaching onSuccess alone counts as a completed handover.
        NetClient.postJsonAsyn("SaveShiftTurnOverData", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 等待打印完成 ");
                hideLoading();
                //如果需要打印小票

                if (isprint) {
                    ToastUtil.show("交班成功,正在打印中...");
                    // Both header lines are inserted at index 0, so the second insert pushes the
                    // first down. The final order is the shop name, then the title, then the body.
                    // These are the only lines built with the boolean constructor.
                    printList.add(0, new HandDutyPrintBean(true, "交班小票"));
                    printList.add(0, new HandDutyPrintBean(true, shopName));

                    // The whole accumulated list is handed over for printing, and the screen
                    // closes right after without waiting for the printer.
                    ActivityShareData.getmInstance().HandOverDutyPrint(printList);

                    closeUiAndExit();
                } else {

                    ToastUtil.show("交班成功");
                    //不需要打印 直接退出界面 返回登录页面
                    closeUiAndExit();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the screen stays open, so the user can tap save again.
                hideLoading();
                ToastUtil.show(message);
            }
        });

    }


    /**
     * 交班成功 关闭此界面并退出到登陆界面
     */
    private void closeUiAndExit() {
        // The caller gets RESULT_OK before this activity finishes, and then the application
        // navigates to the login screen, since a handover ends the operator's session.
        setResult(RESULT_OK);
        finish();
        NewNakeApplication.getInstance().jumpToLoginActivity();
    }


}
