/*
 * Runs the goods checkout screen: three tab fragments (product list, counting goods, scan-to-add)
 * put items into the cart list, while the bottom bar shows the attached member, item count,
 * matched promotions and amount due. A member can be attached by magnetic swipe, NFC tag, camera
 * scan, plate recognition or the search screen, and every path goes through setMemberInfo, which
 * checks the card, pushes it to all three fragments, resets promotions, optionally clears the cart
 * and then reloads promotions or the member's pending order. Cart edits made here end in
 * updateTotalInfo, which rebuilds the totals and calls valueChanged to rematch promotions.
 * Checkout hands the totals to PaymentActivity, and a successful result clears the screen; the
 * pending-order dialog posts the cart through RestingConsume instead. Results from child screens
 * come back through onActivityResult, keyed by request codes 201 to 205 and 1000.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.CalcProductPrice;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.callback.GetGoodClassCallback;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.request.ConsumeOrderBean;
import com.lanrobex.app.net.http.request.ProductConsumeDetail;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BillPrintBean;
import com.lanrobex.app.net.http.response.GoodDetailBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.RestingOrderDetailBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.scan.car.PlateRecognizerActivity;
import com.lanrobex.app.ui.adapter.RestCarAdapter;
import com.lanrobex.app.ui.fragment.CountingGoodsFragment;
import com.lanrobex.app.ui.fragment.ProductListFragment;
import com.lanrobex.app.ui.fragment.ScanCodeAddedFragment;
import com.lanrobex.app.ui.widget.MDialog;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.SwipeCardFactory;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品收銀
 */

public class CommodityCashRegisterActivity extends BaseActivity {

    /**
     * Tab titles, in the same order as fragmentList; index 2 is the scan tab that the toolbar scan
     * button checks through currentIndex.
     */
    private String[] tabstr = {"商品列表", "计次商品", "扫码添加"};
    /**
     * Handed to SlidingTabLayout, so its order decides which page each tab shows.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProductListFragment productListFragment = null;//左
    private CountingGoodsFragment countingGoodsFragment = null; //计次
    private ScanCodeAddedFragment scanCodeAddedFragment = null; //扫码


    /**
     * Turns the detail list and the order bean into JSON strings, because the request map only
     * holds strings.
     */
    private Gson mgson = new Gson();
    /**
     * The attached member, or null for a walk-in customer. It is assigned only in setMemberInfo,
     * and price, point and promotion work all branch on whether it is null.
     */
    private MemCardBean memberInfo = null; //当钱会员
    /**
     * Snapshot taken in gotoPay when payment opens, so that clearData(true) can attach the same
     * card again after a successful payment.
     */
    private MemCardBean saveMemberInfo = null;
    /**
     * Static network flag set by onNetChange: state -1 gives false, 0 and 1 give true, and any
     * other state leaves it unchanged.
     */
    public static boolean isNewWork = false; //是否有网络

    /**
     * Pending-order dialog. It is created once on first use and gets its content view and
     * listeners again on each show.
     */
    private MDialog inputDialog = null;

    /**
     * Promotions returned by BindActivityListSelect. setMemberInfo sets it to null until
     * getActivityList reloads it for the new member or walk-in.
     */
    private List<ActivityBean> activityList = null;
    /**
     * Promotions applied to this cart. valueChanged(false) refills it from the auto-matched ones,
     * request 202 replaces it with the user's choice, and it travels to ChooseOfferActivity and
     * PaymentActivity.
     */
    private ArrayList<ActivityBean> selectedActList = new ArrayList<>();

