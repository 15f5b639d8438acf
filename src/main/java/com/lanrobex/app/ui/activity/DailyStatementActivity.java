/*
 * Builds a daily statement screen for one shop and time range, and turns the same figures into
 * lines for a printed receipt. onCreate sets the filter to the current day, then iniview wires the
 * toolbar and print button and starts the first fetch. The fetch callback passes the response to
 * setData, which fills every section on screen and rebuilds printList in parallel. printNow only
 * sends lines once a fetch has filled printList. Returning from the filter screen replaces
 * fiterParams and fetches again; returning from printer settings retries the print if a Bluetooth
 * printer is now connected.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.AppDailyStatementStatisticsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.HandDutyPrintBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.OpenCardDetailBean;
import com.lanrobex.app.net.http.response.PayTypeBean;
import com.lanrobex.app.net.http.response.PreferentialDetailBean;
import com.lanrobex.app.ui.adapter.NewPayTypeAdapter;
import com.lanrobex.app.ui.adapter.OpenCardAdapter;
import com.lanrobex.app.ui.adapter.SalesPayTypeAdapter;
import com.lanrobex.app.ui.view.PayTypeListView;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.PrinterFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyStatementActivity extends BaseActivity {

    /**
     * Current filter, keyed by currentSelectTimeIndex, OptMinTime, OptMaxTime, UserID and ShopID.
     * It is read when the fetch request is built and is sent whole to the filter screen. It is
     * rebuilt from that screen's result.
     */
    private Map<String, String> fiterParams = new HashMap<>();

    /**
     * Receipt lines written by setData in on-screen section order. The fetch clears it first, so
     * it stays empty from the start of a reload until a successful response has been applied.
     */
    private List<HandDutyPrintBean> printList = new ArrayList<>();
    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null until then. Every
     * method below that touches them runs after that call.
     */
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_sk_sale)
    TextView tvSKSale;
    @BindView(R.id.tv_vip_sale)
    TextView tvVIPSale;
    @BindView(R.id.tv_vip_add)
    TextView tvVIPAdd;
    @BindView(R.id.ptlv_vipadd_info)
    PayTypeListView ptlvVipaddInfo;
    @BindView(R.id.tv_cardsales_total)
    TextView tvCardsalesTotal;
    @BindView(R.id.ptlv_cardsales_info)
    PayTypeListView ptlvCardsalesInfo;
    @BindView(R.id.tv_yq_total)
    TextView tvYQTotal;

    @BindView(R.id.ptlv_yq_info)
    PayTypeListView ptlvYQInfo;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptlv_sales_info)
    PayTypeListView ptlvSalesInfo;
    @BindView(R.id.tv_yhtotal)
    TextView tvYHtotal;
    @BindView(R.id.tv_sales_discount_amount)
    TextView tvSalesDiscountAmount;
    @BindView(R.id.tv_sales_full_order_preferential)
    TextView tvSalesFullOrderPreferential;
    @BindView(R.id.tv_sales_zero_amount)
    TextView tvSalesZeroAmount;
    @BindView(R.id.tv_sales_preferential_amount)
    TextView tvSalesPreferentialAmount;
    @BindView(R.id.tv_sales_coupon_amount)
    TextView tvSalesCouponAmount;
    @BindView(R.id.tv_sales_total_amount)
    TextView tvSalesTotalAmount;

    @BindView(R.id.balance_money)
    TextView balanceMoney;
    @BindView(R.id.balance_refund)
    TextView balanceRefund;
    @BindView(R.id.tv_recharge_summary)
    TextView tvRechargeSummary;
    @BindView(R.id.tv_recharge_refund)
    TextView tvRechargeRefund;
    @BindView(R.id.tv_recharge_total_hj)
    TextView tvRechargeTotalHj;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.ptlv_recharge_info)
    PayTypeListView ptlvRechargeInfo;
    @BindView(R.id.tv_count_summary)
    TextView tvCountSummary;
    @BindView(R.id.tv_count_refund)
    TextView tvCountRefund;
    @BindView(R.id.tv_rechargetimes_total_hj)
    TextView tvRechargetimesTotalHj;
    @BindView(R.id.tv_count_discount_amount)
    TextView tvCountDiscountAmount;
    @BindView(R.id.tv_count_full_order_preferential)
    TextView tvCountFullOrderPreferential;
    @BindView(R.id.tv_count_zero_amount)
    TextView tvCountZeroAmount;
    @BindView(R.id.tv_count_preferential_amount)
    TextView tvCountPreferentialAmount;
    @BindView(R.id.tv_count_yhtotal)
    TextView tvCountYHtotal;
    @BindView(R.id.ptlv_recharge_count_info)
    PayTypeListView ptlvRechargeCountInfo;

    @BindView(R.id.tv_cardsales_totalAmount)
    TextView tvCardSalesTotalAmount;
    /**
     * Container for the oil sales section. iniview shows it only when the login's module string
     * includes the oil goods module, and hides it otherwise.
     */
    @BindView(R.id.rl_oilcontent)
    RelativeLayout rlOilcontent;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.oil_ptlv_sales_info)
    PayTypeListView oilPtlvSalesInfo;
    @BindView(R.id.oil_tv_yhtotal)
    TextView oilTvYHtotal;
    @BindView(R.id.oil_tv_sales_discount_amount)
    TextView oilTvSalesDiscountAmount;
    @BindView(R.id.oil_tv_sales_full_order_preferential)
    TextView oilTvSalesFullOrderPreferential;
    @BindView(R.id.oil_tv_sales_zero_amount)
    TextView oilTvSalesZeroAmount;
    @BindView(R.id.oil_tv_sales_preferential_amount)
    TextView oilTvSalesPreferentialAmount;
    @BindView(R.id.oil_tv_sales_coupon_amount)
    TextView oilTvSalesCouponAmount;
    @BindView(R.id.oil_balance_money)
    TextView oilBalanceMoney;
    @BindView(R.id.oil_balance_refund)
    TextView oilBalanceRefund;
    @BindView(R.id.oil_tv_sales_total_amount)
    TextView oilTvSalesTotalAmount;
    /**
     * Postage row of the sales section. setData hides it on every refresh and shows it again only
     * when the postage total is above zero.
     */
    @BindView(R.id.ll_postage)
    LinearLayout llPostage;
    @BindView(R.id.tv_sales_post)
    TextView tvSalesPost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailystatement);
        ButterKnife.bind(this);
        // The call is asked for a date offset of 0, which is why a single day string comes back in
        // currentDays[0]. If it returns null, fiterParams keeps no times and the shop name and
        // date labels stay unset.
        String[] currentDays = TimeUtil.getPastDate(0, false, true);
        if (currentDays != null) {
            // Appending 000000 or 235959 and then removing dashes turns the day string into
            // digit-only start and end stamps for that day. The appended digits contain no dashes,
            // so the order of the two steps does not matter.
            String OptMinTime = (currentDays[0] + "000000").replace("-", "");
            String OptMaxTime = (currentDays[0] + "235959").replace("-", "");
            fiterParams.put("currentSelectTimeIndex", "0");
            fiterParams.put("OptMinTime", OptMinTime);
            fiterParams.put("OptMaxTime", OptMaxTime);
            fiterParams.put("UserID", "");
            // ShopID and the shop label come from the login held by the application, and UserID
            // starts empty, so the first request covers the whole shop.
            fiterParams.put("ShopID", NewNakeApplication.getInstance().getLoginInfo().getShopID());
            tvShopName.setText(NewNakeApplication.getInstance().getLoginInfo().getShopName());
            // printNow later splits this label on the separator character to recover the from and
            // to dates. Any change to this format must keep one separator between the two dates.
            tvToday.setText(DateUtils.getDate(OptMinTime) + " 至 " + DateUtils.getDate(OptMaxTime));
        }
        iniview();
    }

    /**
     * Read once when the activity object is constructed, before onCreate runs. iniview and setData
     * use this captured login, while onCreate and printNow query the application again.
     */
    private LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();

    /**
     * Called once from onCreate after the views are bound. It must run after fiterParams is set,
     * because it starts the first fetch.
     */
    private void iniview() {
        View toolbarView = initToolbar(toolbar);
        ((TextView) toolbarView.findViewById(com.fn.sdk.R.id.title)).setText("每日对账单");
        LinearLayout llToolbarRight = (LinearLayout) toolbarView.findViewById(R.id.right_lay_two);

        llToolbarRight.setVisibility(View.VISIBLE);
        ImageView ctIcon1 = (ImageView) toolbarView.findViewById(R.id.right_img_one);
        ctIcon1.setImageResource(R.mipmap.rli);

        // Uses the same module check as setData, so the visible oil section and the oil lines in
        // printList stay in step. A null login takes the non-oil branch.
        if (loginInfo != null && loginInfo.getSoftModuleJson().contains("oils.manager.oilstation.oilgood")) {
            rlOilcontent.setVisibility(View.VISIBLE);
            centerText.setText("非油品销售情况");
        } else {
            rlOilcontent.setVisibility(View.GONE);
            centerText.setText("销售情况");
        }
        // Printing stays disabled until a fetch succeeds with data, so the button cannot fire
        // before printList has ever been filled.
        tvPrint.setEnabled(false);
        getAppDailyStatementStatisticsData();

        llToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen receives the current fiterParams as a Serializable extra. It
                // reports back under the same request code that onActivityResult checks in its
                // switch.
                Intent intent = new Intent(DailyStatementActivity.this, RecordFilterActivity.class);
                intent.putExtra("title", "账单筛选");
                intent.putExtra("params", (Serializable) fiterParams);
                startActivityForResult(intent, 0x000000C8);
            }
        });

        tvPrint.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A built-in printer is used directly. Otherwise a connected Bluetooth printer is
                // needed. Failing both, the settings screen opens under request code 100, and
                // onActivityResult retries the print from there.
                if (PrinterFactory.deviceHasPrinter()) {
                    printNow();
                } else {
                    //蓝牙打印
                    if (BluetoothPrinter.getInstance().isConnected()) {
                        printNow();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(DailyStatementActivity.this, PrintingSettingsActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }


    /*打印*/
    private void printNow() {
        // A reload that is still running or a response with no sections leaves printList empty,
        // and then nothing is printed.
        if (printList != null && printList.size() == 0) {
            return;
        }
        // Splitting a label such as "A 至 B" gives "A " and " B", which are trimmed before use. The
        // label must contain the separator, or dateTime[1] does not exist.
        String[] dateTime = tvToday.getText().toString().split("至");
        List<HandDutyPrintBean> printOut = new ArrayList<>(printList);
        // Each insert at index 0 pushes the earlier ones down. The finished header therefore reads
        // shop name, title, from line, to line, followed by the body lines. The shop name line is
        // added only when a login is present.
        printOut.add(0, new HandDutyPrintBean(true, "至 " + dateTime[1].trim()));
        printOut.add(0, new HandDutyPrintBean(true, "从 " + dateTime[0].trim()));
        printOut.add(0, new HandDutyPrintBean(true, "每日对账单"));
        if (NewNakeApplication.getInstance().getLoginInfo() != null) {
            printOut.add(0, new HandDutyPrintBean(true, tvShopName.getText().toString()));
        }
        // A copy of printList is handed over with the header lines at its front.
        ActivityShareData.getmInstance().HandOverDutyPrint(printOut);
        ToastUtil.show("每日对账单正在打印中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch is checked before the resultCode test, so coming back from printer settings
        // by any route still prints if a Bluetooth printer has connected.
        if (requestCode == 100) {
            if (BluetoothPrinter.getInstance().isConnected()) {
                printNow();
            } else {
                ToastUtil.show("蓝牙打印机未连接");
            }
        }

        // -1 is Activity.RESULT_OK, so a cancelled filter screen leaves the current filter and
        // data untouched.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 0x000000C8://筛选
                    if (null != data) {
                        // The filter screen is expected to return a map whose values are Strings,
                        // because each value read below is cast to String.
                        Map<String, Object> params = (Map<String, Object>) data.getSerializableExtra("params");
                        // The map is cleared before refilling. When a time comes back empty, its
                        // key is left out, and the next request then sends a null StartTime or
                        // EndTime.
                        fiterParams.clear();
                        fiterParams.put("currentSelectTimeIndex", (String) params.get("currentSelectTimeIndex"));
                        if (!TextUtils.isEmpty((String) params.get("OptMinTime"))) {
                            fiterParams.put("OptMinTime", (String) params.get("OptMinTime"));
                        }
                        if (!TextUtils.isEmpty((String) params.get("OptMaxTime"))) {
                            fiterParams.put("OptMaxTime", (String) params.get("OptMaxTime"));
                        }
                        fiterParams.put("ShopID", (String) params.get("ShopID"));
                        fiterParams.put("UserID", (String) params.get("UserID"));
                        tvShopName.setText((String) params.get("ShopName"));
                        // The date label is always rebuilt from the returned times, even when they
                        // were empty and were not stored in fiterParams.
                        tvToday.setText(DateUtils.getDate((String) params.get("OptMinTime")) + " 至 " + DateUtils.getDate((String) params.get("OptMaxTime")));
                        getAppDailyStatementStatisticsData();
                    }
                    break;
            }
        }
    }

    /**
     * Starts one asynchronous request for the current filter. Results arrive only through the
     * callback, which fills the views by calling setData.
     */
    public void getAppDailyStatementStatisticsData() {
        // Cleared before sending, so a print pressed while loading finds an empty list and does
        // nothing.
        if (printList != null) {
            printList.clear();
        }
        Map<String, String> params = new HashMap<>();
        // The server names differ from the filter keys: OptMinTime is sent as StartTime and
        // OptMaxTime as EndTime.
        params.put("StartTime", fiterParams.get("OptMinTime"));
        params.put("EndTime", fiterParams.get("OptMaxTime"));
        params.put("ShopID", fiterParams.get("ShopID"));
        params.put("UserID", fiterParams.get("UserID"));
        showLoading();
        NetClient.postJsonAsyn("GetAppDailyStatementStatisticsDataNew", params, new NetClient.ResultCallback<BaseResult<AppDailyStatementStatisticsBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<AppDailyStatementStatisticsBean, String, String> data) {
                hideLoading();
                // Printing is enabled only when the response carries data. A null payload hides
                // the loading indicator and leaves both the views and the empty printList
                // unchanged.
                if (data != null && data.getData() != null) {
                    tvPrint.setEnabled(true);
                    AppDailyStatementStatisticsBean response = data.getData();
                    // An exception inside setData stops it at that point, leaving the later
                    // sections and their printList lines from this response unfilled.
                    try {
                        setData(response);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server message is shown. printList stays empty from the clear
                // above, so printing does nothing until a later fetch succeeds.
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Fills each section in a fixed order: oil (only with the oil module), sales, recharge,
     * recharge count, member statistics, card sales, then delay. For each one it sets the views
     * and appends the matching receipt lines. A section with rows keeps only the entries whose
     * sales or refund is non-zero. The list view adapter is cleared first, so an empty section
     * shows no old rows.
     */
    private void setData(AppDailyStatementStatisticsBean response) {

        // These three accumulators are shared by the sections below. Each section resets the ones
        // it uses before it starts summing.
        double oilAmountSummary = 0;
        double refundSummary = 0;
        double preferentialTotal = 0;

        //油品销售情况
        if (loginInfo != null && loginInfo.getSoftModuleJson().contains("oils.manager.oilstation.oilgood")) {
            printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));
            printList.add(new HandDutyPrintBean(true, "油品销售情况"));
            // The adapter is cleared even when a new list follows. When every oil entry is zero,
            // no adapter is set and the list stays empty.
            oilPtlvSalesInfo.setAdapter(null);
            if (response.getOilConsumeDetail() != null && response.getOilConsumeDetail().size() > 0) {
                List<PayTypeBean> listData = new ArrayList<>();
                for (PayTypeBean payTypeBean : response.getOilConsumeDetail()) {
                    if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                        listData.add(payTypeBean);
                    }
                }
                if (listData.size() > 0) {
                    for (PayTypeBean bean : listData) {
                        oilAmountSummary += bean.getSales();
                        refundSummary += bean.getRefund();
                        // An entry prints as "name: sales". When its refund is non-zero, the
                        // refund is added in brackets.
                        if (bean.getRefund() == 0) {
                            printList.add(new HandDutyPrintBean(bean.getName() + ": " + CommonUtils.formatFloatNumber(bean.getSales())));
                        } else {
                            printList.add(new HandDutyPrintBean(bean.getName() + ": " + CommonUtils.formatFloatNumber(bean.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(bean.getRefund()) + ")"));
                        }
                    }
                    SalesPayTypeAdapter adapter = new SalesPayTypeAdapter(listData, this);
                    oilPtlvSalesInfo.setAdapter(adapter);
                }
            }

            if (response.getOilPreferentialDetail() != null) {
                PreferentialDetailBean bean = response.getOilPreferentialDetail();
                oilTvSalesDiscountAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getDiscountAmount()));
                oilTvSalesFullOrderPreferential.setText("¥ " + CommonUtils.formatFloatNumber(bean.getSingleAmount()));
                oilTvSalesZeroAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getZeroAmount()));
                oilTvSalesPreferentialAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getActivityAmount()));
                oilTvSalesCouponAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getCouponAmount()));
                // The preferential total sums discount, single-order, zero-rounding, activity and
                // coupon amounts. When the detail is null, each label shows 0 and the total stays
                // 0.
                preferentialTotal = bean.getDiscountAmount() + bean.getSingleAmount() + bean.getZeroAmount() + bean.getActivityAmount() + bean.getCouponAmount();
            } else {
                oilTvSalesDiscountAmount.setText("¥ " + 0);
                oilTvSalesFullOrderPreferential.setText("¥ " + 0);
                oilTvSalesZeroAmount.setText("¥ " + 0);
                oilTvSalesPreferentialAmount.setText("¥ " + 0);
                oilTvSalesCouponAmount.setText("¥ " + 0);
            }

            oilTvYHtotal.setText("优惠总额: ¥ " + CommonUtils.formatFloatNumber(preferentialTotal));

            // The section total adds sales, refund and preferential sums. For example, sales 120,
            // refund 20 and preferential 15 give 155, shown and printed together with the oil
            // consume count.
            double totalAmount = oilAmountSummary + refundSummary + preferentialTotal;

            oilBalanceMoney.setText("¥ " + CommonUtils.formatFloatNumber(oilAmountSummary));
            oilBalanceRefund.setText("¥ " + CommonUtils.formatFloatNumber(refundSummary));
            oilTvSalesTotalAmount.setText("合计: " + response.getOilConsumeCount() + "笔     共: ¥ " + CommonUtils.formatFloatNumber(totalAmount));
            if (refundSummary == 0) {
                printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary)));
            } else {
                printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary) + "(退款: " + CommonUtils.formatFloatNumber(refundSummary) + ")"));
            }
            // A newly built PreferentialDetailBean is used when the response has no detail, so the
            // five preferential print lines are written in every case.
            PreferentialDetailBean bean = new PreferentialDetailBean();
            if (response.getOilPreferentialDetail() != null) {
                bean = response.getOilPreferentialDetail();
            }
            printList.add(new HandDutyPrintBean("折扣优惠: " + CommonUtils.formatFloatNumber(bean.getDiscountAmount())));
            printList.add(new HandDutyPrintBean("整单优惠: " + CommonUtils.formatFloatNumber(bean.getSingleAmount())));
            printList.add(new HandDutyPrintBean("抹零金额: " + CommonUtils.formatFloatNumber(bean.getZeroAmount())));
            printList.add(new HandDutyPrintBean("活动优惠: " + CommonUtils.formatFloatNumber(bean.getActivityAmount())));
            printList.add(new HandDutyPrintBean("优惠券优惠: " + CommonUtils.formatFloatNumber(bean.getCouponAmount())));
            printList.add(new HandDutyPrintBean("合计: " + response.getOilConsumeCount() + "笔    共: " + CommonUtils.formatFloatNumber(totalAmount)));
            printList.add(new HandDutyPrintBean("优惠总额: " + CommonUtils.formatFloatNumber(preferentialTotal)));
        }
        // The separator is written whether or not the oil section ran, so the sales section always
        // starts after a divider.
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));
        //销售情况
        if (loginInfo != null && loginInfo.getSoftModuleJson().contains("oils.manager.oilstation.oilgood")) {
            printList.add(new HandDutyPrintBean(true, "非油品销售情况"));
        } else {
            printList.add(new HandDutyPrintBean(true, "销售情况"));
        }

        // each section sums its own totals
        oilAmountSummary = 0;
        refundSummary = 0;
        preferentialTotal = 0;
        ptlvSalesInfo.setAdapter(null);
        if (response.getConsumeDetail() != null && response.getConsumeDetail().size() > 0) {
            List<PayTypeBean> listData = new ArrayList<>();
            for (PayTypeBean payTypeBean : response.getConsumeDetail()) {
                if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                    listData.add(payTypeBean);
                }
            }
            if (listData.size() > 0) {
                for (PayTypeBean bean : listData) {
                    oilAmountSummary += bean.getSales();
                    refundSummary += bean.getRefund();
                    if (bean.getRefund() == 0) {
                        printList.add(new HandDutyPrintBean(bean.getName() + ": " + CommonUtils.formatFloatNumber(bean.getSales())));
                    } else {
                        printList.add(new HandDutyPrintBean(bean.getName() + ": " + CommonUtils.formatFloatNumber(bean.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(bean.getRefund()) + ")"));
                    }
                }
                SalesPayTypeAdapter adapter = new SalesPayTypeAdapter(listData, this);
                ptlvSalesInfo.setAdapter(adapter);
            }
        }
        // Postage is reset on each call. When there is no detail, tvSalesPost is set to 0, but its
        // row stays hidden.
        llPostage.setVisibility(View.GONE);
        double postageTotalAmount = 0;
        if (response.getPreferentialDetail() != null) {
            PreferentialDetailBean bean = response.getPreferentialDetail();

            tvSalesDiscountAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getDiscountAmount()));
            tvSalesFullOrderPreferential.setText("¥ " + CommonUtils.formatFloatNumber(bean.getSingleAmount()));
            tvSalesZeroAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getZeroAmount()));
            tvSalesPreferentialAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getActivityAmount()));
            tvSalesCouponAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean.getCouponAmount()));
            postageTotalAmount = bean.getPostageTotalAmount();
            if (postageTotalAmount > 0) {
                llPostage.setVisibility(View.VISIBLE);
                tvSalesPost.setText("¥ " + CommonUtils.formatFloatNumber(postageTotalAmount));
            }
            // Postage is shown separately and is not included in preferentialTotal or in the
            // section total.
            preferentialTotal = bean.getDiscountAmount() + bean.getSingleAmount() + bean.getZeroAmount() + bean.getActivityAmount() + bean.getCouponAmount();
        } else {
            tvSalesDiscountAmount.setText("¥ " + 0);
            tvSalesFullOrderPreferential.setText("¥ " + 0);
            tvSalesZeroAmount.setText("¥ " + 0);
            tvSalesPreferentialAmount.setText("¥ " + 0);
            tvSalesCouponAmount.setText("¥ " + 0);
            tvSalesPost.setText("¥ " + 0);
        }

        tvYHtotal.setText("优惠总额: ¥ " + CommonUtils.formatFloatNumber(preferentialTotal));

        // Same formula as the oil section, applied to the non-oil sums. For example, sales 80,
        // refund 0 and preferential 5 give 85.
        double totalAmount = oilAmountSummary + refundSummary + preferentialTotal;

        balanceMoney.setText("¥ " + CommonUtils.formatFloatNumber(oilAmountSummary));
        balanceRefund.setText("¥ " + CommonUtils.formatFloatNumber(refundSummary));
        tvSalesTotalAmount.setText("合计: " + response.getConsumeCount() + "笔     共: ¥ " + CommonUtils.formatFloatNumber(totalAmount));
        if (refundSummary == 0) {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary)));
        } else {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary) + "(退款: " + CommonUtils.formatFloatNumber(refundSummary) + ")"));
        }
        PreferentialDetailBean bean = new PreferentialDetailBean();
        if (response.getPreferentialDetail() != null) {
            bean = response.getPreferentialDetail();
        }
        printList.add(new HandDutyPrintBean("折扣优惠: " + CommonUtils.formatFloatNumber(bean.getDiscountAmount())));
        printList.add(new HandDutyPrintBean("整单优惠: " + CommonUtils.formatFloatNumber(bean.getSingleAmount())));
        printList.add(new HandDutyPrintBean("抹零金额: " + CommonUtils.formatFloatNumber(bean.getZeroAmount())));
        printList.add(new HandDutyPrintBean("活动优惠: " + CommonUtils.formatFloatNumber(bean.getActivityAmount())));
        printList.add(new HandDutyPrintBean("优惠券优惠: " + CommonUtils.formatFloatNumber(bean.getCouponAmount())));
        printList.add(new HandDutyPrintBean("合计: " + response.getConsumeCount() + "笔    共: " + CommonUtils.formatFloatNumber(totalAmount)));
        printList.add(new HandDutyPrintBean("优惠总额: " + CommonUtils.formatFloatNumber(preferentialTotal)));
        // The postage line is printed only when postage is above zero, which matches when the
        // postage row is shown.
        if (postageTotalAmount > 0) {
            printList.add(new HandDutyPrintBean("(包含邮费: " + CommonUtils.formatFloatNumber(postageTotalAmount) + ")"));
        }
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));

        //充值情况

        printList.add(new HandDutyPrintBean(true, "充值情况"));
        // The recharge section has no preferential part, so only the sales and refund sums are
        // reset here.
        oilAmountSummary = 0;
        refundSummary = 0;
        ptlvRechargeInfo.setAdapter(null);

        if (response.getTopUpDetail() != null && response.getTopUpDetail().size() > 0) {
            List<PayTypeBean> listData = new ArrayList<>();
            for (PayTypeBean payTypeBean : response.getTopUpDetail()) {
                if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                    listData.add(payTypeBean);
                }
            }
            if (listData.size() > 0) {
                for (PayTypeBean bean1 : listData) {
                    oilAmountSummary += bean1.getSales();
                    refundSummary += bean1.getRefund();
                    if (bean1.getRefund() == 0) {
                        printList.add(new HandDutyPrintBean(bean1.getName() + ": " + CommonUtils.formatFloatNumber(bean1.getSales())));
                    } else {
                        printList.add(new HandDutyPrintBean(bean1.getName() + ": " + CommonUtils.formatFloatNumber(bean1.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(bean1.getRefund()) + ")"));
                    }
                }
                // Recharge rows use NewPayTypeAdapter, while the two sales sections above use
                // SalesPayTypeAdapter.
                NewPayTypeAdapter newPayTypeBean = new NewPayTypeAdapter(listData, this);
                ptlvRechargeInfo.setAdapter(newPayTypeBean);
            }
        }
        tvRechargeSummary.setText("¥ " + CommonUtils.formatFloatNumber(oilAmountSummary));
        tvRechargeRefund.setText("¥ " + CommonUtils.formatFloatNumber(refundSummary));
        // On screen and in the printout the recharge total is the sales sum plus the refund sum.
        tvRechargeTotalHj.setText("合计: " + response.getMemberTopUpCount() + "笔     共: ¥ " + CommonUtils.formatFloatNumber(oilAmountSummary + refundSummary));
        // The gift amount comes straight from the response and is not part of the recharge total.
        tvGiveAmount.setText("¥ " + CommonUtils.formatFloatNumber(response.getTopUpGiveAmount()));

        if (refundSummary == 0) {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary)));
        } else {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary) + "(退款: " + CommonUtils.formatFloatNumber(refundSummary) + ")"));
        }
        printList.add(new HandDutyPrintBean("合计: " + response.getMemberTopUpCount() + "笔    共: " + CommonUtils.formatFloatNumber(oilAmountSummary + refundSummary)));
        // The gift line is printed after the recharge total, the same order as on screen.
        printList.add(new HandDutyPrintBean("赠送金额: " + CommonUtils.formatFloatNumber(response.getTopUpGiveAmount())));
        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));

        //充次情况
        printList.add(new HandDutyPrintBean(true, "充次情况"));
        // The recharge count section resets all three accumulators, because it has its own
        // preferential detail.
        oilAmountSummary = 0;
        refundSummary = 0;
        preferentialTotal = 0;
        ptlvRechargeCountInfo.setAdapter(null);
        if (response.getRechargeCountDetail() != null && response.getRechargeCountDetail().size() > 0) {
            List<PayTypeBean> listData = new ArrayList<>();
            for (PayTypeBean payTypeBean : response.getRechargeCountDetail()) {
                if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                    listData.add(payTypeBean);
                }
            }
            if (listData.size() > 0) {
                for (PayTypeBean bean1 : listData) {
                    oilAmountSummary += bean1.getSales();
                    refundSummary += bean1.getRefund();
                    if (bean1.getRefund() == 0) {
                        printList.add(new HandDutyPrintBean(bean1.getName() + ": " + CommonUtils.formatFloatNumber(bean1.getSales())));
                    } else {
                        printList.add(new HandDutyPrintBean(bean1.getName() + ": " + CommonUtils.formatFloatNumber(bean1.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(bean1.getRefund()) + ")"));
                    }
                }

                NewPayTypeAdapter newPayTypeBean = new NewPayTypeAdapter(listData, this);
                ptlvRechargeCountInfo.setAdapter(newPayTypeBean);
            }
        }

        // This section sums four preferential amounts: discount, single-order, zero-rounding and
        // coupon. It has no activity amount, and tvCountPreferentialAmount receives the coupon
        // amount.
        if (response.getRechargeCountPreferentialDetail() != null) {
            PreferentialDetailBean bean1 = response.getRechargeCountPreferentialDetail();
            tvCountDiscountAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean1.getDiscountAmount()));
            tvCountFullOrderPreferential.setText("¥ " + CommonUtils.formatFloatNumber(bean1.getSingleAmount()));
            tvCountZeroAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean1.getZeroAmount()));
            tvCountPreferentialAmount.setText("¥ " + CommonUtils.formatFloatNumber(bean1.getCouponAmount()));
            preferentialTotal = bean1.getDiscountAmount() + bean1.getSingleAmount() + bean1.getZeroAmount() + bean1.getCouponAmount();
        } else {
            tvCountDiscountAmount.setText("¥ " + 0);
            tvCountFullOrderPreferential.setText("¥ " + 0);
            tvCountZeroAmount.setText("¥ " + 0);
            tvCountPreferentialAmount.setText("¥ " + 0);
        }
        tvCountYHtotal.setText("优惠总额:¥ " + CommonUtils.formatFloatNumber(preferentialTotal));

        // For example, sales 200, preferential 10 and refund 0 give 210, shown with the member
        // recharge count.
        totalAmount = oilAmountSummary + preferentialTotal + refundSummary;
        tvCountSummary.setText("¥ " + CommonUtils.formatFloatNumber(oilAmountSummary));
        tvCountRefund.setText("¥ " + CommonUtils.formatFloatNumber(refundSummary));
        tvRechargetimesTotalHj.setText("合计: " + response.getMemberRechargeCount() + "笔     共: ¥ " + CommonUtils.formatFloatNumber(totalAmount));

        if (refundSummary == 0) {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary)));
        } else {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary) + "(退款: " + CommonUtils.formatFloatNumber(refundSummary) + ")"));
        }

        // When the response has no detail, a newly built bean keeps the four print lines present,
        // as in the sales sections.
        PreferentialDetailBean bean1 = new PreferentialDetailBean();
        if (response.getRechargeCountPreferentialDetail() != null) {
            bean1 = response.getRechargeCountPreferentialDetail();
        }
        printList.add(new HandDutyPrintBean("折扣优惠: " + CommonUtils.formatFloatNumber(bean1.getDiscountAmount())));
        printList.add(new HandDutyPrintBean("整单优惠: " + CommonUtils.formatFloatNumber(bean1.getSingleAmount())));
        printList.add(new HandDutyPrintBean("抹零金额: " + CommonUtils.formatFloatNumber(bean1.getZeroAmount())));
        printList.add(new HandDutyPrintBean("优惠券优惠: " + CommonUtils.formatFloatNumber(bean1.getCouponAmount())));
        printList.add(new HandDutyPrintBean("合计: " + response.getMemberRechargeCount() + "笔    共: " + CommonUtils.formatFloatNumber(totalAmount)));
        printList.add(new HandDutyPrintBean("优惠总额: " + CommonUtils.formatFloatNumber(preferentialTotal)));

        printList.add(new HandDutyPrintBean("- - - - - - - - - - - - - - - - "));

        //会员统计
        printList.add(new HandDutyPrintBean(true, "会员统计"));
        // Member counts are shown and printed as plain numbers followed by a person suffix. This
        // part has no sums.
        tvSKSale.setText(response.getSankeConsumeNum() + "人");
        printList.add(new HandDutyPrintBean("散客消费: " + response.getSankeConsumeNum() + "人"));

        tvVIPSale.setText(response.getMemberConsumeNum() + "人");
        printList.add(new HandDutyPrintBean("会员消费: " + response.getMemberConsumeNum() + "人"));
        tvVIPAdd.setText(response.getOpenCardNum() + "人");
        printList.add(new HandDutyPrintBean("新增会员: " + response.getOpenCardNum() + "人"));

        ptlvVipaddInfo.setAdapter(null);
        if (response.getOpenCardDetail() != null && response.getOpenCardDetail().size() > 0) {
            List<OpenCardDetailBean> listData = new ArrayList<>();
            for (OpenCardDetailBean payTypeBean : response.getOpenCardDetail()) {
                // Card-opening entries are kept only when their count is non-zero. Their print
                // line is added inside the same loop, so the printed rows match the adapter rows.
                if (payTypeBean.getNum() != 0) {
                    listData.add(payTypeBean);
                    printList.add(new HandDutyPrintBean(payTypeBean.getName() + ": " + payTypeBean.getNum() + "人"));
                }
            }
            if (listData.size() > 0) {
                OpenCardAdapter adapter = new OpenCardAdapter(listData, this);
                ptlvVipaddInfo.setAdapter(adapter);
            }
        }
        // The card sales sums reuse the accumulators. preferentialTotal is not used from here on.
        oilAmountSummary = 0;
        refundSummary = 0;
        ptlvCardsalesInfo.setAdapter(null);
        if (response.getSaleCardDetail() != null && response.getSaleCardDetail().size() > 0) {
            List<PayTypeBean> listData = new ArrayList<>();
            for (PayTypeBean payTypeBean : response.getSaleCardDetail()) {
                if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                    listData.add(payTypeBean);
                }
            }
            if (listData.size() > 0) {
                for (PayTypeBean payTypeBean : listData) {
                    oilAmountSummary += payTypeBean.getSales();
                    refundSummary += payTypeBean.getRefund();
                    if (payTypeBean.getRefund() == 0) {
                        printList.add(new HandDutyPrintBean(payTypeBean.getName() + ": " + CommonUtils.formatFloatNumber(payTypeBean.getSales())));
                    } else {
                        printList.add(new HandDutyPrintBean(payTypeBean.getName() + ": " + CommonUtils.formatFloatNumber(payTypeBean.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(payTypeBean.getRefund()) + ")"));
                    }
                }
                NewPayTypeAdapter newPayTypeBean = new NewPayTypeAdapter(listData, this);
                ptlvCardsalesInfo.setAdapter(newPayTypeBean);
            }
        }
        // The card sales total is sales plus refund. For example, 300 and 0 give 300. totalAmount
        // keeps this value until the delay sums are added below.
        totalAmount = oilAmountSummary + refundSummary;
        tvCardsalesTotal.setText("售卡总额:¥ " + CommonUtils.formatFloatNumber(totalAmount));

        ptlvYQInfo.setAdapter(null);
        // Delay entries use their own two accumulators, so the card sales sums remain available
        // for the print lines written after the delay loop.
        double stageTotal = 0;
        double oilRefund = 0;
        if (response.getMemberDelayDetail() != null && response.getMemberDelayDetail().size() > 0) {
            List<PayTypeBean> listData = new ArrayList<>();
            for (PayTypeBean payTypeBean : response.getMemberDelayDetail()) {
                if (payTypeBean.getSales() != 0 || payTypeBean.getRefund() != 0) {
                    listData.add(payTypeBean);
                }
            }
            if (listData.size() > 0) {
                for (PayTypeBean payTypeBean : listData) {
                    stageTotal += payTypeBean.getSales();
                    oilRefund += payTypeBean.getRefund();
                    if (payTypeBean.getRefund() == 0) {
                        // Delay entry lines are appended straight after the card entry lines,
                        // before either section's total lines.
                        printList.add(new HandDutyPrintBean(payTypeBean.getName() + ": " + CommonUtils.formatFloatNumber(payTypeBean.getSales())));
                    } else {
                        printList.add(new HandDutyPrintBean(payTypeBean.getName() + ": " + CommonUtils.formatFloatNumber(payTypeBean.getSales()) + "(退款: " + CommonUtils.formatFloatNumber(payTypeBean.getRefund()) + ")"));
                    }
                }
                NewPayTypeAdapter newPayTypeBean = new NewPayTypeAdapter(listData, this);
                ptlvYQInfo.setAdapter(newPayTypeBean);
            }
        }
        tvYQTotal.setText("延期总额:¥ " + CommonUtils.formatFloatNumber(stageTotal + oilRefund));

        // The printout lists the card total and summary first, then the delay total and summary,
        // even though each section's entries were printed earlier.
        printList.add(new HandDutyPrintBean("售卡总额: " + CommonUtils.formatFloatNumber(totalAmount)));

        if (refundSummary == 0) {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary)));
        } else {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(oilAmountSummary) + "(退款: " + CommonUtils.formatFloatNumber(refundSummary) + ")"));
        }

        printList.add(new HandDutyPrintBean("延期总额: " + CommonUtils.formatFloatNumber(stageTotal + oilRefund)));

        if (oilRefund == 0) {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(stageTotal)));
        } else {
            printList.add(new HandDutyPrintBean("汇总: " + CommonUtils.formatFloatNumber(stageTotal) + "(退款: " + CommonUtils.formatFloatNumber(oilRefund) + ")"));
        }

        // Overall card income adds the delay sales and refund to the card total. For example, card
        // total 300 plus delay sales 50 and refund 0 gives 350, shown on screen and printed as the
        // last line.
        totalAmount = totalAmount + stageTotal + oilRefund;

        tvCardSalesTotalAmount.setText("会员卡总收入:¥ " + CommonUtils.formatFloatNumber(totalAmount));
        printList.add(new HandDutyPrintBean("会员卡总收入: " + CommonUtils.formatFloatNumber(totalAmount)));
    }

}
