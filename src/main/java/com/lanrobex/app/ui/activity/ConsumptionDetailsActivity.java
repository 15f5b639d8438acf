/*
 * Shows one bill fetched from the server using the id in the launching Intent, and lets the
 * operator reprint it, revoke the whole bill, or return a single goods line or venue session.
 * onCreate reads the Intent extras and the login's system arguments. getOrderData then picks an
 * endpoint from orderType, decides which control buttons appear, and hands the data to
 * setVisibleStatus, which switches sections on per type and fills them through setBaseInfo and
 * three list adapters. Return buttons store the chosen row in currentGoodBean or currentVenueBean
 * before calling showReturnDialog. That dialog's OK button calls revokeOrder, returnGoodNow or
 * returnVenueNow, which read refundPayCode, refundTotalMoney and alreadyPayments as filled by
 * getReturnInfo and refreshPayments. A server failure code 300907 reopens the dialog in
 * failed-refund mode so another refund payment method can be chosen.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BillPrintBean;
import com.lanrobex.app.net.http.response.ConsumeOrderDetailBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.PaymentConfigBean;
import com.lanrobex.app.net.http.response.PaymentsBean;
import com.lanrobex.app.net.http.response.ReturnBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapListView;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.PrinterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumptionDetailsActivity extends BaseActivity {

    /**
     * All BindView fields are filled by ButterKnife.bind in onCreate, so no view field may be
     * touched before that call, including from code that runs during super.onCreate.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.card_num_text)
    TextView cardNumText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_order_number)
    TextView ordernumText;
    //消费类型明细信息
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_consume_type)
    TextView tvConsumeType;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;
    @BindView(R.id.tv_consume_amount) //消费金额
            TextView tvConsumeAmount;
    @BindView(R.id.tv_pay_money) //实付款
            TextView tvPayMoney;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;
    @BindView(R.id.rv_goods)
    WrapListView wlvGoods;
    @BindView(R.id.tv_payinfo)
    TextView tvPayinfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.wlv_cd)
    WrapListView wlvVenues;
    //充值明细
    @BindView(R.id.tv_recharge_amount)  //充值金额
            TextView tvRechargeAmount;
    @BindView(R.id.tv_given_amount)  //赠送金额
            TextView tvGivenAmount;
    @BindView(R.id.tv_dz_amount)  //到账金额
            TextView tvDzAmount;
    @BindView(R.id.tv_rechargetime_amount)  //充次金额
            TextView tvRechargetimeAmount;
    @BindView(R.id.wlv_yh_list)
    WrapListView wlvYHList;
    @BindView(R.id.tv_pointpayinfo)
    TextView tvPointpayinfo;
    @BindView(R.id.tv_ponit_pay)
    TextView tvPonitPay;
    @BindView(R.id.tv_yqje)
    TextView tvYQje;

    @BindView(R.id.ll_zsje) //赠送金额
            LinearLayout llZsje;
    @BindView(R.id.ll_zdje)
    LinearLayout llZdje;
    @BindView(R.id.ll_dzje) //到账金额
            LinearLayout llDzje;
    @BindView(R.id.ll_czje) //充值金额
            LinearLayout llCzje;
    @BindView(R.id.ll_yfje) //应付金额
            LinearLayout llYfje;
    @BindView(R.id.ll_hdjf) //活动积分
            LinearLayout llHdjf;
    @BindView(R.id.ll_xflx)
    LinearLayout llXflx;
    @BindView(R.id.ll_ccje)
    LinearLayout llCcje;

    //延期页面显示的——
    @BindView(R.id.tv_yq_name)
    TextView tv_yq_name;

    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;//备注栏目

    @BindView(R.id.ll_cdpart)
    LinearLayout llCdpart; //包含, 撤单人, 撤单时间，撤单备注
    @BindView(R.id.tv_cdr)
    TextView tvCdr;
    @BindView(R.id.tv_cdremark)
    TextView tvCdremark;
    @BindView(R.id.tv_cdtime)
    TextView tvCdtime;

    @BindView(R.id.ll_goods_detail)
    LinearLayout llGoodsDetail;
    @BindView(R.id.ll_oil_detail)
    LinearLayout llOilDetail;
    @BindView(R.id.ll_cd)
    LinearLayout llCDDeatils;

    @BindView(R.id.ll_yhxx)
    LinearLayout llYhxx;
    @BindView(R.id.ll_yhhd)
    LinearLayout llYhhd;
    @BindView(R.id.ll_pointpayment)
    LinearLayout llPointpayment;

    @BindView(R.id.ll_yqskje)
    LinearLayout llYqskje;
    @BindView(R.id.ll_yqsc)
    LinearLayout llYqsc;
    @BindView(R.id.tv_yqsc)
    TextView tvYqsc;
    @BindView(R.id.ll_yfjf)
    LinearLayout llYfjf;

    @BindView(R.id.ll_soncar_mark)
    LinearLayout llSoncarMark;
    //油品明细
    @BindView(R.id.tv_gun)
    TextView tv_gun;
    @BindView(R.id.tv_oil)
    TextView tv_oil;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;

    @BindView(R.id.bgf_revokeorder)
    BgFrameLayout bgfRevokeorder; // 撤单
    @BindView(R.id.bgf_print)
    BgFrameLayout bgfPrint; //打印按钮

    @BindView(R.id.ll_control)
    LinearLayout llControl;

    /**
     * Empty by default; getStringExtra returns null when the extra is absent, and onCreate only
     * loads data when TextUtils.isEmpty rejects neither null nor "" here.
     */
    private String orderID = "";
    /**
     * Drives the detail, revoke and layout branches. It defaults to 0 when the extra is absent,
     * which selects the consume endpoints and matches no case in the setVisibleStatus switch.
     */
    private int orderType; //类型，是消费还是 还是充值，还是充次
    /**
     * Only when true are the print button, the whole-bill revoke button and the per-row return
     * buttons considered at all; it defaults to false.
     */
    private boolean billManage;//是否是单据管理
    private boolean canPrint;
    private boolean canRevokeorder;
    private boolean canReturn; //退货
    /**
     * Chooses the reprint endpoint in getPrintData (2, 3, 5, 103, otherwise the consume endpoint).
     * The default -1 still lets print data be fetched, but nothing is printed.
     */
    private int printType;
    /**
     * Replaced on every successful getOrderData. Click listeners and adapters read it when they
     * run, not when they are created, so they always see the latest load.
     */
    private ConsumeOrderDetailBean orderDetailsBean; //订单结构体
    private List<ConsumeOrderDetailBean.VenueBean> venueList;
    private VenueAdapter venuesAdapter;
    private List<ConsumeOrderDetailBean.DetailsBean> goodsList;
    private GoodsAdapter goodsAdapter;

    /**
     * Created once on first use and reused afterwards. The normal branch of showReturnDialog sets
     * its content view again on every open, so the view fields below always point at the most
     * recently inflated layout.
     */
    private MDialog revokeAndReturnDialog; //撤单与退单窗口
    private RoundTextView rtCancel;  //关闭按钮
    private RoundTextView rtOK;  //OK按钮
    /**
     * These dialog views are assigned only in the normal branch of showReturnDialog; the
     * failed-refund branch relies on the values left by an earlier normal open.
     */
    private EditText etPasswd;
    private EditText etReamrk;
    private EditText et_shitui_count;
    private TextView tvRefundTotal;

    private SysArgumentsBean sysArgumentsBean;
    /**
     * Display names for the alternative refund chooser, cleared and rebuilt each time the chooser
     * is opened.
     */
    private List<String> selectPayItemNames = new ArrayList<>();
    /**
     * Starts as the login's payment configuration. It is replaced by getReturnInfo's payment list
     * whenever that list is non-empty. The chooser filters it for names, and a picked name is
     * mapped back to its code through it.
     */
    private List<PaymentConfigBean> returnFailedPayments = new ArrayList<>();
    /**
     * Empty means no alternative refund method has been chosen. Every dialog open resets it, and
     * it is sent as PaymentCode by all three submit calls.
     */
    private String refundPayCode = "";
    /**
     * The refund split from the latest getReturnInfo answer, or null when the server returned
     * none. The submit calls serialise it with Gson into RefundPayments.
     */
    private List<PaymentsBean> alreadyPayments;
    /**
     * Cleared when a return-info query starts and set only when the newest query succeeds. Until
     * then the OK button of a single-item return does nothing.
     */
    private boolean infoLoaded;
    /**
     * Incremented for each getReturnInfo call, and answers whose captured number differs are
     * dropped. Example: typing "1" then "12" sends queries 1 and 2; if query 1 answers last, it is
     * ignored.
     */
    private int returnInfoSeq; //最近一次可退查询的序号
    private RelativeLayout selectPay; //弹出支付方式与否
    private TextView tvSelect;

    /**
     * Sum of PayAmount over the refund rows last shown by refreshPayments, reset to 0 on each
     * refresh. It is sent, formatted, as TotalMoney.
     */
    private double refundTotalMoney;
    /**
     * Kept after a reprint fetch so onActivityResult can print once the printer settings screen
     * returns.
     */
    private BillPrintBean currentBillPrintBean;

    /**
     * Set by the row return buttons just before showReturnDialog, and read again by the submit
     * calls and by the failed-refund reopen.
     */
    private ConsumeOrderDetailBean.VenueBean currentVenueBean;
    private ConsumeOrderDetailBean.DetailsBean currentGoodBean;
    /**
     * True only when the login's IsEnableRevokePwd equals 1. It shows the password row and blocks
     * a revoke with an empty password.
     */
    private boolean superPassWordOpen;//超级密码是否开启，若开启，必须输入撤单密码

    private LinearLayout ll_payments;
    private LinearLayout ll_select_pay;
    private MaterialDialog payTypeDialog;
    /**
     * Updated by the quantity watcher. The OK handler parses the text again into its own local
     * variable instead of reading this field.
     */
    private double currentCount;  //退货数量
    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumptiondetails);
        ButterKnife.bind(this);
        // Missing boolean extras default to false, so a caller that omits them gets a read-only
        // detail screen.
        orderID = getIntent().getStringExtra("OrderID");
        orderType = getIntent().getIntExtra("orderType", 0);
        billManage = getIntent().getBooleanExtra("Bill_Manage", false);
        canPrint = getIntent().getBooleanExtra("canPrint", false);
        canRevokeorder = getIntent().getBooleanExtra("canRevokeorder", false);
        canReturn = getIntent().getBooleanExtra("canReturn", false);
        printType = getIntent().getIntExtra("printType", -1);
        // The Bill_Manage extra wins for the title; otherwise only orderType 100 gets the top-up
        // title, and every other type gets the consume title.
        TextView tvActionTitle = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        if (getIntent().getBooleanExtra("Bill_Manage", false)) {
            tvActionTitle.setText("单据详情");
        } else {
            if (orderType == 100){
                tvActionTitle.setText("充值详情");
            }else {
                tvActionTitle.setText("消费详情");
            }
        }
        // Seeds the refund chooser with the login's payment config. If login info or its system
        // arguments are missing, the list stays empty and no revoke password is required.
        returnFailedPayments.clear();
        if (NewNakeApplication.getInstance().getLoginInfo() != null
                && NewNakeApplication.getInstance().getLoginInfo().getSysArguments() != null) {
            sysArgumentsBean = NewNakeApplication.getInstance().getLoginInfo().getSysArguments();
            returnFailedPayments.addAll(sysArgumentsBean.getPaymentConfig());
            if (sysArgumentsBean.getIsEnableRevokePwd() == 1) {
                superPassWordOpen = true;
            }
        }
        // Without an order id nothing is requested, and every section keeps its layout default.
        if (!TextUtils.isEmpty(orderID)) getOrderData();
    }

    /**
     * 获取单据详情数据
     */
    public void getOrderData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderID);
        String method = "GetConsumeOrderData";
        // Types 100, 200 and 300 each have their own endpoint, 19 and 20 share the member-card
        // endpoint, and every other type uses the consume endpoint. revokeOrder mirrors this
        // mapping.
        if (orderType == 100) {
            method = "GetTopUpOrderByDetail"; //充值详情
        } else if (orderType == 200) {
            method = "GetRechargeCountOrderByDetail"; //充次详情
        } else if (orderType == 300) {
            method = "GetRedeemOrderByDetail"; //兑换详情
        } else if (orderType == 19 || orderType == 20) {
            method = "GetMemCardOrderByDetail"; //会员卡单详情
        }
        NetClient.postJsonAsyn(method, map, new NetClient.ResultCallback<BaseResult<ConsumeOrderDetailBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<ConsumeOrderDetailBean, String, String> response) {
                // Resets all control views and listeners first. This method runs again after each
                // successful return, and buttons from the previous load must not survive when the
                // new data no longer qualifies.
                hideLoading();
                llCdpart.setVisibility(View.GONE);
                llControl.setVisibility(View.GONE);
                bgfRevokeorder.setVisibility(View.GONE);
                bgfPrint.setVisibility(View.GONE);
                bgfPrint.setOnClickListener(null);
                bgfRevokeorder.setOnClickListener(null);

                orderDetailsBean = response.getData();
                // Null data leaves every control hidden and skips setVisibleStatus, so the
                // sections keep whatever they showed before.
                if (orderDetailsBean != null) {
                    if (billManage) {
                        if (canPrint) {
                            llControl.setVisibility(View.VISIBLE);
                            bgfPrint.setVisibility(View.VISIBLE);
                            bgfPrint.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // Reprint uses the nested order's id when present, otherwise
                                    // the bill's own id.
                                    if (orderDetailsBean.getOrder() == null) { //没有订单结构时用单据本身的ID
                                        getPrintData(orderDetailsBean.getId());
                                    } else {
                                        getPrintData(orderDetailsBean.getOrder().getId());
                                    }
                                }
                            });
                        }
                        // isOk becomes true only when the bill is not yet revoked. RevokeState 1
                        // on the nested order, or on the bill itself when there is no order, means
                        // revoked.
                        boolean isOk = false;
                        if (canRevokeorder) {
                            if ((orderDetailsBean.getOrder() == null && orderDetailsBean.getRevokeState() != 1)
                                    || (orderDetailsBean.getOrder() != null && orderDetailsBean.getOrder().getRevokeState() != 1)) {
                                isOk = true;
                            }  //以上是为了判断单据是否已撤单

                            // For types 100, 200, 300, 19 and 20 the revoke state alone decides.
                            // For other types, any venue with RefundableQty 0, or any goods line
                            // with RefundableQty below Number, blocks a whole-bill revoke.
                            // Example: Number 3 with RefundableQty 2 means one unit was already
                            // returned, so no revoke button.
                            if (orderType == 100 || orderType == 200 || orderType == 300 || orderType == 19 || orderType == 20) { //充值、充次、兑换、会员卡单
                                //部分退货更随详单列表来了
                            } else {
                                if (orderDetailsBean.getVenueDetails() != null && orderDetailsBean.getVenueDetails().size() > 0) {
                                    for (ConsumeOrderDetailBean.VenueBean venueBean : orderDetailsBean.getVenueDetails()) { //场次
                                        if (venueBean.getRefundableQty() == 0) {
                                            isOk = false;
                                        }
                                    }
                                }
                                if (orderDetailsBean.getDetails() != null && orderDetailsBean.getDetails().size() > 0) {
                                    for (ConsumeOrderDetailBean.DetailsBean goodsBean : orderDetailsBean.getDetails()) {
                                        if (goodsBean.getRefundableQty() < goodsBean.getNumber()) {
                                            isOk = false;
                                        }
                                    }
                                }
                            }
                        }
                        if (isOk) {
                            llControl.setVisibility(View.VISIBLE);
                            bgfRevokeorder.setVisibility(View.VISIBLE);
                            bgfRevokeorder.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // Flags: whole-bill revoke, not a goods return, not a
                                    // failed-refund retry.
                                    showReturnDialog(true, false, false);//整单撤单
                                }
                            });
                        }

                    }
                    // Runs for every non-null result, whether or not billManage is set.
                    setVisibleStatus();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 设置显示状态
     */
    private void setVisibleStatus() {
        // Hides every optional row first so a reload starts clean; each case below then reveals
        // only its own rows.
        llXflx.setVisibility(View.GONE);
        llZdje.setVisibility(View.GONE);
        llYhhd.setVisibility(View.GONE);
        llYhxx.setVisibility(View.GONE);
        llYfje.setVisibility(View.GONE);
        llHdjf.setVisibility(View.GONE);
        llCzje.setVisibility(View.GONE);
        llZsje.setVisibility(View.GONE);
        llDzje.setVisibility(View.GONE);
        llYqsc.setVisibility(View.GONE);
        llCcje.setVisibility(View.GONE);
        llYfjf.setVisibility(View.GONE);
        llYqskje.setVisibility(View.GONE);
        llPayment.setVisibility(View.GONE);
        llPointpayment.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
        List<PaymentsBean> payments;
        payments = orderDetailsBean.getPayments();  //支付信息或者积分内容

        // Shows the revoke section from the nested order's state when present, otherwise from the
        // bill's. This must run before setBaseInfo, which fills the revoke fields only while this
        // section is visible.
        ConsumeOrderDetailBean.OrderBean orderBean = orderDetailsBean.getOrder();
        if (orderBean == null) {
            if (orderDetailsBean.getRevokeState() == 1) {
                llCdpart.setVisibility(View.VISIBLE); //单据的撤销备注
            }
        } else {
            if (orderBean.getRevokeState() == 1) {
                llCdpart.setVisibility(View.VISIBLE);
            }
        }
        // Types 1, 2, 4, 5, 9, 10 and 21 share the consume layout. Most fields need the nested
        // order, but the payment text is filled even without it.
        switch (orderType) {  //订单类型，各个布局内容变更
            case 1:
            case 2:
            case 4:
            case 5:
            case 9:
            case 10:  //油品
            case 21:
                llXflx.setVisibility(View.VISIBLE);
                llZdje.setVisibility(View.VISIBLE);
                llYfje.setVisibility(View.VISIBLE);
                llHdjf.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);
                llYhxx.setVisibility(View.VISIBLE);
                llYhhd.setVisibility(View.VISIBLE);
                tvTypeName.setText("消费时间");
                if (orderBean != null) {
                    setBaseInfo(orderBean);
                    llSoncarMark.setVisibility(View.GONE);
                    //是子卡,特殊处理
                    if (orderBean.getIsDaughterCard() == 1) { //是否是子卡
                        llSoncarMark.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_card_number)).setText("子卡卡号：" + orderBean.getDauCardID());
                        ((TextView) findViewById(R.id.tv_card_name)).setText("子卡姓名：" + orderBean.getDauCardName());
                    }

                    //判断活动是否满足，若满足，优惠活动一项显示在活动信息中
                    tvActivityDesc.setText("无");
                    // Joins the ActMsg of entries whose ActTypeName equals the literal shown,
                    // separated by "、", and skips null entries and other types. Example: two
                    // matching messages A and B give "A、B"; with no match the text stays "无".
                    if (orderDetailsBean.getActInfo() != null && orderDetailsBean.getActInfo().size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < orderDetailsBean.getActInfo().size(); i++) {
                            if (orderDetailsBean.getActInfo().get(i) != null && orderDetailsBean.getActInfo().get(i).getActTypeName() != null
                                    && orderDetailsBean.getActInfo().get(i).getActTypeName().equals("优惠活动")) {
                                if (builder.length() > 0) {
                                    builder.append("、");
                                }
                                builder.append(orderDetailsBean.getActInfo().get(i).getActMsg());
                            }
                        }
                        if (!TextUtils.isEmpty(builder.toString())) {
                            tvActivityDesc.setText(builder.toString());
                        }
                    }

                    tvConsumeType.setText(orderBean.getTypeName()); //消费类型设置
                    tvConsumeAmount.setText("¥ " + CommonUtils.formatFloatNumber(orderBean.getTotalMoney()));//消费金额
                    tvPayMoney.setText("¥ " + CommonUtils.formatFloatNumber(orderBean.getActualPayAmount())); //实际付款
                    tvGetPoint.setText(CommonUtils.formatFloatThreeNumber(orderBean.getTotalPoint())); //赠送积分

                    //优惠信息
                    List<String> yh = new ArrayList<>();
                    // The discount is TotalMoney minus DiscountMoney, so DiscountMoney holds the
                    // amount after discount. Example: 100 and 90 list a discount of 10. Each entry
                    // is listed only when positive, and "无" fills an empty list.
                    if (orderBean.getTotalMoney() - orderBean.getDiscountMoney() > 0) {
                        yh.add("折扣优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getTotalMoney() - orderBean.getDiscountMoney()));
                    }
                    if (orderBean.getSingleAmount() > 0) {
                        yh.add("整单优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getSingleAmount()));
                    }
                    if (orderBean.getZeroAmount() > 0) {
                        yh.add("抹零优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getZeroAmount()));
                    }
                    if (orderBean.getActivityAmount() > 0) {
                        yh.add("活动优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getActivityAmount()));
                    }
                    if (orderBean.getCouponAmount() > 0) {
                        yh.add("优惠券优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getCouponAmount()));
                    }
                    if (yh.size() == 0) {
                        yh.add("无");
                    }
                    wlvYHList.setAdapter(new YHAdapter(ConsumptionDetailsActivity.this, yh, R.layout.item_text_normal));
                }
                // Set only when payments exist, so with none the text left by the layout or a
                // previous load stays.
                if (payments != null && payments.size() > 0) {
                    tvPayinfo.setText(Html.fromHtml(getPayments(payments)));
                }
                break;
            // Type 19 reads everything from the bill's top-level fields; setBaseInfo(null) selects
            // that branch, and DelayTime is shown as received.
            case 19: //延期
                llXflx.setVisibility(View.VISIBLE);
                llYqskje.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llYqsc.setVisibility(View.VISIBLE);
                tvTypeName.setText("交易时间");
                tv_yq_name.setText("延期金额");
                setBaseInfo(null);
                tvConsumeType.setText("延期");
                tvYqsc.setText(orderDetailsBean.getDelayTime());
                tvYQje.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getCardMoney()));
                if (payments != null && payments.size() > 0) {
                    tvPayinfo.setText(Html.fromHtml(getPayments(payments)));
                }
                break;
            // Type 20 uses the same top-level layout as 19, without the duration row.
            case 20: //售卡
                llXflx.setVisibility(View.VISIBLE);
                llYqskje.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                tv_yq_name.setText("售卡金额");
                tvTypeName.setText("交易时间");
                setBaseInfo(null);
                tvConsumeType.setText("售卡");
                tvYQje.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getCardMoney()));
                if (payments != null && payments.size() > 0) {
                    tvPayinfo.setText(Html.fromHtml(getPayments(payments)));
                }
                break;
            // Top-up: the given amount is RealMoney minus TotalMoney. Example: paying 100 and
            // receiving 120 shows 20 given and 120 credited.
            case 100: //充值
                llCzje.setVisibility(View.VISIBLE);
                llZsje.setVisibility(View.VISIBLE);
                llDzje.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);
                llYhhd.setVisibility(View.VISIBLE);
                tvTypeName.setText("充值时间");
                setBaseInfo(null);

                //判断活动是否满足，若满足，优惠活动一项显示在活动信息中
                tvActivityDesc.setText("无");
                if (orderDetailsBean.getActInfo() != null && orderDetailsBean.getActInfo().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < orderDetailsBean.getActInfo().size(); i++) {
                        if (orderDetailsBean.getActInfo().get(i) != null && orderDetailsBean.getActInfo().get(i).getActTypeName() != null
                                && orderDetailsBean.getActInfo().get(i).getActTypeName().equals("优惠活动")) {
                            if (builder.length() > 0) {
                                builder.append("、");
                            }
                            builder.append(orderDetailsBean.getActInfo().get(i).getActMsg());
                        }
                    }
                    if (!TextUtils.isEmpty(builder.toString())) {
                        tvActivityDesc.setText(builder.toString());
                    }
                }

                tvRechargeAmount.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getTotalMoney()));
                tvGivenAmount.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getRealMoney() - orderDetailsBean.getTotalMoney()));
                tvDzAmount.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getRealMoney()));
                if (payments != null && payments.size() > 0) {
                    tvPayinfo.setText(Html.fromHtml(getPayments(payments)));
                }
                break;
            // Count recharge lists no activity discount. Payable is DiscountMoney minus the
            // single, zero and coupon amounts. Example: 90 - 5 - 0.5 - 10 = 74.5.
            case 200: //充次
                llCcje.setVisibility(View.VISIBLE);
                llYfje.setVisibility(View.VISIBLE);
                llHdjf.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);
                llYhxx.setVisibility(View.VISIBLE);
                tvTypeName.setText("充次时间");
                if (orderBean != null) {
                    setBaseInfo(orderBean);
                    //优惠信息
                    List<String> yh2 = new ArrayList<>();
                    if (orderBean.getTotalMoney() - orderBean.getDiscountMoney() > 0) { //折扣优惠

                        yh2.add("折扣优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getTotalMoney() - orderBean.getDiscountMoney()));
                    }
                    if (orderBean.getSingleAmount() > 0) { //整单优惠
                        yh2.add("整单优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getSingleAmount()));
                    }
                    if (orderBean.getZeroAmount() > 0) {
                        yh2.add("抹零优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getZeroAmount()));
                    }
                    if (orderBean.getCouponAmount() > 0) {
                        yh2.add("优惠券优惠：¥ " + CommonUtils.formatFloatNumber(orderBean.getCouponAmount()));
                    }
                    if (yh2.size() == 0) {
                        yh2.add("无");
                    }
                    wlvYHList.setAdapter(new YHAdapter(ConsumptionDetailsActivity.this, yh2, R.layout.item_text_normal));
                    tvGetPoint.setText(CommonUtils.formatFloatThreeNumber(orderBean.getTotalPoint()));
                    tvRechargetimeAmount.setText("¥ " + CommonUtils.formatFloatNumber(orderBean.getTotalMoney())); //充次金额
                    double yf = orderBean.getDiscountMoney() - orderBean.getSingleAmount() - orderBean.getZeroAmount() - orderBean.getCouponAmount();
                    tvPayMoney.setText("¥ " + CommonUtils.formatFloatNumber(yf));//充次应付金额
                }

                if (payments != null && payments.size() > 0) {
                    tvPayinfo.setText(Html.fromHtml(getPayments(payments)));
                }

                break;
            // Redeem shows the order's TotalMoney in both point fields and does not use the
            // payments list.
            case 300: //兑换
                llYfjf.setVisibility(View.VISIBLE);
                llPointpayment.setVisibility(View.VISIBLE);
                tvTypeName.setText("兑换时间");
                if (orderBean != null) {
                    setBaseInfo(orderBean);
                    tvPonitPay.setText(CommonUtils.formatFloatNumber(orderBean.getTotalMoney()));
                    tvPointpayinfo.setText(CommonUtils.formatFloatNumber(orderBean.getTotalMoney()));
                }
                break;
        }
        // Detail sections are hidden first. Type 10 shows only the first oil entry; every other
        // type shows the venue and goods lists when they are non-empty.
        llOilDetail.setVisibility(View.GONE);  //油品明细
        llGoodsDetail.setVisibility(View.GONE);
        llCDDeatils.setVisibility(View.GONE);

        List<ConsumeOrderDetailBean.OilBean> oilDatas = orderDetailsBean.getOilDetails(); //油品数据
        List<ConsumeOrderDetailBean.VenueBean> cdDatas = orderDetailsBean.getVenueDetails(); //场次数据
        List<ConsumeOrderDetailBean.DetailsBean> dpDatas = orderDetailsBean.getDetails(); //商品数据
        if (orderType == 10) { //加油
            if (oilDatas != null && oilDatas.size() > 0) {
                ConsumeOrderDetailBean.OilBean oilBean = oilDatas.get(0);
                if (oilBean != null) {
                    llOilDetail.setVisibility(View.VISIBLE);
                    tv_gun.setText(oilBean.getOilGunNum());
                    tv_oil.setText(oilBean.getGoodsName());
                    tv_count.setText(CommonUtils.formatFloatNumber(oilBean.getNumber()) + oilBean.getUnit());
                    tv_totalprice.setText("¥ " + CommonUtils.formatFloatNumber(oilBean.getTotalMoney()));
                }
            }
        } else { //场次和商品明细
            if (cdDatas != null && cdDatas.size() > 0) {
                llCDDeatils.setVisibility(View.VISIBLE);
                // Copies into a fresh list and builds a fresh adapter on each load, so rows
                // re-render with updated RefundableQty after a return.
                venueList = new ArrayList<>();
                venueList.addAll(cdDatas);
                venuesAdapter = new VenueAdapter(this, venueList, R.layout.item_cdxf);
                wlvVenues.setAdapter(venuesAdapter);
            }

            if (dpDatas != null && dpDatas.size() > 0) {
                llGoodsDetail.setVisibility(View.VISIBLE);
                goodsList = new ArrayList<>();
                goodsList.addAll(dpDatas);
                goodsAdapter = new GoodsAdapter(this, goodsList, R.layout.item_bill_detail);
                wlvGoods.setAdapter(goodsAdapter);
            }
        }

    }

    /**
     * 设置基本信息
     *
     * @param orderBean
     */
    private void setBaseInfo(ConsumeOrderDetailBean.OrderBean orderBean) {
        // Null selects the bill's top-level fields (used by types 19, 20 and 100) and leaves the
        // plate row untouched. Non-null uses the nested order and decides the plate row from the
        // login modules.
        if (orderBean == null) {
            String headerImg = orderDetailsBean.getAvatar();
            RequestOptions options = new RequestOptions();
            // Centre-crops, then rounds corners by 13 px, and shows the operator placeholder until
            // the avatar loads.
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.ic_operator_male);
            StringUtil.glideLoadImg(ConsumptionDetailsActivity.this, ctivMemHeader, headerImg, 0, options);
            nameText.setText(orderDetailsBean.getCardName());
            cardNumText.setText(orderDetailsBean.getCardID());
            phoneText.setText(orderDetailsBean.getMobile());
            ordernumText.setText(orderDetailsBean.getBillCode());
            tvCreatetime.setText(TimeUtil.getTimeByLong(orderDetailsBean.getCreateTime()));
            tvShopName.setText(orderDetailsBean.getShopName());
            tvOperatorName.setText(orderDetailsBean.getUserName());
            tvRemark.setText(orderDetailsBean.getRemark());
            // Revoke details are filled only if setVisibleStatus has already made the revoke
            // section visible, which ties this method to being called after that step.
            if (llCdpart.getVisibility() == View.VISIBLE) {
                tvCdr.setText(orderDetailsBean.getRevokeUserName());
                tvCdtime.setText(TimeUtil.getTimeByLong(orderDetailsBean.getRevokeTime()));
                tvCdremark.setText(orderDetailsBean.getRevokeRemark());
            }
        } else {
            String headerImg = orderBean.getAvatar();
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.ic_operator_male);
            StringUtil.glideLoadImg(ConsumptionDetailsActivity.this, ctivMemHeader, headerImg, 0, options);
            nameText.setText(orderBean.getCardName());
            cardNumText.setText(orderBean.getCardID());
            phoneText.setText(orderBean.getMobile());
            llCar.setVisibility(View.GONE);
            LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
            // The plate row appears only when the login's SoftModuleJson contains the module key
            // shown; otherwise it is hidden.
            if (loginBean != null && loginBean.getSoftModuleJson().contains("oils.manager.oilstation.oilgood")) { //加油站消费，增加内容
                llCar.setVisibility(View.VISIBLE);
                carNumber.setText(orderBean.getPlateNumber());
            }
            ordernumText.setText(orderBean.getBillCode());
            tvCreatetime.setText(TimeUtil.getTimeByLong(orderBean.getCreateTime()));
            tvShopName.setText(orderBean.getShopName());
            tvOperatorName.setText(orderBean.getUserName());
            tvRemark.setText(orderBean.getRemark());
            if (llCdpart.getVisibility() == View.VISIBLE) {
                tvCdr.setText(orderBean.getRevokeUserName());
                tvCdtime.setText(TimeUtil.getTimeByLong(orderBean.getRevokeTime()));
                tvCdremark.setText(orderBean.getRevokeRemark());
            }
        }
    }

    /**
     * 弹出对话框
     *
     * @param isRevokeOrder  整单撤单
     * @param isGoodReturn   产品退货，退场次
     * @param returnFailed   退款失败
     *
     */
    private void showReturnDialog(boolean isRevokeOrder, boolean isGoodReturn, boolean returnFailed) {
        // Two modes. When returnFailed is set and the dialog exists, it keeps the current layout
        // and amounts, locks the quantity, clears the chosen code, turns the title red and shows
        // the chooser. Otherwise, including returnFailed with no dialog yet, it rebuilds the
        // layout for a revoke, a goods return or a venue return. Any exception dismisses the
        // dialog and shows a toast.
        try {
            //退款失败
            if (revokeAndReturnDialog != null && returnFailed) {
                et_shitui_count.setEnabled(false);     //锁定个数，失败后不允许修改
                refundPayCode = "";
                tvTitle.setText("退款失败");  //退单字眼变更
                tvTitle.setTextColor(Color.parseColor("#ffff0000")); //红色
                ll_select_pay.setVisibility(View.VISIBLE); //显示其它支付方式
                // The name list is rebuilt on every click, and payTypeDialog is rebuilt from it
                // unless it is already showing.
                selectPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPayItemNames.clear();
                        // Skips codes 003, 010 and 020, and skips 002 when the card id (from the
                        // order, otherwise the bill) is null or "0000". Every other configured
                        // payment is offered by name.
                        for (PaymentConfigBean paymentBean : returnFailedPayments) {
                            String code = paymentBean.getCode();
                            if (code.equals("003") || code.equals("010") || code.equals("020")) { //这三种支付方式排除
                                continue;
                            } else if (code.equals("002")) { //卡号为空或为0000时也排除
                                String cardId = "";
                                if (orderDetailsBean.getOrder() == null) {
                                    cardId = orderDetailsBean.getCardID();
                                } else {
                                    cardId = orderDetailsBean.getOrder().getCardID();
                                }
                                if (cardId == null || cardId.equals("0000")) {
                                    continue;
                                }
                            }
                            selectPayItemNames.add(paymentBean.getName());
                        }
                        if (payTypeDialog == null || !payTypeDialog.isShowing()) {
                            // -1 preselects nothing. A pick maps the name back to its code through
                            // returnFailedPayments, and the last match wins if names repeat.
                            // Returning true accepts the selection.
                            payTypeDialog = new MaterialDialog.Builder(ConsumptionDetailsActivity.this)
                                    .title("请选择退款方式 ")//标题
                                    .positiveText("确认")
                                    .items(selectPayItemNames)
                                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                        @Override
                                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                            if (text != null && tvSelect != null) {
                                                tvSelect.setText(text);
                                                for (PaymentConfigBean paymentBean : returnFailedPayments) {
                                                    if (text.toString().equals(paymentBean.getName())) {
                                                        refundPayCode = paymentBean.getCode(); //重置支付方式
                                                    }
                                                }
                                            }
                                            return true;
                                        }
                                    })
                                    .build();
                        }
                        payTypeDialog.show();
                    }
                });
            } else { //不做失败, 显示主内容
                // A fresh open never carries over an alternative method chosen after an earlier
                // failure.
                refundPayCode = "";
                if (revokeAndReturnDialog == null) {
                    revokeAndReturnDialog = new MDialog(ConsumptionDetailsActivity.this, R.style.MyDialog);//实例化dialog
                }
                // The layout is set into the window on every normal open, so views from a previous
                // open, together with their listeners and text watchers, are replaced and the
                // fields below are bound again.
                revokeAndReturnDialog.show();
                Window window = revokeAndReturnDialog.getWindow();
                window.setContentView(R.layout.order_refund_frame);
                TextView tv_total_typename = window.findViewById(R.id.tv_total_typename);
                LinearLayout ll_cantui_count = window.findViewById(R.id.ll_cantui_count);
                LinearLayout ll_shitui_count = window.findViewById(R.id.ll_shitui_count);
                LinearLayout ll_password = window.findViewById(R.id.ll_password);
                LinearLayout ll_remark = window.findViewById(R.id.ll_remark);
                LinearLayout ll_tip = window.findViewById(R.id.ll_tip);
                TextView tvCanReturnCount = window.findViewById(R.id.tv_cantuicount);


                tvTitle = window.findViewById(com.fn.sdk.R.id.tv_title);

                ll_payments = window.findViewById(R.id.ll_payments);
                ll_select_pay = window.findViewById(R.id.ll_select_pay);
                et_shitui_count = window.findViewById(R.id.et_shitui_count);
                tvRefundTotal = window.findViewById(R.id.tv_should_refund_total);
                selectPay = window.findViewById(R.id.rrl_refund_select);

                tvSelect = window.findViewById(R.id.tv_select_info);
                etPasswd = window.findViewById(R.id.et_input_passwd);
                etReamrk = window.findViewById(R.id.et_remark);
                rtCancel = window.findViewById(R.id.cancel);
                rtOK = window.findViewById(R.id.ok);
                // Every optional row is hidden first, and the chosen mode re-enables only its own
                // rows.
                ll_payments.setVisibility(View.GONE);
                ll_select_pay.setVisibility(View.GONE); //将重新选择支付方式，藏住
                ll_cantui_count.setVisibility(View.GONE); //不用显示可退货
                ll_shitui_count.setVisibility(View.GONE); //不用退货
                ll_password.setVisibility(View.GONE); //整单撤单隐藏密码
                ll_remark.setVisibility(View.GONE); //不用备注
                ll_tip.setVisibility(View.GONE); //提示信息隐藏
                // Undoes the lock applied by an earlier failed-refund reopen.
                et_shitui_count.setEnabled(true); //设为可用

                tv_total_typename.setText("应退总额"); //改成退款
                // Revoke takes its refund rows from the bill's own payments, not from
                // getReturnInfo, so infoLoaded plays no part. Type 300 relabels the total as
                // points, and the password row appears only when superPassWordOpen is true.
                if (isRevokeOrder) { //“整单撤单”
                    tvTitle.setText("整单撤单"); //退单-》整单撤单
                    if (orderType == 300) { // 退单是撤单，积分
                        tv_total_typename.setText("应退积分"); //积分
                    }
                    if (superPassWordOpen) {
                        ll_password.setVisibility(View.VISIBLE); //密码栏显示
                    }
                    ll_remark.setVisibility(View.VISIBLE); //备注栏显示
                    refreshPayments(orderDetailsBean.getPayments()); //该包含所有的支付方式，逐个显示可退金额
                } else { //单项退货列表
                    ll_tip.setVisibility(View.VISIBLE); //退货温馨提示
                    if (isGoodReturn) { //商品退货列表
                        if (currentGoodBean != null) {
                            tvTitle.setText(currentGoodBean.getGoodsName()); //退单名字
                            ll_cantui_count.setVisibility(View.VISIBLE); //可退货数量
                            ll_shitui_count.setVisibility(View.VISIBLE); //实退货数量
                            // Attached before any text is set, so the default quantity below
                            // triggers the first refund query.
                            et_shitui_count.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable et) {
                                    // Empty text or text starting with "." counts as 0. A value
                                    // above RefundableQty is clamped by rewriting the text, which
                                    // runs this watcher again. Example: refundable 2.5, typed 3:
                                    // the text becomes "2.5", and both runs query with 2.5; only
                                    // the newest answer is applied.
                                    currentCount = 0;
                                    String temp = et.toString();
                                    if (!TextUtils.isEmpty(temp) && !(temp.startsWith(".")) && !(temp.equals("."))) {
                                        currentCount = Double.parseDouble(temp);
                                        // Moves the cursor to the end after each parsed edit,
                                        // including after the clamping rewrite.
                                        et_shitui_count.setSelection(temp.length());
                                    }
                                    if (currentGoodBean != null) {
                                        if (currentCount > currentGoodBean.getRefundableQty()) {
                                            currentCount = currentGoodBean.getRefundableQty();
                                            et_shitui_count.setText("" + currentGoodBean.getRefundableQty());
                                        }
                                        getReturnInfo(true, currentCount, currentGoodBean.getGoodsType(),
                                                currentGoodBean.getGoodsID(), currentGoodBean.getId());
                                    }
                                }
                            });

                            tvCanReturnCount.setText("" + currentGoodBean.getRefundableQty()); //可退数量
                            // Non-weighable goods accept whole numbers only, while weighable goods
                            // allow decimals, each limited by EditInputFilter.
                            if (currentGoodBean.getIsWeighable() == 0) { //不称重的商品输入数字不能包含小数点
                                et_shitui_count.setInputType(InputType.TYPE_CLASS_NUMBER);
                                EditInputFilter editInputFilter = new EditInputFilter(0, 0, 8, 0);//不需要小数点位数，只需要8位数字
                                InputFilter[] filters = {editInputFilter};
                                et_shitui_count.setFilters(filters);
                            } else {
                                et_shitui_count.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                EditInputFilter editInputFilter = new EditInputFilter(0, 0, 8, 3);//三位小数点，8位数字
                                InputFilter[] filters = {editInputFilter};
                                et_shitui_count.setFilters(filters);
                            }
                            // Weighable goods default to 1, or to the whole refundable amount when
                            // less than 1. Non-weighable goods with less than 1 refundable get no
                            // text, so no query is sent until the user types.
                            if (currentGoodBean.getIsWeighable() == 1) { //称重商品默认退1，不足1则退全部
                                if (currentGoodBean.getRefundableQty() >= 1) {
                                    et_shitui_count.setText("1");
                                } else {
                                    et_shitui_count.setText("" + currentGoodBean.getRefundableQty());
                                }
                            } else { //不用称重
                                if (currentGoodBean.getRefundableQty() >= 1) {
                                    et_shitui_count.setText("1");
                                }
                            }

                        }
                    } else { //不是产品，是场次
                        // A venue return has no quantity, so it queries at once with count 0 and
                        // type 0.
                        if (currentVenueBean != null) {
                            tvTitle.setText(currentVenueBean.getVenueName());
                            getReturnInfo(false, 0, 0, currentVenueBean.getVenueID(), currentVenueBean.getId());
                        }
                    }

                }
            }
            // Both listeners are attached on every call, in either mode, replacing the previous
            // ones. The OK handler therefore uses the flags of the latest call, such as the retry
            // flags after a failure.
            rtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hintKeyBoard();//收键盘
                    if (revokeAndReturnDialog.isShowing()) {
                        revokeAndReturnDialog.dismiss();
                    }
                }
            });
            rtOK.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    hintKeyBoard();
                    // In failed-refund mode a new method must be picked before anything is sent.
                    if (returnFailed && TextUtils.isEmpty(refundPayCode)) { //退款失败，会有需要选择其它支付方式
                        ToastUtil.show("请选择新的退款方式");
                        return;
                    }
                    if (isRevokeOrder) {  //不是商品退货，是单据撤销
                        String passwd = etPasswd.getText().toString().trim();
                        String remark = etReamrk.getText().toString().trim();
                        if (superPassWordOpen && TextUtils.isEmpty(passwd)) { //超级密码开启时必须输入
                            ToastUtil.show("请先输入撤单密码");
                            return;
                        }
                        revokeOrder(passwd, remark);
                    } else { //单项退货列表
                        // A single-item return waits until the newest return-info query has
                        // succeeded.
                        if (!infoLoaded) return;
                        if (isGoodReturn) {
                            // Re-parses the text with the same rules as the watcher; an empty or
                            // zero quantity is refused with a toast.
                            String currentCountStr = et_shitui_count.getText().toString();
                            double currentCount = 0;
                            if (!TextUtils.isEmpty(currentCountStr) && !(currentCountStr.startsWith(".")) && !(currentCountStr.equals("."))) {
                                currentCount = Double.parseDouble(currentCountStr);
                            }
                            if (currentCount > 0.0d) {
                                returnGoodNow(currentCount); //商品退货
                            } else {
                                ToastUtil.show("退货数量必须大于0");
                            }
                        } else {
                            returnVenueNow(); //场次退货
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in building or wiring the dialog closes a showing dialog and reports a
            // generic failure.
            if (revokeAndReturnDialog != null && revokeAndReturnDialog.isShowing()) {
                revokeAndReturnDialog.dismiss();
            }
            ToastUtil.show("弹窗加载失败");
        }
    }


    /**
     * 刷新退款对应支付方式
     *
     * @param payments
     */
    private void refreshPayments(List<PaymentsBean> payments) {
        // Resets the total, then rebuilds one row per payment and sums PayAmount. Example: 30 and
        // 20 give 50. If the dialog layout was never bound, the total stays 0.
        refundTotalMoney = 0;
        if (ll_payments != null) {
            ll_payments.removeAllViews();
            if (payments != null && payments.size() > 0) {
                ll_payments.setVisibility(View.VISIBLE);
                LayoutInflater layoutInflater = LayoutInflater.from(ConsumptionDetailsActivity.this);
                for (PaymentsBean paymentsBean : payments) {
                    // The row fields are only written here; nothing in this class reads them back.
                    View itemView = layoutInflater.inflate(R.layout.item_refund_payment,null);
                    TextView tvName = itemView.findViewById(R.id.tv_payname);
                    EditText etCount = itemView.findViewById(R.id.et_paycount);
                    tvName.setText(paymentsBean.getPaymentName() + "应退");
                    etCount.setText("¥ " + CommonUtils.formatFloatNumber(paymentsBean.getPayAmount()));
                    ll_payments.addView(itemView);
                    refundTotalMoney += paymentsBean.getPayAmount(); //退款总额
                }
            }
        }
        if (tvRefundTotal != null) { //退款总额字段更新
            // Redeem shows the order's TotalMoney instead of the summed refund, which requires
            // getOrder to be non-null for type 300.
            if (orderType == 300) { //兑换
                tvRefundTotal.setText("¥ " + CommonUtils.formatFloatNumber(orderDetailsBean.getOrder().getTotalMoney()));
            } else {
                tvRefundTotal.setText("¥ " + CommonUtils.formatFloatNumber(refundTotalMoney));
            }
        }
    }

    /**
     * 付款信息
     *
     * @param payments
     * @return
     */
    private String getPayments(List<PaymentsBean> payments) {
        // Builds markup for Html.fromHtml, with one "name:" label and a coloured formatted amount
        // per payment. It returns an empty string for null or empty input.
        StringBuilder builder = new StringBuilder();
        if (payments != null && payments.size() > 0) {
            for (int i = 0; i < payments.size(); i++) {
                builder.append("&#160;&#160;&#160;");
                builder.append(payments.get(i).getPaymentName() + ":");
                builder.append("<font color='-44724'>");
                // Amounts are shown unsigned. The &#160; entities indent each line, and <br> goes
                // between entries but not after the last one.
                builder.append("¥ " + CommonUtils.formatFloatNumber(Math.abs(payments.get(i).getPayAmount())));
                builder.append("</font>");
                if (i != payments.size() - 1) {
                    builder.append("<br></br>");
                }
            }
        }
        return builder.toString();
    }

    /**
     * 撤单
     *
     * @param revokePassword
     * @param revokeRemark
     */
    private void revokeOrder(String revokePassword, String revokeRemark) {
        String Url = "RevokeConsumeOrder";
        if (orderType == 100) {
            Url = "RevokeTopUpOrder";
        } else if (orderType == 200) {
            Url = "RevokeRechargeCountOrder";
        } else if (orderType == 300) {
            Url = "RevokeRedeemOrder";
        } else if (orderType == 19 || orderType == 20) {
            Url = "RevokeMemCardOrder";
        }
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderID);
        map.put("RevokePwd", revokePassword);
        // Empty unless an alternative method was chosen after a 300907 failure.
        map.put("PaymentCode", refundPayCode);
        map.put("Remark", revokeRemark);
        showLoading();
        NetClient.postJsonAsyn(Url, map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                // On success the screen broadcasts the list-refresh action, returns RESULT_OK and
                // finishes instead of reloading the detail.
                if (revokeAndReturnDialog != null  && revokeAndReturnDialog.isShowing())  revokeAndReturnDialog.dismiss();
                ToastUtil.show("撤单成功");
                hideLoading();
                ConsumptionDetailsActivity.this.sendBroadcast(new Intent("com.billlist.refresh")); //发送广播
                ConsumptionDetailsActivity.this.setResult(RESULT_OK,new Intent());
                ConsumptionDetailsActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // 300907 reopens the dialog in failed-refund revoke mode. Other failures only
                // toast and leave the dialog open for another try.
                if (code == 300907) { //退款失败，就显示重新选择支付方式
                    showReturnDialog(true, false, true);
                } else { //其它原因，即不是退款失败
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * 退货
     *
     * @param currentCount
     */
    private void returnGoodNow(double currentCount) {
        // Source is the fixed string "3". Number is the double's Java string form, for example 1.0
        // becomes "1.0". TotalMoney comes from the latest refresh.
        Map map = new HashMap<>();
        map.put("OrderID", orderID);
        map.put("Source", "3");
        map.put("Number", "" + currentCount);
        map.put("TotalMoney", CommonUtils.formatFloatNumber(refundTotalMoney));
        map.put("PaymentCode", refundPayCode); //主支付方式

        if (alreadyPayments != null && alreadyPayments.size() > 0) {
            map.put("RefundPayments", new Gson().toJson(alreadyPayments)); //退款支付方式
        } else {
            map.put("RefundPayments", "");
        }

        if (currentGoodBean != null) {
            map.put("GoodsType", "" + currentGoodBean.getGoodsType());
            map.put("GoodsID", currentGoodBean.getGoodsID());
            // Omitted when no goods row is selected; the adapter sets currentGoodBean before
            // opening the dialog.
            map.put("OrderDetailID", currentGoodBean.getId());
        }
        showLoading();
        NetClient.postJsonAsyn("MemberReturnGoods", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                // On success the screen stays open. getOrderData reloads it, which resets the
                // buttons and rebuilds the adapters with the new refundable quantities, and a
                // broadcast refreshes other lists.
                if (revokeAndReturnDialog != null && revokeAndReturnDialog.isShowing()) revokeAndReturnDialog.dismiss();
                hideLoading();
                ToastUtil.show("退货成功");
                if (!TextUtils.isEmpty(orderID)) {
                    getOrderData();
                }
                ConsumptionDetailsActivity.this.sendBroadcast(new Intent("com.billlist.refresh"));  //每次退货更新列表
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                if (code == 300907) {
                    // currentGoodBean is still set, so the reopened failed-refund dialog keeps its
                    // title and amounts.
                    showReturnDialog(false, true, true);//退货失败，会切换支付方式
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * 退场次
     */
    private void returnVenueNow() {
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderID);
        // Same payload shape as a goods return, but it identifies the session by VenueID and Id
        // and sends no quantity.
        map.put("TotalMoney", CommonUtils.formatFloatNumber(refundTotalMoney));
        map.put("PaymentCode", refundPayCode); //主支付方式
        map.put("Source", "3");
        if (currentVenueBean != null) {
            map.put("VenueID", currentVenueBean.getVenueID());
            map.put("Id", currentVenueBean.getId());
        }
        if (alreadyPayments != null && alreadyPayments.size() > 0) {
            map.put("RefundPayments", new Gson().toJson(alreadyPayments));
        } else {
            map.put("RefundPayments", "");
        }
        showLoading();
        NetClient.postJsonAsyn("RefundVenueConsume", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                if (revokeAndReturnDialog != null &&  revokeAndReturnDialog.isShowing()) revokeAndReturnDialog.dismiss();
                hideLoading();
                ToastUtil.show("退款成功");
                // Reloads the detail so the returned session's button disappears once its
                // RefundableQty reaches 0.
                if (!TextUtils.isEmpty(orderID)) getOrderData(); //这里会重新刷明细界面
                ConsumptionDetailsActivity.this.sendBroadcast(new Intent("com.billlist.refresh"));
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                if (code == 300907) {
                    showReturnDialog(false, false, true); //退款失败，切换其它支付方式退款
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * 获取可退的信息
     *
     * @param isGoodReturn
     * @param currentCount
     * @param goodType
     * @param goodID
     * @param detailID
     */
    private void getReturnInfo(boolean isGoodReturn, double currentCount, int goodType, String goodID, String detailID) {
        // Blocks OK until this query answers, and captures a sequence number so a slower, older
        // answer cannot overwrite a newer one.
        infoLoaded = false;
        final int seq = ++returnInfoSeq;
        Map map = new HashMap<>();
        map.put("OrderID", orderID);
        String method = "";
        if (isGoodReturn) {   //退商品
            // Goods queries send type, id, quantity and detail id; venue queries send only the
            // venue id and row id.
            method = "GetReturnGoodsPayments";
            map.put("GoodsType", "" + goodType);
            map.put("GoodsID", goodID);
            map.put("Number", "" + currentCount);
            map.put("OrderDetailID", detailID);
        } else {
            method = "GetReturnVenueConsumePayments"; //退场次
            map.put("VenueID", goodID);
            map.put("Id", detailID);
        }

        NetClient.postJsonAsyn(method, map, new NetClient.ResultCallback<BaseResult<ReturnBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<ReturnBean, String, String> response) {
                if (seq != returnInfoSeq) return; //已有更新的查询
                infoLoaded = true;
                ReturnBean returnBean = response.getData();
                if (returnBean != null) {
                    // The chooser list is replaced only by a non-empty server list; otherwise it
                    // keeps the previous list or the login config.
                    if (returnBean.getPayments() != null && returnBean.getPayments().size() > 0) {
                        returnFailedPayments.clear();
                        returnFailedPayments.addAll(returnBean.getPayments());//此处将支付信息填入列表
                    }
                    if (returnBean.getRefundPayments() != null && returnBean.getRefundPayments().size() > 0) {
                        // A non-empty split is kept for submission and drawn as rows. Otherwise
                        // the split is cleared and the total reset to 0, with type 300 again
                        // showing the order's TotalMoney.
                        alreadyPayments = returnBean.getRefundPayments();
                        refreshPayments(alreadyPayments); //刷新支付方式和对应的金额
                    } else {
                        alreadyPayments = null;
                        refundTotalMoney = 0;
                        if (tvRefundTotal != null) { //退款总额字段更新
                            if (orderType == 300) { //兑换
                                tvRefundTotal.setText("" + CommonUtils.formatFloatNumber(orderDetailsBean.getOrder().getTotalMoney()));
                            } else {
                                tvRefundTotal.setText("¥ " + CommonUtils.formatFloatNumber(refundTotalMoney));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure infoLoaded stays false, so OK remains inert until a later query
                // succeeds.
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取打印数据
     *
     * @param orderId
     */
    private void getPrintData(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        // printType 2, 3, 5 and 103 select their own reprint endpoints; any other value uses the
        // consume endpoint.
        String method = "ConsumeOrderRePrint";
        if (printType == 2) { //充值单补打
            method = "TopUpOrderRePrint";
        } else if (printType == 3) {
            method = "RechargeCountOrderRePrint";
        } else if (printType == 5) {
            method = "RedeemOrderRePrint";
        } else if (printType == 103) {
            method = "MemCardOrderRePrint";
        }
        showLoading();
        NetClient.postJsonAsyn(method, map, new NetClient.ResultCallback<BaseResult<BillPrintBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<BillPrintBean, String, String> response) {
                hideLoading();
                currentBillPrintBean = response.getData();
                // A device with a built-in printer prints at once. Otherwise a connected Bluetooth
                // printer is used, or the printer settings screen opens with request code 100.
                if (printType != -1 && currentBillPrintBean != null) {
                    if (PrinterFactory.deviceHasPrinter()) {
                        ActivityShareData.getmInstance().GenernalPrint(true, currentBillPrintBean.getOrder(), null,
                                currentBillPrintBean.getDetails(), currentBillPrintBean.getTemplate(), printType, 0);
                    } else {
                        if (BluetoothPrinter.getInstance().isConnected()) {
                            ActivityShareData.getmInstance().GenernalPrint(true, currentBillPrintBean.getOrder(), null,
                                    currentBillPrintBean.getDetails(), currentBillPrintBean.getTemplate(), printType, 0);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(ConsumptionDetailsActivity.this, PrintingSettingsActivity.class);
                            ConsumptionDetailsActivity.this.startActivityForResult(intent, 100);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings it prints only if Bluetooth is now connected, whatever the
        // result code; otherwise it shows a toast.
        if (requestCode == 100) { //打印设置界面回来后，蓝牙已连接就立马打印
            if (printType != -1 && currentBillPrintBean != null) {
                if (BluetoothPrinter.getInstance().isConnected()) {
                    ActivityShareData.getmInstance().GenernalPrint(true, currentBillPrintBean.getOrder(), null,
                            currentBillPrintBean.getDetails(), currentBillPrintBean.getTemplate(), printType, 0);
                } else {
                    ToastUtil.show("蓝牙打印机未连接");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog and drops the reference before the activity is destroyed.
        if (revokeAndReturnDialog != null) {
            if (revokeAndReturnDialog.isShowing()) {
                revokeAndReturnDialog.dismiss();
            }
            revokeAndReturnDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 场次明细适配器
     */
    class VenueAdapter extends CommonAdapter<ConsumeOrderDetailBean.VenueBean> {

        public VenueAdapter(Context context, List<ConsumeOrderDetailBean.VenueBean> datas, int resLayout) {
            super(context, datas, resLayout);
        }

        @Override
        public void convert(CommonVHolder holder, final ConsumeOrderDetailBean.VenueBean item, int position) {
            TextView tvName = holder.getView(com.fn.sdk.R.id.tv_name);
            TextView tvStartTime = holder.getView(R.id.tv_start_time);
            TextView tvEndTime = holder.getView(R.id.tv_end_time);
            TextView tvTimeLength = holder.getView(com.fn.sdk.R.id.tv_time);
            TextView tvMoney = holder.getView(com.fn.sdk.R.id.tv_money);
            TextView tvDesc = holder.getView(com.fn.sdk.R.id.tv_desc);
            BgFrameLayout bgfTui = holder.getView(R.id.bgf_tui);
            // ChargesType 0, 1 and 2 append a labelled suffix; any other value shows the bare
            // venue name.
            if (item.getChargesType() == 0) {
                tvName.setText(item.getVenueName() + "(计时)");
            } else if (item.getChargesType() == 1) {
                tvName.setText(item.getVenueName() + "(限时)");
            } else if (item.getChargesType() == 2) {
                tvName.setText(item.getVenueName() + "(套餐)");
            } else {
                tvName.setText(item.getVenueName());
            }
            tvStartTime.setText(TimeUtil.getTimeByLong(item.getStartTime())); //开始时间
            tvEndTime.setText(TimeUtil.getTimeByLong(item.getEndTime())); //结束时间
            tvTimeLength.setText(item.getTimeLength()); //时长
            tvMoney.setText("¥ " + CommonUtils.formatFloatNumber(item.getTotalMoney())); //金额
            String temp = "";
            // NoCharge 1 prefixes the free-of-charge label before ChargeType, when ChargeType is
            // not empty. Otherwise ChargeType is shown alone.
            if (item.getNoCharge() == 1) {
                temp = "(不计费)";
                if (!TextUtils.isEmpty(item.getChargeType())) {
                    temp += item.getChargeType();
                }
            } else {
                temp = item.getChargeType();
            }
            tvDesc.setText(temp);
            // Cleared before the checks, so a row view never keeps a button or listener left from
            // another item.
            bgfTui.setVisibility(View.GONE);
            bgfTui.setOnClickListener(null);

            // Return needs a nested order that is not revoked, billManage, canReturn, a chargeable
            // session and RefundableQty above 0. The click records the row, then opens
            // venue-return mode.
            if (orderDetailsBean != null && orderDetailsBean.getOrder() != null && billManage
                    && orderDetailsBean.getOrder().getRevokeState() == 0 && canReturn
                    && item.getNoCharge() != 1 && item.getRefundableQty() > 0) {
                bgfTui.setVisibility(View.VISIBLE);
                bgfTui.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        currentVenueBean = item;
                        showReturnDialog(false, false, false);
                    }
                });
            }

        }
    }

    /**
     * 商品适配器
     */
    class GoodsAdapter extends CommonAdapter<ConsumeOrderDetailBean.DetailsBean> {

        public GoodsAdapter(Context context, List<ConsumeOrderDetailBean.DetailsBean> datas, int resLayout) {
            super(context, datas, resLayout);
        }

        @Override
        public void convert(CommonVHolder holder, final ConsumeOrderDetailBean.DetailsBean item, int position) {
            LinearLayout ll_cantui = holder.getView(R.id.ll_cantui);
            ImageView ivGoodImg = holder.getView(R.id.iv_good_img);
            TextView tvGoodName = holder.getView(R.id.tv_good_name);
            TextView tvGoodsSpecs = holder.getView(R.id.tv_goods_specs);
            TextView tvStockNum = holder.getView(R.id.tv_good_stock_num);
            TextView tvCanReturnNum = holder.getView(R.id.tv_canreturn_num);
            TextView tvTotalPrice = holder.getView(R.id.tv_good_total_price);
            BgFrameLayout bgfTui = holder.getView(R.id.bgf_tui); //退货按钮，符合退货条件时显示
            String url = item.getImages();
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            // Loads the item image centre-cropped with 13 px rounded corners, using goodpic as the
            // fallback.
            StringUtil.glideLoadImg(mContext, ivGoodImg, url, R.mipmap.goodpic, options);
            tvGoodName.setText(item.getGoodsName()); //商品名称
            tvTotalPrice.setText(CommonUtils.deletePoopZero(item.getTotalMoney() + "")); //商品总价
            // For a count recharge (200), IsLimit 0 shows the unlimited label instead of the
            // count.
            if (orderType == 200 && item.getIsLimit() == 0) { //充次，
                tvStockNum.setText("不限次"); //不限量
            } else {
                tvStockNum.setText(CommonUtils.deletePoopZero(item.getNumber() + "")); //商品数量
            }
            tvGoodsSpecs.setVisibility(View.GONE);  //是否显示规格
            if (!TextUtils.isEmpty(item.getSpecsName())) { //显示规格数据
                tvGoodsSpecs.setVisibility(View.VISIBLE);
                tvGoodsSpecs.setText(item.getSpecsName() + "  ");
            }

            //退货相关信息
            ll_cantui.setVisibility(View.GONE);
            bgfTui.setOnClickListener(null);
            bgfTui.setVisibility(View.GONE);
            //充值、充次、兑换、会员卡单不显示退货信息
            if (orderType != 100 && orderType != 200 && orderType != 300 && orderType != 19 && orderType != 20) {
                ll_cantui.setVisibility(View.VISIBLE);
                if (item.getRefundableQty() == 0) {
                    tvCanReturnNum.setText("0");
                } else {
                    tvCanReturnNum.setText(CommonUtils.formatFloatThreeNumber(item.getRefundableQty()));
                }

                // Same rules as venue rows, except that a goods line has no charge flag. The click
                // records the item and opens goods-return mode.
                if (orderDetailsBean != null && orderDetailsBean.getOrder() != null && billManage
                        && orderDetailsBean.getOrder().getRevokeState() == 0 && canReturn
                        && item.getRefundableQty() > 0) {
                    bgfTui.setVisibility(View.VISIBLE);
                    bgfTui.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            currentGoodBean = item;  //goodbean
                            showReturnDialog(false, true, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * 优惠信息展示
     */
    class YHAdapter extends CommonAdapter<String> {

        public YHAdapter(Context context, List<String> datas, int resLayout) {
            super(context, datas, resLayout);
        }

        @Override
        public void convert(CommonVHolder holder, final String item, int position) {
            // Each discount string becomes one row's text.
            TextView textView = holder.getView(R.id.tv_info);
            textView.setText(item);
        }
    }


}