    /**
     * updateTotalInfo rebuilds totalPrice, discountPrice and totalPoint from the cart, after which
     * the calcActivity callback in valueChanged overwrites discountPrice and sets getMoney,
     * getPoint and activityAmount; gotoPay and RestingConsume send whatever these hold at that
     * moment.
     */
    private double totalPrice = 0; //总价（不优惠）
    private double discountPrice = 0; //优惠后总消费
    private double totalPoint = 0; //总消费积分
    private double getMoney = 0; //活动送金额
    private double getPoint = 0; //活动送积分
    private double activityAmount = 0; //实际优惠金额
    /**
     * Bill number of a pending order being resumed. A non-empty value makes setMemberInfo clear
     * the whole cart and makes gotoPay pass BillCode on to payment.
     */
    private String billCode = "";
    /**
     * Hand-tag code of a resumed pending order. The pending dialog fills it in and locks the
     * field.
     */
    private String handCode = "";
    private String restingRemark = "";
    /**
     * Last selected tab, -1 until onPageSelected first runs.
     */
    private int currentIndex = -1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.slide_itemView)
    RelativeLayout slideItemView; //底部布局

    @BindView(R.id.tablayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.edit)
    TextView edit;//输入

    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader; //会员头像

    @BindView(R.id.del)
    TextView del; //移除 会员

    @BindView(R.id.viewpaegr)
    ViewPager mViewPager;

    @BindView(R.id.ray_bottm)
    RelativeLayout rayBottm; //布局

    @BindView(R.id.text)
    RoundTextView text; //卡号/主卡号

    @BindView(R.id.billplease_btn)
    RoundTextView billplease_btn; //结账

    @BindView(R.id.use_imge)
    ImageView useImge; //添加活动图标

    @BindView(R.id.tv_mem_name)
    TextView tvMemName; //会员名字

    @BindView(R.id.car_money)
    TextView carMoney;  //实收金额

    @BindView(R.id.dw)
    TextView dw;//积分单位

    @BindView(R.id.tv_get_point)
    TextView tvGetPoint; //获得积分

    @BindView(R.id.activity_name)
    TextView activityName; //

    @BindView(R.id.ray)
    RelativeLayout ray;

    /**
     * Print switch inside the pending dialog, looked up again each time the dialog opens; after a
     * successful RestingConsume its checked state decides whether a receipt prints.
     */
    private SwitchButton smallTicket; //小票打印开关


    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;

    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;

    @BindView(R.id.edit_lay)
    LinearLayout editLay;

    @BindView(R.id.shop_redcar)
    RoundTextView shopRedcar;  //右上角 红god

    @BindView(R.id.tv_card_number)
    TextView tvCardNumber; //卡号

    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone; //手机号

    @BindView(R.id.tv_point)
    TextView tvPoint; //积分

    @BindView(R.id.tv_money)
    TextView tvMoney; //余额

    @BindView(R.id.tv_times)
    TextView tvTimes; //剩余次数

    @BindView(R.id.pending_order)
    RoundTextView pending_order; //挂单

    @BindView(R.id.tv_countinggoods)
    TextView tvCountinggoods; //计次商品

    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort; //会员头像兼容

    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout; //底部弹出框


    private LinearLayout car_shop_clear;

    private RecyclerView mBottomRecy; //底部弹出弹出

    private RestCarAdapter shopBottomRecyAdapter; //底部弹出数据
    private MDialog mDialog;//自定义的Dialog对象
    /**
     * Re-entry guards between the unit-price, subtotal and quantity watchers in the item dialog.
     * While one watcher writes to another field, the flag it sets makes the other watcher skip its
     * own recalculation instead of writing back.
     */
    private boolean totalPriceListenOff, unitPriceListenOff;
    private TextView bottomsize; //数量

    /**
     * Created once in iniview; showBottomSheet only rebuilds it if it is still null.
     */
    private View mBottomSheet;
    /**
     * Keeps the sheet state listener from being added again on every show.
     */
    private boolean sheetListenerAdded = false;

    /**
     * Staff chosen for the item open in the edit dialog. Result 203 writes here, the dialog's OK
     * button copies it onto the item, and cancel clears it.
     */
    public ArrayList<StaffAndClassBean> selectedStaff = null;
    /**
     * Goods classes reported by ProductListFragment's callback; they are passed to
     * NewNakeApplication.updateSelectedGoods when a quantity is raised.
     */
    private List<GoodsClassBean> classCache = new ArrayList<>();

    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;
    private SysArgumentsBean sysArguments;
    private RestingOrderDetailBean restingOrderDetailBean;
    /**
     * True when the resumed pending order has no member; getMemberRestOrder's failure path then
     * rebuilds the cart from restList.
     */
    private boolean isSankeRest;
    /**
     * The cart. The bottom-sheet adapter is built over this same list. Checkout, pending and
     * detail building call NewNakeApplication.getSelectshoplist() directly instead of reading this
     * field.
     */
    public List<ShowGoodsBean> selectshoplist = NewNakeApplication.getSelectshoplist();//选择的商品
    /**
     * Copy of the cart taken in onCreate, so a walk-in pending order can be restored after
     * setMemberInfo has changed the cart.
     */
    public List<ShowGoodsBean> restList = new ArrayList<>();//选择的商品：仅散客挂单使用，防止选择会员后购物车数据丢失

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a transparent pixel format on the window before the content view is set.
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        setContentView(R.layout.activity_commodity);
        // Views must be bound before iniview runs, since iniview and the setMemberInfo calls it
        // makes write to them.
        ButterKnife.bind(this);
        nfcManager_ = new NfcManager();
        // The NFC adapter must exist before onResume enables foreground dispatch.
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();

        // Copied before iniview, because the initial setMemberInfo calls made there can clear or
        // replace the cart.
        restList.addAll(NewNakeApplication.getSelectshoplist());

        iniview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // NFC tag intents arrive here through the foreground dispatch that onResume enables; the
        // login's M1 type is passed on to the reader.
        int m1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();

        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String data, int readLen, String errMsg) {
                // A successful read with empty data is ignored without a message; only a failed
                // read shows the member-not-found toast.
                if (success) {
                    if (!TextUtils.isEmpty(data)) {
                        LogUtils.i(" 卡号: " + data);
                        exactSearch(data);
                    }
                } else {
                    ToastUtil.show("未查询到会员");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);
        // Card-swipe results go to exactSearch. After a failed read, startCheck runs again so the
        // reader keeps listening.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String data, int readLen, String errMsg) {
                if (success) {
                    LogUtils.v("  从实例回调到页面 的  " + data);
                    exactSearch(data);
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
        // NFC dispatch and swipe polling run only while the screen is in front; the listener is
        // removed before polling stops.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {
        // With no login info, sysArguments stays null, and later settings checks treat null as the
        // setting being off.
        LoginBean tmpLoginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (tmpLoginBean != null) {
            sysArguments = tmpLoginBean.getSysArguments();
        }
        View toolbarView = initToolbar(toolbar);
        TextView title = (TextView) toolbarView.findViewById(R.id.title);
        LinearLayout viewOne = (LinearLayout) toolbarView.findViewById(R.id.right_lay_one);
        ImageView imgOne = (ImageView) toolbarView.findViewById(R.id.right_img_one);
        LinearLayout view = (LinearLayout) toolbarView.findViewById(R.id.right_lay_two);
        ImageView imgTwo = (ImageView) toolbarView.findViewById(R.id.right_img_two);
        // The plate-scan button stays hidden unless the device supports plate scanning and the
        // login's module list contains the licence-plate module key.
        viewOne.setVisibility(View.GONE);
        if (GeneralUtils.canUsePlateScan()) {
            LoginBean tmpLoginBean2 = NewNakeApplication.getInstance().getLoginInfo();
            if (tmpLoginBean2 != null && tmpLoginBean2.getSoftModuleJson().contains("app.consume.licenseplate")) {//判断是否有权限
                viewOne.setVisibility(View.VISIBLE);
                imgOne.setImageResource(R.drawable.icon_carmark);
            }
        }
        view.setVisibility(View.VISIBLE);
        imgTwo.setImageResource(R.mipmap.sao);
        title.setText("商品收银");

        // Plate recognition returns through request 1000, which looks the member up by plate
        // number.
        viewOne.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(CommodityCashRegisterActivity.this, PlateRecognizerActivity.class)
                        .putExtra("title", "商品收银"), 1000);
            }
        });
        BaseActivity activity = this;
        // The scan button opens the full-screen scanner for a member code, except on the scan tab,
        // where it is blocked with a toast.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断 当前选择那个项目  扫描右上角
                if (currentIndex == 2) {
                    ToastUtil.show("扫码商品时不能打开");
                    return;
                }
                // Camera permission is requested on every click; if granted, the scanner starts in
                // barcode mode and its result comes back as request 205.
                new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {//检查相机权限
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtil.show("权限授权失败");
                        } else {
                            Intent intent = new Intent(activity, FullScreenScanActivity.class);
                            intent.putExtra("barcode", true);
                            startActivityForResult(intent, 205);
                        }
                    }
                });
            }
        });
        // Asks for the camera permission once when the screen opens; a refusal only shows a toast.
        getCameraPermission();

        productListFragment = new ProductListFragment();
        // Keeps classCache in step with the classes the product list loads, replacing its contents
        // on each callback.
        productListFragment.setCallBack(new GetGoodClassCallback() {
            @Override
            public void refreshData(List<GoodsClassBean> list) {
                LogUtils.v(" 回调回来了 ");
                classCache.clear();
                classCache.addAll(list);
            }
        });
        countingGoodsFragment = new CountingGoodsFragment();//计次商品
        scanCodeAddedFragment = new ScanCodeAddedFragment();//扫码添加
        fragmentList.add(productListFragment);
        fragmentList.add(countingGoodsFragment);
        fragmentList.add(scanCodeAddedFragment);

        slidingTabLayout.setViewPager(mViewPager, tabstr, this, (ArrayList<Fragment>) fragmentList);
        // Keeps one page on each side of the current one alive, so with three tabs every fragment
        // stays in memory while the middle tab is shown.
        mViewPager.setOffscreenPageLimit(1);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening member search needs loaded settings with IsForbidInputCardID equal to 0;
                // otherwise the click does nothing, and members can only be attached by card, scan
                // or plate.
                if(sysArguments !=null &&sysArguments.getIsForbidInputCardID() == 0) {
                    Intent intent = new Intent(CommodityCashRegisterActivity.this, SearchVipActivity.class);
                    intent.putExtra("SearchType", 0);
                    intent.putExtra("IsSearchDaughterCard", 1);
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            CommodityCashRegisterActivity.this, editRounlay, "input");
                    // The search result comes back as request 201, with a shared-element
                    // transition on the input box named "input".
                    startActivityForResult(intent, 201, compat.toBundle());
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("CashRegister", " 当前位置 =   " + position);
                // Entering the scan tab clears its code field.
                if (position == 2) {
                    scanCodeAddedFragment.etGoodscode.setText("");
                }
                // The counting-goods tab swaps the promotion label and icon for the counting-goods
                // text; the other tabs show the promotion controls again.
                if (position == 1) {

                    tvCountinggoods.setVisibility(View.VISIBLE);
                    activityName.setVisibility(View.INVISIBLE);
                    useImge.setVisibility(View.INVISIBLE);
                } else {
                    tvCountinggoods.setVisibility(View.INVISIBLE);
                    activityName.setVisibility(View.VISIBLE);
                    useImge.setVisibility(View.VISIBLE);
                }
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the member: the cart is cleared, but with clearActData true only
                // counting goods are dropped and ordinary goods are repriced for walk-in (see
                // setMemberInfo).
                setMemberInfo(null, true, true);
            }
        });
        // Both product fragments get the same cart-count badge view, so either can update it.
        productListFragment.setShopRedcar(shopRedcar);
        countingGoodsFragment.setCountingGoodsTextView(tvCountinggoods);

        // Built here, before the initial data below, because updateTotalInfo writes the item count
        // into a view inside this sheet.
        if (mBottomSheet == null) {
            mBottomSheet = createBottomSheetView(this);
        }   //创建底部 弹出

        countingGoodsFragment.setShopRedcar(shopRedcar);
        ray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });
        //----------------------------页面初始数据--------------------
        MemCardBean tmpBean = getIntent().getParcelableExtra("data");
        // A member passed in by the calling screen is attached, and the cart is cleared for that
        // member.
        if (tmpBean != null) {
            setMemberInfo(tmpBean, true, false);
        }
        // Resuming a pending order: its goods are already in the cart, so the member is applied
        // without clearing it, and a null member marks a walk-in order.
        if (getIntent().getParcelableExtra("restingOrderDetailBean") != null) { //添加挂单数据
            restingOrderDetailBean = (RestingOrderDetailBean) getIntent().getParcelableExtra("restingOrderDetailBean");
            isSankeRest = false;
            if (restingOrderDetailBean.getMemberInfo() == null) isSankeRest = true;

            billCode = restingOrderDetailBean.getBillCode();
            handCode = restingOrderDetailBean.getHandCode();
            restingRemark = restingOrderDetailBean.getRemark();
            setMemberInfo(restingOrderDetailBean.getMemberInfo(), false, false);
            // All three fragments redraw their selected counts from the cart that was already
            // filled.
            countingGoodsFragment.updateSelectedGoodsCount();
            productListFragment.updateSelectedGoodsCount();
            scanCodeAddedFragment.updateSelectedGoodsCount();
        } else {
            // Without a pending order only the promotions are loaded; the member path loads them
            // after fetching the member's pending order.
            getActivityList();
        }

    }

    private void getCameraPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {//检查相机权限
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtil.show("权限授权失败");
                }
            }
        });
    }


    public boolean isNewWork() {
        return isNewWork;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the cart list on exit so the next opening starts with an empty cart.
        selectshoplist.clear();
        productListFragment = null;
        countingGoodsFragment = null;
        scanCodeAddedFragment = null;

        nfcManager_ = null;

        classCache.clear();
        classCache = null;
        restingOrderDetailBean = null;
        // The swipe listener is removed again here, in addition to onPause.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
        LogUtils.e(" 退出了  ,要检查 内存的释放 ，多个fragment 的释放 ");
        LogUtils.e("onDestroy is invoke!!!");
        NewNakeApplication.getInstance().setQuitActivity(null, true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v(" requestCode:  " + requestCode + "   resultCode: " + resultCode);
        switch (requestCode) {
            // Only RESULT_OK is used; a cancelled search leaves the current member and cart alone.
            case 201:
                if (RESULT_OK == resultCode) {
                    setMemberInfo((MemCardBean) data.getParcelableExtra("data"), true, true);
                }
                break;
            // Any return that carries data replaces the whole selection, even with an empty list.
            // The names are joined with commas, e.g. "A,B", and valueChanged(true) keeps this
            // manual choice and only recalculates amounts.
            case 202: //选择活动
                if (data != null) {
                    String tmp = "";
                    selectedActList.clear();
                    ArrayList<ActivityBean> es =
                            data.getParcelableArrayListExtra("ActivityList");
                    if (es != null) {
                        selectedActList.addAll(data.getParcelableArrayListExtra("ActivityList"));
                    }
                    boolean hasItem = false;
                    if (selectedActList.size() > 0) {
                        for (ActivityBean ab : selectedActList) {
                            if (hasItem) {
                                tmp += ",";
                            } else {
                                hasItem = true;
                            }
                            tmp += ab.getActName();
                        }
                    }
                    activityName.setText(tmp);
                    valueChanged(true);
                }
                break;
            // Staff picked for the item open in the edit dialog; updateStaffInfo(null, ...) writes
            // the names into that dialog's staff row.
            case 203:
                if (data != null) {
                    selectedStaff = data.getParcelableArrayListExtra("StaffList");
                    updateStaffInfo(null, selectedStaff);
                }
                break;
            // -1 is RESULT_OK: payment finished, so clearData(true) may attach the same member
            // again, and the view returns to the first tab with the product list reset and
            // reloaded.
            case 204:
                if (-1 == resultCode) {
                    clearData(true);
                    mViewPager.setCurrentItem(0);
                    productListFragment.resetData(true);
                    productListFragment.getGoodUsedCashByClassId("", "", 1);
                }
                break;
            // The scanned code is treated as a member code and looked up like a swiped card.
            case 205:  //扫描 的结果
                if (-1 == resultCode && data != null) {
                    String ty = data.getStringExtra("scan_result");
                    LogUtils.v("  扫描结果 : " + ty);
                    exactSearch(ty);
                }
                break;

            // The plate text is looked up with daughter cards included.
            case 1000:  //扫秒车牌
                if (data != null) {
                    String result = data.getStringExtra("result");
                    LogUtils.i("   扫码 查会员信息   ");
                    getMemByCarNum(result);
                }
                break;
        }
    }

    /**
     * Empty codes are ignored. When no member is found, a toast shows and setMemberInfo(null,
     * true, true) still runs, so any current member is removed and the cart is cleared.
     */
    private void exactSearch(String memCode) {
        if (!TextUtils.isEmpty(memCode)) {
            searchMember(true, false, memCode, false, new SearchMemberCallBack() {
                @Override
                public void setSearchMember(MemCardBean memCardBean, MemDetailsBean memDetailsBean, String errMsg) {
                    if (memCardBean == null) {
                        ToastUtil.show(errMsg == null ? "未找到会员信息" : errMsg);
                    }
                    setMemberInfo(memCardBean, true, true);
                }
            });
        }
    }

    @Override
    public void onNetChange(int state) {
        // States -1, 0 and 1 are handled; any other value leaves isNewWork as it was.
        switch (state) {
            case -1:
                isNewWork = false;
                break;
            case 0:
                isNewWork = true;
                break;
            case 1:
                isNewWork = true;
                break;
        }
    }

    @OnClick({R.id.billplease_btn, R.id.pending_order, R.id.activity_name, R.id.use_imge})
    public void onViewClicked(View view) {
        // Set only by the checkout branch, when any cart item has goods type 4 (counting goods).
        boolean hasCountingGoods = false;
        switch (view.getId()) {
            case R.id.activity_name:
                // ChooseOfferActivity gets the member id and daughter-card flag when a member is
                // attached, plus the current discountPrice and the present selection; its result
                // is request 202.
                Intent act = new Intent(this, ChooseOfferActivity.class);
                if (memberInfo != null) {
                    act.putExtra("memberId", memberInfo.getId());
                    act.putExtra("IsDaughterCard", memberInfo.getIsDaughterCard());
                }
                act.putExtra("ConsumeAmount", discountPrice);
                if (selectedActList.size() > 0) {
                    act.putParcelableArrayListExtra("ActivityList", selectedActList);
                }
                startActivityForResult(act, 202);
                break;
            case R.id.billplease_btn: //结账
                LogUtils.v(" 结账");
                // Checkout needs a non-empty cart, and a walk-in customer is refused when
                // DisableSankeConsume is 1.
                if (NewNakeApplication.getSelectshoplist().size() == 0) {
                    ToastUtil.show("请先选择商品");
                } else {
                    if (memberInfo == null && (sysArguments != null && sysArguments.getDisableSankeConsume() == 1)) {
                        ToastUtil.show("请选择会员");
                    } else {
                        for (ShowGoodsBean sgb : NewNakeApplication.getSelectshoplist()) {
                            if (sgb.getGoodsType() == 4) {
                                hasCountingGoods = true;
                                break;
                            }
                        }
                        gotoPay(hasCountingGoods);// 结账
                    }
                }
                break;
            case R.id.pending_order:  //点击挂单
                if (NewNakeApplication.getSelectshoplist().size() == 0) {
                    ToastUtil.show("请先选择商品");
                } else {
                    // The dialog object is reused, but show() comes first because the content view
                    // is set on its window afterwards, so fields and listeners are rebuilt on
                    // every open.
                    if (inputDialog == null) {
                        inputDialog = new MDialog(this, R.style.MyDialog);
                    }
                    inputDialog.show();
                    Window window = inputDialog.getWindow();
                    window.setContentView(R.layout.dialog_input);
                    TextView title = window.findViewById(R.id.tv_title);
                    RelativeLayout rl_printset = window.findViewById(R.id.rl_printset);
                    TextView tv_handcode = window.findViewById(R.id.tv_handcode);
                    final EditText et_handcode = window.findViewById(R.id.et_handcode);
                    final EditText et_remark = window.findViewById(R.id.et_remark);
                    smallTicket = window.findViewById(R.id.small_ticket);
                    // With a member, the hand code is the card number (the daughter card ID for
                    // daughter cards); with a resumed order it is the old hand code. In both cases
                    // the field is locked, otherwise it stays editable and empty.
                    if (memberInfo != null) {
                        et_handcode.setText(memberInfo.getIsDaughterCard() == 1 ? memberInfo.getDauCardID() : memberInfo.getCardID());
                        et_handcode.setEnabled(false);
                    } else if (!TextUtils.isEmpty(handCode)) {
                        et_handcode.setText(handCode);
                        et_handcode.setEnabled(false);
                    }
                    if (restingRemark != null) {
                        et_remark.setText(restingRemark);
                    }
                    // The print switch row is shown only when the cached "localprint" settings
                    // have local printing on, and the switch starts in that state.
                    rl_printset.setVisibility(View.GONE);
                    LocalPrintParams localPrintParams = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
                    if (localPrintParams != null) {
                        if (localPrintParams.isLocalPrint()) {
                            rl_printset.setVisibility(View.VISIBLE);
                        }
                        smallTicket.setChecked(localPrintParams.isLocalPrint());
                        LogUtils.i(" 本机打印是否打开 " + localPrintParams.isLocalPrint());
                    }
                    RoundTextView mtv_cancel = (RoundTextView) window.findViewById(R.id.cancel);
                    RoundTextView mtv_ok = (RoundTextView) window.findViewById(R.id.ok);


                    mtv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local variable shadows the handCode field; an empty entry shows
                            // the field's hint text as the error toast.
                            String handCode = et_handcode.getText().toString().trim();

                            //判断 条码是否为空
                            if (handCode.length() == 0) {
                                ToastUtil.show(et_handcode.getHint().toString());
                            } else {

                                String remark = et_remark.getText().toString().trim();
                                RestingConsume(handCode, remark); //挂单
                            }
                        }
                    });

                    mtv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (inputDialog.isShowing()) {
                                inputDialog.dismiss();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 车牌扫描匹配会员信息
     *
     * @param carNum
     */
    private void getMemByCarNum(String carNum) {
        // Only the first returned member is used; no match or a failed request removes the member
        // and clears the cart.
        Map<String, String> map = new HashMap<>();
        map.put("PlateNumber", carNum);
        map.put("IsSearchDaughterCard", "1");
        NetClient.postJsonAsyn("GetMemByPlateNumber", map, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    setMemberInfo(response.getData().get(0), true, true);
                } else {
                    ToastUtil.show("未查询到会员信息");
                    setMemberInfo(null, true, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                setMemberInfo(null, true, true);
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Attaches or removes a member. clearShopCart decides whether the cart is emptied, and
     * clearActData (when the cart is cleared) chooses between emptying it fully (false) and
     * dropping only counting goods while repricing the rest (true).
     */
    private void setMemberInfo(MemCardBean mcb, boolean clearShopCart, boolean clearActData) {
        if (mcb != null) {
            // 会员判重开始
            if (CommonUtils.checkExpired(String.valueOf(mcb.getPassDate()))) {
                ToastUtil.show("会员已过期!");
                return;
            }
            if (mcb.getState() == 1) {
                ToastUtil.show("会员已锁定!");
                return;
            }
        }
        //
        memberInfo = mcb;
        // All three fragments are given the same member, so their displayed prices follow it.
        productListFragment.setMemberInfo(memberInfo); //会员
        countingGoodsFragment.setMemberInfo(memberInfo);//计次商品
        scanCodeAddedFragment.setMemberInfo(memberInfo); //扫码
        if (mcb == null) {
            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);
            // Scrolls the swipe row back to its resting position so the hidden card view opens
            // closed next time.
            swipeItem.scrollAuto(1);

            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");
        } else {
            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(memberInfo.getAvatar())) {
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                // Without an avatar, the short name is the last two characters of a name of three
                // or more characters, e.g. a four-character name shows its last two, while a
                // two-character name is shown in full.
                String memName = memberInfo.getIsDaughterCard() == 1 ? mcb.getDauCardName() : mcb.getCardName();
                if (memName.length() >= 3) {
                    memName = memName.substring(memName.length() - 2, memName.length());
                }
                tvMemNameShort.setText(memName);
            } else {
                String file_addr = NewNakeApplication.ImageAddr + memberInfo.getAvatar();
                Glide.with(this).load(file_addr).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }
            // A daughter card reuses the rows: the phone row shows the main card number, the times
            // row the balance, the money row the available quota and the point row the
            // single-payment limit, where a value of 0 means no limit.
            if (memberInfo.getIsDaughterCard() == 1) { //子卡
                tvMemName.setText(memberInfo.getDauCardName());
                text.setText("子卡号");
                tvCardNumber.setText(memberInfo.getDauCardID());
                tvMemPhone.setText("主卡号 " + memberInfo.getCardID());
                tvTimes.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memberInfo.getMoney(), 2)));
                if (memberInfo.getIsLimitQuota() == 0) {
                    tvMoney.setText("可用额度：不限额度");
                } else {
                    tvMoney.setText("可用额度 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memberInfo.getSurplusQuota(), 2)));
                }
                if (memberInfo.getSingleQuota() == 0) {
                    tvPoint.setText("单笔限额：不限额度");
                } else {
                    tvPoint.setText("单笔限额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memberInfo.getSingleQuota(), 2)));
                }

            } else {  //主卡
                text.setText("卡号");
                tvMemName.setText(memberInfo.getCardName());
                tvCardNumber.setText(memberInfo.getCardID());
                tvMemPhone.setText(memberInfo.getMobile());
                // Points are shown to 3 decimals and the balance to 2, both through CommonUtils.
                tvPoint.setText("积分 " + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memberInfo.getPoint(), 3)));
                tvMoney.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(memberInfo.getMoney(), 2)));
                tvTimes.setText("次数 " + memberInfo.getRemainingCount());
            }
        }
        // Promotions are reset on every member change, because matching depends on the member.
        selectedActList.clear();
        activityName.setText("");
        activityList = null;
        // When a pending bill is being resumed, setQuitActivity runs and clearActData is forced
        // false, so the whole cart is emptied. Otherwise, e.g. the del button (true, true) calls
        // clearShopCart(false): counting goods go and other goods are repriced, while clearData
        // (true, false) empties everything.
        if (clearShopCart) {
            if (!TextUtils.isEmpty(billCode)) {
                NewNakeApplication.getInstance().setQuitActivity(null, true, true);
                clearActData = false;
            }
            clearShopCart(!clearActData);
        }
        selectedStaff = null;
        // A walk-in gets fresh totals and promotions right away; for a member,
        // getMemberRestOrder's callbacks do both once its pending order is known.
        if (memberInfo == null) {
            updateTotalInfo();
            getActivityList();
        } else {
            getMemberRestOrder();
        }
    }

    /**
     * 清空购物车
     */
    private void clearShopCart(boolean clearCountingGoods) {
        // An index loop is used because items are removed in place; after a removal both size and
        // index step back, e.g. for [A(type 4), B], removing A leaves i at -1, so the next pass
        // checks B at index 0.
        int listSize = selectshoplist.size();
        for (int i = 0; i < listSize; ++i) {
            ShowGoodsBean tmpBean = selectshoplist.get(i);
            tmpBean.setPayPrice(0);
            tmpBean.setTotalPrice(0);
            tmpBean.setIsModify(0);
            // A full clear resets price, quantity, staff and specs on each item. Pending items
            // keep their quantity, but the list itself is emptied afterwards either way.
            if (clearCountingGoods) {
                tmpBean.setSelectedStaff(null);
                tmpBean.setSpecsID("");
                tmpBean.setSpecsGoods(null);
                if (!tmpBean.isRest()) {
                    tmpBean.setCurrentQuantity(0); //商品购买数量
                }

                tmpBean.setSelectAmount(0);
            } else {
                if (tmpBean.getGoodsType() == 4) {
                    tmpBean.setSelectedStaff(null);
                    tmpBean.setCurrentQuantity(0); //商品购买数量
                    tmpBean.setSelectAmount(0);
                    selectshoplist.remove(i);
                    --listSize;
                    --i;
                } else {
                    // Ordinary goods stay in the cart but are repriced for the member now in
                    // memberInfo.
                    CalcProductPrice.calcProductPrice(tmpBean, memberInfo, null);
                }
            }
        }
        if (clearCountingGoods) {
            selectshoplist.clear();
        }
        // All three fragments redraw their counts from the changed cart.
        countingGoodsFragment.updateSelectedGoodsCount();
        productListFragment.updateSelectedGoodsCount();
        scanCodeAddedFragment.updateSelectedGoodsCount();
    }

    /**
     * With no element given, it looks for the staff row inside the item edit dialog, so mDialog
     * must already have been shown. Staff names are joined with commas, and a null or empty list
     * writes an empty label.
     */
    private void updateStaffInfo(RoundRelativeLayout updElem, List<StaffAndClassBean> staffs) {
        RoundRelativeLayout tmpElem = null;
        if (updElem != null) {
            tmpElem = updElem;
        } else {
            tmpElem = (RoundRelativeLayout) mDialog.getWindow().findViewById(R.id.commissionemployee_view);
        }
        if (tmpElem != null) {
            TextView tv = (TextView) tmpElem.findViewById(R.id.tv_staffinfo);
            if (tv != null) {
                String staffName = "";
                if (staffs != null && staffs.size() > 0) {
                    boolean hasItem = false;
                    for (StaffAndClassBean s : staffs) {
                        if (hasItem) {
                            staffName += ",";
                        } else {
                            hasItem = true;
                        }
                        staffName += s.getStaffName();
                    }
                }
                tv.setText(staffName);
            }
        }
    }

    /**
     * 挂单
     *
     * @param HandCode 手牌号
     * @param remark   备注
     */
    public void RestingConsume(String HandCode, String remark) {
        // The loading indicator is hidden in both callbacks.
        showLoading();
        Map<String, String> map = new HashMap<>();
        List<ProductConsumeDetail> details = new ArrayList<>();
        // false means each detail carries goods type and code rather than the combo fields.
        processGoodData(details, false);

        map.put("Details", mgson.toJson(details));

        ConsumeOrderBean orderBean = new ConsumeOrderBean();
        // Source 3 and order type 2 are the values sent for a pending order.
        orderBean.setSource(3); //挂单
        orderBean.setHandCode(HandCode);
        orderBean.setOrderType(2); //挂单
        if (memberInfo != null) orderBean.setMemID(memberInfo.getId());
        // Empty for a new pending order; for a resumed order this sends the existing bill number.
        orderBean.setBillCode(billCode);
        // Sends the totals left by the last updateTotalInfo and valueChanged run.
        orderBean.setTotalMoney(totalPrice); //原价
        orderBean.setDiscountMoney(discountPrice);
        if (remark != null) orderBean.setRemark(remark);
        map.put("Order", mgson.toJson(orderBean));
        map.put("Remark", remark);
        // Daughter cards also send their own DaughterID alongside the member id.
        if (memberInfo != null && memberInfo.getIsDaughterCard() == 1)
            map.put("DaughterID", memberInfo.getDaughterID());
        NetClient.postJsonAsyn("RestingConsume", map, new NetClient.ResultCallback<BaseResult<BillPrintBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<BillPrintBean, String, String> response) {
                hideLoading();

                LogUtils.d("  成功了 ");
                ToastUtil.show("挂单成功");
                // Broadcasts so that screens listing pending orders can reload.
                sendBroadcast(new Intent("com.refresh.pendingdata"));
                // Printing is tried only when the switch is checked. Any exception is caught and
                // logged, so a print failure does not stop the cart from being cleared.
                if (smallTicket != null && smallTicket.isChecked()) {
                    try {
                        ActivityShareData.getmInstance().GenernalPrint(false, response.getData().getOrder(), null, response.getData().getDetails(),//打印
                                response.getData().getTemplate(), 4, 0);//挂单
                    } catch (Exception e) {
                        LogUtils.f(" java.lang.Exception ");
                        e.printStackTrace();
                    }
                }
                // false means the member is not attached again: the member, cart, totals and
                // pending-order fields are all reset.
                clearData(false); //清空
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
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
     * Builds one request detail per cart item from the list the getter returns. TotalMoney is
     * quantity times pay price, e.g. 3 × 12.5 = 37.5, and the pay price is sent as the discount
     * price.
     */
    private void processGoodData(List<ProductConsumeDetail> details, boolean isCombo) {
        List<ShowGoodsBean> showGoodsBeans = NewNakeApplication.getSelectshoplist();                            //购物车数据
        LogUtils.v("选择的商品|" + mgson.toJson(showGoodsBeans));

        for (ShowGoodsBean sgb : showGoodsBeans) {
            ProductConsumeDetail detail = new ProductConsumeDetail();
            detail.setGoodsID(sgb.getId());
            detail.setGoodsName(sgb.getGoodsName());
            detail.setTotalMoney(CommonUtils.doubleMulti(sgb.getCurrentQuantity(), sgb.getPayPrice()));
            detail.setDiscountPrice(sgb.getPayPrice());
            detail.setNumber(sgb.getCurrentQuantity());

            // Combo mode sends the combo flag and a zero discount amount; otherwise goods type and
            // goods code are sent.
            if (isCombo) {
                detail.setIsCombo(sgb.getIsCombo());
                detail.setDiscountAmount(0);
            } else {
                detail.setGoodsType(sgb.getGoodsType());
                detail.setGoodsCode(sgb.getGoodsCode());
            }
            detail.setCouponAmount(0);
            String batchCode = sgb.getBatchCode();
            // A null batch code is sent as an empty string.
            if (batchCode == null) {
                batchCode = "";
            }
            detail.setBatchCode(batchCode);
            detail.setIsModify(sgb.getIsModify());
            detail.setSpecsId(sgb.getSpecsID());
            details.add(detail);
        }
    }

    /**
     * 清空数据
     *
     * @param keepCard
     */
    private void clearData(boolean keepCard) {
        // After payment (keepCard true) with a saved member and IsReservedMember set to 1, the
        // card number (the daughter ID for daughter cards) is read before clearing and searched
        // again, so the same member comes back on an empty cart. All other branches simply remove
        // the member.
        if (keepCard) {
            if (saveMemberInfo != null) {
                if (sysArguments != null && sysArguments.getIsReservedMember() == 1) {
                    boolean dc = saveMemberInfo.getIsDaughterCard() == 1;
                    String cardNo = dc ? saveMemberInfo.getDauCardID() : saveMemberInfo.getCardID();
                    setMemberInfo(null, true, false); // 清空会员   清空商品

                    exactSearch(cardNo);
                } else {
                    setMemberInfo(null, true, false);
                }
            } else {
                setMemberInfo(null, true, false); // 清空会员   清空商品
            }
        } else {
            setMemberInfo(null, true, false); // 清空会员   清空商品
        }
        // Labels and totals are reset here as well, since getMoney, getPoint, activityAmount and
        // the pending fields are not rebuilt by updateTotalInfo.
        carMoney.setText("¥0");
        tvGetPoint.setText("0");

        totalPrice = 0; //总价（不优惠）
        discountPrice = 0; //优惠后总消费
        totalPoint = 0; //总消费积分
        getMoney = 0; //活动送金额
        getPoint = 0; //活动送积分
        activityAmount = 0; //实际优惠金额
        // The pending fields are cleared after setMemberInfo, so its bill-code check above still
        // sees the old bill.
        billCode = "";
        handCode = "";
        restingRemark = "";
    }

    /**
     * With changed false, promotions are matched again from activityList against discountPrice,
     * and every match becomes selected; the label joins their names or asks the user to choose.
     * With changed true, the current selection is kept and only the amounts are recalculated.
     */
    private void valueChanged(boolean changed) {
        if (!changed) {
            selectedActList.clear();
            List<ActivityBean> matchedList = CalcProductPrice.getMatchedActivity(discountPrice, activityList, memberInfo != null);
            String activityText = "";
            if (matchedList != null && matchedList.size() > 0) {
                if (matchedList.size() == 1) {
                    activityText = matchedList.get(0).getActName();
                    selectedActList.add(matchedList.get(0));
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < matchedList.size(); ++i) {
                        selectedActList.add(matchedList.get(i));
                        sb.append(matchedList.get(i).getActName());
                        if (i != (matchedList.size() - 1)) {
                            sb.append(",");
                        }
                    }
                    activityText = sb.toString();
                }
            } else {
                activityText = "点击选择优惠活动";
            }
            activityName.setText(activityText);
        }
        // A walk-in customer earns points at a percent of 0.
        double pointPercent = memberInfo != null ? memberInfo.getPointPercent() : 0;
        // The callback writes back the payable amount, the prompt texts and the gift money, points
        // and discount. discountPrice therefore holds the post-promotion amount until
        // updateTotalInfo rebuilds it from the cart.
        CalcProductPrice.calcActivity(selectedActList, selectshoplist, discountPrice, totalPoint, 0,
                memberInfo != null, pointPercent, false, sysArguments, new CalcProductPrice.OnCallBack() {
                    @Override
                    public void setCalcedPrice(boolean hasMatched, double activityAmount, double getMoney, double totalPoint,
                                               double discountPrice, double getPoint, String promptText,
                                               String getActivityPointText, double adjustedPrice) {
                        CommodityCashRegisterActivity.this.discountPrice = discountPrice;
                        carMoney.setText(promptText);
                        tvGetPoint.setText(getActivityPointText);

                        CommodityCashRegisterActivity.this.getMoney = getMoney;
                        CommodityCashRegisterActivity.this.getPoint = getPoint;
                        CommodityCashRegisterActivity.this.activityAmount = activityAmount;
                    }
                });
    }

    /**
     * Promotions of type 1, with an empty MemID for walk-ins. On success they are stored and
     * auto-matched; on failure activityList stays as it was and nothing is shown.
     */
    public void getActivityList() {
        Map<String, String> map = new HashMap<>();
        map.put("ActType", "1"); //优惠
        map.put("MemID", "");
        if (memberInfo != null) {
            map.put("MemID", memberInfo.getId());
            map.put("IsDaughterCard", "" + memberInfo.getIsDaughterCard());
        }
        NetClient.postJsonAsyn("BindActivityListSelect", map, new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<ActivityBean>, String, String> response) {
                activityList = response.getData();
                valueChanged(false);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 更新购物车数据
     */
    public void updateSelectedGoods(ShowGoodsBean showGoodsBean, boolean refreshCart) {
        // The merge into the cart is done by NewNakeApplication, then the totals and promotions
        // are recalculated.
        NewNakeApplication.updateSelectedGoods(showGoodsBean, selectshoplist, memberInfo, refreshCart, classCache);
        updateTotalInfo();
    }

    public void updateTotalInfo() {
        // The sheet adapter is built over the cart list itself, so notifying it first keeps the
        // rows in step with the totals below.
        if (shopBottomRecyAdapter != null) {
            shopBottomRecyAdapter.notifyDataSetChanged();
        }

        // totalPrice sums quantity × list price. discountPrice sums quantity × pay price, or the
        // stored subtotal for items edited by hand, e.g. quantity 2, price 10, pay price 8
        // unmodified gives 20 and 16. Both are rounded half-up to 2 decimals.
        totalPrice = 0;
        discountPrice = 0;
        totalPoint = 0;
        int totalCount = 0;
        if (selectshoplist.size() == 0) {
            if (bottomSheetLayout.isSheetShowing()) {
                bottomSheetLayout.dismissSheet();
            }

        } else {
            for (ShowGoodsBean sgb : selectshoplist) {
                // The compound += narrows the double quantity to int, e.g. 0 + 1.5 gives 1.
                totalCount += sgb.getCurrentQuantity();
                totalPrice = CommonUtils.doubleSum(totalPrice, CommonUtils.doubleMulti(sgb.getCurrentQuantity(), sgb.getPrice()));
                double tmpTotalPrice = sgb.getIsModify() == 0 ? CommonUtils.doubleMulti(sgb.getCurrentQuantity(), sgb.getPayPrice())
                        : sgb.getTotalPrice();
                discountPrice = CommonUtils.doubleSum(discountPrice, tmpTotalPrice);
                // Points need a member and IsPoint 1: point type 0 earns percent × quantity × pay
                // price (0.1 × 2 × 8 = 1.6), any other point type earns its value × quantity.
                if (memberInfo != null && sgb.getIsPoint() == 1) {
                    if (sgb.getPointType() == 0) {
                        totalPoint += (memberInfo.getPointPercent() * sgb.getCurrentQuantity() * sgb.getPayPrice());
                    } else {
                        totalPoint += (sgb.getPointType() * sgb.getCurrentQuantity());
                    }
                }
            }
            discountPrice = CommonUtils.doubleHalfUp(discountPrice, 2);
            totalPrice = CommonUtils.doubleHalfUp(totalPrice, 2);
        }
        // The badge is hidden for 0 items and shows the count otherwise.
        if (totalCount == 0) {
            shopRedcar.setVisibility(View.GONE);
        } else {
            shopRedcar.setVisibility(View.VISIBLE);
        }
        shopRedcar.setText(String.valueOf(totalCount));
        bottomsize.setText("(共" + totalCount + "件商品)");
        // A cart change resets any manual promotion choice to the auto-matched set.
        valueChanged(false);
    }

    /**
     * For each cart item, the first matching goods in the freshly loaded list takes over the
     * cart's price, edit flag, staff, subtotal and quantity, then replaces the cart entry. Cart
     * and fragment list then share the same object, so edits in one show in the other.
     */
    public void goodsListUpdated(List<ShowGoodsBean> goods) {
        if (selectshoplist != null && selectshoplist.size() > 0) {
            for (int i = 0; i < selectshoplist.size(); ++i) {
                ShowGoodsBean currentGoods = selectshoplist.get(i);
                for (ShowGoodsBean sgb : goods) {
                    if (NewNakeApplication.isSameGoods(currentGoods, sgb)) {
                        sgb.setPayPrice(currentGoods.getPayPrice());
                        sgb.setIsModify(currentGoods.getIsModify());
                        sgb.setSelectedStaff(currentGoods.getSelectedStaff());
                        sgb.setTotalPrice(currentGoods.getTotalPrice());

                        sgb.setCurrentQuantity(currentGoods.getCurrentQuantity());

                        sgb.setSelectAmount(currentGoods.getSelectAmount());
                        selectshoplist.set(i, sgb);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Inflated with the decor view only for layout parameters, not attached; showBottomSheet
     * attaches it. The adapter shares selectshoplist, so rows change in place.
     */
    private View createBottomSheetView(Activity activity) {
        //创建底部 弹出框  显示的布局
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_shoplist, (ViewGroup) getWindow().getDecorView(), false);
        mBottomRecy = sheetView.findViewById(R.id.bottom_recy);
        car_shop_clear = sheetView.findViewById(R.id.car_shop_clear); //清空购物车
        bottomsize = sheetView.findViewById(R.id.xin_size);
        //设置 底部的  适配器

        mBottomRecy.setLayoutManager(new LinearLayoutManager(activity)); //设置 布局
        shopBottomRecyAdapter = new RestCarAdapter(R.layout.bottom_shoplist_item, selectshoplist); //
        mBottomRecy.setAdapter(shopBottomRecyAdapter);

        //递减 增加   移除
        shopBottomRecyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's quantity text may be null when that row is not bound on screen.
                TextView tx = (TextView) adapter.getViewByPosition(mBottomRecy, position, R.id.selectshop_size);
                final ShowGoodsBean bean = selectshoplist.get(position);
                double currentCount = bean.getCurrentQuantity();
                switch (view.getId()) {
                    case R.id.select_add: //添加
                        // Goods (1) and combos (5) are held to stock unless the combo does not
                        // track stock or negative inventory is allowed, e.g. stock 3 with 3
                        // selected refuses a fourth; counting goods (4) are held to their
                        // available count only when IsLimit is 1.
                        switch (bean.getGoodsType()) {
                            case 1://商品
                            case 5://套餐
                                if ((bean.getGoodsType() == 5) && !bean.isComboHasStock()) {    //套餐不计库存
                                } else {
                                    if (Constant.isAallowNegativeInventory) {
                                    } else if (currentCount + 1 > bean.getStockNum()) {
                                        ToastUtil.show("库存数量不足");
                                        return;
                                    }
                                }
                                break;
                            case 4://计次
                                if (currentCount + 1 > bean.getStockNum() && (bean.getIsLimit() == 1)) {
                                    ToastUtil.show("可用数量不足");
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                        // A step is always 1, even for weighable goods, e.g. 1.5 becomes 2.5, and
                        // only weighable goods show decimals.
                        ++currentCount;
                        bean.setCurrentQuantity(currentCount);
                        if (tx != null) {
                            if (bean.getIsWeighable() == 1) {
                                tx.setText(String.valueOf(currentCount));
                            } else {
                                tx.setText(String.valueOf((int) (currentCount)));
                            }
                        }
                        // Increases pass classCache to the merge; decreases and removals below
                        // pass null.
                        NewNakeApplication.updateSelectedGoods(bean, selectshoplist, memberInfo, false, classCache);
                        updateTotalInfo();
                        // Only the fragments that list this goods type redraw their counts.
                        if (bean.getGoodsType() == 4) {
                            countingGoodsFragment.updateSelectedGoodsCount();
                        } else {
                            productListFragment.updateSelectedGoodsCount();
                            scanCodeAddedFragment.updateSelectedGoodsCount();
                        }
                        break;
                    case R.id.select_del: //递减
                        --currentCount;
                        bean.setCurrentQuantity(currentCount);
                        if (bean.getIsWeighable() == 1) {
                            tx.setText(String.valueOf(currentCount));
                        } else {
                            tx.setText(String.valueOf((int) (currentCount)));
                        }
                        NewNakeApplication.updateSelectedGoods(bean, selectshoplist, memberInfo, false, null);
                        updateTotalInfo();
                        if (bean.getGoodsType() == 4) {
                            countingGoodsFragment.updateSelectedGoodsCount();
                        } else {
                            productListFragment.updateSelectedGoodsCount();
                            scanCodeAddedFragment.updateSelectedGoodsCount();
                        }
                        break;
                    case R.id.use_delete: //点击移除
                        // Setting quantity 0 before the merge is how an item is removed.
                        bean.setCurrentQuantity(0);
                        //移除 商品  更新数据
                        NewNakeApplication.updateSelectedGoods(bean, selectshoplist, memberInfo, false, null);
                        updateTotalInfo();
                        if (bean.getGoodsType() == 4) {
                            countingGoodsFragment.updateSelectedGoodsCount();
                        } else {
                            productListFragment.updateSelectedGoodsCount();
                            scanCodeAddedFragment.updateSelectedGoodsCount();
                        }
                        break;

                    case R.id.use_item: //点击每一条 数据
                        // A new dialog is built on each row tap, and all its fields and listeners
                        // are bound to this row's item.
                        mDialog = new MDialog(activity, R.style.MyDialog);//自定义的Dialog  对象
                        mDialog.show();
                        Window window = mDialog.getWindow();
                        window.setContentView(R.layout.use_shop);
                        TextView name_text = (TextView) window.findViewById(R.id.name_text);   //商品名称
                        EditText unitprice_edit = (EditText) window.findViewById(R.id.unitprice);//输入单价
                        EditText subtotal_edit = (EditText) window.findViewById(R.id.subtotal);//小计
                        EditText shop_size_edit = (EditText) window.findViewById(R.id.edit_size);//数量
                        RoundTextView mtv_cancel = (RoundTextView) window.findViewById(R.id.cancel);
                        RoundTextView mtv_ok = (RoundTextView) window.findViewById(R.id.ok);
                        name_text.setText(bean.getGoodsName());
                        // The unit price starts at the pay price to 2 decimals, and the subtotal
                        // at pay price × quantity.
                        unitprice_edit.setText(CommonUtils.doubleHalfUpStr(bean.getPayPrice(), 2));
                        subtotal_edit.setText(CommonUtils.doubleMulti(bean.getPayPrice(), bean.getCurrentQuantity(), 2) + "");
                        String bs;
                        // Weighable goods accept decimal quantities; other goods accept whole
                        // numbers only, shown without a decimal part.
                        if (bean.getIsWeighable() == 1) {
                            bs = String.valueOf(bean.getCurrentQuantity());
                            shop_size_edit.setInputType(InputType.TYPE_CLASS_NUMBER |
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            shop_size_edit.setFilters(new InputFilter[]{new EditInputFilter(0, 0, 8, 3)});
                        } else {
                            bs = String.valueOf((int) (bean.getCurrentQuantity()));
                            shop_size_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            shop_size_edit.setFilters(new InputFilter[]{new EditInputFilter(0, 8, 0, 0)});
                        }
                        shop_size_edit.setText(bs);

                        final RoundRelativeLayout round = (RoundRelativeLayout) window.findViewById(R.id.commissionemployee_view);//点击跳转提成员工

                        if (bean.getSelectedStaff() != null) {
                            updateStaffInfo(round, bean.getSelectedStaff());
                        }
                        // Preloaded from the item so that OK keeps the current staff when no new
                        // staff is picked.
                        selectedStaff = bean.getSelectedStaff();

                        // The price can be edited only for non-counting goods, and only when
                        // IsAllowModifyGoodsPrice is 1; the subtotal always stays read-only.
                        if (bean.getGoodsType() != 4 && sysArguments != null) {
                            boolean canModify = sysArguments.getIsAllowModifyGoodsPrice() == 1;
                            unitprice_edit.setEnabled(canModify);
                        } else {
                            unitprice_edit.setEnabled(false);
                        }
                        subtotal_edit.setEnabled(false);
                        // Price-linked watchers are added only when the price is editable;
                        // otherwise only the quantity watcher keeps the subtotal current.
                        if (unitprice_edit.isEnabled()) {
                            unitprice_edit.setFilters(new InputFilter[]{new EditInputFilter(0, 0, 8, 2)});
                            unitprice_edit.setSelection(unitprice_edit.length());//把光标定位在最后
                            shop_size_edit.setSelection(shop_size_edit.length());
                            unitprice_edit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // A unit price change fills in the subtotal, e.g. 4.5 × 2 =
                                    // 9.0, with totalPriceListenOff set so the subtotal watcher
                                    // that this triggers does not compute a price in return. A
                                    // zero price or quantity gives "0.0".
                                    totalPriceListenOff = true;
                                    if (!unitPriceListenOff) {
                                        //单价
                                        double tmpUi = CommonUtils.getDoubleValue(s.toString());
                                        //数量
                                        double tmpSize = CommonUtils.getDoubleValue(shop_size_edit.getText().toString());
                                        if (tmpSize == 0) {
                                            subtotal_edit.setText("0.0");
                                        } else {
                                            if (tmpUi == 0) {
                                                subtotal_edit.setText("0.0");
                                            } else {
                                                double tmpTotal = CommonUtils.doubleMulti(tmpUi, tmpSize, 2);
                                                subtotal_edit.setText(tmpTotal + "");
                                            }
                                        }
                                    }
                                    totalPriceListenOff = false;
                                }
                            });

                            subtotal_edit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {  //小计
                                    // The reverse direction: a subtotal of 9 with quantity 2 gives
                                    // a unit price of 4.5, guarded by unitPriceListenOff in the
                                    // same way.
                                    unitPriceListenOff = true;
                                    if (!totalPriceListenOff) {
                                        double tmpTotal = CommonUtils.getDoubleValue(s.toString());
                                        double tmpSize = CommonUtils.getDoubleValue(shop_size_edit.getText().toString());
                                        if (tmpSize == 0) {
                                            unitprice_edit.setText("0.0");
                                        } else {
                                            if (tmpTotal == 0) {
                                                unitprice_edit.setText("0.0");
                                            } else {
                                                double tmpUi = CommonUtils.doubleDivide(tmpTotal, tmpSize, 2);
                                                unitprice_edit.setText(tmpUi + "");
                                            }
                                        }
                                    }
                                    unitPriceListenOff = false;
                                }
                            });
                        }


                        // A quantity change recomputes the subtotal from the current unit price,
                        // with totalPriceListenOff set so the price is not derived again from the
                        // new subtotal.
                        shop_size_edit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                //数量
                                totalPriceListenOff = true;
                                double tmpSize = CommonUtils.getDoubleValue(s.toString());
                                switch (bean.getGoodsType()) {
                                    case 4:
                                        if (tmpSize > bean.getStockNum() && (bean.getIsLimit() == 1)) {
                                            // Limited counting goods are held to StockNum, shown as
                                            // a whole number. Rewriting the text calls this watcher
                                            // again with the clamped value.
                                            shop_size_edit.setText((int) (bean.getStockNum()) + "");
                                            // The return skips the flag reset at the end, but the
                                            // nested call triggered by setText has already run the
                                            // whole watcher and cleared it.
                                            shop_size_edit.setSelection(shop_size_edit.length());//把光标定位在最后
                                            ToastUtil.show("数量不能超过可用数量");
                                            return;
                                        } else {
                                            double tmpUi = CommonUtils.getDoubleValue(unitprice_edit.getText().toString());
                                            double tmpTotal = CommonUtils.doubleMulti(tmpSize, tmpUi, 2);
                                            subtotal_edit.setText(tmpTotal + "");
                                        }
                                        break;
                                    // Goods and combos within stock fall through to the default
                                    // subtotal calculation. Over stock, the text is reset to the
                                    // stock level, e.g. typing 7 with stock 5 shows 5, with a
                                    // decimal kept only for weighable goods.
                                    case 1:
                                    case 5:
                                        if ((bean.getGoodsType() == 5) && !bean.isComboHasStock()) {    //套餐不计库存
                                        } else {
                                            if (Constant.isAallowNegativeInventory) {
                                            } else if (tmpSize > bean.getStockNum()) {
                                                if (bean.getIsWeighable() == 1) {
                                                    shop_size_edit.setText(bean.getStockNum() + "");
                                                } else {
                                                    shop_size_edit.setText((int) (bean.getStockNum()) + "");
                                                }
                                                shop_size_edit.setSelection(shop_size_edit.length());//把光标定位在最后
                                                ToastUtil.show("数量不能超过库存数量");
                                                return;
                                            }
                                        }
                                    default:
                                        double tmpUi = CommonUtils.getDoubleValue(unitprice_edit.getText().toString());
                                        double tmpTotal = CommonUtils.doubleMulti(tmpSize, tmpUi, 2);
                                        subtotal_edit.setText(tmpTotal + "");
                                        break;
                                }
                                totalPriceListenOff = false;
                            }
                        });


                        mtv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Prices are compared in cents after rounding to 2 decimals, e.g.
                                // 9.999 rounds to 10.00 and equals a pay price of 10, so the item
                                // is not marked modified; a real change sets IsModify 1 and the
                                // new pay price.
                                double inputPrice = CommonUtils.getDoubleValue(unitprice_edit.getText().toString()); //确定是 修改商品
                                inputPrice = CommonUtils.doubleHalfUp(inputPrice, 2);
                                if (Math.round(inputPrice * 100) != Math.round(bean.getPayPrice() * 100)) {
                                    bean.setIsModify(1);
                                    bean.setPayPrice(inputPrice);
                                }
                                double tmpTotal = CommonUtils.getDoubleValue(subtotal_edit.getText().toString());
                                tmpTotal = CommonUtils.doubleHalfUp(tmpTotal, 2);
                                // The subtotal is stored as the item total, which updateTotalInfo
                                // uses in place of quantity × pay price for modified items.
                                bean.setTotalPrice(tmpTotal);
                                double size = CommonUtils.getDoubleValue(shop_size_edit.getText().toString()); //数量
                                bean.setCurrentQuantity(size);
                                // A quantity above 0 only refreshes the totals; 0 goes through
                                // updateSelectedGoods, which also handles removal.
                                if (size > 0) {
                                    updateTotalInfo();
                                } else {
                                    updateSelectedGoods(bean, false);
                                }
                                shopBottomRecyAdapter.notifyDataSetChanged();
                                if (bean.getGoodsType() == 4) {
                                    countingGoodsFragment.updateSelectedGoodsCount();
                                } else {
                                    productListFragment.updateSelectedGoodsCount();
                                    scanCodeAddedFragment.updateSelectedGoodsCount();
                                }
                                // The chosen staff is saved on the item, and the shared field is
                                // cleared for the next dialog.
                                bean.setSelectedStaff(selectedStaff);
                                selectedStaff = null;
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            }
                        });

                        // Staff selection starts with the item's current staff and returns as
                        // request 203.
                        round.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {  //选择提成员工
                                Intent act = new Intent(CommodityCashRegisterActivity.this, CommissionEmployeeActivity.class);
                                act.putExtra("StaffType", 2);
                                act.putParcelableArrayListExtra("StaffList", bean.getSelectedStaff());
                                act.putExtra("GoodsID", bean.getId());
                                startActivityForResult(act, 203);
                            }
                        });
                        mtv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedStaff = null;
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        });

        // Clearing the cart also forgets any resumed pending order, so the next checkout starts a
        // new bill.
        car_shop_clear.setOnClickListener(new View.OnClickListener() { //清空购物车
            @Override
            public void onClick(View v) {
                billCode = "";
                handCode = "";
                restingRemark = "";
                clearShopCart(true);
                updateTotalInfo();
                if (bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                }
                shopBottomRecyAdapter.notifyDataSetChanged();
            }
        });

        return sheetView;
    }


    /**
     * 购物车
     */
    private void showBottomSheet() {

        // Tapping toggles the sheet: it closes if open, and opens only when the cart has items.
        if (mBottomSheet == null) {
            mBottomSheet = createBottomSheetView(this);

        }
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectshoplist.size() == 0) {
                //购物车没有数据 不显示

            } else {
                bottomSheetLayout.showWithSheetView(mBottomSheet);
                // Expanding the sheet sets the fullscreen flag, and any other state clears it.
                if (!sheetListenerAdded) {
                sheetListenerAdded = true;
                bottomSheetLayout.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() { //界面状态监听
                    @Override
                    public void onSheetStateChanged(BottomSheetLayout.State state) {
                        if (state == BottomSheetLayout.State.EXPANDED) {
                            CommodityCashRegisterActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//不可触摸其他区域  全屏
                        } else {
                            CommodityCashRegisterActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                });
                }

            }

        }


    }


    // ---------------------------    获取会员挂单数据 ---------------------------//
    private void getMemberRestOrder() {
        // Daughter cards are queried by their DaughterID, main cards by the member id.
        Map<String, String> map = new HashMap<>();
        if (memberInfo.getIsDaughterCard() == 1) {
            map.put("MemID", memberInfo.getDaughterID());
        } else {
            map.put("MemID", memberInfo.getId());
        }
        map.put("IsDaughterCard", "" + memberInfo.getIsDaughterCard());
        showLoading();
        NetClient.postJsonAsyn("GetMemberRestingOrder", map, new NetClient.ResultCallback<BaseResult<RestingOrderDetailBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<RestingOrderDetailBean, String, String> response) {
                hideLoading();
                if (response != null && response.getData() != null) { //获取会员挂单商品信息
                    RestingOrderDetailBean data = response.getData();

                    // The bill number is taken from the response, so a later checkout or pending
                    // save continues that bill.
                    billCode = data.getBillCode();//单号
                    // Lines with a quantity above 0 replace the cart; with no lines, the current
                    // cart is kept.
                    if (data.getDetails() != null && data.getDetails().size() > 0) {
                        List<GoodDetailBean> tmpList = data.getDetails();
                        //清空
                        selectshoplist.clear();
                        for (GoodDetailBean gdb : tmpList) {
                            if (gdb.getNumber() > 0) {  //大于0
                                //转换 显示商品
                                ShowGoodsBean tmpBean = PendingOrdersActivity.createShowGoods(gdb, memberInfo);
                                selectshoplist.add(tmpBean);
                            }
                        }
                    }
                    // Links the rebuilt cart items to the objects each fragment already shows (see
                    // goodsListUpdated) before the fragments redraw their counts.
                    if (productListFragment != null && productListFragment.rightbeans.size() > 0) {
                        goodsListUpdated(productListFragment.rightbeans);
                        productListFragment.updateSelectedGoodsCount();
                    }
                    if (countingGoodsFragment != null && countingGoodsFragment.countingGoodsBeans.size() > 0) {
                        goodsListUpdated(countingGoodsFragment.countingGoodsBeans);
                        countingGoodsFragment.updateSelectedGoodsCount();
                    }
                }
                // Totals and promotions are refreshed on both success and failure.
                updateTotalInfo();
                getActivityList();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // For a resumed walk-in order, the cart saved at open time is merged back item by
                // item, and the product list reloads to show those selections.
                if (isSankeRest && restList.size() > 0) {
                    //散客 恢复之前挂单数据

                    selectshoplist.clear();
                    for (ShowGoodsBean sgb : restList) {
                        updateSelectedGoods(sgb, false);
                    }
                    if (productListFragment != null) {
                        productListFragment.getGoodUsedCashByClassId("", "", 1); //通知之前选中商品数据 更新
                    }
                }
                updateTotalInfo();
                getActivityList();
            }
        });
    }


    private void gotoPay(boolean hasCountingGood) {
        // The total is rounded through processPrecision with the shop settings; a null result
        // keeps the unrounded value.
        BigDecimal bigDecimal = CalcProductPrice.processPrecision(1, totalPrice, sysArguments);
        if (bigDecimal != null) {
            totalPrice = bigDecimal.doubleValue();
        }
        Intent pay = new Intent(this, PaymentActivity.class);
        pay.putExtra("ConsumeType", 1); //1 商品收银
        pay.putExtra("MemberInfo", memberInfo);
        pay.putExtra("TotalMoney", totalPrice);
        pay.putExtra("DiscountMoney", discountPrice);
        pay.putExtra("GetPoint", getPoint);
        pay.putExtra("ActivityAmount", activityAmount);
        pay.putExtra("hasCountingGood", hasCountingGood);
        pay.putParcelableArrayListExtra("ActivityList", selectedActList);
        // A resumed bill passes its number on, and setQuitActivity is called with this screen
        // before payment starts.
        if (!TextUtils.isEmpty(billCode)) {
            pay.putExtra("BillCode", billCode);
            NewNakeApplication.getInstance().setQuitActivity(this, false, false);
        }
        startActivityForResult(pay, 204);
        // Remembered for clearData(true), which runs after request 204 comes back with RESULT_OK.
        saveMemberInfo=memberInfo;

    }

}
