/*
 * Runs the fuel-sale screen. The cashier picks a pump gun, enters an amount or a quantity, and can
 * attach a member found by search, plate recognition, QR scan, NFC or card swipe; the priced order
 * then goes to PaymentActivity. Guns are requested in initView and filtered by the member's level.
 * Choosing a gun or a member fetches the fuel discount and then the applicable activities, after
 * which calculateOilDiscount and valueChanged recompute the discounted unit price, member
 * discount, activity amount, points and payable total into shared fields that the pay button
 * reads. The two input boxes update each other through paired guard flags, and clearData resets
 * the order after a broadcast or when the selected gun disappears.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.CalcProductPrice;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.GunBean;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.bean.OilDiscountBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LatestConsumeBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.scan.car.PlateRecognizerActivity;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapGridView;
import com.lanrobex.app.ui.widget.AddCarmemberDialog;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.lanrobex.app.view.MoneyValueFilter;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.app.common.util.RReceiver;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 油品消费
 */
public class OilPayActivity extends BaseActivity implements RReceiver.RReceiverCallBack {

    @BindView(R.id.toolbar)          Toolbar toolbar;
    @BindView(R.id.swipe_item)       SwipeLinearLayout swipeItem;
    @BindView(R.id.ctiv_mem_header)  AvatarImageView ctivMemHeader;
    @BindView(R.id.text)             RoundTextView text;
    @BindView(R.id.tv_card_number)   TextView tvCardNumber;
    @BindView(R.id.tv_get_point)     TextView tv_get_point;                         //可得积分/已优惠
    @BindView(R.id.tv_should_pay)    TextView tv_should_pay;                        //应付金额
    @BindView(R.id.tv_mem_name)      TextView tvMemName;
    @BindView(R.id.tv_mem_name_short)TextView tvMemNameShort;
    @BindView(R.id.tv_carnumber)     TextView tvCarnumber;                          //车牌
    @BindView(R.id.tv_mem_phone)     TextView tvMemPhone;
    @BindView(R.id.tv_point)         TextView tvPoint;
    @BindView(R.id.tv_money)         TextView tvMoney;
    @BindView(R.id.tv_times)         TextView tvTimes;
    @BindView(R.id.del)              TextView del;
    @BindView(R.id.edit_rounlay)     RoundLinearLayout editRounlay;
    @BindView(R.id.edit)             TextView edit;
    @BindView(R.id.rl_carnull)       RelativeLayout rlCarnull;                     //车牌号回显
    @BindView(R.id.tv_carnullclose)  TextView tvCarnullclose;                      //关闭
    @BindView(R.id.wgv_prices)       WrapGridView wgv_prices;                      //快速输入加油金额
    @BindView(R.id.wgv_guns)         WrapGridView wgv_guns;                        //加油枪

    @BindView(R.id.tv_unitprice)     TextView tv_unitprice;                        //单价
    @BindView(R.id.tv_unitname)      TextView tv_unitname;                         //单位
    @BindView(R.id.tv_yhdes)         TextView tv_yhdes;                            //优惠描述
    @BindView(R.id.tv_yhcount)       TextView tv_yhcount;                          //优惠金额
    @BindView(R.id.tv_calculate)     TextView tv_calculate;                        //计算
    @BindView(R.id.tv_gunnull)       TextView tv_gunnull;                          //无可用油枪

    @BindView(R.id.hd_ray)           BgFrameLayout hdRay;                          //活动层
    @BindView(R.id.et_money)         EditText et_money;                            //金额输入
    @BindView(R.id.et_count)         EditText et_count;                            //升数/公斤输入

    @BindView(R.id.action_name)      TextView tvAction;                            //已选活动
    @BindView(R.id.ll_yh)            LinearLayout ll_yh;                           //优惠层

    @BindView(R.id.iv_oilrecord)     ImageView ivOilrecord;                        //加油记录
    @BindView(R.id.tv_oilrecord)     TextView tvOilrecord;
    @BindView(R.id.ll_oilrecord)     LinearLayout llOilrecord;                     //加油记录


    /**
     * Set to true by clearData. When it is true, the next successful discount fetch with no amount
     * entered shows the "enter amount" toast, and that fetch then clears the flag, so the tip
     * appears at most once after each reset.
     */
    private boolean              showMoneyTip;
    private boolean              showGunTip      = false;
    /**
     * closeMoneyListen is raised while the count watcher writes et_money, so that write does not
     * recompute the count. closeCountListen is raised while calculateCountFromeMoney writes
     * et_count, so that write does not recompute the money. Without them the two watchers would
     * rewrite each other.
     */
    private boolean              closeMoneyListen;//关闭监听，避免金额与数量相互触发
    private boolean              closeCountListen;
    /**
     * Points from the last CalcProductPrice callback; sent to payment as GetPoint and reset to 0
     * by clearData.
     */
    private double               getTotalPoint   = 0.0;
    /**
     * Activity discount from the last callback: the coupon total, capped at the payable amount and
     * rounded to two places.
     */
    private double               activityAmount  = 0.0;//活动金额
    /**
     * Payable amount. calculateOilDiscount starts it at the entered money and subtracts the member
     * discount, then the activity callback in valueChanged replaces it with its own total. It goes
     * to the offer chooser as ConsumeAmount and to payment as DiscountMoney.
     */
    private double               vipDiscountMoney= 0.0;
    private NfcManager           nfcManager_     = null;
    private SwipeCardFactory     swipeCardFactory= null;
    private RReceiver             rReceiver       = null;
    private MemCardBean          memCardBean     = null;
    private GunBean              currentGunBean  = null;
    //优惠后的值
    private double               unitZheHouPrice;//优惠后的单价
    /**
     * Member discount for the current quantity, shown as the "-x元" line and added to the activity
     * coupon for the "已优惠" total.
     */
    private double               vipDiscount;//会员优惠价格
    private OilDiscountBean      currentoilDiscount = null;
    private MoneyAdapter         moneyAdapter    = null;
    private GunAdapter           gunAdapter      = null;
    /**
     * Login setting that selects which quantity formula calculateCountFromeMoney uses (1, 2 or
     * anything else); it stays 0 when the login has no system arguments.
     */
    private int                  oilsNumComputeWay;
    /**
     * gunTotalList keeps every gun the server returned except zero-priced ones. showGunList is the
     * subset visible to the current member and is the very list the grid adapter holds, so it is
     * cleared and refilled in place, never replaced.
     */
    private ArrayList<GunBean>   gunTotalList    = new ArrayList<>();
    private ArrayList<GunBean>   showGunList     = new ArrayList<>();
    private ArrayList<ActivityBean> actTotalList = new ArrayList<>();//当前油品 可适用的所有优惠活动
    /**
     * Activities actually applied to the order. It is filled automatically by valueChanged or by
     * the offer chooser's result, and is sent to both the chooser and payment.
     */
    private ArrayList<ActivityBean> selectedActList= new ArrayList<>();
    private SysArgumentsBean sysArguments;//参数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oilpay);
        // ButterKnife has to bind before initView, because initView uses every bound view.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The receiver calls receiverDone when the com.oilpayact.cleardata broadcast arrives,
        // which resets the whole order; onDestroy unregisters it.
        rReceiver = new RReceiver();
        rReceiver.setCallBack(this);
        IntentFilter filter = new IntentFilter("com.oilpayact.cleardata");
        registerReceiver(rReceiver,filter);
        // The NFC manager and the swipe reader are created here, but they only listen between
        // onResume and onPause.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
        View view = initToolbar(toolbar);//初始化titlebar

