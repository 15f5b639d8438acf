package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CalculateCouponBean;
import com.lanrobex.app.data.bean.ChooseCouponBean;
import com.lanrobex.app.data.bean.GunBean;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.HttpPayRes;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.bean.OilConsumeDetail;
import com.lanrobex.app.data.bean.OrderSupplement;
import com.lanrobex.app.data.bean.PayMethodBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.NetStateReceiver;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.request.ConsumeOrderBean;
import com.lanrobex.app.net.http.request.ProductConsumeDetail;
import com.lanrobex.app.net.http.request.RechargeOrderBean;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BillPrintBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.PaymentConfigBean;
import com.lanrobex.app.net.http.response.PaymentsBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.PayMethodAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.data.bean.Config;
import com.selsalor.modulebase.data.bean.Request;
import com.selsalor.modulebase.data.bean.Response;
import com.selsalor.modulebase.net.netlog.NetLog;
import com.selsalor.modulebase.utils.GZIPUtil;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.OrderCodeFactory;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.LuckPayFactory;
import com.selsalor.shell.pay.PayReqContent;
import com.selsalor.shell.task.CheckOrderTask;
import com.selsalor.shell.task.ScheduledTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.sunmi.payment.PaymentService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付、结算 模块
 */
public class PaymentActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.fn.sdk.R.id.text)
    RoundTextView text;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_balanceValue)
    TextView tvBalanceValue;
    @BindView(R.id.tv_pointMoney)
    TextView tvPointMoney;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_couponamount)
    TextView tvCouponamount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_receivables)
    TextView tvReceivables;
    @BindView(R.id.rtv_settlement)
    RoundTextView rtvSettlement;
    @BindView(R.id.rrl_coupon)
    RoundRelativeLayout rrlCoupon;
    @BindView(R.id.commission_employee)
    RoundRelativeLayout commission_employee;
    @BindView(R.id.tv_settlement_decimal_digits)
    TextView tvSettlementDecimalDigits;
    @BindView(R.id.ll_bottmon)
    LinearLayout llBottmon;
    @BindView(R.id.rtv_verify)
    RoundTextView rtvVerify;
    @BindView(R.id.et_should_pay)
    EditText etShouldPay;
    @BindView(R.id.use_balance)
    TextView useBalance;
    @BindView(R.id.use_bank)
    TextView useBank;
    @BindView(R.id.use_other)
    TextView useOther;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.collect_cash)
    TextView collectCash;
    @BindView(R.id.amounts_payable)
    TextView amountsPayable;
    @BindView(R.id.genderqj)
    ImageView genderqj;
    @BindView(R.id.coupon_img)
    ImageView couponImg;
    @BindView(R.id.tv_bg_top)
    ImageView tvBgTop;
    @BindView(R.id.tv_mem_count)
    TextView tvMemCount;
    @BindView(R.id.tv_mem_balance)
    TextView tvMemBalance;
    @BindView(R.id.tv_mem_point)
    TextView tvMemPoint;
    @BindView(R.id.rv_pay_method)
    RecyclerView rvPayMethod;
    @BindView(R.id.sbbtn)
    SwitchButton sbbtn;
    @BindView(R.id.vip_img)
    AvatarImageView vipImg;
    @BindView(R.id.rl_printset)
    RelativeLayout rlPrintset;
    @BindView(R.id.small_ticket)
    SwitchButton smallTicket;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.v_memberInfo_line)
    View vMemberInfoLine;
    @BindView(R.id.rl_memberInfo)
    RelativeLayout rlMemberInfo;
    @BindView(R.id.joint_payment)
    TextView jointPayment;
    @BindView(R.id.point_deduction)
    TextView pointDeduction;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 登录信息
     */
    private LoginBean loginBean;
    /**
     * 改价弹框中 折后金额 不自动跟随变化
     */
    private boolean discountAmountNoAutoChange;
    /**
     * 改价弹框中 折扣金额 不自动跟随变化
     */
    private boolean discountValueNoAutoChange;

    /**
     * json 处理对象
     */
    private Gson mgson = new Gson();
    /**
     * 标题
     */
    private TextView tvTitle = null;
    /**
     * 支付方式 recyvleview 布局管理对象
     */
    private GridLayoutManager gridLayoutManager = null;
    /**
     * 支付方式圆cycleview 的适配器对象
     */
    private PayMethodAdapter payMethodAdapter = null;
    /**
     * 当前可选支付方式
     */
    private List<PayMethodBean> methoddata = new ArrayList<>();
    /**
     * 传递进来的 会员信息
     */
    private MemCardBean memberInfo = null;
    /**
     * 是否准备好了，进入下一步
     **/
    private boolean isReady = false;
    /**
     * 传递进来的 消费类型  0 表示快速消费支付,1表示商品消费支付, 2 表示会员充值(充值金额),3表示会员充次(充次)  7 表示是油品支付界面
     **/
    private int consumeType = -1;
    /**
     * 传进来的 订单金额
     **/
    private double consumeTotalMoney = 0;
    /**
     * 传进来的 实收金额
     **/
    private double consumeDiscountMoney = 0;

    /**
     * 原始实收金额 ，用于单笔改价时进行计算
     */
    private double originalDiscountMoney = 0;

    /**
     * 传进来要赠送的积分
     */
    private double getConsumePoint = 0;
    /**
     * 传进来的  赠送的金额
     */
    private double giveMoney = 0;
    /**
     * 传进来的  单据号
     */
    private String billCode = "";
    /**
     * 是否是会员消费
     **/
    private boolean isMemberConsume = false;
    /**
     * 当前需要实际支付的金额(要考虑到优惠券抵扣的金额)
     **/
    private double needPayAmount = 0;

    /**
     * 营销活动优惠金额
     **/
    private double activityAmount = 0;

    /**
     * 营销活动列表
     **/
    private List<ActivityBean> activityList = null;
    /**
     * 传递进来的商品明细
     **/
    private List<ShowGoodsBean> goodsList = null;
    /**
     * 选择的支付方式
     **/
    private List<PayMethodBean> selectedPayMethod = new ArrayList<>();
    /**
     * 本次消费的唯一request id
     **/
    private String requestId = "";
    /**
     * 是否选择了抵用券支付
     **/
    private boolean hasCouponPay = false;
    /**
     * 是否选择了支付宝 或者 微信支付
     **/
    private boolean hasAlipay = false, hasWechatPay = false;
    /**
     * 是否有银联卡支付方式
     **/
    private boolean hasUnionPay = false;
    /**
     * 缓存已验证的会员密码
     **/
    private String memberPassword = null;
    /**
     * 根据第三方临时订单生成的uuid
     **/
    private String tempOrderTableId = null;

    /**
     * Produces a 14-digit local timestamp running from year to second with no separators; it
     * stamps CreateTime on consumption and top-up orders and terminal_time on the bank-card
     * upload.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * 表示  支付宝 微信支付 消费 金额
     */
    private double aliPayOrWechatPayAmount = 0;

    /**
     * 标记银行卡支付 的金额
     */
    private double unionPayAmount = 0;
    /**
     * 当前优惠券的折扣金额
     */
    private double couponAmount = 0.00;
    /**
     * 用于积分抵扣金额时的比例标注
     */
    private double pointCashPrecent = 0.00;

    /**
     * 是否需要密码
     */
    private boolean isNeedPassword = false;

    /**
     * 标记是快速记账支付
     */
    private boolean isQuickPayBookkeeping = false;
    /**
     * 优惠券支持叠加
     */
    private int couponSupportMultiple = 0;
    /**
     * 加油油品券支持叠加
     */
    private int couponOilSupportMultiple = 0;
    /**
     * 找零
     */
    private double change = 0.0;
    /**
     * 总单抹零金额
     */
    private double zeroAmount = 0.0;
    /**
     * 单笔改价金额
     */
    private double singleAmount = 0.0;
    /**
     * 是否开启抹零
     */
    private boolean zeroState = false;
    /**
     * 配置的抹零单位,0不设置 1去角 2去元 3去十元
     */
    private int zeroUnit = 0;
    /**
     * 单笔改价比例(改价状态为2时表示改价金额)
     */
    private double singleRatio = 0.0;
    /**
     * 单笔改价改价状态
     * 1改价比例 2改价金额
     */
    private int singleState = 1;


    /**
     * 标记键盘是否弹出
     */
    private boolean keyboardIsShow = false;

    /**
     * The window content view, measured on every layout pass to tell whether the soft keyboard is
     * open; it stays null when the lookup fails, and then keyboard tracking is simply off.
     */
    private View rootView = null;
    /**
     * Kept in a field so that onDestroy can remove the exact listener instance it added; an
     * anonymous listener could not be unregistered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = null;
    /**
     * A single dialog reused by showTransTip; a second tip replaces the content and button
     * listeners of the first instead of stacking a new dialog, so only the latest callback can
     * fire.
     */
    private Dialog tipDialog = null;

    /**
     * 当前发起的支付请求数据
     **/
    private String tempOrderData = "";
    /**
     * Order number of the device payment in progress. callPayment and SunmiL3 set it, a success in
     * onReceive or submitToServer clears it, and the payment builders use it as the payContent
     * fallback for bank-card and other entries.
     */
    private String tempOrderId = "";
    /**
     * Taken from the login data in initData; when it is null the screen closes, so the other
     * methods can expect it to be set once initData returns normally.
     */
    private SysArgumentsBean sysArguments = null;


    /**
     * 当前selected选中的提成员工
     **/
    private ArrayList<HXStasffBean> toServiceStaff = null;
    /**
     * 当前selected 选中的员工选中的对象，主要记录备注信息
     **/
    private ArrayList<StaffAndClassBean> selectStaffList = null;

    /**
     * Used only for oil sales (type 7): onCreate adds the single GunBean passed in the intent,
     * getOilDetail reads index 0, and the oil coupon calculation and resetCoupon write coupon
     * amounts into it.
     */
    private List<GunBean> gunList = null;

    private LuckPayFactory.LuckPayInterfaceCallBack payInterfaceCallBack = null;

    /**
     * True while the scan method "005" is selected. doPay uses it to route the scan share to the
     * device app or the camera flow, and setPayState uses it to stop bank card and scan from both
     * being picked.
     */
    private boolean onlinePaySelect = false;

    /**
     * Holds the intent's DiscountMoney before the activity discount is subtracted; getOilDetail
     * reports it as the oil line total instead of quantity times price.
     */
    private double oilTotalMoney = 0;/* 油品总额（扣除活动优惠前）*/


    /**
     * The order of steps matters: views are bound first, iniview creates the title view and
     * adapter that getExterData and initData write into, and initData runs only when getExterData
     * accepted the consume type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        // couponList is static, so it outlives any one screen; it is created on first use and
        // emptied here so coupons chosen during an earlier payment never carry into this one.
        if (couponList == null) {
            couponList = new ArrayList<ChooseCouponBean>();
        }
        couponList.clear();
        loginBean = NewNakeApplication.getInstance().getLoginInfo();

        // The payable amount cannot be typed directly; it only changes through the change-price
        // dialog, which writes it back in payAmountChanged.
        etShouldPay.setEnabled(false);
        if (methoddata != null) {
            methoddata.clear();
        }
        if (selectedPayMethod != null) {
            selectedPayMethod.clear();
        }

        iniview();
        getExterData();
        // isReady is false when there is no intent or when ConsumeType is not 0, 1, 2, 3 or 7; the
        // screen then closes before any payment state is built.
        if (!isReady) {
            ToastUtil.show("参数异常");
            finish();
            return;
        }
        initData();

        // The small-ticket switch mirrors the cached local-print setting, and the print-setting
        // row is shown only when local printing is on; submitToServer later prints only if this
        // switch is checked.
        LocalPrintParams params = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
        if (params != null) {
            if (params.isLocalPrint()) {
                rlPrintset.setVisibility(View.VISIBLE);
            }
            smallTicket.setChecked(params.isLocalPrint());
            LogUtils.i(" 本机打印是否打开 " + params.isLocalPrint());
        }
        // For oil sales the gun passed under "transeGunBean" becomes the only entry of gunList; it
        // is added even if the extra is missing, so getOilDetail always sees one entry.
        if (consumeType == 7) {
            GunBean gunBean = getIntent().getParcelableExtra("transeGunBean");
            if (gunList == null) {
                gunList = new ArrayList<>();
            }
            gunList.add(gunBean);
        }

        // The goods list comes from application-wide state shared with the cart screens; a goods
        // sale with no goods cannot be paid, so the screen closes.
        goodsList = NewNakeApplication.getSelectshoplist();
        if (consumeType == 1) {
            if (goodsList == null || goodsList.size() == 0) {
                finish();
                return;
            }
        }
        // Clears coupon shares left on the shared goods from an earlier coupon calculation,
        // because getGoodsDetail sends each good's coupon amount to the server.
        for (ShowGoodsBean bean : goodsList) {
            bean.setCouponAmount(0.0);
        }

        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView == null) {
            // 启动输入法 窗口模式 有可能为null 但是不影响操作
        } else {
            listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
                    // The gap between the root view's bottom and the visible frame is taken as the
                    // keyboard height; with density 2.0 the threshold is 200 px, so a 600 px gap
                    // counts as the keyboard shown and a 40 px bar does not.
                    float heightdiff = (rootView.getBottom() - r.bottom);
                    boolean isshow = heightdiff > 100 * dm.density;
                    // Runs only on the change from shown to hidden, so the amounts are split again
                    // once, after the cashier finishes typing, and not on every layout pass.
                    if (!isshow && keyboardIsShow) {
                        // 软键盘由显示变为隐藏时，重新计算各支付方式金额
                        boolean handleKeyboard = true;
                        String filtrateCode = null;
                        // With two or more methods selected, the code of the focused field is
                        // passed so that its typed value is kept first and the other methods share
                        // what is left; with a single method, null asks for a plain full split.
                        if (etCash.hasFocus()) {
                            if (selectedPayMethod.size() > 1) {
                                filtrateCode = "001";
                            }
                        } else if (etBalance.hasFocus()) {
                            if (selectedPayMethod.size() > 1) {
                                filtrateCode = "002";
                            }
                        } else if (etPoint.hasFocus()) {
                            if (selectedPayMethod.size() > 1) {
                                filtrateCode = "003";
                            }
                        } else if (etBank.hasFocus()) {
                            if (selectedPayMethod.size() > 1) {
                                filtrateCode = "004";
                            }
                        } else if (etOther.hasFocus()) {
                            // The "other" field stands for whichever selected method is not cash,
                            // balance, points or bank card, so the first such code in the
                            // selection is used as the filter.
                            if (selectedPayMethod.size() > 1) {
                                for (PayMethodBean iPayMethodBean : selectedPayMethod) {
                                    String methodCode = iPayMethodBean.getCode();
                                    if (!methodCode.equals("001")
                                            && !methodCode.equals("002")
                                            && !methodCode.equals("003")
                                            && !methodCode.equals("004")) {
                                        filtrateCode = methodCode;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // No payment field had focus, so there is nothing the cashier could
                            // have typed and the split is left as it is.
                            handleKeyboard = false;
                        }
                        if (handleKeyboard) {
                            payMethodValueChanged(filtrateCode);
                        }
                    }
                    // The current state is stored every pass so the next pass can detect the
                    // shown-to-hidden change.
                    keyboardIsShow = isshow;
                }
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
        // Registers the payment result callback. The request id is created once per screen, sent
        // with submitToServer, and replaced only after a failure outside the network range, so
        // retries of one sale reuse it.
        registerResultReceiver();
        NewNakeApplication.getInstance().setQuitActivity(this, false, false);
        requestId = OrderCodeFactory.getRequestId(0L);
    }

    /**
     * 必须 ： 注册回调并处理 支付过程的信息
     */
    protected void registerResultReceiver() {
        // NetStateReceiver keeps one callback, so this replaces any earlier one; onDestroy sets it
        // back to null so results stop reaching this screen once it is gone.
        NetStateReceiver.getInstance().setCallback(new NetStateReceiver.ResultCallback() {
            @Override
            public void callback(String result) {
                onReceive(result);
            }

            @Override
            public void sunmil3back(Intent intent) {
                if (intent != null) {
                    // Each extra has a fallback for a missing value: resultCode -1 and paymentType
                    // -1 fall into the failure and default branches, and errorCode 0 matches no
                    // cancel check.
                    int resultCode = intent.getIntExtra("resultCode", -1);
                    String transId = intent.getStringExtra("transId");
                    String errorMsg = intent.getStringExtra("errorMsg");
                    int errorCode = intent.getIntExtra("errorCode", 0);
                    int paymentType = intent.getIntExtra("paymentType", -1);
                    if (resultCode == 0) {//成功
                        LogUtils.v(" transId:  " + transId);
                        if (!TextUtils.isEmpty(transId)) {
                            String paymentCode;
                            // Maps the reported payment type to a payment code: 0 gives "004", 1
                            // gives "020", 3 gives "010", and any other value falls back to "004";
                            // the sale is then submitted with the bank-card share unionPayAmount
                            // and the returned transId.
                            if (paymentType == 0) {
                                paymentCode = "004";
                            } else if (paymentType == 1) {
                                paymentCode = "020";
                            } else if (paymentType == 3) {
                                paymentCode = "010";
                            } else {
                                paymentCode = "004";
                            }
                            submitToServer(memberPassword, unionPayAmount, transId, paymentCode);
                        } else {
                            LogUtils.f(" bank consume error  : " + errorMsg);
                            ToastUtil.show("支付异常，交易失败!");
                        }
                    } else {//失败
                        // Either of these two codes gets a short toast with only the message text;
                        // every other failure also writes the message to the log and shows it with
                        // the failure prefix.
                        if (resultCode == 427 || errorCode == 418) {
                            // 取消了
                            ToastUtil.show("" + errorMsg);
                        } else {
                            LogUtils.f("  bank card consume error " + errorMsg);
                            ToastUtil.show("支付异常，交易失败! " + errorMsg);
                        }
                    }
                } else {
                    ToastUtil.show("支付异常，交易失败!");
                }

            }
        });
    }


    /**
     * Parses the JSON result pushed by the payment app and acts on its result code. Success
     * submits the sale; the other codes show a tip whose buttons decide whether to query again,
     * delete the cached order, or only log.
     */
    private void onReceive(String message) {
        Response res = mgson.fromJson(message, Response.class);
        if (res == null) {
            LogUtils.e("  response json transform error !!!!! ");
            return;
        }
        String resultMsg = res.getResultMsg();
        LogUtils.f(" pay ui response message record : " + res.getResultCode() + "  " + resultMsg);
        switch (res.getResultCode()) {
            // On success the in-flight order fields are cleared first, so later lookups do not
            // reuse them. The platform string picks the payment code: "wxpay" gives "010",
            // "alipay" gives "020", "card" gives "004", and anything else leaves it empty. The
            // amount sent is the scan share aliPayOrWechatPayAmount.
            case "T00":
            case "D05":
                LogUtils.f("      本界面订单号 " + tempOrderId);
                LogUtils.f(" 交易成功 " + res.getOrderId());
                tempOrderData = "";
                tempOrderId = "";
                String paymentCode = "";
                if (res.getPlatform().equals("wxpay")) {
                    paymentCode = "010";
                } else if (res.getPlatform().equals("alipay")) {
                    paymentCode = "020";
                } else if (res.getPlatform().equals("card")) {
                    paymentCode = "004";
                }
                submitToServer(memberPassword, aliPayOrWechatPayAmount, res.getOrderId(), paymentCode);
                break;
            // These codes only show the message; the confirm button only logs, and the locally
            // cached order is left in place.
            case "D01":
            case "D02":
                showTransTip("交易提示",
                        resultMsg,
                        res.getOrderId(), 2,
                        new OnDialogBtnClickListener() {
                            @Override
                            public void onDialogButtonClick(boolean confirmed, String param) {
                                LogUtils.f(" D01 D02 try agaen param: " + param);
                            }
                        });
                break;
            // A T07 result is acted on only when its message contains one of the four codes
            // checked by praseT07Status; then confirming the tip deletes the locally cached order.
            // Any other T07 is left for the scheduled order check.
            case "T07":
                // Q08/Q06 用户支付中，Q18 已撤销，E19 条码无效
                if (praseT07Status(res.getResultMsg())) {
                    LogUtils.f("T07 要处理的状态  ");
                    showTransTip("交易提示",
                            resultMsg,
                            res.getOrderId(), 2,
                            new OnDialogBtnClickListener() {
                                @Override
                                public void onDialogButtonClick(boolean confirmed, String param) {
                                    LogUtils.f(" trans deal param: " + param);
                                    CacheManager.getInstance().delOrderById(res.getOrderId());
                                }
                            });
                } else {
                    LogUtils.f(" 不用处理，等待下次再查询一次 ");
                }
                break;
            // For these codes the outcome is unknown, so the tip offers a query; confirming calls
            // queryOrder, which sends an "A2" request for the same order id through callPayment.
            case "D07":
            case "F01":
            case "F02":
            case "Q02":
            case "Q04":
            case "Q07":
            case "D11":
            case "Q14":
            case "S01":
            case "S02":
            case "S03":
                // 以上状态 主动触发查询
                showTransTip("交易提示",
                        "交易异常请查询交易状态",
                        res.getOrderId(),
                        1,
                        new OnDialogBtnClickListener() {
                            @Override
                            public void onDialogButtonClick(boolean confirmed, String param) {
                                LogUtils.v(" param: " + param);
                                if (confirmed) {
                                    queryOrder(res.getOrderId());
                                } else {
                                    LogUtils.v(" 用户取消了 ");
                                }
                            }
                        });
                break;
            // A duplicate-transaction code only warns; nothing is submitted and no cached order is
            // touched.
            case "Q09":
                ToastUtil.show("请勿重复交易");
                break;
            // Any unlisted code shows the server message, and confirming it deletes the locally
            // cached order for that id.
            default:
                LogUtils.v("info", "  resultMsg:   " + resultMsg);
                showTransTip("交易提示", resultMsg, res.getOrderId(), 2, new OnDialogBtnClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean confirmed, String param) {
                        LogUtils.f(" trans deal param: " + param);
                        CacheManager.getInstance().delOrderById(res.getOrderId());
                    }
                });
        }

    }

    /**
     * 判断T07 是否需要查询
     *
     * @param message 结果信息
     * @return 是否需要处理
     */
    private boolean praseT07Status(String message) {
        // An empty or null message never counts; otherwise each code is found by substring search,
        // so it may appear anywhere in the message text.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
//        Q08/Q06用户支付中
//        Q18 已撤销
//        E19 条码无效
        return message.indexOf("Q08") != -1 || message.indexOf("E19") != -1 || message.indexOf("Q06") != -1
                || message.indexOf("Q18") != -1;
    }

    /**
     * Unhooks the shared result callback and the layout listener, then drops the lists and the
     * request id. couponList is only emptied, not set to null, because it is static and the next
     * screen reuses it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateReceiver.getInstance().setCallback(null);
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        NewNakeApplication.getInstance().setQuitActivity(null, true, true);
        tipDialog = null;
        methoddata = null;
        selectedPayMethod = null;
        couponList.clear();
        toServiceStaff = null;
        selectStaffList = null;
        requestId = "";
        if (payInterfaceCallBack != null) {
            LuckPayFactory.getInstance().setPayInterfaceCallBack(null);
        }

    }

    /**
     * 处理外面传进来的 数据
     */
    private void getExterData() {
        // Reads the order from intent extras and fills the totals. The activity discount is
        // subtracted from DiscountMoney here. Example: DiscountMoney 100 and ActivityAmount 12.5
        // give consumeDiscountMoney 87.5, originalDiscountMoney 87.5, needPayAmount 87.5 and
        // oilTotalMoney 100.
        Intent intent = getIntent();
        if (intent == null) {
            isReady = false;
            return;
        }
        consumeType = intent.getIntExtra("ConsumeType", -1);
        switch (consumeType) {
            case 0:
                tvTitle.setText("快速消费支付");
                break;
            case 1:
                tvTitle.setText("商品消费支付");
                break;
            case 2:
                tvTitle.setText("会员充值支付");
                break;
            case 3:
                tvTitle.setText("会员充次支付");
                break;
            case 7:
                tvTitle.setText("油品消费支付");
                break;
            default:
                // An unknown consume type marks the data as not ready, and onCreate then shows an
                // error and closes the screen.
                isReady = false;
                return;
        }
        isReady = true;
        memberInfo = intent.getParcelableExtra("MemberInfo");
        consumeTotalMoney = intent.getDoubleExtra("TotalMoney", 0);

        consumeDiscountMoney = intent.getDoubleExtra("DiscountMoney", 0);

        getConsumePoint = intent.getDoubleExtra("GetPoint", 0);
        giveMoney = intent.getDoubleExtra("GiveMoney", 0);
        billCode = intent.getStringExtra("BillCode");

        LogUtils.f(" consumeType: " + consumeType + "  consumeTotalMoney: " + consumeTotalMoney
                + "  consumeDiscountMoney: " + consumeDiscountMoney + "  getConsumePoint: " + getConsumePoint
                + "  giveMoney: " + giveMoney);

        // Order and gift totals are rounded half up to two decimals before use; DiscountMoney is
        // not rounded here, only reduced by the rounded activity amount.
        consumeTotalMoney = CommonUtils.doubleHalfUp(consumeTotalMoney, 2);

        LogUtils.f(" consumeTotalMoney: " + consumeTotalMoney + "  consumeDiscountMoney: " + consumeDiscountMoney);

        giveMoney = CommonUtils.doubleHalfUp(giveMoney, 2);
        activityAmount = intent.getDoubleExtra("ActivityAmount", 0);
        activityAmount = CommonUtils.doubleHalfUp(activityAmount, 2);
        activityList = intent.getParcelableArrayListExtra("ActivityList");

        // oilTotalMoney must be taken before the subtraction on the next line, because
        // getOilDetail needs the amount before the activity discount.
        oilTotalMoney = consumeDiscountMoney;
        consumeDiscountMoney = CommonUtils.doubleMinus(consumeDiscountMoney, activityAmount);

        // originalDiscountMoney is the fixed base of the change-price dialog: each ratio or amount
        // change is computed from it and not from the current consumeDiscountMoney, so repeated
        // edits never stack on each other.
        originalDiscountMoney = consumeDiscountMoney;
        etShouldPay.setText(CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(consumeDiscountMoney, 2)));

        // A zero or negative amount shows as "¥0.00"; a positive one is shown as a bare
        // two-decimal number.
        needPayAmount = consumeDiscountMoney;
        if (needPayAmount <= 0) {
            tvReceivables.setText("¥0.00");
        } else {
            tvReceivables.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
        }

        tvDiscount.setText(CommonUtils.doubleHalfUpStr(activityAmount, 2));

        if (memberInfo == null) {
            rlMemberInfo.setVisibility(View.GONE);
            vMemberInfoLine.setVisibility(View.GONE);
        } else {
            LogUtils.f(" meminfo: " + memberInfo.toString());
        }
        // Called for a walk-in customer too; with null it clears the member labels and sets
        // isMemberConsume to false.
        setMemData(memberInfo);
    }

    /**
     * Fills the member header. The avatar is loaded only for a path that starts with "/", prefixed
     * with NewNakeApplication.ImageAddr; otherwise the last two characters of the card name stand
     * in for it, so "ABCDE" shows "DE" and names of one or two characters show whole.
     */
    private void setMemData(MemCardBean memberInfo) {
        if (memberInfo != null) {
            isMemberConsume = true;
            LogUtils.v(" 有会员  ");
            boolean isHaveIcon = false;
            String picturePath = memberInfo.getAvatar();
            if (!TextUtils.isEmpty(picturePath) && picturePath.startsWith("/")) {//
                picturePath = NewNakeApplication.ImageAddr + memberInfo.getAvatar();
                Glide.with(this).load(picturePath).into(vipImg);
                isHaveIcon = true;
            }
            if (!isHaveIcon) {
                String cardName;
                if (memberInfo.getIsDaughterCard() == 1
                        && (consumeType == 0 || consumeType == 1 || consumeType == 7)) {
                    /** 当子卡情况,且是快速、商品或油品消费时**/
                    cardName = memberInfo.getDauCardName();
                } else {
                    cardName = memberInfo.getCardName();
                }

                if (cardName != null && cardName.length() >= 3) {
                    cardName = cardName.substring(cardName.length() - 2, cardName.length());
                }
                tvMemNameShort.setText(cardName);
            }

            // A sub-card is shown as itself only for quick, goods and oil sales; top-ups always
            // use the main card's name, number and balance.
            if (memberInfo.getIsDaughterCard() == 1 &&
                    (consumeType == 0 || consumeType == 1 || consumeType == 7)) {
                /** 快速消费、商品消费或油品消费时显示子卡,会员充值或者充次使用主卡**/
                tvMemName.setText(memberInfo.getDauCardName());
                text.setText("子卡号");
                tvCardNo.setText(memberInfo.getDauCardID());
                tvMemPhone.setText("主卡号 " + memberInfo.getCardID());

                tvMemCount.setText("余额 ¥" + CommonUtils.formatFloatNumber(memberInfo.getMoney()));
                /**0 不限额,1 限额**/
                if (memberInfo.getIsLimitQuota() == 0) {
                    tvMemBalance.setText("可用额度：不限额度");
                } else {
                    tvMemBalance.setText("可用额度 ¥" + CommonUtils.formatFloatNumber(memberInfo.getSurplusQuota()));
                }

                /** SingleQuota 表示 单笔额度  0表示不限额 非0 表示限额，最大消费额 **/
                if (memberInfo.getSingleQuota() == 0) {
                    tvMemPoint.setText("单笔限额：不限额度");
                } else {
                    tvMemPoint.setText("单笔限额 ¥" + CommonUtils.formatFloatNumber(memberInfo.getSingleQuota()));
                }

                // The stored balance is overwritten with the spendable amount from getLimitMoney,
                // after the labels above were set from the real balance. From here on the balance
                // caps in changePayMethod, processPayMethodValue and doPay all use the capped
                // value.
                memberInfo.setMoney(getLimitMoney());
            } else {
                tvMemName.setText(memberInfo.getCardName());
                text.setText("卡号");
                tvCardNo.setText(memberInfo.getCardID());
                tvMemPhone.setText(memberInfo.getMobile());

                tvMemPoint.setText("积分 " + CommonUtils.formatFloatThreeNumber(memberInfo.getPoint()));
                tvMemBalance.setText("余额 ¥" + CommonUtils.formatFloatNumber(memberInfo.getMoney()));
                tvMemCount.setText("次数 " + String.valueOf(memberInfo.getRemainingCount()));
            }
        } else {
            // A walk-in sale hides balance and points, because initData drops codes "002" and
            // "003" when there is no member.
            isMemberConsume = false;
            LogUtils.v(" 没有会员 ,散客消费 ");
            tvMemName.setText("");
            tvCardNo.setText("");
            tvMemPhone.setText("");

            tvMemCount.setText("");
            tvMemBalance.setText("");
            tvMemPoint.setText("");
        }
    }

    /**
     * 获取实际 可用金额
     *
     * @return 可用金额
     */
    private double getLimitMoney() {
        // Returns the most the member can spend by balance. With a quota it is the smaller of
        // balance and remaining quota; a positive single-payment limit then caps it further.
        // Example: balance 500, quota on with 300 left and single limit 100 gives 100; with single
        // limit 0 it gives 300.
        double canUseMoney;
        if (memberInfo.getIsLimitQuota() == 1) {
            if (memberInfo.getSurplusQuota() > memberInfo.getMoney()) {
                canUseMoney = memberInfo.getMoney();
            } else {
                canUseMoney = memberInfo.getSurplusQuota();
            }
        } else {
            canUseMoney = memberInfo.getMoney();
        }
        if (memberInfo.getSingleQuota() > 0 && memberInfo.getSingleQuota() < canUseMoney) {
            canUseMoney = memberInfo.getSingleQuota();
        }
        return canUseMoney;
    }

    private boolean supportUnionPay() {
        if (loginBean != null) {
            loginBean.getIsShangMiCashier();
        }
        return false;
    }

    /**
     * Decides which panels and payment methods this sale may use, selects the configured default
     * method, and reads the change-price and rounding settings.
     */
    private void initData() {
        if (memberInfo == null) {
            if (loginBean != null) {
                // A walk-in sale keeps the coupon row only when the login's module list contains
                // the anonymous-coupon module key.
                if (!loginBean.getSoftModuleJson().contains("marketing.center.conpon.anoanymous")) {
                    llCoupon.setVisibility(View.GONE);
                }
            }
        }

        /** 如果是子卡,且是快消,商品,油品消费,要隐藏掉优惠券选择**/
        if ((memberInfo != null && memberInfo.getIsDaughterCard() == 1)
                && (consumeType == 0 || consumeType == 1 || consumeType == 7)) {
            llCoupon.setVisibility(View.GONE);
        } else if (consumeType == 2) {/** 充值消费把优惠券功能屏蔽掉 **/
            llCoupon.setVisibility(View.GONE);
        }

        // Every amount panel starts hidden; changePayMethod shows a panel only when its method is
        // selected.
        llPoint.setVisibility(View.GONE);
        llBalance.setVisibility(View.GONE);
        llCash.setVisibility(View.GONE);
        llBank.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);

        if (loginBean != null) {
            this.sysArguments = loginBean.getSysArguments();
            if (sysArguments != null) {
                String systemDefault = "";
                // Members and walk-in customers have separate default methods. The points-to-cash
                // ratio and the password requirement are read only for members, so for a walk-in
                // they stay at 0 and false.
                if (memberInfo != null) {
                    systemDefault = sysArguments.getMemberDefaultPayment();
                    pointCashPrecent = sysArguments.getPointOffsetCashPrecent();
                    isNeedPassword = sysArguments.getIsEnableSecurityPwd() == 1;
                } else {
                    systemDefault = sysArguments.getSankeDefaultPayment();
                }
                //如果是充值消费,默认的余额或积分支付改为现金
                if (consumeType == 2 && (systemDefault.equals("002") || systemDefault.equals("003"))) {
                    systemDefault = "001";
                }
                couponSupportMultiple = sysArguments.getIsAllowUseManyConpon();
                couponOilSupportMultiple = sysArguments.getIsAllowUseManyOilConpon();
                LogUtils.d(" couponSupportMultiple: " + couponSupportMultiple);
                List<PaymentConfigBean> payConfig = sysArguments.getPaymentConfig();

                NetLog.d("  当前消费类型 " + consumeType);
                LogUtils.f("  当前消费类型 " + consumeType);

                NetLog.d("是否是会员 " + (memberInfo != null ? "是" : "否"));
                LogUtils.f("是否是会员 " + (memberInfo != null ? "是" : "否"));

                NetLog.d(" 支付方式列表: " + payConfig);
                LogUtils.f(" 支付方式列表: " + payConfig);
                // When "010" or "020" is configured, a synthetic scan entry with code "005" is
                // appended to the server list. The two codes themselves are later hidden, so the
                // cashier always takes those payments through the single scan tile.
                if (payConfig != null && payConfig.size() > 0) {
                    // 判断是否需要拓展扫码支付
                    boolean haveShowPayType = false;
                    for (PaymentConfigBean configBean : payConfig) {
                        String code = configBean.getCode();
                        if (!TextUtils.isEmpty(code)) {
                            if (code.equals("010") || code.equals("020")) {
                                haveShowPayType = true;
                                break;
                            }
                        }
                    }
                    if (haveShowPayType) {
                        PaymentConfigBean configBean = new PaymentConfigBean();
                        configBean.setName("扫码");
                        configBean.setCode("005");
                        configBean.setIcon("saoma.png");
                        payConfig.add(configBean);
                    }

                    /**
                     * 完全按照服务器给的支付方式顺序排列，过滤掉不支持的支付方式
                     * （1）会员支付方式依赖于会员
                     * （2）会员充值消费 无法使用积分，余额
                     * （3）优惠券、微信、支付宝不直接显示
                     */
                    for (PaymentConfigBean configBean : payConfig) {
                        boolean needAdd = true;
                        String code = configBean.getCode();
                        if (!TextUtils.isEmpty(code)) {
                            // 如果是积分余额，有条件
                            if (code.equals("002") || code.equals("003")) {

                                //如果没有会员的话，积分余额付款方式是不需要的
                                if (memberInfo == null) {
                                    needAdd = false;
                                } else {

                                    //如果是充值消费，去掉积分和余额支付方式
                                    if (consumeType == 2) {
                                        needAdd = false;

                                        // 如果是快速、商品或油品消费，子卡 不显示积分，显示子卡余额
                                    } else if ((consumeType == 0 || consumeType == 1 || consumeType == 7)
                                            && code.equals("003")
                                            && memberInfo.getIsDaughterCard() == 1) {
                                        needAdd = false;
                                    }
                                }
                            } else if (code.equals("999")) {
                                //优惠券默认是隐藏的，
                                needAdd = false;
                            }

                            /** 微信、支付宝不单独显示，统一使用扫码方式 **/
                            if (code.equals("010") || code.equals("020")) {
                                needAdd = false;
                            }

                            if (needAdd) {
                                PayMethodBean bean = new PayMethodBean();
                                bean.setCode(code);
                                bean.setName(configBean.getName());
                                // The server gives an icon file name; getImageID turns it into a
                                // local drawable and falls back to a default icon.
                                bean.setResId(getImageID(configBean.getIcon()));
                                methoddata.add(bean);
                            }
                        }
                    }

                    // Selects the configured default with autoSet true, so its field is filled
                    // with the whole payable amount at once; the loop stops at the first match, so
                    // only one default is ever selected.
                    for (PayMethodBean bean : methoddata) {
                        if (TextUtils.isEmpty(systemDefault)) {
                            continue;
                        }
                        if (haveShowPayType && systemDefault.equals("010")
                                || systemDefault.equals("020")) {
                            // 有微信或者支付宝
                            if (bean.getCode().equals("005")) {
                                bean.setSelected(true);
                                changePayMethod(bean, true, true, true);
                                break;
                            }
                        }
                        if (bean.getCode().equals(systemDefault)) {
                            bean.setSelected(true);
                            changePayMethod(bean, true, true, true);
                            break;
                        }
                    }
                    // The adapter list was changed directly above, so the grid must be redrawn to
                    // show the new tiles and the selected default.
                    payMethodAdapter.notifyDataSetChanged();
                }

                // Price change is never offered for a top-up. singleRatio starts at 1.00, which
                // the dialog shows as a 100% ratio, meaning no reduction.
                if (consumeType != 2 && sysArguments.getIsAllowModifyOrderTotal() == 1) {
                    singleRatio = 1.00;/* 默认改价比例为100% */
                    rtvVerify.setVisibility(View.VISIBLE);
                } else {
                    rtvVerify.setVisibility(View.GONE);
                }

                // The rounding unit read here is used by getZeroResult only when the cashier turns
                // rounding on in the change-price dialog.
                zeroUnit = sysArguments.getZeroErasingUnit();

            } else {
                ToastUtil.show("账号已失效,请重新登录");
                finish();
            }
        } else {
            ToastUtil.show("账号已失效,请重新登录");
            finish();
        }
    }

    private void iniview() {

        // The toolbar title starts as the quick-sale text, and getExterData replaces it according
        // to the consume type.
        View toolbarview = initToolbar(toolbar);
        tvTitle = (TextView) toolbarview.findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("快速消费支付");

        methoddata.clear();
        payMethodAdapter = new PayMethodAdapter(this, methoddata);
        payMethodAdapter.setCallBack(new PayMethodAdapter.OnCallBack() {
            @Override
            public boolean setPayState(boolean isChecked, PayMethodBean data) {// 选择完结算方式的信息处理
                // 此时返回true 执行下面的流程
                boolean canGo = true;
                if (isChecked) {
                    int selectedNum = selectedPayMethod.size();
                    if (selectedNum > 0) {
                        // With combined payment on, at most three methods are allowed, and three
                        // only when one of them is the coupon. Example: cash and bank selected, no
                        // coupon, scan tapped: selectedNum is 2 and hasCouponPay is false, so it
                        // is refused.
                        if (sbbtn.isChecked()) {
                            if (selectedNum >= 3) {
                                ToastUtil.show("最多只能选择三种支付方式");
                                canGo = false;
                            } else {
                                String selectMethod = data.getCode();
                                if (!selectMethod.equals("999")) {
                                    if (!hasCouponPay && selectedNum >= 2) {
                                        ToastUtil.show("最多只能选择二种支付方式");
                                        canGo = false;
                                    } else {
                                        if (supportUnionPay()) {
                                            if (selectMethod.equals("004")
                                                    || selectMethod.equals("005")) {
                                                if (hasUnionPay || onlinePaySelect) {
                                                    canGo = false;
                                                    ToastUtil.show("银行卡、扫码只能选择一个");
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            // 未开启组合支付时，取消之前选中的支付方式
                            PayMethodBean preBean = selectedPayMethod.get(0);
                            preBean.setSelected(false);
                            changePayMethod(preBean, false, false, true);
                        }
                    }
                }

                if (canGo) {
                    // Only the first selected method gets the whole amount filled in; later
                    // methods start empty and receive their share from payMethodValueChanged.
                    changePayMethod(data, isChecked, isChecked && selectedPayMethod.size() == 0, true);
                }
                return canGo;
            }
        });

        gridLayoutManager = new GridLayoutManager(this, 4);
        rvPayMethod.setLayoutManager(gridLayoutManager);
        rvPayMethod.setAdapter(payMethodAdapter);

        // 监听按钮勾选与否的操作
        sbbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning combined payment off keeps only the most recently selected method: index
                // 0 is removed size−1 times, so [cash, bank, scan] becomes [scan]. Each removal
                // skips the recalculation, which then runs once at the end.
                if (!isChecked) {
                    int size = selectedPayMethod.size();
                    if (size > 1) { // 只留下一个
                        for (int ii = 0; ii < (size - 1); ii++) {
                            PayMethodBean method = selectedPayMethod.get(0);
                            method.setSelected(false);
                            changePayMethod(method, false, false, false);
                        }
                        payMethodValueChanged(null);
                        payMethodAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Leaving any amount field splits the amounts again with no filter, so a typed value is
        // clamped and the other fields updated.
        View.OnFocusChangeListener focuschange = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    payMethodValueChanged(null);
                }
            }
        };
        etCash.setOnFocusChangeListener(focuschange);
        etBalance.setOnFocusChangeListener(focuschange);
        etPoint.setOnFocusChangeListener(focuschange);
        etBank.setOnFocusChangeListener(focuschange);
        etOther.setOnFocusChangeListener(focuschange);

    }

    /**
     * 切换支付方式(包含了是否猜测支付方式值)
     *
     * @param data      支付方式
     * @param isChecked 是否选择该支付方式
     * @param autoSet   是否猜测值(一个支付方式就默认是全部支付了)
     * @param resetText 是否需要重设置UI
     */
    private void changePayMethod(PayMethodBean data, boolean isChecked, boolean autoSet, boolean resetText) {
        // Shows or hides one method's panel and adds it to or removes it from selectedPayMethod.
        // With autoSet its field gets needPayAmount; with resetText the whole split is then run
        // again. Because the list keeps selection order, earlier methods take their share first in
        // payMethodValueChanged.
        String code = data.getCode();
        if (code.equals("001")) {
            if (isChecked) {
                llCash.setVisibility(View.VISIBLE);
                // Selecting cash clears the field and resets the change label, so the change shown
                // earlier is not kept.
                etCash.setText("");
                tvChange.setText("找零：¥0");
            } else {
                llCash.setVisibility(View.GONE);
            }

            if (autoSet) {
                etCash.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
            }
        } else if (code.equals("002")) {
            if (isChecked) {
                llBalance.setVisibility(View.VISIBLE);
                // The available balance shown is memberInfo's balance, which for a sub-card sale
                // was already replaced by the spendable limit in setMemData.
                tvBalanceValue.setText(String.format("可用余额：¥%.2f", memberInfo.getMoney()));
            } else {
                llBalance.setVisibility(View.GONE);
            }

            if (autoSet) {
                // autoSet fills the balance field with no more than can be spent. Example:
                // needPayAmount 80 and spendable 60 put 60.00 in the field, and the split leaves
                // 20 for other methods.
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1
                        && (consumeType == 0 || consumeType == 1 || consumeType == 7)) {

                    if (needPayAmount > getLimitMoney()) {
                        etBalance.setText(CommonUtils.doubleHalfUpStr(getLimitMoney(), 2));
                    } else {
                        etBalance.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
                    }
                } else if (needPayAmount > memberInfo.getMoney()) {
                    etBalance.setText(CommonUtils.doubleHalfUpStr(memberInfo.getMoney(), 2));
                } else {
                    etBalance.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
                }
            }
        } else if (code.equals("003")) {
            if (isChecked) {
                llPoint.setVisibility(View.VISIBLE);
                // The deductible amount is the points-to-cash ratio times the member's points; for
                // example, 0.01 × 2500 points shows 25.00.
                tvPointMoney.setText(String.format("可抵扣：¥%.2f", CommonUtils.doubleMulti(pointCashPrecent, memberInfo.getPoint())));
            } else {
                llPoint.setVisibility(View.GONE);
            }

            if (autoSet) {
                etPoint.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
            }
        } else if (code.equals("004")) {
            if (isChecked) {
                llBank.setVisibility(View.VISIBLE);
                etBank.setText("");
            } else {
                llBank.setVisibility(View.GONE);
            }
            // hasUnionPay follows the bank-card selection exactly; doPay uses it to send the bank
            // share to the device payment app.
            hasUnionPay = isChecked;
            if (autoSet) {
                etBank.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
            }
        } else if (code.equals("999")) {
            // Toggling the coupon either way drops any chosen coupons and their per-line shares,
            // so a coupon amount never stays after its method is removed.
            hasCouponPay = isChecked;
            couponAmount = 0;
            resetCoupon(true);

            if (isChecked) {
                llCoupon.setVisibility(View.VISIBLE);
            } else {
                llCoupon.setVisibility(View.GONE);
            }
        } else {// 其他的支付方式，包括扫码在内
            if (code.equals("005")) {
                // The scan share is zeroed when scan is toggled and recalculated by
                // processPayMethodValue, so a deselected scan method leaves no stale amount for
                // doPay.
                onlinePaySelect = isChecked;
                aliPayOrWechatPayAmount = 0;
            }
            if (isChecked) {
                llOther.setVisibility(View.VISIBLE);
                etOther.setText("");
                useOther.setText(data.getName());
            } else {
                llOther.setVisibility(View.GONE);
            }
            if (autoSet) {
                etOther.setText(CommonUtils.doubleHalfUpStr(needPayAmount, 2));
            }
        }

        if (isChecked) {
            selectedPayMethod.add(data);
        } else {
            selectedPayMethod.remove(data);
        }
        if (resetText) {
            payMethodValueChanged(null);
        }
    }

    /**
     * 更改输入框数值，支持 猜测数值，切换选中方式
     *
     * @param data     选定支付方式
     * @param needPay  欲支付的数额
     * @param autoFill 是否先用剩余金额填充输入框
     * @return 返回剩余未支付的金额
     */
    private double processPayMethodValue(PayMethodBean data, double needPay, boolean autoFill) {
        // Clamps the amount in one non-cash field and returns what is still unpaid. With autoFill
        // the field is first set to the whole remaining amount. Cash and coupon are skipped here,
        // because the caller settles cash last and coupons are already taken off the total.
        String code = data.getCode();
        double currentUseValue = 0;

        if (code.equals("001")) {
        } else if (code.equals("002")) {
            if (needPay <= 0) {
                etBalance.setText("0.00");
            } else {
                if (autoFill) {
                    etBalance.setText("" + needPay);
                }
                // Balance is capped twice: by the stored balance and by what is still due.
                // Example: due 80, typed 100, balance 60 gives 60.00 and returns 20.
                currentUseValue = CommonUtils.getDoubleValue(etBalance.getText().toString());
                if (currentUseValue > memberInfo.getMoney()) {
                    currentUseValue = memberInfo.getMoney();
                }

                if (currentUseValue > needPay) {
                    currentUseValue = needPay;
                }
                // For a sub-card in a sale the field shows at most getLimitMoney(); either way the
                // full currentUseValue is subtracted from what is due.
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1
                        && (consumeType == 0 || consumeType == 1 || consumeType == 7)) {

                    if (currentUseValue > getLimitMoney()) {
                        etBalance.setText(CommonUtils.doubleHalfUpStr(getLimitMoney(), 2));
                    } else {
                        etBalance.setText(CommonUtils.doubleHalfUpStr(currentUseValue, 2));
                    }
                } else if (currentUseValue > memberInfo.getMoney()) {
                    etBalance.setText(CommonUtils.doubleHalfUpStr(memberInfo.getMoney(), 2));
                } else {
                    etBalance.setText(CommonUtils.doubleHalfUpStr(currentUseValue, 2));
                }
                needPay = CommonUtils.doubleMinus(needPay, currentUseValue);
            }
        } else if (code.equals("003")) {
            // 积分
            if (needPay <= 0) {
                etPoint.setText("0.00");
            } else {
                if (autoFill)
                    etPoint.setText("" + needPay);
                currentUseValue = CommonUtils.getDoubleValue(etPoint.getText().toString());
                // Points are capped by their cash value and then by what is still due, so the
                // field can never hold more than the points can cover.
                double pointLimit = CommonUtils.doubleMulti(pointCashPrecent, memberInfo.getPoint());
                if (currentUseValue > pointLimit) {
                    currentUseValue = pointLimit;
                }
                if (currentUseValue > needPay) {
                    currentUseValue = needPay;
                }
                etPoint.setText(CommonUtils.doubleHalfUpStr(currentUseValue, 2));
                needPay = CommonUtils.doubleMinus(needPay, currentUseValue);
            }

        } else if (code.equals("004")) {
            // 银行卡
            if (needPay <= 0) {
                etBank.setText("0.00");
                // unionPayAmount always follows the clamped bank field, because doPay and
                // saveOrderTempLocal send it as the card amount; zero when nothing is due.
                unionPayAmount = 0;
            } else {
                if (autoFill)
                    etBank.setText("" + needPay);
                currentUseValue = CommonUtils.getDoubleValue(etBank.getText().toString());
                if (currentUseValue > needPay) {
                    currentUseValue = needPay;
                }
                etBank.setText(CommonUtils.doubleHalfUpStr(currentUseValue, 2));
                unionPayAmount = currentUseValue;
                needPay = CommonUtils.doubleMinus(needPay, currentUseValue);
            }
        } else if (code.equals("999")) {
        } else {
            // otherpay
            if (needPay <= 0) {
                // Once the order is fully covered the other-method field is emptied rather than
                // set to zero.
                etOther.setText("");
            } else {
                if (autoFill)
                    etOther.setText("" + needPay);

                currentUseValue = CommonUtils.getDoubleValue(etOther.getText().toString());
                if (currentUseValue > needPay) {
                    currentUseValue = needPay;
                }
                etOther.setText(CommonUtils.doubleHalfUpStr(currentUseValue, 2));
                needPay = CommonUtils.doubleMinus(needPay, currentUseValue);
            }

            // The scan share comes from this field, so the amount sent by the scan flow always
            // equals what the field shows after clamping.
            if (code.equals("005")) {
                aliPayOrWechatPayAmount = currentUseValue;
            }

        }
        return needPay;
    }

    private void payMethodValueChanged(String filtrateCode) {
        // Starts from the payable amount minus the coupon amount. A single non-cash method is
        // forced to cover all of it, overwriting whatever was typed; a single cash method keeps
        // its typed value so that change can be worked out.
        double needPay = CommonUtils.doubleMinus(consumeDiscountMoney, couponAmount);
        int paymentNum = selectedPayMethod.size();
        EditText inputView = null;
        if (paymentNum == 1) {
            EditText singleInput = null;
            PayMethodBean payMethod = selectedPayMethod.get(0);
            String code = payMethod.getCode();
            if (code.equals("001")) {
            } else if (code.equals("002")) {
                singleInput = etBalance;
            } else if (code.equals("003")) {
                singleInput = etPoint;
            } else if (code.equals("004")) {
                singleInput = etBank;
            } else {
                singleInput = etOther;
            }
            if (singleInput != null) {
                singleInput.setText(CommonUtils.doubleHalfUpStr(needPay, 2));
            }
        }

        // Without a filter the methods are settled in selection order and cash is only remembered;
        // cash is then applied last to whatever is left.
        if (filtrateCode == null) {
            for (PayMethodBean data : selectedPayMethod) {
                String code = data.getCode();
                if (code.equals("001")) {
                    inputView = etCash;
                    continue;
                }
                needPay = processPayMethodValue(data, needPay, false);
            }
        } else {
            // 先处理正在输入的支付方式，其余支付方式分摊剩余金额
            PayMethodBean data = null;
            for (PayMethodBean iPayMethodBean : selectedPayMethod) {
                String methodCode = iPayMethodBean.getCode();
                if (filtrateCode.equals(methodCode)) {
                    data = iPayMethodBean;
                    if (methodCode.equals("001")) {
                        inputView = etCash;
                    } else {
                        needPay = processPayMethodValue(data, needPay, false);
                    }
                    break;
                }
            }

            for (PayMethodBean bean : selectedPayMethod) {
                if (bean != data) {
                    if (bean.getCode().equals("001")) {
                        inputView = etCash;
                        continue;
                    }
                    needPay = processPayMethodValue(bean, needPay, null == inputView);
                }
            }
        }

        // Change is cash minus the amount due, clamped to between 0 and the cash given; only cash
        // minus change counts as paid. Example: due 37.5 and cash 50 give change 12.5 and 0 left;
        // cash 20 gives change 0 and 17.5 left.
        if (inputView != null) {
            double cashValue = CommonUtils.getDoubleValue(inputView.getText().toString());
            double changeMoney;
            double leftValue;
            if (needPay <= 0) {
                inputView.setText("0");
                changeMoney = 0.00;
                leftValue = 0;
            } else {
                changeMoney = CommonUtils.doubleMinus(cashValue, needPay);
                if (changeMoney < 0) {
                    changeMoney = 0;
                } else if (changeMoney > cashValue) {
                    changeMoney = cashValue;
                }

                // 找零完成 实际使用金额 就要减掉找零
                leftValue = CommonUtils.doubleMinus(cashValue, changeMoney);
            }
            tvChange.setText(String.format("找零：¥%.2f", changeMoney));
            change = changeMoney;
            needPay = CommonUtils.doubleMinus(needPay, leftValue);
        }

        // needPayAmount is what the receivables label shows and what doPay requires to round to
        // zero cents before any payment can start.
        needPayAmount = needPay;
        if (needPay <= 0) {
            tvReceivables.setText("¥0.00");
        } else {
            tvReceivables.setText(CommonUtils.doubleHalfUpStr(needPay, 2));
        }
    }

    /**
     * 应收金额发生改变,重根据需要实付金额重新分摊支付金额
     */
    private void payAmountChanged() {
        // Called after the change-price dialog. The discount label shows activity plus rounding
        // plus price-change amounts, and coupons are cleared because their shares were worked out
        // on the old payable amount.
        needPayAmount = consumeDiscountMoney;
        double totalDiscount = CommonUtils.doubleSum(CommonUtils.doubleSum(activityAmount, zeroAmount), singleAmount, 2);
        tvDiscount.setText(totalDiscount + "");
        etShouldPay.setText(CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(consumeDiscountMoney, 2)));

        //应付金额发生改变的话,优惠券分摊要重置.
        resetCoupon(true);

        payMethodValueChanged(null);
    }

    /**
     * Clears both the coupon total and every per-line coupon share. For oil the share sits on the
     * gun entries; otherwise it sits on the goods, so getGoodsDetail and getOilDetail stop sending
     * old values.
     */
    private void resetCoupon(boolean changeUI) {
        couponAmount = 0;
        couponList.clear();

        if (changeUI) {
            tvCouponamount.setText("¥0.00");
            tvCoupon.setText("请选择");
        }
        if (consumeType == 7) {
            if (gunList != null && gunList.size() > 0) {
                for (GunBean gunBean : gunList) {
                    gunBean.setCouponAmount(0);
                }
            }
        } else {
            if (goodsList != null && goodsList.size() > 0) {
                for (ShowGoodsBean goodsBean : goodsList) {
                    if (goodsBean != null) {
                        goodsBean.setCouponAmount(0);
                    }
                }
            }
        }
    }

    private void doPay(String password) {
        // The unpaid amount is compared in whole cents, so a tiny floating-point rest such as
        // 0.004 rounds to 0 and passes, while 0.01 unpaid or any overpayment stops the payment.
        long needPayAmountCent = Math.round(needPayAmount * 100.0);
        if (needPayAmountCent > 0) {
            ToastUtil.show("待收款金额大于0，无法支付");
            return;
        } else if (needPayAmountCent < 0) {
            ToastUtil.show("支付的总金额大于折后金额，无法支付");
            return;
        }

        // 判断子卡余额支付
        if (consumeType == 0 || consumeType == 1 || consumeType == 7) {
            boolean useBalance = false;
            if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                for (PayMethodBean bean : selectedPayMethod) {
                    if (bean.getCode().equals("002")) {
                        useBalance = true;
                        break;
                    }
                }
                double balance = 0;
                if (useBalance) {
                    balance = CommonUtils.getDoubleValue(etBalance.getText().toString());
                }
                // 先判断是否超过单笔限额，然后判断是否超出可用限额，最后判断是否超过余额
                double singleQuota = memberInfo.getSingleQuota();
                double quota = 0;
                if (memberInfo.getIsLimitQuota() == 0) {
                    quota = memberInfo.getMoney();
                } else {
                    quota = memberInfo.getSurplusQuota();
                }
                if (singleQuota > 0 && balance > singleQuota) {
                    ToastUtil.show("余额支付超出该子卡单笔限制");
                    return;
                } else {
                    if (balance > quota) {
                        if (memberInfo.getIsLimitQuota() == 0) {
                            ToastUtil.show("主卡余额不够");
                        } else {
                            ToastUtil.show("该子卡余额可用额度不足");
                        }
                        return;
                    } else if (balance > memberInfo.getMoney()) {
                        ToastUtil.show("主卡余额不够");
                        return;
                    }
                }
            }
        }

        // The password step runs only when security passwords are enabled and none was supplied;
        // verifyPassword calls doPay again with the checked password, so this block is skipped on
        // that second pass.
        if (isNeedPassword && TextUtils.isEmpty(password)) {

            // 是否使用了余额或积分支付
            boolean isPay = false;
            for (PayMethodBean bean : selectedPayMethod) {
                String code = bean.getCode();

                EditText payInput = null;
                if (code.equals("002")) {
                    payInput = etBalance;
                } else if (code.equals("003")) {
                    payInput = etPoint;
                }
                if (payInput != null) {
                    String cost = payInput.getText().toString();
                    double balance = CommonUtils.getDoubleValue(cost);
                    // Balance or points of at least one cent, or a count-card item flagged by the
                    // caller, means member value is spent and a password may be needed.
                    if (Math.round(balance * 100.0) > 0) {
                        isPay = true;
                        break;
                    }
                }
            }

            if (getIntent().getBooleanExtra("hasCountingGood", false)) {
                isPay = true;
            }
            boolean needPassword = false;
            // A sub-card needs a password only in a sale and only if it has one set; a main card
            // needs one whenever a password exists, including on top-ups.
            if (isPay && memberInfo != null) {
                // 子卡情况下 ,快速、商品和油品消费才走
                if ((consumeType == 0 || consumeType == 1 || consumeType == 7)
                        && memberInfo.getIsDaughterCard() == 1
                        && memberInfo.getIsOpenPwd() == 1) {// 需要验证密码
                    needPassword = true;
                } else if (memberInfo.getIsDaughterCard() != 1
                        && memberInfo.getIsExistPwd() == 1) {// 需要验证密码
                    needPassword = true;
                }
            }
            if (needPassword) {
                final MDialog inputDialog = new MDialog(this, R.style.MyDialog);
                inputDialog.show();
                Window window = inputDialog.getWindow();
                window.setContentView(R.layout.dialog_input);
                TextView tv_title = (TextView) window.findViewById(com.fn.sdk.R.id.tv_title);/// 标题
                TextView tv_hand = (TextView) window.findViewById(R.id.tv_handcode);//
                final EditText et_handcode = (EditText) window.findViewById(R.id.et_handcode);
                RelativeLayout rl_remark = (RelativeLayout) window.findViewById(R.id.rl_remark);
                tv_title.setText("输入密码");
                tv_hand.setText("密码");
                et_handcode.setHint("请输入密码");
                rl_remark.setVisibility(View.GONE);

                // 设置为密码样式
                et_handcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_handcode.setTransformationMethod(new PasswordTransformationMethod());
                et_handcode.setFilters(new InputFilter[]{new
                        InputFilter.LengthFilter(20)});

                RoundTextView cancel = (RoundTextView) window.findViewById(R.id.cancel);
                RoundTextView ok = (RoundTextView) window.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String password = et_handcode.getText().toString().trim();
                        if (password.length() == 0) {
                            ToastUtil.show(et_handcode.getHint().toString());
                        } else {
                            verifyPassword(password, inputDialog);
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputDialog.isShowing()) {
                            inputDialog.dismiss();
                        }
                    }
                });

                // Payment stops here until the password is checked; after that the second doPay
                // call goes on with the routing below.
                return;
            }
        }

        // 是否是商米的银联刷卡消费
        if (loginBean.getIsShangMiCashier() == 1) {
            if (hasUnionPay) {
                LogUtils.v(" 银行卡 支付  ");
                LogUtils.i(" unionPayAmount: " + unionPayAmount);
                long needPayUnionAmount = Math.round(unionPayAmount * 100);
                LogUtils.v(" 支付金额  " + needPayUnionAmount);
                String createOrderNo = OrderCodeFactory.getOrderCode(needPayUnionAmount);
                consumePay("00", needPayUnionAmount, createOrderNo);
                return;
            }
        } else {
            if (hasUnionPay) {
                // 不是商米，且有银行卡支付的
            }
        }

        // A scan share of at least one cent goes to the device app with app type "01" on a device
        // cashier, or else to the camera scan flow; in both cases submitToServer runs later, from
        // the payment result.
        if (onlinePaySelect) {
            if (Math.round(aliPayOrWechatPayAmount * 100) > 0) {
                if (loginBean != null && loginBean.getIsShangMiCashier() == 1) {
                    LogUtils.i(" aliPayOrWechatPayAmount: " + aliPayOrWechatPayAmount);
                    long needPayUnionAmount = Math.round(aliPayOrWechatPayAmount * 100);
                    LogUtils.v(" 支付金额  " + needPayUnionAmount);
                    String createOrderNo = OrderCodeFactory.getOrderCode(needPayUnionAmount);
                    LogUtils.v(" 当前生成的订单号: " + createOrderNo);
                    consumePay("01", needPayUnionAmount, createOrderNo);
                    return;
                } else if (loginBean == null || loginBean.getIsShangMiCashier() == 0) {
                    doThirdpartyPay(aliPayOrWechatPayAmount, password, "");
                    return;
                } else {
                    LogUtils.e(" 在线支付未处理的情况 ");
                }
            }
        }

        // consume
        submitToServer(password, 0, null, null);
    }

    /**
     * Keeps the password for the later submit, then asks for camera permission and opens the
     * scanner with request code 203; the scanned code comes back in onActivityResult.
     */
    private void doThirdpartyPay(double payMoney, String password, String extra) {
        memberPassword = password;
        /** 申请相机权限后打开扫码界面 **/
        RxPermissions rxPermissions = new RxPermissions(PaymentActivity.this);
        final Activity activity = this;
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            Toast.makeText(activity, "权限授权失败", Toast.LENGTH_SHORT).show();
                        } else {//授权成功
                            Intent zfbScanIntent = new Intent(activity, FullScreenScanActivity.class);
                            startActivityForResult(zfbScanIntent, 203);
                        }
                    }
                });

    }

    /**
     * Polls the server for the result of a scan payment. Result code "01" finishes the sale with
     * the trade number and pay type. "03" asks again with retryTimes + 1 once the cashier confirms. "02" deletes the
     * temporary order. Anything else, or a missing return code, shows the server message or a
     * generic failure text.
     */
    private void doThirdpartyPayQuery(final String outTradeNo, final String payType, final int retryTimes) {
        showLoading();
        final Map<String, String> params = new HashMap<>();
        params.put("OutTradeNo", outTradeNo);
        params.put("PayType", payType);
        NetClient.postJsonAsyn("QueryPay", params, new NetClient.ResultCallback<BaseResult<HttpPayRes, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<HttpPayRes, String, String> result) {

                // Any result the branches below do not recognise leaves status at -1 and falls
                // through to the error toast.
                HttpPayRes payResResult = null;
                // status -1 非法的状态 0 需要重新查询 1 成功交易完成
                int status = -1;
                hideLoading();
                LogUtils.d("  成功了 ");
                if (result != null) {
                    payResResult = result.getData();
                    if (payResResult != null) {
                        String return_code = payResResult.getReturn_code();
                        if (return_code != null) {
                            if (return_code.equals("01")) {
                                String result_code = payResResult.getResult_code();
                                if (result_code != null) {
                                    if (result_code.equals("01")) {
                                        status = 1;
                                    } else if (result_code.equals("02")) {
                                        // 支付取消了，直接删除
                                        NetClient.uploadLog(loginBean.getCompCode(), "QueryPay",
                                                params, result, code, "");
                                        // A cancelled payment removes the server-side temporary
                                        // order and logs the response; status stays -1, so the
                                        // server message is also shown.
                                        deleteTempOrder();
                                    } else if (result_code.equals("03")) {
                                        status = 0;
                                    }
                                }
                            } else if (return_code.equals("02")) {
                            }
                        }
                    }
                }

                // Status 0 asks the cashier to confirm another query, and each confirmation sends
                // exactly one more request; status 1 submits the sale with the scan share and the
                // trade number.
                switch (status) {
                    case 0:
                        // 用户支付中，由收银员确认后再查询
                        showTransTip("交易提示", "用户支付中，请稍后查询交易状态", outTradeNo, 1,
                                new OnDialogBtnClickListener() {
                                    @Override
                                    public void onDialogButtonClick(boolean confirmed, String param) {
                                        if (confirmed) {
                                            doThirdpartyPayQuery(outTradeNo, payType, retryTimes + 1);
                                        }
                                    }
                                });
                        break;
                    case 1:          // 出现了成功订单
                        // tempOrderTableId is cleared before submitting, so a later
                        // deleteTempOrder call cannot remove the server-side order that belongs to
                        // a paid sale.
                        tempOrderTableId = "";
                        submitToServer(memberPassword, aliPayOrWechatPayAmount, outTradeNo, payType);
                        break;
                    default:
                        String errorMessage;
                        if (payResResult == null) {
                            errorMessage = "支付失败，请稍后重试";
                        } else {
                            if (payResResult.getReturn_msg() == null) {
                                errorMessage = "支付失败，请稍后重试";
                            } else {
                                errorMessage = payResResult.getReturn_msg();
                            }
                        }
                        ToastUtil.showLongToast(getBaseContext(), errorMessage);
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed query deletes the temporary order and logs the request, so the cashier
                // has to start the scan again.
                hideLoading();
                NetClient.uploadLog(loginBean.getCompCode(), "QueryPay", params, null, code, message);
                ToastUtil.show(message);
                deleteTempOrder();
            }
        });
    }

    /**
     * 组合支付前的 参数
     *
     * @param password 会员密码
     * @param billNo   订单号
     * @param outNo    流水号， 成功后生成
     * @return 参数 json
     */
    private String getParamBeforePay(String password, String billNo, String outNo) {
        // Builds the same order payload as submitToServer, but without RequestId. The result is
        // stored as the pending order data before an online or device payment, so it can be
        // checked after the payment completes.
        Map<String, String> params = new HashMap<>();
        switch (consumeType) {
            case 0:
                // 快速
                params.put("Order", getConsumeOrderData());
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                    params.put("DaughterID", memberInfo.getDaughterID());
                }
                break;
            case 1:
                // 商品
                params.put("Order", getConsumeOrderData());
                params.put("Details", getGoodsDetail(false));
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                    params.put("DaughterID", memberInfo.getDaughterID());
                }
                break;
            case 2:
                // 充值
                RechargeOrderBean rechargeOrderBean = new RechargeOrderBean();
                rechargeOrderBean.setSource(3);
                if (memberInfo != null) {
                    rechargeOrderBean.setMemID(memberInfo.getId());
                }
                rechargeOrderBean.setTotalMoney(consumeTotalMoney);
                rechargeOrderBean.setGiveMoney(giveMoney);
                rechargeOrderBean.setRealMoney(CommonUtils.doubleSum(consumeTotalMoney, giveMoney, 2));
                rechargeOrderBean.setIsModify(getIntent().getIntExtra("IsModify", 0));
                rechargeOrderBean.setRemark(etRemark.getText().toString());
                Date currentDate = new Date();
                // A top-up's creation time is set 90 seconds ahead of the device clock;
                // consumption orders are set 10 seconds ahead in getConsumeOrderData.
                currentDate.setTime(currentDate.getTime() + 90 * 1000);
                rechargeOrderBean.setCreateTime(formatter.format(currentDate.getTime()));
                params.put("Order", mgson.toJson(rechargeOrderBean));
                break;
            case 3:
                // 充次
                params.put("Order", getConsumeOrderData());
                params.put("Details", getGoodsDetail(true));
                break;
            case 7:
                // 油品
                params.put("Order", getConsumeOrderData());
                params.put("Details", getOilDetail());
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                    params.put("DaughterID", memberInfo.getDaughterID());
                }
                break;
            default:
                break;
        }
        // Only entries of at least one cent are sent, and cash is sent net of change. Example: 50
        // given with change 12.5 is sent as 37.5. With no entries the list is sent as "[]".
        boolean hasPayContent = false;
        if (selectedPayMethod.size() > 0) {
            List<PaymentsBean> paymentsBeanList = new ArrayList<>();
            for (PayMethodBean bean : selectedPayMethod) {
                String payCode = bean.getCode();
                if (payCode.equals("999")) {
                    continue;
                }
                double payAmount;
                String payContent = "";
                if (payCode.equals("001")) {
                    payAmount = CommonUtils.getDoubleValue(etCash.getText().toString());
                    payAmount = CommonUtils.doubleMinus(payAmount, change);
                } else if (payCode.equals("002")) {
                    payAmount = CommonUtils.getDoubleValue(etBalance.getText().toString());
                } else if (payCode.equals("003")) {
                    payAmount = CommonUtils.getDoubleValue(etPoint.getText().toString());
                    if (pointCashPrecent > 0) {
                        // For points, payContent is the number of points used, the cash amount
                        // divided by the ratio; 25.00 at 0.01 gives "2500.00".
                        payContent = CommonUtils.doubleDivideStr(payAmount, pointCashPrecent, 2);
                    }
                } else if (payCode.equals("004")) {
                    payAmount = CommonUtils.getDoubleValue(etBank.getText().toString());
                    // Bank-card and scan entries carry the payment reference, outNo if one was
                    // given and otherwise the in-flight tempOrderId.
                    payContent = TextUtils.isEmpty(outNo) ? tempOrderId : outNo;
                } else {
                    payAmount = CommonUtils.getDoubleValue(etOther.getText().toString());

                    if (outNo != null && payCode.equals("005")) {
                        payContent = outNo;
                    }
                }
                if (TextUtils.isEmpty(payContent)) {
                    payContent = tempOrderId;
                }
                long paymentMoneyLong = Math.round(100.0 * payAmount);
                if (paymentMoneyLong > 0) {
                    PaymentsBean paymentsBean = new PaymentsBean();
                    paymentsBean.setPaymentCode(payCode);
                    paymentsBean.setPayAmount(CommonUtils.doubleHalfUp(payAmount, 2));
                    paymentsBean.setPayContent(payContent);
                    paymentsBeanList.add(paymentsBean);
                    hasPayContent = true;
                }
            }
            if (hasPayContent) {
                params.put("Payments", mgson.toJson(paymentsBeanList));
            }
        }
        if (!hasPayContent) {
            params.put("Payments", "[]");
        }
        if (toServiceStaff != null && toServiceStaff.size() > 0) {
            // Staffs
            params.put("Staffs", new Gson().toJson(toServiceStaff));
        }
        // The activity list is built by hand with backslash-escaped quotes, for example
        // [{\"ActivityId\":\"A1\"}]. A top-up sends only ids under "Activitys"; other sales send
        // id, name and reduced amount under "Activities".
        String beginStr = "[";
        String endStr = "]";
        String medStr = "";
        boolean needComma = false;
        if (activityList != null && activityList.size() > 0) {
            for (ActivityBean data : activityList) {
                if (needComma) {
                    medStr += ",";
                } else {
                    needComma = true;
                }
                if (consumeType == 2) {
                    medStr += String.format("{\\\"ActivityId\\\":\\\"%s\\\"}", data.getId());
                } else {
                    medStr += String.format("{\\\"ActId\\\":\\\"%s\\\",\\\"ActName\\\":\\\"%s\\\"" +
                            ",\\\"ActivityAmount\\\":%.2f}", data.getId(), data.getActName(), data.realReduceAmount);
                }
            }
        }
        String activityStr = beginStr + medStr + endStr;
        if (consumeType == 2) {
            /*充值的字段*/
            params.put("Activitys", activityStr);
        } else {
            params.put("Activities", activityStr);
        }

        beginStr = "[";
        endStr = "]";
        medStr = "";
        needComma = false;
        // Conpons : LIst
        if (couponList.size() > 0) {
//            [{"ConponSendId":"","ConponCode":"","CouponAmount":0.0}]
            for (ChooseCouponBean data : couponList) {
                if (needComma) {
                    medStr += ",";
                } else {
                    needComma = true;
                }
                medStr += String.format("{\\\"ConponSendId\\\":\\\"%s\\\",\\\"ConponCode" +
                        "\\\":\\\"%s\\\",\\\"CouponAmount\\\":%.2f}", data.getId(), data.getConponCode(), data.getCouponAmount());
            }
        }
        String couponStr = beginStr + medStr + endStr;
        params.put("Conpons", couponStr);
        // 日志中不记录会员密码
        LogUtils.v(" 显示参数: " + mapToJson(params));
        params.put("MemberPwd", password != null ? password : "");
        String paramStr = mapToJson(params);
        return paramStr;
    }

    /**
     * 保存订单信息，用于支付之后的查询
     *
     * @param type         订单类型
     * @param outTradeNo   支付订单号
     * @param shouldRecord 是否写入本地订单表
     */
    private void saveOrderTempLocal(int type, String outTradeNo, boolean shouldRecord) {
        int tableType = 0;
        switch (consumeType) {
            case 0:
                tableType = 1;
                break;
            case 1:
                tableType = 2;
                break;
            case 2:
                tableType = 11;
                break;
            case 3:
                tableType = 12;
                break;
            case 7:
                tableType = 10;
                break;
            // The table type follows the consume type: 0→1, 1→2, 2→11, 3→12 and 7→10;
            // createTempOrderAndPayNow uses the same mapping.
            default:
                break;
        }

        // The pending order data holds memberPassword, so it must be set before this call when a
        // password was checked.
        String orderData = getParamBeforePay(memberPassword, outTradeNo, "");

        LoginBean logd = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        // With shouldRecord the order is cached locally under outTradeNo; onReceive and
        // submitToServer later delete it by that same id once the sale ends.
        if (shouldRecord) {
            if (logd != null) {
                CacheManager.getInstance().insertOrderData(type, outTradeNo, orderData, tableType, logd.getCompCode(), logd.getMasterAccount());
            } else {
                LogUtils.e(" !!!!!!!!!!!!!!! error should never happen !");
                CacheManager.getInstance().insertOrderData(type, outTradeNo, orderData, tableType, "unknow", "unknow");
            }
        }

        boolean selectBankPayment = false;
        for (PayMethodBean bean : selectedPayMethod) {
            if (bean.getCode().equals("004")) {
                selectBankPayment = true;
            }
        }

        // Only when a bank-card method is selected is the card request uploaded. total_fee is
        // unionPayAmount rounded half up to cents, so 12.345 becomes 1235, and the order data is
        // wrapped in an OrderSupplement and GZIP-compressed.
        if (selectBankPayment) {
            // 只有银行卡情况才做
            LogUtils.v("  当前有 银行卡支付  ");
            PayReqContent contentInfo = new PayReqContent();
            LoginBean loginBean = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
            contentInfo.setMerchant_no(loginBean.getMerchantCode());
            contentInfo.setTerminal_id(loginBean.getTerminalID());
            contentInfo.setTerminal_time(formatter.format(new Date()));
            BigDecimal money = new BigDecimal("100");
            contentInfo.setTotal_fee(BigDecimal.valueOf(unionPayAmount).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(money).longValue() + "");
            contentInfo.setSystemType(3);
            contentInfo.setOrderType(tableType);
            contentInfo.setCompCode(loginBean.getCompCode());
            contentInfo.setOut_trade_no(outTradeNo);
            contentInfo.setSN(getSN());

            LogUtils.i("===============新的保存=============");
            OrderSupplement os = new OrderSupplement();
            os.setOrderType(String.valueOf(tableType));
            os.setOutTradeNo(outTradeNo);
            os.setCompCode(logd.getCompCode());
            os.setOrderInfoJson(orderData);
            os.setMasterAccount(logd.getMasterAccount());
            os.setSN(getSN());
            os.setMachine(android.os.Build.MODEL);
            String quTaoJson = mgson.toJson(os);
            // 订单数据含会员密码，日志中只记录长度
            LogUtils.v(" qiantaojson length: " + quTaoJson.length());
            contentInfo.setOrderInfo(GZIPUtil.compress(quTaoJson));
            NetClient.getInstance().uploadBlankReqData(contentInfo);
        } else {
            LogUtils.i(" 当前没有银行卡支付 ");
        }
    }

    /**
     * 按配置的抹零单位抹零
     *
     * @param openZeroState 是否抹零
     * @param originValue   原始金额
     * @return 抹零后的金额
     */
    private double getZeroResult(boolean openZeroState, double originValue) {
        // Drops the digits below the configured unit by casting, which truncates toward zero:
        // 87.56 becomes 87.5 with unit 1, 87 with unit 2 and 80 with unit 3. Unit 0 or an unknown
        // unit, or rounding turned off, returns the value unchanged.
        double zeroAmount = originValue;
        if (openZeroState) {
            switch (zeroUnit) {
                case 1:
                    //去角
                    long jiaoValue = (long) (originValue * 10);
                    zeroAmount = jiaoValue / 10.00;
                    break;
                case 2:
                    //去元
                    long yuanValue = (long) originValue;
                    zeroAmount = yuanValue;
                    break;
                case 3:
                    //去十元
                    long shiYuanValue = (long) (originValue / 10);
                    zeroAmount = shiYuanValue * 10.00;
                    break;
            }
        }
        return zeroAmount;
    }

    /**
     * @param justPercent    折扣比例输入框
     * @param afertAmount    折扣金额输入框
     * @param openZeroState  抹零状态是否为true
     * @param discountAmount 折后金额输入框
     * @param inputChange    是否由折后金额输入框的输入引起
     */
    private void totalAmountChanged(EditText justPercent, EditText afertAmount, boolean openZeroState, EditText discountAmount, boolean inputChange) {
        //单笔改价
        double deductionAmount = originalDiscountMoney;
        // Works out the price change from the fixed base originalDiscountMoney. In ratio mode the
        // change is base × (1 − ratio), so 87.5 at 0.8 gives 17.5 off and 70 left. In amount mode
        // it is base minus the typed final amount when that field triggered the call, otherwise
        // the typed change.
        double discountValue = 0;
        switch (singleState) {
            case 1://改变打折比例金额折扣金额也跟着变
                discountValue = CommonUtils.getDoubleValue(justPercent.getText().toString());
                discountValue = CommonUtils.doubleMulti(originalDiscountMoney, 1 - discountValue);
                break;
            case 2://改变折扣金额
                if (inputChange) {//如果是折后金额输入框改变
                    discountValue = CommonUtils.doubleMinus(deductionAmount, CommonUtils.getDoubleValue(discountAmount.getText().toString()));
                } else {
                    discountValue = CommonUtils.getDoubleValue(afertAmount.getText().toString());
                }
                break;
        }
        //原始折后金额-改价金额-抹零金额
        deductionAmount = CommonUtils.doubleMinus(deductionAmount, discountValue);
        // The result is floored at zero, so a change larger than the base can never give a
        // negative payable amount.
        if (deductionAmount < 0) {
            deductionAmount = 0;
        }

        double finalAmount = deductionAmount;

        // Rounding is applied only to the final amount shown, for example 70.4 to 70 with unit 2;
        // the change amount written back does not include the part removed by rounding.
        if (openZeroState) {
            finalAmount = getZeroResult(true, deductionAmount);
        }

        // The call writes only the field that did not trigger it, so a field the cashier is typing
        // in is never overwritten.
        if (inputChange) {
            afertAmount.setText(CommonUtils.doubleHalfUpStr(discountValue, 2));
        } else {
            discountAmount.setText(CommonUtils.doubleHalfUpStr(finalAmount, 2));
        }
    }

    @OnClick({R.id.rrl_coupon, R.id.commission_employee, R.id.rtv_verify, R.id.rtv_settlement})
    public void onViewClicked(View view) {

        // Repeated taps on the same button too close together are ignored, which stops double
        // submission from the settlement button.
        if (CommonUtils.isFasterClick(view.getId())) {
            LogUtils.e("点击太快了");
            return;
        }

        switch (view.getId()) {
            case R.id.rrl_coupon:
                Intent intent = new Intent();
                // The coupon screen is chosen by the anonymous-coupon module flag. The oil and
                // goods stacking settings and the current payable amount are passed, and the
                // chosen coupons are read back from couponList under request 202.
                if (loginBean.getSoftModuleJson().contains("marketing.center.conpon.anoanymous")) {
                    intent.setClass(this, AnonymousCouponActivity.class);
                } else {/* 会员消费的优惠券 */
                    intent.setClass(this, ChooseCouponActivity.class);
                }
                intent.putExtra("ConsumeType", getIntent().getIntExtra("ConsumeType", -1));
                if (memberInfo != null) {
                    intent.putExtra("MemID", memberInfo.getId());
                }
                if (consumeType == 7) {
                    intent.putExtra("SupportMultiple", couponOilSupportMultiple);
                } else {
                    intent.putExtra("SupportMultiple", couponSupportMultiple);
                }
                intent.putExtra("ConsumeAmount", consumeDiscountMoney);
                startActivityForResult(intent, 202);
                break;
            case R.id.commission_employee:
                //  员工提成类型: 1 快速消费 2 商品消费 3 会员充值/充次 4 油品
                int staffType = -1;
                if (consumeType != 7) {
                    switch (consumeType) {
                        case 0:
                            staffType = 1;
                            break;
                        case 1:
                            staffType = 2;
                            break;
                        case 2:
                        case 3:
                            staffType = 3;
                            break;
                        default:
                            break;
                    }
                } else {
                    // 油品
                    staffType = 4;
                }

                // Both staff lists are created here if missing, because onActivityResult 201
                // clears them before refilling.
                if (selectStaffList == null) {
                    selectStaffList = new ArrayList<>();
                }

                if (toServiceStaff == null) {
                    toServiceStaff = new ArrayList<>();
                }
                Intent intent1 = new Intent(this, CommissionEmployeeActivity.class);
                intent1.putParcelableArrayListExtra("StaffList", selectStaffList);
                intent1.putExtra("StaffType", staffType);
                startActivityForResult(intent1, 201);
                break;
            case R.id.rtv_settlement:
                // The network is checked before anything else; doPay starts with no password, so
                // any required password is asked for inside it.
                if (!NetClient.getInstance().isConnected()) {
                    ToastUtil.show("当前网络已断开");
                    return;
                }
                doPay(null);
                break;
            case R.id.rtv_verify:
                final MDialog inputDialog = new MDialog(this, R.style.MyDialog);
                inputDialog.show();
                Window window = inputDialog.getWindow();
                window.setContentView(R.layout.dialog_changeprice);

                TextView tv_payvalue = window.findViewById(R.id.tv_payvalue);//应收金额
                ImageView iv_status_discountratio = window.findViewById(R.id.iv_status_discountratio);//是否被选中状态
                TextView discountratio = window.findViewById(R.id.tv_discountratio);//打折 折扣类型
                final EditText et_discountratio = window.findViewById(R.id.et_discountratio);//输入打折比例

                ImageView iv_status_discountvalue = window.findViewById(R.id.iv_status_discountvalue);//是否被选中状态
                TextView discountvalue = window.findViewById(R.id.tv_discountvalue);//单笔打折 折扣类型
                final EditText et_discountvalue = window.findViewById(R.id.et_discountvalue);//输入打折金额

                SwitchButton sb_zero = window.findViewById(R.id.sb_zero);//抹零状态
                final EditText ev_discountamount = window.findViewById(R.id.ev_discountamount);//折后金额
                RoundTextView cancel = (RoundTextView) window.findViewById(R.id.cancel);
                RoundTextView ok = (RoundTextView) window.findViewById(R.id.ok);

                // singleState is saved so that Cancel can restore it; singleRatio, singleAmount
                // and zeroState change only when OK is pressed.
                int finalState = singleState;
                tv_payvalue.setText(CommonUtils.doubleHalfUpStr(originalDiscountMoney, 2));
                ev_discountamount.setText(CommonUtils.doubleHalfUpStr(consumeDiscountMoney, 2));
                switch (singleState) {
                    case 1: //改价比例,折扣输入框禁用,点选时可以使用
                        et_discountvalue.setEnabled(false);
                        et_discountratio.setText(CommonUtils.doubleHalfUpStr(singleRatio, 2));
                        et_discountratio.setSelection(et_discountratio.length());
                        iv_status_discountratio.setImageResource(R.mipmap.ic_single_select);
                        break;
                    case 2: //折扣金额
                        et_discountratio.setEnabled(false);
                        et_discountvalue.setText(CommonUtils.doubleHalfUpStr(singleRatio, 2));
                        et_discountvalue.setSelection(et_discountvalue.length());
                        iv_status_discountvalue.setImageResource(R.mipmap.ic_single_select);
                        break;
                }
                if (zeroState) {
                    sb_zero.setChecked(true);
                }

                // Switching to ratio mode updates the final amount. discountAmountNoAutoChange is
                // true during the call, so the final-amount watcher treats the setText as the
                // program's echo and not as typing.
                View.OnClickListener ratioClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (singleState != 1) {
                            singleState = 1;
                            et_discountvalue.setEnabled(false);
                            et_discountratio.setEnabled(true);
                            iv_status_discountratio.setImageResource(R.mipmap.ic_single_select);
                            iv_status_discountvalue.setImageResource(R.mipmap.ic_no_select_circle);

                            discountAmountNoAutoChange = true;
                            totalAmountChanged(et_discountratio, et_discountvalue, sb_zero.isChecked(), ev_discountamount, false);
                            discountAmountNoAutoChange = false;
                        }
                    }
                };
                iv_status_discountratio.setOnClickListener(ratioClick);
                discountratio.setOnClickListener(ratioClick);

                View.OnClickListener valueClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (singleState != 2) {
                            singleState = 2;
                            et_discountratio.setEnabled(false);
                            et_discountvalue.setEnabled(true);
                            iv_status_discountvalue.setImageResource(R.mipmap.ic_single_select);
                            iv_status_discountratio.setImageResource(R.mipmap.ic_no_select_circle);

                            discountAmountNoAutoChange = true;
                            totalAmountChanged(et_discountratio, et_discountvalue, sb_zero.isChecked(), ev_discountamount, false);
                            discountAmountNoAutoChange = false;
                        }
                    }
                };

                iv_status_discountvalue.setOnClickListener(valueClick);
                discountvalue.setOnClickListener(valueClick);

                // Typing the final amount switches the dialog to amount mode and recomputes the
                // change field. discountValueNoAutoChange is set for the duration, so the
                // change-field watcher ignores the text this produces.
                ev_discountamount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        discountValueNoAutoChange = true;

                        if (!discountAmountNoAutoChange) {
                            if (singleState != 2) {
                                singleState = 2;
                                et_discountratio.setEnabled(false);
                                et_discountvalue.setEnabled(true);
                                iv_status_discountvalue.setImageResource(R.mipmap.ic_single_select);
                                iv_status_discountratio.setImageResource(R.mipmap.ic_no_select_circle);
                            }

                            String temp = s.toString();
                            // Extra decimals are cut, not rounded: "12.345" becomes "12.34", and
                            // the cursor is moved to the end of the shortened text.
                            if (!temp.isEmpty() && temp.contains(".") && ((temp.length() - 1 - temp.indexOf(".")) > 2)) {
                                s = temp.subSequence(0, temp.indexOf(".") + 3);
                                ev_discountamount.setText(s);
                                ev_discountamount.setSelection(s.length());
                                /*最多保留两位小数，并把光标移到末尾*/
                            }

                            totalAmountChanged(et_discountratio, et_discountvalue, sb_zero.isChecked(), ev_discountamount, true);
                        }

                        discountValueNoAutoChange = false;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Typed changes update the final amount only in amount mode and only when the
                // change field was not just written by the final-amount watcher.
                et_discountvalue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        discountAmountNoAutoChange = true;
                        if (!discountValueNoAutoChange && singleState == 2) {

                            String temp = s.toString();
                            if (!temp.isEmpty() && temp.contains(".") && ((temp.length() - 1 - temp.indexOf(".")) > 2)) {
                                s = temp.subSequence(0, temp.indexOf(".") + 3);
                                et_discountvalue.setText(s);
                                et_discountvalue.setSelection(s.length());
                                /*最多保留两位小数，并把光标移到末尾*/
                            }

                            totalAmountChanged(et_discountratio, et_discountvalue, sb_zero.isChecked(), ev_discountamount, false);
                        }

                        discountAmountNoAutoChange = false;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // A ratio above 1 clears the field and warns the cashier; otherwise the final
                // amount is recomputed from the ratio typed.
                et_discountratio.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        discountAmountNoAutoChange = true;

                        if (singleState == 1) {
                            String temp = s.toString();
                            if (!temp.isEmpty()) {
                                if (temp.contains(".") && ((temp.length() - 1 - temp.indexOf(".")) > 2)) {
                                    s = temp.subSequence(0, temp.indexOf(".") + 3);
                                    et_discountratio.setText(s);
                                    et_discountratio.setSelection(s.length());
                                    /*最多保留两位小数，并把光标移到末尾*/
                                }

                                if (CommonUtils.getDouble(temp) > 1) {
                                    et_discountratio.setText("");
                                    ToastUtil.show("折扣输入不正确，请输入大于等于0小于等于1的数字且最多两位小数");
                                    return;
                                }
                            }

                            totalAmountChanged(et_discountratio, et_discountvalue, sb_zero.isChecked(), ev_discountamount, false);
                        }

                        discountAmountNoAutoChange = false;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Turning rounding on or off recomputes only the final amount; both guard flags
                // are raised so neither watcher treats that write as typing.
                sb_zero.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        discountValueNoAutoChange = true;
                        discountAmountNoAutoChange = true;
                        totalAmountChanged(et_discountratio, et_discountvalue, isChecked, ev_discountamount, false);
                        discountValueNoAutoChange = false;
                        discountAmountNoAutoChange = false;
                    }
                });

                // Commits the dialog. Example: base 87.5, ratio 0.9 gives singleAmount 8.75 and
                // 78.75; with rounding to whole units that becomes 78, zeroAmount 0.75 and
                // consumeDiscountMoney 78. In amount mode the change is capped at the base.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //更新 单笔改价金额
                        switch (singleState) {
                            case 1:
                                String discount = et_discountratio.getText().toString().trim();
                                if (discount.isEmpty()) {
                                    ToastUtil.show(et_discountratio.getHint().toString());
                                    return;
                                }
                                singleRatio = CommonUtils.getDoubleValue(discount);
                                singleAmount = CommonUtils.doubleMulti(originalDiscountMoney, 1 - singleRatio);
                                break;
                            case 2:
                                String amount = et_discountvalue.getText().toString().trim();
                                if (amount.isEmpty()) {
                                    ToastUtil.show(et_discountvalue.getHint().toString());
                                    return;
                                }
                                singleRatio = CommonUtils.getDoubleValue(amount);
                                if (singleRatio > originalDiscountMoney) {
                                    singleRatio = originalDiscountMoney;
                                }
                                singleAmount = singleRatio;
                                break;
                        }

                        singleAmount = CommonUtils.doubleHalfUp(singleAmount, 2);


                        double deductionAmount = CommonUtils.doubleMinus(originalDiscountMoney, singleAmount);
                        zeroState = sb_zero.isChecked();
                        if (zeroState) {
                            deductionAmount = getZeroResult(true, deductionAmount);
                            zeroAmount = CommonUtils.doubleMinus(CommonUtils.doubleMinus(originalDiscountMoney, singleAmount), deductionAmount, 2);
                        } else {
                            zeroAmount = 0;
                        }

                        // consumeDiscountMoney becomes the new payable amount, and
                        // payAmountChanged clears coupons and splits the amounts again on it.
                        consumeDiscountMoney = deductionAmount;
                        payAmountChanged();

                        if (inputDialog.isShowing()) {
                            inputDialog.dismiss();
                        }

                    }

                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only singleState is restored; anything typed in the dialog is dropped
                        // because nothing else was committed.
                        singleState = finalState;
                        if (inputDialog.isShowing()) {
                            inputDialog.dismiss();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Sends the finished sale to the endpoint for its consume type. outTradeNo and onlinePayType,
     * when given, tag the online or card entry; the success path deletes the cached pending order,
     * prints, speaks the amounts and opens the success screen.
     */
    private void submitToServer(String memberPassword, double unionPayAmount, String outTradeNo, String onlinePayType) {

        showLoading();
        final Map<String, String> params = new HashMap<>();
        String serverUrl = "";
        switch (consumeType) {
            case 0:
                // 快速
                params.put("Order", getConsumeOrderData());
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                    params.put("DaughterID", memberInfo.getDaughterID());
                }
                serverUrl = "QuickConsume";
                break;
            case 1:
                // 商品
                params.put("Order", getConsumeOrderData());
                params.put("Details", getGoodsDetail(false));
                if (memberInfo != null && memberInfo.getIsDaughterCard() == 1) {
                    params.put("DaughterID", memberInfo.getDaughterID());
                }
                serverUrl = "GoodsConsume";
                break;
            case 2:
                // 充值
                RechargeOrderBean rechargeOrderBean = new RechargeOrderBean();
                rechargeOrderBean.setSource(3);
                if (memberInfo != null) {
                    rechargeOrderBean.setMemID(memberInfo.getId());
                }
                rechargeOrderBean.setTotalMoney(consumeTotalMoney);
                rechargeOrderBean.setGiveMoney(giveMoney);
                rechargeOrderBean.setRealMoney(CommonUtils.doubleSum(consumeTotalMoney, giveMoney, 2));
                rechargeOrderBean.setIsModify(getIntent().getIntExtra("IsModify", 0));
                rechargeOrderBean.setRemark(etRemark.getText().toString());
                params.put("Order", mgson.toJson(rechargeOrderBean));
                serverUrl = "TopUp";
                break;
            case 3:
                // 充次
                params.put("Order", getConsumeOrderData());
                params.put("Details", getGoodsDetail(true));
                serverUrl = "RechargeCount";
                break;
            case 7:
                // 油品
                params.put("Order", getConsumeOrderData());
                params.put("Details", getOilDetail());
                // For oil sales a sub-card adds its id, and a non-empty plate number from the
                // intent is sent under "PlateNumber".
                if (memberInfo != null) {
                    if (memberInfo.getIsDaughterCard() == 1)
                        params.put("DaughterID", memberInfo.getDaughterID());
                }

                String plate = getIntent().getStringExtra("PlateNumber");
                if (!TextUtils.isEmpty(plate)) {
                    params.put("PlateNumber", plate);
                }

                serverUrl = "OilsConsume";
                break;
        }
        boolean hasPayContent = false;
        if (selectedPayMethod.size() > 0) {
            List<PaymentsBean> paymentsBeanList = new ArrayList<>();
            for (PayMethodBean bean : selectedPayMethod) {
                String payCode;
                double payAmount;
                payCode = bean.getCode();
                if (payCode.equals("999")) {
                    continue;
                }
                String payContent = "";
                if (payCode.equals("001")) {
                    payAmount = CommonUtils.getDoubleValue(etCash.getText().toString());
                    // Cash is sent net of change, the same as in getParamBeforePay, so the total
                    // sent matches the amount due.
                    payAmount = CommonUtils.doubleMinus(payAmount, change);
                } else if (payCode.equals("002")) {
                    payAmount = CommonUtils.getDoubleValue(etBalance.getText().toString());
                } else if (payCode.equals("003")) {
                    payAmount = CommonUtils.getDoubleValue(etPoint.getText().toString());
                    if (pointCashPrecent > 0) {
                        payContent = CommonUtils.doubleDivideStr(payAmount, pointCashPrecent, 2);
                    }
                } else if (payCode.equals("004")) {
                    payAmount = CommonUtils.getDoubleValue(etBank.getText().toString());
                    payContent = TextUtils.isEmpty(outTradeNo) ? tempOrderId : outTradeNo;
                } else {
                    payAmount = CommonUtils.getDoubleValue(etOther.getText().toString());

                    // After an online or card payment, the entry's code is replaced by the code
                    // reported by the payment (for example "005" becoming "010"), and the trade
                    // number is stored as payContent for codes "010", "020", "004" and "005".
                    if (outTradeNo != null) {
                        if (!TextUtils.isEmpty(onlinePayType) && !onlinePayType.equals(payCode)) {
                            payCode = onlinePayType;
                        }
                        if (payCode.equals("010") || payCode.equals("020")
                                || payCode.equals("004") || payCode.equals("005")) {
                            payContent = outTradeNo;
                        }
                    }
                }

                long paymentMoneyLong = Math.round(100.0 * payAmount);
                if (paymentMoneyLong > 0) {
                    PaymentsBean paymentsBean = new PaymentsBean();
                    paymentsBean.setPaymentCode(payCode);
                    paymentsBean.setPayAmount(CommonUtils.doubleHalfUp(payAmount, 2));
                    paymentsBean.setPayContent(payContent);
                    paymentsBeanList.add(paymentsBean);
                    hasPayContent = true;
                }
            }
            if (hasPayContent) {
                String paymentStr = mgson.toJson(paymentsBeanList);
                LogUtils.f("pay type: " + paymentStr);
                params.put("Payments", paymentStr);
            }
        }
        if (!hasPayContent) {
            params.put("Payments", "[]");
        }
        // Staffs
        if (toServiceStaff != null && toServiceStaff.size() > 0) {
            params.put("Staffs", new Gson().toJson(toServiceStaff));
        }
        // 营销活动
        String beginStr;
        String endStr;
        String medStr;
        boolean needComma;
        beginStr = "[";
        endStr = "]";
        medStr = "";
        needComma = false;
        if (activityList != null && activityList.size() > 0) {
            for (ActivityBean data : activityList) {
                if (needComma) {
                    medStr += ",";
                } else {
                    needComma = true;
                }
                if (consumeType == 2) {
                    medStr += String.format("{\\\"ActivityId\\\":\\\"%s\\\"}", data.getId());
                } else {
                    medStr += String.format("{\\\"ActId\\\":\\\"%s\\\",\\\"ActName\\\":\\\"%s\\\"" +
                            ",\\\"ActivityAmount\\\":%.2f}", data.getId(), data.getActName(), data.realReduceAmount);
                }
            }
        }
        String activityStr = beginStr + medStr + endStr;
        if (consumeType == 2) {
            params.put("Activitys", activityStr);
        } else {
            params.put("Activities", activityStr);
        }

        beginStr = "[";
        endStr = "]";
        medStr = "";
        needComma = false;
        // Conpons : LIst
        if (couponList.size() > 0) {
//            [{"ConponSendId":"","ConponCode":"","CouponAmount":0.0}]
            for (ChooseCouponBean data : couponList) {
                if (needComma) {
                    medStr += ",";
                } else {
                    needComma = true;
                }
                medStr += String.format("{\\\"ConponSendId\\\":\\\"%s\\\",\\\"ConponCode" +
                        "\\\":\\\"%s\\\",\\\"CouponAmount\\\":%.2f}", data.getId(), data.getConponCode(), data.getCouponAmount());
            }
        }
        String couponStr = beginStr + medStr + endStr;
        params.put("Conpons", couponStr);

        // The password is always present in the payload, empty if none was given; RequestId ties
        // this request to the current sale.
        params.put("MemberPwd", memberPassword != null ? memberPassword : "");
        params.put("RequestId", requestId);
        // 日志中不记录会员密码
        final Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("MemberPwd");
        if (consumeType == 2 || consumeType == 7 || onlinePaySelect || hasUnionPay) {
            LogUtils.f("req param:" + logParams.toString());
        }
        final String reqUrl = serverUrl;
        NetClient.postJsonAsyn(serverUrl, params, new NetClient.ResultCallback<BaseResult<BillPrintBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<BillPrintBean, String, String> result) {
                hideLoading();
                LogUtils.d("  消费成功了 ");
                // The cached pending order is deleted by outTradeNo; a plain submit passes null,
                // so there is no cached order to delete.
                LogUtils.f(" 显示一下  " + outTradeNo + "  BillCode: " + result.getData().getOrder().getBillCode());
                LogUtils.v(" 剩余行数：　" + CacheManager.getInstance().getLineByTable("orderinfo"));
                CacheManager.getInstance().delOrderById(outTradeNo);
                tempOrderData = "";
                tempOrderId = "";
                // An oil sale sends a broadcast so a listening oil screen can clear its data.
                if (consumeType == 7) {
                    sendBroadcast(new Intent("com.oilpayact.cleardata"));
                }
                payTypeVoice(result.getData().getOrder().getPayments());
                if (smallTicket.isChecked()) {
                    try {
                        LogUtils.f(" tick print is open ");
                        ActivityShareData.getmInstance().GenernalPrint(false, result.getData().getOrder(), null,
                                result.getData().getDetails(), result.getData().getTemplate(), consumeType, 0);
                    } catch (NullPointerException e) {
                        LogUtils.f(" java.lang.NullPointerException ");
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.f(" tick print is close ");
                }
                Intent intent = new Intent(PaymentActivity.this, SuccessfulRegisterActivity.class);
                // The success screen shows the payable amount minus coupons, and its result
                // (request 200) closes this screen with RESULT_OK.
                intent.putExtra("payAmount", CommonUtils.doubleMinus(consumeDiscountMoney, couponAmount));
                intent.putExtra("order_data", result.getData().getOrder());
                startActivityForResult(intent, 200);
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                // 网络错误时保留 requestId，其余情况重新生成
                if (code >= 9100 || code <= 9000) {
                    requestId = OrderCodeFactory.getRequestId(0L);
                } else {
                    LogUtils.f("  net work error " + code);
                }
                NetClient.uploadLog(loginBean.getCompCode(), reqUrl, logParams, null, code, message);
                ToastUtil.show(message);
            }
        });
    }

    /**
     * 获取消费记录(商品消费，快速消费
     **/
    private String getConsumeOrderData() {
        // Builds the order header JSON; a top-up returns null because it has its own order bean.
        // OrderType is 1 for quick, 2 for goods and 0 for oil; a count top-up sends the shop id
        // and the total quantity of all goods instead.
        ConsumeOrderBean consumeOrderBean = null;
        switch (consumeType) {
            case 0://快速消费
                consumeOrderBean = new ConsumeOrderBean();
                consumeOrderBean.setOrderType(1);
                break;
            case 1://商品消费
                consumeOrderBean = new ConsumeOrderBean();
                consumeOrderBean.setOrderType(2);
                break;
            case 2://会员充值
                break;
            case 3://会员充次
                consumeOrderBean = new ConsumeOrderBean();
                consumeOrderBean.setShopID(loginBean.getMShopID());
                int totalNum = 0;
                if (goodsList != null && goodsList.size() > 0) {
                    for (ShowGoodsBean good : goodsList) {
                        totalNum += good.getCurrentQuantity();
                    }
                }
                consumeOrderBean.setTotalNum(totalNum);
                break;
            case 7:
                consumeOrderBean = new ConsumeOrderBean();
                consumeOrderBean.setOrderType(0);
                break;
        }


        if (consumeOrderBean != null) {
            consumeOrderBean.setIsResting(1);
            consumeOrderBean.setSource(3);

            if (memberInfo != null) {
                consumeOrderBean.setMemID(memberInfo.getId());
            }
            if (!TextUtils.isEmpty(billCode)) {
                consumeOrderBean.setBillCode(billCode);
            }
            consumeOrderBean.setTotalMoney(consumeTotalMoney);
            // DiscountMoney adds back every deduction made on this screen. Example: 78 payable +
            // 12.5 activity + 0.75 rounding + 8.75 change gives 100.
            consumeOrderBean.setDiscountMoney(CommonUtils.doubleSum(
                    CommonUtils.doubleSum(consumeDiscountMoney, activityAmount)
                    , CommonUtils.doubleSum(zeroAmount, singleAmount), 2));
            consumeOrderBean.setTotalPoint(getConsumePoint);
            consumeOrderBean.setActivityAmount(activityAmount);
            consumeOrderBean.setZeroAmount(zeroAmount);
            consumeOrderBean.setSingleAmount(singleAmount);
            consumeOrderBean.setCouponAmount(couponAmount);
            consumeOrderBean.setBillCode(billCode);
            consumeOrderBean.setRemark(etRemark.getText().toString());

            Date currentDate = new Date();
            currentDate.setTime(currentDate.getTime() + 10 * 1000);
            // The creation time is set 10 seconds ahead of the device clock before formatting.
            consumeOrderBean.setCreateTime(formatter.format(currentDate.getTime()));
            return mgson.toJson(consumeOrderBean);
        }
        return null;
    }

    /**
     * 获取商品消费的商品list
     **/
    private String getGoodsDetail(boolean recharge) {
        // Builds the goods detail JSON and spreads the activity, rounding and price-change
        // deductions over the lines by line total. Each line but the last gets its proportional
        // part rounded to cents, and the last takes the remainder. Example: 10 off a total of 100
        // with lines of 60 and 40 gives 6.00 and 4.00.
        if (goodsList != null && goodsList.size() > 0) {
            double deductionAmount = CommonUtils.doubleSum(CommonUtils.doubleSum(activityAmount, zeroAmount), singleAmount);
            double totalDeductionAmount = CommonUtils.doubleSum(consumeDiscountMoney, deductionAmount);
            double totalDistributeDeductionAmount = 0;
            List<ProductConsumeDetail> goodsConsumes = new ArrayList<>();
            //给明细分摊优惠金额，最后一个明细负责收尾找零
            int goodIndex = 0;
            int goodSize = goodsList.size();
            for (ShowGoodsBean goodsDetail : goodsList) {
                ProductConsumeDetail consumeDetail = new ProductConsumeDetail();
                consumeDetail.setGoodsID(goodsDetail.getId());
                consumeDetail.setGoodsName(goodsDetail.getGoodsName());
                double detailFitPrice = goodsDetail.getPayPrice();
                double detailTotalMoney = CommonUtils.doubleMulti(goodsDetail.getCurrentQuantity(), detailFitPrice, 2);
                consumeDetail.setTotalMoney(detailTotalMoney);
                consumeDetail.setDiscountPrice(goodsDetail.getPayPrice());
                consumeDetail.setNumber(goodsDetail.getCurrentQuantity());

                double distributeDeductionAmount;
                // When the total before deductions is not positive no shares are worked out, which
                // also avoids dividing by zero.
                if (totalDeductionAmount > 0) {
                    if (goodIndex == goodSize - 1) {
                        distributeDeductionAmount = CommonUtils.doubleMinus(deductionAmount, totalDistributeDeductionAmount, 2);
                    } else {
                        //按明细金额占比分摊优惠金额
                        distributeDeductionAmount = CommonUtils.doubleDivide(CommonUtils.doubleMulti(deductionAmount, detailTotalMoney),
                                totalDeductionAmount, 2);
                        totalDistributeDeductionAmount = CommonUtils.doubleSum(totalDistributeDeductionAmount, distributeDeductionAmount, 2);
                    }
                    goodIndex++;
                } else {
                    distributeDeductionAmount = 0;
                }

                consumeDetail.setDiscountAmount(distributeDeductionAmount);
                // A count top-up sends quantity 0 for items with IsLimit 0, together with combo
                // and expiry data; a normal sale sends quantity, goods type, code and count-card
                // id.
                if (recharge) {
                    consumeDetail.setIsLimit(goodsDetail.getIsLimit());
                    if (goodsDetail.getIsLimit() == 0) {
                        consumeDetail.setNumber(0);
                    } else {
                        consumeDetail.setNumber(goodsDetail.getCurrentQuantity());
                    }
                    consumeDetail.setIsCombo(goodsDetail.getIsCombo());
                    consumeDetail.setPassDate(goodsDetail.getPassDate());

                } else {
                    consumeDetail.setNumber(goodsDetail.getCurrentQuantity());
                    consumeDetail.setGoodsType(goodsDetail.getGoodsType());
                    consumeDetail.setGoodsCode(goodsDetail.getGoodsCode());
                    consumeDetail.setMemberCountCardID(goodsDetail.getMemberCountCardID());
                }
                consumeDetail.setCouponAmount(goodsDetail.getCouponAmount());
                String batchCode = goodsDetail.getBatchCode();
                if (batchCode == null)
                    batchCode = "";
                consumeDetail.setBatchCode(batchCode);
                consumeDetail.setIsModify(goodsDetail.getIsModify());
                consumeDetail.setSpecsId(goodsDetail.getSpecsID());
                // Each line's staff list is a hand-built JSON string with escaped quotes, one
                // object per staff member with id, commission and remark; a null remark is sent as
                // an empty string.
                String beginStr = "[";
                String endStr = "]";
                String medStr = "";
                boolean needComma = false;
                if (goodsDetail.getSelectedStaff() != null && goodsDetail.getSelectedStaff().size() > 0) {
                    for (StaffAndClassBean data : goodsDetail.getSelectedStaff()) {
                        if (needComma) {
                            medStr += ",";
                        } else {
                            needComma = true;
                        }
                        String remarks = data.remark;
                        if (remarks == null)
                            remarks = "";
                        medStr += String.format("{\\\"StaffId\\\":\\\"%s\\\",\\\"CommissionMoney\\\":%.2f," +
                                "\\\"Remark\\\":\\\"%s\\\"}", data.getId(), data.commissionMoney, remarks);
                    }
                }
                String staffAllStr = beginStr + medStr + endStr;
                consumeDetail.setStaffs(staffAllStr);
                goodsConsumes.add(consumeDetail);
            }
            return mgson.toJson(goodsConsumes);
        } else {
            return "[]";
        }
    }

    /**
     * 提交油品的数据
     **/
    private String getOilDetail() {
        // Builds the single oil detail line. Its total is oilTotalMoney, and its deduction share
        // is deduction × oilTotalMoney ÷ (payable + deduction). When the totals come only from
        // getExterData and the price dialog, that sum equals oilTotalMoney, so the whole deduction
        // lands on this line.
        if (gunList.size() > 0) {
            double deductionAmount = CommonUtils.doubleSum(CommonUtils.doubleSum(activityAmount, zeroAmount), singleAmount);
            double totalDeductionAmount = CommonUtils.doubleSum(consumeDiscountMoney, deductionAmount);
            List<OilConsumeDetail> oilDetaillist = new ArrayList<>();
            //只有一个油品明细，按油品总额占比分摊优惠金额
            OilConsumeDetail consumeDetail = new OilConsumeDetail();
            GunBean good = this.gunList.get(0);
            //油品类型固定是6
            consumeDetail.setGoodsType(6);
            consumeDetail.setOilGunID(good.getId());
            consumeDetail.setOilGunNum(good.getOilsGunNumber());
            consumeDetail.setGoodsID(good.getOilGoodID());
            consumeDetail.setGoodsName(good.getOilGoodName());
            double detailTotalMoney = oilTotalMoney; //整个油品的成交的总额，不是数量*单价
            consumeDetail.setTotalMoney(CommonUtils.doubleHalfUp(detailTotalMoney, 2));
            consumeDetail.setDiscountPrice(good.getDiscountPrice());
            consumeDetail.setNumber(good.getNumber());
            double distributeDeductionAmount = 0;
            distributeDeductionAmount = CommonUtils.doubleDivide(CommonUtils.doubleMulti(deductionAmount, detailTotalMoney),
                    totalDeductionAmount, 2);
            consumeDetail.setDiscountAmount(distributeDeductionAmount);

            consumeDetail.setCouponAmount(good.getCouponAmount());
            oilDetaillist.add(consumeDetail);
            return mgson.toJson(oilDetaillist);
        } else {
            return "[]";
        }

    }

    /**
     * Maps the server's icon file name to a bundled drawable; an empty or unknown name keeps the
     * default payment icon.
     */
    private static int getImageID(String drawableName) {
        int id = R.mipmap.ic_mr_pay;
        if (!TextUtils.isEmpty(drawableName)) {
            if (drawableName.equals("xianjin.png")) {
                id = R.mipmap.ic_cash_pay;
            } else if (drawableName.equals("chuzhika.png")) {
                id = R.mipmap.ic_balance_pay;
            } else if (drawableName.equals("jifendikou.png")) {
                id = R.mipmap.ic_point_pay;
            } else if (drawableName.equals("yinlian.png")) {
                id = R.mipmap.ic_bank_pay;
            } else if (drawableName.equals("eleme.png")) {
                id = R.mipmap.ic_eleme_pay;
            } else if (drawableName.equals("koubei.png")) {
                id = R.mipmap.ic_koubei_pay;
            } else if (drawableName.equals("meituan.png")) {
                id = R.mipmap.ic_meituan_pay;
            } else if (drawableName.equals("baiduzhifu.png")) {
                id = R.mipmap.ic_baiduzhifu_pay;
            } else if (drawableName.equals("jingdong.png")) {
                id = R.mipmap.ic_jingdong_pay;
            } else if (drawableName.equals("dazhongdianping.png")) {
                id = R.mipmap.ic_dazhongdianping_pay;
            } else if (drawableName.equals("yibaoka.png")) {
                id = R.mipmap.ic_yibaoka_pay;
            } else if (drawableName.equals("tuangou.png")) {
                id = R.mipmap.ic_tuangou_pay;
            } else if (drawableName.equals("qianfei.png")) {
                id = R.mipmap.ic_qianfei_pay;
            } else if (drawableName.equals("youhuiquan.png")) {
                id = R.mipmap.ic_youhuiquan_pay;
            } else if (drawableName.equals("tuanyou.png")) {
                id = R.mipmap.ic_tuanyou_pay;
            } else if (drawableName.equals("saoma.png")) {
                id = R.mipmap.ic_saoma_pay;
            }
        }
        return id;
    }

    /**
     * Static and public: onCreate empties it, onActivityResult 202 reads whatever it holds when
     * the coupon screen returns, and the coupon calculation writes each coupon's share back into
     * its entries.
     */
    public static ArrayList<ChooseCouponBean> couponList;

    /**
     * The back key is consumed, so the screen can be left only through a success or a finish path,
     * not while a payment may still be running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.v("    按下了back键   onKeyDown()   ");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 200 returns from the success screen and closes this one with RESULT_OK; 2021
        // only logs the returned card data; the other request codes are handled only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.v("  requestCode: " + requestCode + "  resultCode: " + resultCode);
        if (requestCode == 200) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 2021) {//联迪刷卡
            if (intent != null) {
                LogUtils.d("  data: " + intent.toString());
                LogUtils.i("   result: " + intent.getStringExtra("result"));
                String resultstr = intent.getStringExtra("return_txt");
                LogUtils.i(" 扫码结果 resultstr: " + resultstr);
            }
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String Batchno = intent.getStringExtra("batchNo");
                    String TraceNo = intent.getStringExtra("traceNo");
                    String Barcode = intent.getStringExtra("cardNo");

                    String batchNo = intent.getStringExtra("batchNo");  // 批次号
                    String traceNo = intent.getStringExtra("traceNo");  // 流水号 TraceNo
                    String cardNo = intent.getStringExtra("cardNo");  // 卡号  card No PAN
                    String merchantId = intent.getStringExtra("merchantId"); //商户号
                    String terminalId = intent.getStringExtra("terminalId"); //终端号
                    String referenceNo = intent.getStringExtra("referenceNo"); //参考系统号
                    String issue = intent.getStringExtra("issue"); //发卡行
                    String type = intent.getStringExtra("type");  // 卡类型
                    String date = intent.getStringExtra("date");  // 日期
                    String time = intent.getStringExtra("time"); //时间
                    String apnString = intent.getStringExtra("wireless.apn"); //APN网络
                    String connectName = intent.getStringExtra("wireless.username");
                    String apnPassword = intent.getStringExtra("wireless.password");
                    String isApn = intent.getStringExtra("wireless.apnEnabled"); //标识APN网络是否开启
                    String merchantName = intent.getStringExtra("merchantName");  //商户名
                    String settleStr = intent.getStringExtra("settleJson"); //结算数据
                    String jsonStr = intent.getStringExtra("json");
                    // 日志中不记录 APN 密码
                    String maskedApnPassword = TextUtils.isEmpty(apnPassword) ? "" : "******";

                    String zfbOrderNumber = intent.getStringExtra("zfbOrderNumber");
                    String wxOrderNumber = intent.getStringExtra("wxOrderNumber");
                    String ordernumber = intent.getStringExtra("orderNumber");
                    LogUtils.v("   zfbOrderNumber: " + zfbOrderNumber + "    wxOrderNumber: " + wxOrderNumber + "    ordernumber:" + ordernumber);
                    LogUtils.i("  batchno： " + Batchno + "  traceNo: " + TraceNo + "  cardno:  " + Barcode);
                    LogUtils.i("  " + batchNo + "  " + traceNo + "  " + cardNo + "   " + merchantId + "  " + terminalId + "   " + referenceNo + "  " +
                            issue + "  " + type + "  " + date + "  " + time + "   " + apnString + "  " + connectName + "  " + maskedApnPassword + "  " + isApn + "  " + merchantName + "  " +
                            settleStr + "  " + jsonStr);

                    LogUtils.e("TAG", "批次号 batchNo:" + batchNo);
                    LogUtils.e("TAG", "流水号 traceNo:" + traceNo);
                    LogUtils.e("TAG", "卡号 cardNo:" + cardNo);
                    LogUtils.e("TAG", "商户号 merchantId:" + merchantId);
                    LogUtils.e("TAG", "商户名 merchantName:" + merchantName);
                    LogUtils.e("TAG", "apn wireless.apn:" + apnString);
                    LogUtils.e("TAG", "终端号 wireless.username:" + connectName);
                    LogUtils.e("TAG", "用户名 wireless.password:" + maskedApnPassword);
                    LogUtils.e("TAG", "Apn是否开启 wireless.apnEnabled:" + isApn);
                    LogUtils.e("TAG", "终端号 terminalId:" + terminalId);
                    LogUtils.e("TAG", "参考号 referenceNo:" + referenceNo);
                    LogUtils.e("TAG", "发卡行 issue:" + issue);
                    LogUtils.e("TAG", "卡类型 type:" + type);
                    LogUtils.e("TAG", "日期 date:" + date);
                    LogUtils.e("TAG", "时间 time:" + time);
                    LogUtils.e("TAG", "json:" + jsonStr);
                    LogUtils.e("TAG", "settleJson:" + settleStr);
                    LogUtils.e("TAG", "RESULT_OK");
                    break;
                case Activity.RESULT_CANCELED:
                    if (intent != null) {
                        Bundle b = intent.getExtras();
                        if (b != null) {
                            String result = b.getString("reason");
                            LogUtils.v(" reason: " + result);
                        }
                    }
                    break;
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Staff results replace both lists. The names are joined with commas for display,
                // for example "A,B", and each entry becomes a commission record sent later under
                // "Staffs".
                case 201://员工
                    if (intent == null)
                        return;
                    selectStaffList.clear();
                    toServiceStaff.clear();
                    ArrayList<StaffAndClassBean> commissionEmployeeList = intent.getParcelableArrayListExtra("StaffList");
                    StringBuilder stringBuffer = new StringBuilder();
                    if (commissionEmployeeList != null && commissionEmployeeList.size() > 0) {
                        selectStaffList.addAll(commissionEmployeeList);

                        for (int i = 0; i < commissionEmployeeList.size(); i++) {
                            stringBuffer.append(commissionEmployeeList.get(i).getStaffName());
                            if (i != commissionEmployeeList.size() - 1) {
                                stringBuffer.append(",");
                            }
                            HXStasffBean hxStasffBean = new HXStasffBean();
                            hxStasffBean.setStaffId(commissionEmployeeList.get(i).getId());
                            hxStasffBean.setCommissionMoney(commissionEmployeeList.get(i).commissionMoney + "");
                            hxStasffBean.setRemark(commissionEmployeeList.get(i).remark);
                            toServiceStaff.add(hxStasffBean);
                        }
                    }
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        tvSettlementDecimalDigits.setText("");
                    } else {
                        tvSettlementDecimalDigits.setText(stringBuffer.toString());
                    }
                    break;
                // With coupons chosen, the server works out their amounts from the current order
                // and details, sending every coupon share as 0.0; oil and other sales use
                // different calculation endpoints.
                case 202://优惠券
                    if (couponList.size() > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("Order", getConsumeOrderData());
                        params.put("Details", consumeType == 7 ? getOilDetail() : getGoodsDetail(consumeType == 3));

                        boolean needComma = false;
                        String beginStr = "[";
                        String endStr = "]";
                        String medStr = "";
                        // Conpons : LIst
                        for (ChooseCouponBean data : couponList) {
                            if (needComma) {
                                medStr += ",";
                            } else {
                                needComma = true;
                            }
                            medStr += String.format("{\\\"ConponSendId\\\":\\\"%s\\\",\\\"ConponCode" +
                                    "\\\":\\\"%s\\\",\\\"CouponAmount\\\":%.2f}", data.getId(), data.getConponCode(), 0.0);
                        }
                        String addString = beginStr + medStr + endStr;
                        params.put("Conpons", addString);
                        showLoading();

                        // 先计算优惠券数据，然后再获取
                        if (consumeType == 7) {
                            NetClient.postJsonAsyn("CalculateOilsConponAmount", params, new NetClient.ResultCallback<BaseResult<CalculateCouponBean, String, String>>() {
                                @Override
                                public void onSuccess(int code, BaseResult<CalculateCouponBean, String, String> result) {
                                    hideLoading();
                                    // The coupon total is reset and then capped at the payable
                                    // amount, so coupons can never push the amount due below zero.
                                    couponAmount = 0;
                                    if (result != null) {
                                        if (result.getData() != null) {
                                            CalculateCouponBean data = result.getData();
                                            if (data.getOrder() != null) {
                                                couponAmount = data.getOrder().getCouponAmount();
                                            }
                                            if (couponAmount > consumeDiscountMoney) {
                                                couponAmount = consumeDiscountMoney;
                                            }
                                            List<CalculateCouponBean.ConponsBean> couponsBeans = data.getConpons();
                                            if (couponsBeans != null && couponsBeans.size() > 0) {
                                                for (CalculateCouponBean.ConponsBean couponsBean : couponsBeans) {
                                                    for (ChooseCouponBean couponBean : couponList) {
                                                        // Each returned share is matched to the chosen
                                                        // coupon by send id; unmatched results are ignored.
                                                        if (couponsBean.getConponSendId().equals(couponBean.getId())) {
                                                            couponBean.setCouponAmount(couponsBean.getCouponAmount());
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            //给油品分配优惠金额
                                            if (gunList != null && gunList.size() > 0) {
                                                List<CalculateCouponBean.DetailsBean> goodsDetailAmounts = data.getDetails();
                                                if (goodsDetailAmounts != null && goodsDetailAmounts.size() > 0) {
                                                    for (CalculateCouponBean.DetailsBean detailAmount : goodsDetailAmounts) {
                                                        // Every returned detail amount is written to the
                                                        // single gun entry, so the last one wins.
                                                        gunList.get(0).setCouponAmount(detailAmount.getCouponAmount());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    tvCoupon.setText("已选" + couponList.size() + "张");
                                    tvCouponamount.setText(String.format("-¥%.2f", couponAmount));
                                    payMethodValueChanged(null);
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    hideLoading();
                                    ToastUtil.show(message);
                                    resetCoupon(true);
                                    payMethodValueChanged(null);
                                }
                            });
                        } else {
                            NetClient.postJsonAsyn("CalculateConponAmount", params, new NetClient.ResultCallback<BaseResult<CalculateCouponBean, String, String>>() {
                                @Override
                                public void onSuccess(int code, BaseResult<CalculateCouponBean, String, String> result) {
                                    hideLoading();
                                    couponAmount = 0;
                                    if (result != null) {
                                        if (result.getData() != null) {
                                            CalculateCouponBean data = result.getData();
                                            if (data.getOrder() != null) {
                                                couponAmount = data.getOrder().getCouponAmount();
                                            }
                                            if (couponAmount > consumeDiscountMoney) {
                                                couponAmount = consumeDiscountMoney;
                                            }
                                            List<CalculateCouponBean.ConponsBean> couponsBeans = data.getConpons();
                                            if (couponsBeans != null && couponsBeans.size() > 0) {
                                                for (CalculateCouponBean.ConponsBean couponsBean : couponsBeans) {
                                                    for (ChooseCouponBean couponBean : couponList) {
                                                        if (couponsBean.getConponSendId().equals(couponBean.getId())) {
                                                            couponBean.setCouponAmount(couponsBean.getCouponAmount());
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            //给商品分配优惠金额
                                            if (goodsList != null && goodsList.size() > 0) {
                                                List<CalculateCouponBean.DetailsBean> goodsDetailAmounts = data.getDetails();
                                                if (goodsDetailAmounts != null && goodsDetailAmounts.size() > 0) {
                                                    for (CalculateCouponBean.DetailsBean detailAmount : goodsDetailAmounts) {
                                                        for (ShowGoodsBean goodsDetail : goodsList) {
                                                            // A returned share is matched to a good by goods id,
                                                            // and also by spec id when the server gives one; the
                                                            // first match takes the share.
                                                            if (detailAmount.getGoodsID().equals(goodsDetail.getId())) {
                                                                boolean matchSpec = false;
                                                                String specsId = detailAmount.getSpecsId();
                                                                if (specsId.length() > 0) {
                                                                    String goodSpecsId = goodsDetail.getSpecsID();
                                                                    if (goodSpecsId.length() > 0) {
                                                                        if (specsId.equals(goodSpecsId)) {
                                                                            matchSpec = true;
                                                                        }
                                                                    }
                                                                } else {
                                                                    matchSpec = true;
                                                                }
                                                                if (matchSpec) {
                                                                    goodsDetail.setCouponAmount(detailAmount.getCouponAmount());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Whatever the outcome, the coupon label and the split are
                                    // refreshed, so the amount due reflects the new coupon total.
                                    tvCoupon.setText("已选" + couponList.size() + "张");
                                    tvCouponamount.setText(String.format("-¥%.2f", couponAmount));
                                    payMethodValueChanged(null);
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    hideLoading();
                                    ToastUtil.show(message);
                                    resetCoupon(true);
                                    payMethodValueChanged(null);
                                }
                            });
                        }
                    } else {
                        resetCoupon(true);
                        payMethodValueChanged(null);
                    }
                    break;
                case 203://扫码
                    if (intent != null) {

                        String result = intent.getStringExtra("scan_result");
                        LogUtils.v("  扫描结果 : " + result);

                        if (!TextUtils.isEmpty(result)) {
                            // Only an all-digit scanned code is accepted as a payment code; it is
                            // paid with the password kept by doThirdpartyPay.
                            if (isNumber(result)) {
                                createTempOrderAndPayNow(memberPassword, result);
                            } else {
                                LogUtils.e(" 支付码 格式 错误  ");
                                ToastUtil.show("请扫有效的付款码");
                            }

                        } else {
                            ToastUtil.show("未获取到扫码内容");
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 验证密码
     *
     * @param pwd  会员密码
     * @param tpin 密码输入框
     */
    private void verifyPassword(final String pwd, final MDialog tpin) {
        // Checks the password on the server with Source "3", plus the sub-card id when there is
        // one. On success it keeps the password and calls doPay again; on failure the dialog stays
        // open for another try.
        if (memberInfo == null) {
            ToastUtil.show("未获取到会员信息");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("MemId", memberInfo.getId());
        params.put("MemberPwd", pwd);
        params.put("Source", "3");
        if (memberInfo.getIsDaughterCard() == 1) {
            params.put("DaughterID", memberInfo.getDaughterID());
        }
        NetClient.postJsonAsyn("CheckMemberPwd", params,
                new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int responseCode, BaseResult<String, String, String> response) {
                        hideLoading();
                        if (tpin.isShowing()) {
                            tpin.dismiss();
                        }
                        // 证实支付密码没问题
                        memberPassword = pwd;
                        doPay(pwd);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        ToastUtil.show(message);
                    }
                });
    }

    /**
     * 调起商米收银支付
     *
     * @param appType    支付应用类型
     * @param amount     金额(分)
     * @param outTradeNo 订单号
     */
    private void consumePay(String appType, Long amount, String outTradeNo) {
        // Builds a device payment request with transType "00", the amount in cents and this app's
        // package as appId; the config asks for progress and result display, ticket printing and
        // voice, with polling for the result.
        Request request = new Request();
        request.appType = appType;
        request.transType = "00";
        request.amount = amount;
        request.appId = getPackageName();
        request.orderId = outTradeNo;
        request.businessId = "";
        request.orderInfo = "";
        request.payCode = "";

        Config config = new Config();
        config.pollingType = "polling";
        config.processDisplay = true;
        config.resultDisplay = true;
        config.printTicket = true;
        config.voiceBroadcast = true;
        config.printIdType = "";
        config.remarks = "";
        request.config = config;
        String jsonData = mgson.toJson(request);
        LogUtils.v("v", "  PRINT: " + jsonData);
        callPayment(jsonData, outTradeNo);
    }

    /**
     * The request and order number are stored before the call so that result handling can find
     * them. If the call fails, the service is initialised again and a retry with the same data is
     * offered; if it succeeds, the pending order is cached locally and an order check is
     * scheduled.
     */
    protected void callPayment(String request, final String createOrderNo) {
        LogUtils.i("payflow", "callPayment：" + request);
        if (TextUtils.isEmpty(request)) {
            LogUtils.e(" 请求信息不能为空");
            ToastUtil.show("请求信息不能为空");
        } else {
            tempOrderData = request;
            tempOrderId = createOrderNo;
            PaymentService.getInstance().callPayment(request, new PaymentService.PaymentCallback() {
                @Override
                public void callFail() {
                    LogUtils.e("payflow", "callFail");
                    PaymentService.getInstance().init(getApplication());
                    LogUtils.f("callFail ready save order : " + createOrderNo);
                    showTransTip("用户提示", "交易失败请重试", createOrderNo, 0, new OnDialogBtnClickListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirmed, String param) {
                            LogUtils.v(" param: " + param);
                            if (confirmed) {
                                callPayment(request, createOrderNo);
                            }
                        }
                    });
                }

                @Override
                public void callSuccess() {
                    LogUtils.i("payflow", "callSuccess");
                    LogUtils.f(" ready save order : " + createOrderNo);
                    saveOrderTempLocal(0, createOrderNo, true);
                    // 定时检查订单状态
                    ScheduledTask.getInstance().runTask(new CheckOrderTask(), NetStateReceiver.getInstance().DIFF_TIME);
                }
            });
        }
    }

    /**
     * 把map的data生成Json String
     *
     * @param data 数据
     * @param <T>  值类型
     * @return json
     */
    private <T> String mapToJson(Map<String, T> data) {
        // Serialises the whole map with the shared Gson instance; getParamBeforePay uses it for
        // both the log line and the stored order data.
        return mgson.toJson(data);
    }

    /**
     * 查询订单交易状态
     *
     * @param oid 订单号
     */
    private void queryOrder(String oid) {
        // Builds a status query ("A2") for an existing order id and sends it through callPayment;
        // a successful call therefore caches the order data again under the same id and schedules
        // another check.
        Request request = new Request();
        request.transType = "A2";
        request.appId = getPackageName();
        request.orderId = oid;
        String jsonData = mgson.toJson(request);
        LogUtils.v("v", "  PRINT: " + jsonData);
        callPayment(jsonData, oid);
    }


    /**
     * Shows the shared tip dialog. Mode 0 offers Cancel and Retry, mode 1 Cancel and Query, and
     * mode 2 only Confirm. Either button dismisses first and then reports confirmed true or false,
     * with the order id.
     */
    private void showTransTip(String head, String message, final String orderid, int mode, final OnDialogBtnClickListener listener) {
        if (tipDialog == null) {
            tipDialog = new MDialog(this, R.style.MyDialog);
            // The dialog cannot be dismissed by back or an outside tap, so the cashier must choose
            // one of the buttons.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        Window window = tipDialog.getWindow();
        window.setContentView(R.layout.dialog_custom);
        TextView tv_title = (TextView) window.findViewById(com.fn.sdk.R.id.tv_title);/// 标题
        TextView tipstr = (TextView) window.findViewById(R.id.tv_tip_word);
        RoundTextView contact = (RoundTextView) window.findViewById(R.id.rtv_contact);
        RoundTextView notsure = (RoundTextView) window.findViewById(R.id.rtv_not_sure);
        if (!TextUtils.isEmpty(head))
            tv_title.setText(head);
        if (!TextUtils.isEmpty(message)) {
            tipstr.setText(message);
        }
        notsure.setVisibility(View.VISIBLE);

        switch (mode) {
            case 0:// try again
                notsure.setText("取消");
                contact.setText("重试");
                break;
            case 1: // query
                notsure.setText("取消");
                contact.setText("查询");
                break;
            case 2:
                notsure.setText("取消");
                notsure.setVisibility(View.GONE);
                contact.setText("确认");
                break;
        }

        notsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (listener != null) {
                    listener.onDialogButtonClick(false, orderid);
                }
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (listener != null) {
                    LogUtils.v(" 确认了，需要再试一次 ");
                    listener.onDialogButtonClick(true, orderid);


                }
            }
        });
        tipDialog.show();
    }

    /**
     * Starts an external payment app by an implicit intent with the amount in cents, rounded half
     * up. Example: 12.345 gives 1235. The order is cached locally with type 1 and a check is
     * scheduled, but only if some activity resolves the intent; otherwise a toast is shown.
     */
    private void SunmiL3(double unionPayAmount, int paymentType) {
        LogUtils.f(" unionPayAmount:  " + unionPayAmount + "    paymentType:  " + paymentType);
        LogUtils.v(new StringBuilder("  测试一下 ").append("sunmi.payment.L3").toString());
        Intent intent = new Intent("sunmi.payment.L3");
        intent.putExtra("transType", 0);
        intent.putExtra("paymentType", paymentType);
        BigDecimal imul2 = new BigDecimal("100");
        long lastresult = BigDecimal.valueOf(unionPayAmount).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(imul2).longValue();
        LogUtils.v(" lastresult: " + lastresult);
        try {
            intent.putExtra("amount", lastresult);
        } catch (Exception e) {
            ToastUtil.show("消费金额填写错误");
            return;
        }
        intent.putExtra("appId", getPackageName());
        String createOrderNo = OrderCodeFactory.getOrderCode(lastresult);
        LogUtils.v(" 当前生成的订单号: " + createOrderNo);
        intent.putExtra("transId", createOrderNo);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        tempOrderId = createOrderNo;
        if (isIntentExisting(intent, this)) {
            saveOrderTempLocal(1, createOrderNo, true);
            LogUtils.f(" 正式开始启动 L3 , createOrderNo: " + createOrderNo);
            startActivity(intent);
            ScheduledTask.getInstance().runTask(new CheckOrderTask(), NetStateReceiver.getInstance().DIFF_TIME);
        } else {
            ToastUtil.show("此机器上没有安装L3应用");
        }
    }

    /**
     * Reports whether at least one activity on the device can handle the intent, so starting it
     * cannot fail for lack of a target.
     */
    public boolean isIntentExisting(Intent intent, Context context) {
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Creates the server-side temporary order and charges the scanned code in one request. The id
     * it returns is kept so that any failure branch can delete that order; "01"/"01" submits the
     * sale at once, and "01"/"03" starts polling with doThirdpartyPayQuery.
     */
    private void createTempOrderAndPayNow(String password, final String authCode) {
        int saveType = 0;
        switch (consumeType) {
            case 0:
                saveType = 1;
                break;
            case 1:
                saveType = 2;
                break;
            case 2:
                saveType = 11;
                break;
            case 3:
                saveType = 12;
                break;
            case 7:
                saveType = 10;
                break;
            default:
                break;
        }

        String orderData = getParamBeforePay(password, "", "");
        Map<String, String> params = new HashMap<>();
        params.put("OrderType", String.valueOf(saveType));
        params.put("Data", orderData);
        // PayMoney is the scan share as Java prints the double, for example "37.5"; the pending
        // order data in "Data" holds the member password.
        params.put("PayMoney", String.valueOf(aliPayOrWechatPayAmount));
        params.put("AuthNo", authCode);
        showLoading();
        NetClient.postJsonAsyn("OnlinePayTempOrder", params, new NetClient.ResultCallback<BaseResult<HttpPayRes, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<HttpPayRes, String, String> result) {
                LogUtils.v(" 在线调用成功 : ");
                HttpPayRes payResResult = null;
                // status -1 非法的状态 0 需要重新查询 1 成功交易完成
                int status = -1;
                hideLoading();
                LogUtils.d("  成功了 ");
                boolean success = false;
                String outTradeNo = null;
                String payTypeForShow = null;
                if (result != null) {
                    payResResult = result.getData();
                    if (payResResult != null) {
                        tempOrderTableId = payResResult.getTempOrderTableId();
                        String return_code = payResResult.getReturn_code();
                        if (return_code != null) {
                            if (return_code.equals("01")) {
                                String result_code = payResResult.getResult_code();
                                if (result_code != null) {
                                    if (result_code.equals("01")) {
                                        // A completed payment clears the temporary order id first,
                                        // so no later deleteTempOrder call can remove it.
                                        tempOrderTableId = "";
                                        outTradeNo = payResResult.getOut_trade_no();
                                        if (outTradeNo != null) {
                                            status = 1;
                                            success = true;
                                        }

                                    } else if (result_code.equals("02")) {
                                        NetClient.uploadLog(loginBean.getCompCode(), "OnlinePayTempOrder", params, result, code, "");
                                        deleteTempOrder();
                                    } else if (result_code.equals("03")) {
                                        outTradeNo = payResResult.getOut_trade_no();
                                        if (outTradeNo != null) {
                                            status = 0;
                                            success = true;
                                        }
                                    }
                                } else {
                                    deleteTempOrder();
                                }
                            } else if (return_code.equals("02")) {
                                deleteTempOrder();
                            }
                        } else {
                            deleteTempOrder();
                        }
                    } else {
                        deleteTempOrder();
                    }
                } else {
                    deleteTempOrder();
                }

                // The pay type reported by the server is later used as the payment code in
                // submitToServer, replacing the scan tile's "005".
                if (success) {
                    payTypeForShow = payResResult.getPay_type();
                }

                switch (status) {
                    case 0:
                        // 重新查询
                        doThirdpartyPayQuery(outTradeNo, payTypeForShow, 0);
                        break;
                    case 1:          // 出现了成功订单
                        tempOrderTableId = "";
                        // Loading is hidden here before submitToServer shows its own indicator for
                        // the sale request.
                        hideLoading();
                        submitToServer(memberPassword, aliPayOrWechatPayAmount, outTradeNo, payTypeForShow);
                        break;
                    default:
                        String errorMessage;
                        if (payResResult == null) {
                            errorMessage = "支付失败，请稍后重试";
                        } else {
                            if (payResResult.getReturn_msg() == null) {
                                errorMessage = "支付失败，请稍后重试";
                            } else {
                                errorMessage = payResResult.getReturn_msg();
                            }
                        }
                        ToastUtil.showLongToast(getBaseContext(), errorMessage);
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                NetClient.uploadLog(loginBean.getCompCode(), "OnlinePayTempOrder", params, null, code, message);
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Does nothing when no temporary order id is held; a successful delete clears the id so the
     * same order is never deleted twice.
     */
    private void deleteTempOrder() {
        if (!TextUtils.isEmpty(tempOrderTableId)) {
            final Map<String, String> params = new HashMap<>();
            params.put("OutTradeNo", tempOrderTableId);
            // 删除服务器上的临时订单
            NetClient.postJsonAsyn("DeleteOrderTemp", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> result) {
                    LogUtils.v(" 删除临时订单成功了  ");
                    tempOrderTableId = "";
                }

                @Override
                public void onFailure(int code, String message) {
                    hideLoading();
                    NetClient.uploadLog(loginBean.getCompCode(), "DeleteOrderTemp", params, null, code, message);
                    ToastUtil.show(message);
                }
            });
        }
    }

    // 判断是否全为数字
    public boolean isNumber(String str) {
        // The pattern accepts digits only, and would also accept an empty string; the caller
        // checks for an empty scan result before using it.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @SuppressLint("MissingPermission")
    private String getSN() {
        String serial = null;
        // From API 26 the serial comes from Build.getSerial, and before that from Build.SERIAL; it
        // is stored with uploaded card orders as the SN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0+
            serial = Build.getSerial();
        } else {//8.0-
            serial = Build.SERIAL;
        }
        return serial;
    }

    /**
     * The payment tips report which button was pressed (confirmed is true for the main button) and
     * pass back the order id given to showTransTip.
     */
    public interface OnDialogBtnClickListener {
        void onDialogButtonClick(boolean confirmed, String param);
    }

    /**
     * Starts a fixed external component by request code 2021, so its result lands in the
     * logging-only branch of onActivityResult. The amount extra is a fixed string, and the cents
     * computed from unionPayAmount are used only to generate the order number.
     */
    private void LandiSaoBeiPay(boolean isSpecial, double unionPayAmount, int requestCode) {
        ComponentName componentName = new ComponentName("com.fuyousf.android.fuious",
                "com.fuyousf.android.fuious.MainActivity");
        Intent intent = new Intent();

        if (isSpecial) {
            intent.putExtra("flag", "true");
        }
        intent.setComponent(componentName);
        Bundle extras = new Bundle();
        extras.putString("transName", "支付宝支付消费");
        extras.putString("isPrintTicket", "true");
        extras.putString("amount", "000000000001");
        BigDecimal imul2 = new BigDecimal("100");
        long lastresult = BigDecimal.valueOf(unionPayAmount).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(imul2).longValue();
        LogUtils.v(" lastresult: " + lastresult);
        String createOrderNo = OrderCodeFactory.getOrderCode(lastresult);
        LogUtils.v("  生成的订单号 : " + createOrderNo);
        extras.putString("orderNumber", createOrderNo);
        extras.putString("version", "1.0.8");
        intent.putExtras(extras);
        startActivityForResult(intent, 2021);
    }

    /**
     * Builds one spoken sentence from the payments returned by the server: each adds its name,
     * "收款" and the amount with "元", in list order, and the result is spoken through
     * ActivityShareData.
     */
    private void payTypeVoice(List<PaymentsBean> list) {
        LogUtils.v("  ");
        String content = "";
        for (PaymentsBean data : list) {
            String amountStr
                    = CommonUtils.formatFloatThreeNumber(data.getPayAmount()) + "元";

            content = content + data.getPaymentName() + "收款" + amountStr;
        }
        LogUtils.v(" 语音内容: " + content);
        ActivityShareData.getmInstance().speak(content);
    }

}