        final TextView title = view.findViewById(R.id.title);
        LinearLayout genjin = view.findViewById(R.id.right_lay_one);//车牌
        ImageView genIcon = view.findViewById(R.id.right_img_one);
        LinearLayout sao = view.findViewById(R.id.right_lay_two);//扫码
        ImageView saoIcon = view.findViewById(R.id.right_img_two);
        genjin.setVisibility(View.GONE);
        // The plate-scan button appears only when GeneralUtils allows plate scanning and the
        // login's module JSON contains the licence-plate consume module. The same login also
        // supplies sysArguments, which later gates member search, the no-member check and member
        // re-selection after a reset.
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (loginBean != null){
            sysArguments = loginBean.getSysArguments();
            if (GeneralUtils.canUsePlateScan() && loginBean.getSoftModuleJson().contains("app.consume.licenseplate")){
                genjin.setVisibility(View.VISIBLE);
                genIcon.setImageResource(R.drawable.icon_carmark);
            }
        }
        if (sysArguments != null){
            oilsNumComputeWay = sysArguments.getOilsNumComputeWay();
        }
        sao.setVisibility(View.VISIBLE);
        saoIcon.setImageResource(R.mipmap.sao);
        title.setText("油品消费");
        edit.setHint("搜索会员名、会员卡号、手机号、车牌号...");
        // Quick-pick amounts. Tapping one writes it into et_money, so it runs the same watcher as
        // typing.
        List<String> prices = new ArrayList<>();
        prices.add("100");
        prices.add("200");
        prices.add("300");
        prices.add("400");
        prices.add("500");
        prices.add("600");
        moneyAdapter = new MoneyAdapter(this,prices,R.layout.item_price);
        wgv_prices.setAdapter(moneyAdapter);
        gunAdapter = new GunAdapter(this,showGunList,R.layout.item_oilpay);
        wgv_guns.setAdapter(gunAdapter);
        // Each box keeps at most 10 characters and gets its own MoneyValueFilter set to two
        // digits.
        InputFilter[] moneyFilters = new InputFilter[] {
                new InputFilter.LengthFilter(10),
                new MoneyValueFilter().setDigits(2)
        };
        et_money.setFilters(moneyFilters);
        InputFilter[] countFilters = new InputFilter[] {
                new InputFilter.LengthFilter(10),
                new MoneyValueFilter().setDigits(2)
        };
        et_count.setFilters(countFilters);
        // Guns are requested before the listeners are attached. The grid stays empty until the
        // response fills showGunList.
        getGunList();
        genjin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The recognised plate comes back on request 1000, where onActivityResult looks up
                // members by plate number.
                startActivityForResult(new Intent(OilPayActivity.this, PlateRecognizerActivity.class)
                        .putExtra("title","油品消费"),1000);
            }
        });
        sao.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The scanner opens only after the camera permission is granted; a denial only
                // shows a toast. The scanned code returns on request 3000 and is searched as a
                // card.
                RxPermissions rxPermissions = new RxPermissions(OilPayActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isPass) throws Exception {
                                if (!isPass){
                                    Toast.makeText(OilPayActivity.this,"权限授权失败",Toast.LENGTH_SHORT).show();
                                }else {
                                    Intent intent = new Intent(OilPayActivity.this, FullScreenScanActivity.class);
                                    startActivityForResult(intent, 3000);
                                }
                            }
                        });
            }
        });
        hdRay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The offer chooser needs a selected gun. It receives the member (when there is
                // one), the payable amount (only when money is above 0), the oil id and any
                // already selected activities so it can mark them. Its result arrives on request
                // 4000.
                if (currentGunBean == null){
                    ToastUtil.show("请选择油枪");
                }else {
                    Intent intent = new Intent(OilPayActivity.this,ChooseOfferActivity.class);
                    if (memCardBean != null){
                        intent.putExtra("memberId",memCardBean.getId());//当前会员ID
                        intent.putExtra("IsDaughterCard",memCardBean.getIsDaughterCard());
                    }
                    if (getCurrentMoney(true) >  0){
                        intent.putExtra("ConsumeAmount",vipDiscountMoney);//消费金额
                    }
                    if (currentGunBean != null){
                        intent.putExtra("oilid",currentGunBean.getOilGoodID());//油品ID
                        intent.putExtra("isoil",true);
                    }
                    if (selectedActList.size() > 0){
                        //用于标识选择的活动
                        intent.putParcelableArrayListExtra("ActivityList",selectedActList);
                    }
                    startActivityForResult(intent,4000);
                }
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the remove button on the member card and the close button on the plate-only
                // row go through setMemberInfo with no member, which also refilters the guns and
                // refetches the discount.
                setMemberInfo(false,null,"");
            }
        });
        tvCarnullclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMemberInfo(false,null,"");
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Member search opens only when system arguments exist and IsForbidInputCardID is
                // 0; otherwise the click does nothing. The search covers daughter cards and
                // returns on request 2000.
                if (sysArguments != null){
                    if (sysArguments.getIsForbidInputCardID() == 0){
                        Intent intent = new Intent(OilPayActivity.this,SearchVipActivity.class);
                        intent.putExtra("SearchType",0);
                        intent.putExtra("IsSearchDaughterCard",1);
                        intent.putExtra("isOilSearch",true);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(OilPayActivity.this, editRounlay, "input");
                        startActivityForResult(intent,2000,compat.toBundle());
                    }
                }
            }
        });
        tv_calculate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Checks run in this order and stop at the first failure: guns available, gun
                // selected, discount loaded, money above 0, and a member present when
                // DisableSankeConsume is 1. The discount check fails while GetOilsDiscount is
                // still in flight, because getOilDiscount nulls the discount first.
                if (showGunList.size() == 0){
                    ToastUtil.show("无可用油枪");
                }else if (currentGunBean == null){
                    ToastUtil.show("请选择油枪");
                }else if (currentoilDiscount == null){
                    ToastUtil.show("油品折扣获取失败,重再次选择油品");
                }else if (getCurrentMoney(true) <= 0){
                    ToastUtil.show("请输入加油金额");
                }else if (memCardBean == null && sysArguments != null && sysArguments.getDisableSankeConsume() == 1){
                    ToastUtil.show("请选择会员");
                }else {
                    //付款
                    Intent intent = new Intent();
                    // Payment receives the raw amount as TotalMoney and the post-discount payable
                    // as DiscountMoney, along with the activity amount and the points computed by
                    // the last valueChanged run.
                    intent.putExtra("ConsumeType",7);
                    intent.putExtra("MemberInfo",memCardBean);//当前会员(如果没有会员传null)
                    intent.putExtra("transeGunBean",currentGunBean);//当前选中的油枪
                    intent.putParcelableArrayListExtra("ActivityList",selectedActList);//当前参与优惠的活动
                    intent.putExtra("TotalMoney",getCurrentMoney(true));//消费金额
                    intent.putExtra("DiscountMoney",vipDiscountMoney);//优惠后金额
                    intent.putExtra("ActivityAmount", activityAmount);//活动优惠
                    intent.putExtra("GetPoint", getTotalPoint);//当前可得积分

                    // The plate row is visible only when a plate was recognised without a matching
                    // member, so PlateNumber is sent only for such non-member orders.
                    if (rlCarnull.getVisibility() == View.VISIBLE){
                        intent.putExtra("PlateNumber", tvCarnumber.getText().toString());
                    }
                    intent.setClass(OilPayActivity.this, PaymentActivity.class);
                    LogUtils.f("oil consume param: "+intent.getExtras().toString());
                    startActivity(intent);
                }
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A typed amount recomputes the quantity unless the count watcher caused this change.
            // The discount is recalculated in either case, so typing in either box ends here in
            // calculateOilDiscount.
            @Override
            public void afterTextChanged(Editable editable) {
                //输入选定金额的时候，只可以由当前金额计算出升数
                if (!closeMoneyListen){
                    calculateCountFromeMoney();
                }
                calculateOilDiscount();
            }
        });
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Raising closeMoneyListen before writing et_money stops the money watcher from
                // rewriting et_count, which is being edited. For example, a count of 10 at unit
                // price 7.5 writes 75 (two decimals) into et_money; that fires the money watcher,
                // which skips the count step but still runs calculateOilDiscount.
                closeMoneyListen = true;
                et_count.setSelection(editable.toString().length());
                // Skipped when calculateCountFromeMoney wrote et_count, so a count derived from
                // money does not push a new amount back into et_money.
                if (!closeCountListen){
                    if (currentGunBean != null && getCurrentMoney(false) > 0){
                        String money = CommonUtils.doubleMultiStr(getCurrentMoney(false),currentGunBean.getUnitPrice(),2);
                        et_money.setText(money);
                    }else {
                        et_money.setText("");
                    }
                }
                closeMoneyListen = false;
                // The cap is checked after the flag drops. Writing 10000000 fires the money
                // watcher, which recomputes the count from the capped amount.
                if (getCurrentMoney(true) > 10000000){
                    et_money.setText("10000000");
                    ToastUtil.show("加油金额不能超过1000万");
                }
                if (currentGunBean != null){
                    double countN = getCurrentMoney(false);
                    // The gun object carries the current quantity, and it is passed to payment and
                    // to CalcProductPrice.
                    currentGunBean.setNumber(countN);
                }
            }
        });
    }

    private void calculateCountFromeMoney(){
        // Sets closeCountListen so the count watcher triggered by this write does not write a
        // money value back.
        closeCountListen = true;
        // Moves the cursor to the end, because text set by a watcher would otherwise leave it at
        // the start.
        et_money.setSelection(et_money.getText().toString().length());
        double moneyN = getCurrentMoney(true);
        // With no gun or no positive amount, the count box is emptied.
        if (currentGunBean != null && moneyN > 0){
            String count;
            //按油品数量计算方式由金额算出数量
            if (oilsNumComputeWay == 1){
                // Way 1 divides the amount by the unit price with CommonUtils.doubleDivideStr at
                // two places.
                count = CommonUtils.doubleDivideStr(moneyN,currentGunBean.getUnitPrice(),2);
            }else if (oilsNumComputeWay == 2) {
                // Way 2 compares two- and three-place quotients and adds 0.01 when the three-place
                // one is larger. For example, if they come out as 13.33 and 13.333, the count
                // becomes 13.34.
                double num = CommonUtils.doubleDivideSub(moneyN, currentGunBean.getUnitPrice(), 2);
                double sssC = CommonUtils.doubleDivideSub(moneyN, currentGunBean.getUnitPrice(), 3);
                if (sssC > num) {
                    String numToStr = String.valueOf(CommonUtils.doubleSum(num, 0.01));
                    count = numToStr;
                } else {
                    String numToStr = String.valueOf(num);
                    count = numToStr;
                }
            }else {
                // Any other value, including the default 0, uses doubleDivideSubStr at two places.
                count = CommonUtils.doubleDivideSubStr(moneyN,currentGunBean.getUnitPrice(),2);
            }
            et_count.setText(count);
        }else {
            et_count.setText("");
        }
        closeCountListen = false;
        // The cap writes 10000000 back into et_money, which re-enters this method through the
        // watcher. The toast is posted a second later.
        if (moneyN > 10000000){
            et_money.setText("10000000");
            et_money.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("加油金额不能超过1000万");
                }
            },1000);
        }
    }

    //获取油枪列表
    public void getGunList(){
        // One request asks for page 1 with up to 1000 rows and an empty oil class. Results are
        // appended to gunTotalList, which is never cleared.
        Map<String,String> map = new HashMap<>();
        map.put("Page","1");
        map.put("Rows","1000");
        map.put("OilsClass","");
        showLoading();
        NetClient.postJsonAsyn("GetOilsGunList",map,new NetClient.ResultCallback<BaseResult<CommonListBean<GunBean>,String,String>>(){

            @Override
            public void onSuccess(int code, BaseResult<CommonListBean<GunBean>,String,String> result) {

                hideLoading();
                if (result != null && result.getData() != null && result.getData().getList() != null
                        && result.getData().getList().size() > 0){
                    LogUtils.d("  成功获取油枪数据  ");
                    List<GunBean> gunBeans = result.getData().getList();
                    gunTotalList.addAll(gunBeans);
                    // filterGunlist also drops zero-priced guns and applies the current member's
                    // level.
                    filterGunlist();
                }else {
                    // An empty or missing list hides the grid and shows the "no gun" text. A
                    // failure below only shows the message and leaves the grid empty.
                    wgv_guns.setVisibility(View.GONE);
                    tv_gunnull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.f("  油枪数据获取失败  ");
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }

    private void filterGunlist(){
        // Rebuilds showGunList from gunTotalList for the current member and resets the order if
        // the selected gun is no longer shown.
        LogUtils.v("  油枪数据过滤  ");
        showGunList.clear();
        int size = gunTotalList.size();
        for (int i=0;i<size;i++){
            GunBean bean = gunTotalList.get(i);
            // Zero-priced guns are removed from gunTotalList itself, so they never come back on
            // later filtering. After each removal, decrementing i and size keeps the loop on the
            // element that moved into the freed index.
            if (bean.getUnitPrice() == 0){
                gunTotalList.remove(bean);
                i--;
                size--;
            }
        }
        // With no member, every remaining gun is shown.
        if (memCardBean == null){
            showGunList.addAll(gunTotalList);
        }else {
            String currentLevelId = memCardBean.getLevelID();//当前会员等级Id
            for (int i=0;i<gunTotalList.size();i++){
               GunBean gunBean =  gunTotalList.get(i);
               // An empty LevelID makes the gun visible to every member. Otherwise its
               // comma-separated LevelID must contain the member's level exactly; for example
               // "3,5" is shown to level "5" but not to level "53".
               if (TextUtils.isEmpty(gunBean.getLevelID())){
                   if (!showGunList.contains(gunBean)){
                       showGunList.add(gunBean);
                   }
               }else {
                   String[] levelArr = gunBean.getLevelID().split(",");
                   // A LevelID made only of commas splits into an empty array, and the else branch
                   // then shows the gun to everyone.
                   if (levelArr != null && levelArr.length > 0){
                       boolean isContains = false;
                       for (int m=0;m<levelArr.length;m++){
                           if (!TextUtils.isEmpty(levelArr[m]) && levelArr[m].equals(currentLevelId)){
                               isContains = true;
                           }
                       }
                       if (isContains){
                           if (!showGunList.contains(gunBean)){
                               showGunList.add(gunBean);
                           }
                       }
                   }else {
                       if (!showGunList.contains(gunBean)){
                           showGunList.add(gunBean);
                       }
                   }
               }
            }
        }
        gunAdapter.notifyDataSetChanged();
        // Both views are hidden first, and then the branch below shows either the "no gun" text or
        // the grid.
        tv_gunnull.setVisibility(View.GONE);
        wgv_guns.setVisibility(View.GONE);
        if (showGunList.size() == 0){
            tv_gunnull.setVisibility(View.VISIBLE);
            // No visible gun means nothing can be priced, so the order is cleared with isFilter
            // true, which keeps the member.
            clearData(true);
            if (showGunTip){
                ToastUtil.show("无可用油枪");
                showGunTip = false;
            }
        }else {
            // If the member change hid the selected gun, the order is reset with the member kept.
            if (currentGunBean != null){
                boolean isContains = false;
                for (GunBean bean : showGunList){
                    String beanId = bean.getId();
                    String curId = currentGunBean.getId();
                    if (curId.equals(beanId)){
                        isContains = true;
                    }
                }
                if (!isContains){
                    clearData(true);
                }
            }
            wgv_guns.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 会员信息 回显
     */
    private void setMemberInfo(boolean isCarMember, MemCardBean memberCard,String carplate){
        // Clears every member view and the last-fuel row, then redraws them for memberCard. With
        // no member, it shows either the recognised plate row (isCarMember) or the search box. It
        // ends by refiltering guns and refetching the discount.
        LogUtils.v(" ============ 设置会员信息 ============= ");
        // The member is stored before any view update, so getLateastRecord and the discount call
        // both see the new member.
        memCardBean = memberCard;
        swipeItem.setVisibility(View.GONE);
        editRounlay.setVisibility(View.GONE);
        rlCarnull.setVisibility(View.GONE);
        tvCarnumber.setText("");
        llOilrecord.setVisibility(View.GONE);
        ivOilrecord.setOnClickListener(null);
        tvOilrecord.setText("");
        if (memCardBean == null){
            if(isCarMember){
                tvCarnumber.setText(carplate);
                rlCarnull.setVisibility(View.VISIBLE);
            }else {
                editRounlay.setVisibility(View.VISIBLE);
            }
            swipeItem.scrollAuto(1);
            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            text.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");
        }else {
            swipeItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(memCardBean.getAvatar())) {
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                // When there is no avatar, the short label shows the last two characters of names
                // of three or more characters; for example, a three-character name shows its last
                // two characters, and two-character names are shown whole.
                String memCardNameShort = memCardBean.getIsDaughterCard() == 1 ? memCardBean.getDauCardName() : memCardBean.getCardName();
                if (memCardNameShort.length() >= 3) {
                    memCardNameShort = memCardNameShort.substring(memCardNameShort.length() - 2);
                }
                tvMemNameShort.setText(memCardNameShort);
            } else {
                String headerUrl = NewNakeApplication.ImageAddr + memCardBean.getAvatar();
                Glide.with(getApplicationContext()).load(headerUrl).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }
            // For daughter cards the labels change meaning: the phone line shows the main card
            // number, the times line shows the balance, and a quota of 0 for IsLimitQuota or
            // SingleQuota is shown as unlimited.
            if(memCardBean.getIsDaughterCard() == 1){
                tvMemName.setText(memCardBean.getDauCardName());
                text.setText("子卡号");
                tvCardNumber.setText(memCardBean.getDauCardID());
                tvMemPhone.setText("主卡号 "+memCardBean.getCardID());
                tvTimes.setText("余额 ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memCardBean.getMoney(),2)));
                if(memCardBean.getIsLimitQuota() ==  0){
                    tvMoney.setText("可用额度：不限额度");
                }else {
                    tvMoney.setText("可用额度 ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memCardBean.getSurplusQuota(),2)));
                }
                if (memCardBean.getSingleQuota() == 0){
                    tvPoint.setText("单笔限额：不限额度");
                }else {
                    tvPoint.setText("单笔限额 ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memCardBean.getSingleQuota(),2)));
                }
                // Daughter cards are looked up by DaughterID, and main cards by member Id.
                getLateastRecord(true,memCardBean.getDaughterID());
            }else {
                text.setText("卡号");
                tvMemName.setText(memCardBean.getCardName());
                tvCardNumber.setText(memCardBean.getCardID());
                tvMemPhone.setText(memCardBean.getMobile());
                tvPoint.setText("积分 "+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memCardBean.getPoint(),3)));
                tvMoney.setText("余额 ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memCardBean.getMoney(),2)));
                tvTimes.setText("等级 "+memCardBean.getLevelName());
                getLateastRecord(false,memCardBean.getId());
            }
        }
        //数据重置
        filterGunlist();
        getOilDiscount();
    }

    //获取最近加油记录
    private void getLateastRecord(boolean isDaughCard,String memID){
        Map<String,String> map = new HashMap<>();
        // Fetches the member's latest fuel purchase. The row stays hidden until a response arrives
        // and stays hidden after a failure.
        map.put("MemID",memID);
        if (isDaughCard){
            map.put("IsDaughterCard","1");
        }else {
            map.put("IsDaughterCard","0");
        }
        llOilrecord.setVisibility(View.GONE);
        NetClient.postJsonAsyn("FindOilsConsumeOrderInfoByMember", map, new NetClient.ResultCallback<BaseResult<LatestConsumeBean,String,String>>() {
            @Override
            public void onSuccess(int code, BaseResult<LatestConsumeBean,String,String> result) {
                if (result != null && result.getData() != null) {
                    final LatestConsumeBean bean = result.getData();
                    llOilrecord.setVisibility(View.VISIBLE);
                    ivOilrecord.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            // Reads memCardBean when clicked, not when set, so the record screen
                            // opens for the member shown at that moment; nothing happens if the
                            // member was removed.
                            if (memCardBean != null){
                               Intent  intent = new Intent(OilPayActivity.this,OilPayRecordActivity.class);
                               if (memCardBean.getIsDaughterCard() == 1){
                                   intent.putExtra("MemID",memCardBean.getDaughterID());
                                   intent.putExtra("isDaughter",true);
                               }else {
                                   intent.putExtra("MemID",memCardBean.getId());
                                   intent.putExtra("isDaughter",false);
                               }
                                startActivity(intent);
                            }
                        }
                    });
                    // Builds text such as goods name, quantity and unit, then "，", then the
                    // discounted money followed by 元.
                    tvOilrecord.setText(bean.getGoodsName() + CommonUtils.deletePoopZero(bean.getTotalNum()) + bean.getUnit()
                            + "，" + CommonUtils.deletePoopZero(bean.getDiscountMoney()) + "元");
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    //油品优惠获取
    public void getOilDiscount(){
        //先重置
        currentoilDiscount = null;
        if (showGunList.size() > 0 && currentGunBean != null){
            LogUtils.v(" ============  call  getDiscount============ ");
            Map<String,String> map = new HashMap<>();
            if (memCardBean != null){
                map.put("LevelID",memCardBean.getLevelID());
            }
            map.put("OilGoodID",currentGunBean.getOilGoodID());
            LogUtils.i("  ================> 正式获取油品折扣 调用 <================= ");
            LogUtils.f(" get oil discont: "+map.toString());
            showLoading();
            NetClient.postJsonAsyn("GetOilsDiscount",map,new NetClient.ResultCallback<BaseResult<OilDiscountBean,String,String>>(){

                @Override
                public void onSuccess(int code, BaseResult<OilDiscountBean,String,String> result) {
                    LogUtils.v(" 油品折扣 数据获取成功 ");
                    hideLoading();
                    if (result != null && result.getData() != null){
                        // Toasts "enter amount" once after a reset when no amount is entered, then
                        // disables the tip.
                        if (getCurrentMoney(true) <= 0){
                            if (showMoneyTip){
                                ToastUtil.show("请输入加油金额");
                            }
                        }
                        showMoneyTip = false;
                        LogUtils.v("  有油品折扣信息 ，可以计算  ");
                        // The discount is stored before the activity query, so a later failure of
                        // that query still leaves a usable discount.
                        currentoilDiscount = result.getData();
                        LogUtils.f(" oil discount: "+currentoilDiscount.toString());
                        //获取优惠活动
                        Map<String,String> map1 = new HashMap<>();
                        if (memCardBean != null){
                            map1.put("MemID",memCardBean.getId());
                            map1.put("IsDaughterCard",""+memCardBean.getIsDaughterCard());
                        }
                        // The activity query uses ActType 5 with the oil id, and adds member id
                        // and daughter flag only for a member. Both of its outcomes refill
                        // actTotalList, an empty list on failure, and then recalculate.
                        map1.put("ActType","5");
                        map1.put("OilID",currentGunBean.getOilGoodID());
                        NetClient.postJsonAsyn("BindActivityListSelect",map1,new NetClient.ResultCallback<BaseResult<List<ActivityBean>,String,String>>() {
                            @Override
                            public void onSuccess(int code, BaseResult<List<ActivityBean>,String,String> result) {
                                LogUtils.i("  ===========  获取优惠活动 返回  ========== ");
                                actTotalList.clear();
                                //添加进来本地筛选 当前 的优惠活动
                                if (result != null && result.getData() != null && result.getData().size() > 0){
                                    List<ActivityBean> bs = result.getData();
                                    actTotalList.addAll(bs);
                                }
                                //计算优惠数值
                                calculateOilDiscount();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                actTotalList.clear();
                                calculateOilDiscount();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    // On failure currentoilDiscount stays null, so no discount is shown and the
                    // pay button reports the discount failure.
                    LogUtils.f(" 油品折扣 数据获取失败 ");
                    hideLoading();
                    ToastUtil.show(s);
                }
            });
        }
    }
    //计算优惠价格
    private void calculateOilDiscount(){
        // Recomputes the member discount from the gun's unit price and the discount rule, then
        // always hands over to valueChanged(false) for activities and the payable total. With no
        // discount or no gun, the discount views stay hidden and valueChanged takes its reset
        // branch.
        try {
            //先重置
            unitZheHouPrice = 0d;
            vipDiscount = 0d;
            tv_unitname.setVisibility(View.GONE);
            ll_yh.setVisibility(View.GONE);
            if (currentoilDiscount != null && currentGunBean != null){
                tv_unitname.setVisibility(View.VISIBLE);
                ll_yh.setVisibility(View.VISIBLE);
                double moneyNumber = getCurrentMoney(true);
                double count = getCurrentMoney(false);
                // Starts the payable amount at the raw money, so a zero count leaves the full
                // amount payable.
                vipDiscountMoney = moneyNumber;//可优惠的金额(默认为 当前输入的金额)
                //1、3:每单位减免金额 2、4:每单位折扣(1、2按数量取整计算)
                if (currentoilDiscount.getConsumType() == 1 || currentoilDiscount.getConsumType() == 3){
                    //单件优惠
                    unitZheHouPrice = CommonUtils.doubleMinus(currentGunBean.getUnitPrice(), currentoilDiscount.getConsumMoney(),2);
                    LogUtils.i("  unitZheHouPrice: "+unitZheHouPrice);
                    // For rule 1 or 3, ConsumMoney is an amount off per unit. For example, price
                    // 7.50 minus 0.30 gives 7.20.
                    if (unitZheHouPrice > 0){
                        tv_yhdes.setText("每"+currentGunBean.getUnit()+"优惠"+currentoilDiscount.getConsumMoney()+"元（优惠后单价¥"+ CommonUtils.deletePoopZero(""+unitZheHouPrice)+"/"+currentGunBean.getUnit()+"）");
                        if (count > 0){
                            //优惠金额
                            if (currentoilDiscount.getConsumType() == 1){
                                // Rule 1 counts only whole units and rule 3 counts the exact
                                // quantity. With a count of 10.6 at 0.30 off, rule 1 gives 0.30 ×
                                // 10 = 3.00 and rule 3 gives 3.18.
                                vipDiscount = CommonUtils.doubleMulti(currentoilDiscount.getConsumMoney(),Math.floor(count),2);
                            }else {
                                vipDiscount = CommonUtils.doubleMulti(currentoilDiscount.getConsumMoney(),count,2);
                            }
                            tv_yhcount.setText("-"+vipDiscount+"元");
                            //实付=消费金额-优惠金额
                            vipDiscountMoney = CommonUtils.doubleMinus(moneyNumber,vipDiscount);
                            LogUtils.v("   "+vipDiscount+"   "+currentoilDiscount.getConsumMoney()+"   "+count);
                        }else {
                            tv_yhcount.setText("-"+"0元");
                        }
                    }else {
                        // When the discount reaches or exceeds the unit price, the payable becomes
                        // 0 and the whole amount is shown as the discount.
                        unitZheHouPrice = 0d;
                        vipDiscountMoney = 0d;
                        tv_yhdes.setText("每"+currentGunBean.getUnit()+"优惠"+currentoilDiscount.getConsumMoney()+"元（优惠后单价¥"+"0/"+currentGunBean.getUnit()+"）");
                        tv_yhcount.setText("-"+CommonUtils.deletePoopZero(String.valueOf(moneyNumber))+"元");
                    }
                }else if (currentoilDiscount.getConsumType() == 2 || currentoilDiscount.getConsumType() == 4){
                    //单件折扣优惠
                    double zheShu = CommonUtils.doubleMinus(1,currentoilDiscount.getConsumMoney());//需要减去的金额比例
                    // For rule 2 or 4, ConsumMoney is the fraction paid. With 0.9 and price 7.50,
                    // the cut per unit is 7.50 × 0.1 = 0.75, leaving 6.75.
                    double jianGeDanJia = CommonUtils.doubleMulti(currentGunBean.getUnitPrice(),zheShu, 2);//每升需要减去的金额
                    unitZheHouPrice = CommonUtils.doubleMinus(currentGunBean.getUnitPrice(),jianGeDanJia);
                    if (unitZheHouPrice > 0){
                        // ConsumMoney times 10 gives the label, so 0.9 is shown as 9折.
                        tv_yhdes.setText("每"+currentGunBean.getUnit()+CommonUtils.toDoubleStr(currentoilDiscount.getConsumMoney()*10)+"折（折后单价¥"+CommonUtils.deletePoopZero(""+unitZheHouPrice)+"/"+currentGunBean.getUnit()+"）");
                        if (count > 0){
                            //优惠金额
                            if (currentoilDiscount.getConsumType() == 2){
                                // Rule 2 uses whole units and rule 4 the exact quantity. With a
                                // count of 10.6 and 0.75 off per unit, these give 7.50 and 7.95.
                                vipDiscount = CommonUtils.doubleMulti(jianGeDanJia, Math.floor(count),2);
                            }else {
                                vipDiscount = CommonUtils.doubleMulti(jianGeDanJia, count, 2);
                            }
                            tv_yhcount.setText("-"+vipDiscount+"元");
                            //实付=消费金额-优惠金额
                            vipDiscountMoney = CommonUtils.doubleMinus(moneyNumber,vipDiscount);
                            LogUtils.v("   "+jianGeDanJia+"   "+count);
                        }else {
                            tv_yhcount.setText("-"+"0元");
                        }
                    }else {
                        unitZheHouPrice = 0d;
                        vipDiscountMoney = 0d;
                        tv_yhdes.setText("每"+currentGunBean.getUnit()+CommonUtils.toDoubleStr(currentoilDiscount.getConsumMoney()*10)+"折（折后单价¥0/"+currentGunBean.getUnit()+"）");
                        tv_yhcount.setText("-"+CommonUtils.deletePoopZero(String.valueOf(moneyNumber))+"元");
                    }
                }
            }
            //筛选优惠活动并计算应付金额
            valueChanged(false);
        }catch (Exception e){
            // Any exception is only logged, so the screen may keep partly updated values.
            LogUtils.v("  calculateOilDiscount()有异常" + e.toString());
        }
    }

    private void valueChanged(boolean isSeletedAct){
        // isSeletedAct true keeps the activities the user chose in the offer chooser; false
        // replaces them with the automatic match. Either way CalcProductPrice then produces the
        // final payable amount and the points.
        try {
            // Without a discount, a gun or a positive amount, the activity and payable fields are
            // reset.
            if (currentoilDiscount != null && currentGunBean != null && getCurrentMoney(true) > 0){
                currentGunBean.setDiscountPrice(unitZheHouPrice);
                //当前可用的优惠活动
                if (isSeletedAct){//用户选择
                    // Joins the chosen activity names with commas, or shows "请选择" when none were
                    // chosen.
                    String abName = "";
                    if (selectedActList.size() > 0){
                        boolean hasName = false;
                        for (ActivityBean bean : selectedActList){
                            if (hasName) {
                                abName += ",";
                            }else {
                                hasName = true;
                            }
                            abName += bean.getActName();
                        }
                        tvAction.setText(abName);
                    }else {
                        tvAction.setText("请选择");
                    }
                }else {//自动筛选
                    // Automatic matching replaces the selection with what getMatchedActivity
                    // returns for the current payable amount, the loaded activities and whether
                    // there is a member.
                    selectedActList.clear();
                    String abName;
                    List<ActivityBean> be = CalcProductPrice.getMatchedActivity(vipDiscountMoney, actTotalList, memCardBean !=null);
                    if (be != null && be.size() > 0){
                        if (be.size() == 1){
                            abName = be.get(0).getActName();
                            selectedActList.add(be.get(0));
                        }else {
                            StringBuilder builder = new StringBuilder();
                            for (int i=0;i<be.size();i++){
                                selectedActList.add(be.get(i));
                                builder.append(be.get(i).getActName());
                                if (i != be.size()-1){
                                    builder.append(",");
                                }
                            }
                            abName = builder.toString();
                        }
                    }else {
                        abName = "请选择";
                    }
                    tvAction.setText(abName);
                }
                //计算积分
                double totalPoint = 0;
                // Only members earn points. With point type 1, whole units times Point, so 10.6
                // units at 2 per unit gives 20. With type 2, payable divided by Point, so 192 at
                // 10 gives 19.2; a Point of 0 gives none.
                if (memCardBean != null){
                    int number = (int) Math.floor(getCurrentMoney(false));
                    if (currentoilDiscount.getPointType() == 1){
                        //按数量赠送积分
                        totalPoint = CommonUtils.doubleMulti(number,currentoilDiscount.getPoint());
                    }else if (currentoilDiscount.getPointType() == 2){
                        //按金额赠送积分
                        if (currentoilDiscount.getPoint() > 0){
                            totalPoint = CommonUtils.doubleDivideSub(vipDiscountMoney,currentoilDiscount.getPoint(),5);
                        }
                    }
                }
                LogUtils.v("  totalPoint: "+totalPoint);
                //计算活动价格
                LogUtils.v(" selectedActList: " + selectedActList.size() + "   vipDiscountPrice:" + vipDiscountMoney);
                // The result arrives through a callback; its fields are then used by the pay
                // button.
                CalcProductPrice.calcOilPayAction(selectedActList, currentGunBean, currentoilDiscount, vipDiscountMoney, totalPoint, memCardBean != null, sysArguments, new CalcProductPrice.ActionCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void setCalcedPrice(boolean calcEd, double totalCoupon, double writeOff, double OtherActivity, double getActTotalMoney, double totalPoint, String titleIndex, String pointIndex) {
                        LogUtils.f("   unitZheHouPrice:  " + unitZheHouPrice + "   getActTotalMoney: " + getActTotalMoney + "  actValue: " + totalCoupon);
                        getTotalPoint = totalPoint;
                        //应付金额大于0时，按活动计算结果更新
                        if (vipDiscountMoney > 0){
                            vipDiscountMoney = getActTotalMoney;//优惠后金额
                            if (totalCoupon > vipDiscountMoney){//活动的价格，不可大于应付金额
                                totalCoupon = vipDiscountMoney;
                            }
                        }else {
                            vipDiscountMoney = 0;
                            totalCoupon = 0;
                        }
                        activityAmount = CommonUtils.doubleHalfUp(totalCoupon,2);//优惠金额
                        // The "已优惠" line adds the member discount and the capped coupon at two
                        // places.
                        String totalYH = CommonUtils.deletePoopZero(CommonUtils.doubleSumStr(vipDiscount,totalCoupon,2));//总优惠
                        tv_get_point.setText("已优惠：¥" + totalYH + "  可得积分：" + CommonUtils.deletePoopZero(pointIndex));
                        tv_should_pay.setText("¥"+CommonUtils.deletePoopZero(CommonUtils.toDoubleStr(vipDiscountMoney)));
                    }
                });
            }else {
                vipDiscountMoney = 0d;
                activityAmount = 0d;
                selectedActList.clear();
                tvAction.setText("");
                tv_should_pay.setText("¥0");
                tv_get_point.setText("已优惠：¥0  可得积分：0");
            }
        }catch (Exception e){
            LogUtils.v("  valueChanged()有异常" + e.toString());
        }
    }

    /**
     * true reads the amount box and false reads the quantity box; both are parsed with
     * CommonUtils.getDoubleValue.
     */
    private double getCurrentMoney(boolean isMoney){
        if (isMoney){
            return CommonUtils.getDoubleValue(et_money.getText().toString());
        }else {
            return CommonUtils.getDoubleValue(et_count.getText().toString());
        }
    }

    /**
     * Grid of fixed quick amounts. Each cell writes its value into et_money, which triggers the
     * money watcher.
     */
    class MoneyAdapter extends CommonAdapter<String>{

        public MoneyAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final String item, int position) {
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);
            tv_num.setText(item);
            tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_money.setText(item);
                }
            });
        }
    }

    /**
     * Gun grid over showGunList. The selected gun is drawn filled with white text; the others
     * white with a grey border.
     */
    class GunAdapter extends CommonAdapter<GunBean>{

        public GunAdapter(Context context,List<GunBean> datas,int layoutId){
            super(context,datas,layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final GunBean item, int position) {
            BgFrameLayout hd_ray = (BgFrameLayout) holder.getView(R.id.bgf_item);
            //获取加油枪
            TextView tv_gungun = (TextView) holder.getView(R.id.tv_gun);
            TextView tv_oilname = (TextView) holder.getView(R.id.tv_oil);
            if (item.isSelected()){
                hd_ray.setSolidColor(0xff1bbb9b);
                hd_ray.setStrokeColor(0xff1bbb9b);
                tv_gungun.setTextColor(0xffffffff);
                tv_oilname.setTextColor(0xffffffff);

            }else {
                hd_ray.setSolidColor(0xffffffff);
                hd_ray.setStrokeColor(0xffe6e6e6);
                tv_gungun.setTextColor(0xff000000);
                tv_oilname.setTextColor(0xff000000);
            }
            tv_gungun.setText(item.getOilsGunNumber());
            tv_oilname.setText(item.getOilGoodName());
            hd_ray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the gun that is already selected does nothing, so it does not
                    // refetch the discount.
                    if (currentGunBean == null){
                        gunItemClick(item);
                    }else {
                        if (!currentGunBean.getId().equals(item.getId())){
                            gunItemClick(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * 选中油品
     */
    private void gunItemClick(GunBean item){
        // Marks only the tapped gun as selected, then shows its price and unit. The quantity is
        // recomputed from the current amount at the new price, and then the discount is fetched
        // for its oil.
        LogUtils.v("  ================== 选择了油枪  ================ ");
        for (GunBean bean : showGunList){
            bean.setSelected(false);
        }
        item.setSelected(true);
        gunAdapter.notifyDataSetChanged();
        currentGunBean = item;
        tv_unitprice.setText("单价:" + item.getUnitPrice() + "/" + item.getUnit());
        tv_unitname.setText(currentGunBean.getUnit());
        calculateCountFromeMoney();
        getOilDiscount();
    }

    @Override
    public void receiverDone(Intent intent) {
        // Runs when the clear-data broadcast arrives, resetting with isFilter false so the member
        // is handled too.
        clearData(false);
    }

    //重置数据
    private void clearData(boolean isFilter){
        // Resets the gun, discount, amounts and activity state. isFilter true comes from
        // filterGunlist and keeps the member. false also removes the member, but when
        // IsReservedMember is 1 it searches the same card number again so the member comes back.
        LogUtils.v( "    isFilterReset: " + isFilter);
        if (currentGunBean != null){
            currentGunBean.setSelected(false);
            currentGunBean = null;
        }
        currentoilDiscount = null;
        showMoneyTip = true;
        getTotalPoint = 0d;
        activityAmount = 0d;
        vipDiscountMoney = 0d;
        vipDiscount = 0d;
        ll_yh.setVisibility(View.GONE);
        et_money.setText("");
        et_count.setText("");
        tv_unitprice.setText("");
        tv_yhdes.setText("");
        tv_yhcount.setText("");
        tv_should_pay.setText("¥0");
        tv_get_point.setText("已优惠：¥0  可得积分：0");
        tvAction.setText("");
        et_money.clearFocus();
        et_count.clearFocus();
        selectedActList.clear();
        if (showGunList.size() > 0){
            for (GunBean bean : showGunList){
                bean.setSelected(false);
            }
            gunAdapter.notifyDataSetChanged();
        }
        if (!isFilter){
            if (memCardBean != null && sysArguments != null){
                if (sysArguments.getIsReservedMember() == 1){
                    String memCardNum;
                    // Daughter cards are searched again by daughter card number, and main cards by
                    // card number.
                    if (memCardBean.getIsDaughterCard() == 1){
                        memCardNum = memCardBean.getDauCardID();
                    }else {
                        memCardNum = memCardBean.getCardID();
                    }
                    // The member is cleared first, and the asynchronous exact search then sets it
                    // again if found.
                    setMemberInfo(false,null,"");
                    exactSearch(memCardNum,false);
                }else {
                    setMemberInfo(false,null,"");
                }
            }else {
                setMemberInfo(false,null,"");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: "+requestCode+"   resultCode: "+resultCode);
        // Results without data, such as a cancelled screen, are ignored for every request code.
        if (data != null){
            switch (requestCode){
                case 1000://查询车牌
                    // Looks up members by the recognised plate, including daughter cards, and uses
                    // only the first match.
                    final String result = data.getStringExtra("result");
                    Map<String, String> map = new HashMap<>();
                    map.put("PlateNumber",result);
                    map.put("IsSearchDaughterCard","1");
                    showLoading();
                    NetClient.postJsonAsyn("GetMemByPlateNumber", map, new NetClient.ResultCallback<BaseResult<List<MemCardBean>,String,String>>() {
                        @Override
                        public void onSuccess(int code, BaseResult<List<MemCardBean>,String,String> result1) {
                            hideLoading();
                            if (result1 != null && result1.getData() != null && result1.getData().size() > 0) {
                                setMemberInfo(true,result1.getData().get(0),result);
                            } else {
                                // With no match the plate is still kept for payment. Users with
                                // the member-registration permission are offered registration,
                                // which returns on request 5000.
                                setMemberInfo(true,null,result);
                                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.memregister")){
                                    final AddCarmemberDialog addCarmemberDialog = new AddCarmemberDialog(OilPayActivity.this,
                                            result+"，不是系统会员");
                                    addCarmemberDialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            addCarmemberDialog.dismiss();
                                            startActivityForResult(new Intent(OilPayActivity.this, MemberRegistrationActivity.class)
                                                    .putExtra("carplate",result)
                                                    .putExtra("opType",true)
                                            ,5000);
                                        }
                                    });
                                    addCarmemberDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            hideLoading();
                            // On failure the plate is still kept, shown without a member.
                            setMemberInfo(true,null,result);
                            ToastUtil.show(message);
                        }
                    });
                    break;
                case 2000://搜索会员
                    LogUtils.v("  查询会员返回 ");
                    MemCardBean member = data.getParcelableExtra("data");
                    setMemberInfo(false,member,"");
                    break;
                case 5000://新增会员
                    LogUtils.i("    新增会员返回   ");
                    String memberCardId = data.getStringExtra("CardID");
                    // A newly registered member is searched by the card id that registration
                    // returned.
                    exactSearch(memberCardId,false);
                    break;
                case 3000://扫码会员回来
                    LogUtils.i("   扫码会员信息    ");
                    String memcard = data.getStringExtra("scan_result");
                    exactSearch(memcard,true);
                    break;
                case 4000://选择优惠活动回来;
                    LogUtils.i("    选择了优惠活动 返回   ");
                    // The chooser's list replaces the selection, and valueChanged(true) keeps it
                    // instead of matching automatically.
                    selectedActList.clear();
                    if (data.getParcelableArrayListExtra("ActivityList") != null){
                        selectedActList.addAll(data.getParcelableArrayListExtra("ActivityList"));
                    }
                    valueChanged(true);
                    break;
            }
        }
    }

    private void exactSearch(String cardIdOrMobile,final boolean isScan) {
        // Empty input is ignored. When no member is found the message (or a default one) is shown,
        // and setMemberInfo runs with null, clearing any previous member.
        if (!TextUtils.isEmpty(cardIdOrMobile)) {
            searchMember(true, isScan, cardIdOrMobile, false, new SearchMemberCallBack() {
                @Override
                public void setSearchMember(MemCardBean members, MemDetailsBean mDetailsBean, String msg) {
                    if (members == null) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.show("未找到会员信息");
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                    setMemberInfo(false,members,"");
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // NFC tags delivered to this foreground activity are read with the login's M1 type, and a
        // successful read searches the card number.
        int nfcWrite_ReadType = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, nfcWrite_ReadType, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String cardNo, int messCode, String errorStr) {
                if (isSuccess) {
                    exactSearch(cardNo, true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //NFC
        nfcManager_.enableForegroundDispatch(this);
        //刷卡
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String cardNo, int messCode, String errorStr) {
                if (isSuccess) {
                    exactSearch(cardNo, true);
                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //NFC
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        //刷卡
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
        if (rReceiver != null) {
            // Pairs with the registration in initView.
            unregisterReceiver(rReceiver);
            rReceiver = null;
        }
    }
}
