/*
 * Android screen that lists resting orders on the left, shows the selected order's goods on the
 * right with a computed total, and lets the user delete that order or take it to checkout.
 * onCreate registers a refresh broadcast and fetches goods classes, and only a successful fetch
 * runs iniview, which builds the lists and listeners and loads page 1 through getLeftList. Page 1
 * auto-selects its first order and calls getRightList; that prices each line with createShowGoods,
 * then getActivityList loads activities and updateTotal recomputes the bottom total. Search text,
 * plate recognition, QR scan, NFC and swipe cards all set currentFilterKey and reload from page 1,
 * and getDataNow blocks checkout while a detail request runs.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.CalcProductPrice;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.RestingOrderBean;
import com.lanrobex.app.data.bean.RestingOrderListBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ClassDiscountRulesListBean;
import com.lanrobex.app.net.http.response.GoodDetailBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.RestingOrderDetailBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.scan.car.PlateRecognizerActivity;
import com.lanrobex.app.ui.adapter.PendingOrderLeftAdapter;
import com.lanrobex.app.ui.adapter.PendingOrdersAdapter;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.app.common.util.RReceiver;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挂单列表
 */
public class PendingOrdersActivity extends BaseActivity  implements RReceiver.RReceiverCallBack{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lay_bom)
    LinearLayout layBom;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;
    @BindView(R.id.left_recy)
    RecyclerView left_recy;
    @BindView(R.id.right_recy)
    RecyclerView right_recy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rtv_continue_shopping)
    RoundTextView rtvContinueShopping;
    @BindView(R.id.rtv_settle_accounts)
    RoundTextView rtvSettleAccounts;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private PendingOrderLeftAdapter leftAdapter;//左边适配器
    private PendingOrdersAdapter rightAdapter;//右边适配器

    /**
     * leftAdapter is built over this same list in iniview, so it is cleared and appended in place
     * and followed by notifyDataSetChanged.
     */
    private ArrayList<RestingOrderBean> leftbeans = new ArrayList<RestingOrderBean>(); //左边的列表数据
    private ArrayList<GoodDetailBean> rightbeans = new ArrayList<GoodDetailBean>();//右边的列表数据
    /**
     * Null until getRightList succeeds with data; set back to null when page 1 is reloaded or a
     * detail request fails. Checkout refuses to start while it is null.
     */
    private RestingOrderDetailBean orderDetailBean;//挂单的详细信息
    /**
     * Rebuilt by getRightList with one priced ShowGoodsBean per detail line whenever the loaded
     * order has lines.
     */
    private ArrayList<ShowGoodsBean> goodsList = new ArrayList<>();
    /**
     * Filled by getActivityList for the loaded order's member and read by updateTotal to find
     * matching activities.
     */
    private ArrayList<ActivityBean> activityList = new ArrayList<>(); //活动数据列表
    /**
     * Rebuilt on every updateTotal call from the activities that match the current goods money.
     */
    private ArrayList<ActivityBean> selectedActivityList = new ArrayList<>(); //选中的活动列表
    /**
     * Selected left-list order; set by item clicks or page 1 auto-selection, and cleared after a
     * successful deletion.
     */
    private RestingOrderBean currentRestingOrderBean;//当前的操作的挂单数据
    private CommonDialog commonDialog;//删除挂单的弹出框

    /**
     * Created in onCreate and set to null in onDestroy; onResume, onPause and onNewIntent use it
     * in between.
     */
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;

    /**
     * 筛选条件
     */
    private String currentFilterKey = "";

    /**
     * True from the moment GetRestingOrderData is sent until its success or failure callback runs;
     * the settle button refuses to act while it is set.
     */
    private boolean getDataNow = false;
    /**
     * Set in onCreate and cleared by the first successful detail load that returns a non-null
     * detail.
     */
    private boolean isFirst = false;
    /**
     * Registered in onCreate for the "com.refresh.pendingdata" action and unregistered in
     * onDestroy; its callback is receiverDone.
     */
    private RReceiver rReceiver;

    /**
     * 当前页码
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before anything touches them, and UI setup waits for the goods
        // classes because createShowGoods prices lines against goodsClassBeanList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendingorders);
        ButterKnife.bind(this);
        isFirst = true;
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
        // A broadcast with this action reaches receiverDone, which clears the filter and reloads
        // page 1.
        IntentFilter intentFilter = new IntentFilter("com.refresh.pendingdata");
        rReceiver = new RReceiver();
        rReceiver.setCallBack(this);
        this.registerReceiver(rReceiver, intentFilter);
        // iniview runs only from this request's success path with non-null data, so on failure no
        // adapters exist and getLeftList returns at its guard.
        getGoodsClassList();
    }

    /**
     * Static so the static createShowGoods can read it; every instance shares it and each fetch
     * replaces its contents.
     */
    private static ArrayList<GoodsClassBean> goodsClassBeanList = new ArrayList<>();

    public void getGoodsClassList() {
        // An empty ParentID is sent as the request's only parameter.
        Map<String, String> map = new HashMap<>();
        map.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", map, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> dataBaseResult) {
                // Cleared before the null check, so a response without data leaves the list empty
                // and iniview is not called.
                goodsClassBeanList.clear();
                if (null != dataBaseResult && dataBaseResult.getData() != null) {
                    List<GoodsClassBean> data = dataBaseResult.getData();
                    goodsClassBeanList.addAll(data);
                    iniview();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void iniview() {
        View toolbarView = initToolbar(toolbar);
        TextView tvTitle = toolbarView.findViewById(R.id.title);
        LinearLayout rightOne = toolbarView.findViewById(R.id.right_lay_one);
        ImageView rightOn_img = toolbarView.findViewById(R.id.right_img_one);
        LinearLayout rightTwo = toolbarView.findViewById(R.id.right_lay_two);
        ImageView rightTwo_img = toolbarView.findViewById(R.id.right_img_two);

        // 车牌识别必须服务器开放了车牌识别条件允许、该商店开放了权限才展示
        rightOne.setVisibility(View.GONE);
        // The plate button needs both GeneralUtils.canUsePlateScan and the
        // "app.consume.licenseplate" module; either missing leaves it hidden.
        if (GeneralUtils.canUsePlateScan()) {
            LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
            // contains is a plain substring test on the module string, not a parsed JSON lookup.
            if (loginBean != null && loginBean.getSoftModuleJson().contains("app.consume.licenseplate")) {
                rightOne.setVisibility(View.VISIBLE);
                rightOn_img.setImageResource(R.drawable.icon_carmark);
            }
        }
        //扫描二维码
        rightTwo.setVisibility(View.VISIBLE);
        rightTwo_img.setImageResource(R.mipmap.sao);

        tvTitle.setText("挂单列表");

        // 布局器 left
        left_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 布局器 right
        right_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 适配器
        leftAdapter = new PendingOrderLeftAdapter(R.layout.left_item, leftbeans);
        rightAdapter = new PendingOrdersAdapter(R.layout.pendingorder_item, rightbeans);

        left_recy.setAdapter(leftAdapter);
        right_recy.setAdapter(rightAdapter);

        // The first load always starts unfiltered at page 1.
        currentFilterKey = "";
        currentPage = 1;
        getLeftList();

        rightOne.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The recognised plate comes back under request code 1000, handled in
                // onActivityResult.
                startActivityForResult(new Intent(PendingOrdersActivity.this, PlateRecognizerActivity.class).putExtra("title", "挂单列表"), 1000);
            }
        });
        final PendingOrdersActivity context = this;
        rightTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is requested on every tap; only when granted does the scanner
                // open, and its result returns under request code 205.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {// 用户已经同意该权限
                                    Intent intent = new Intent(context, FullScreenScanActivity.class);
                                    startActivityForResult(intent, 205);
                                } else {
                                    Toast.makeText(context, "权限授权失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        /**
         * 左边item 点击监听
         */
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("  点击了 " + position);
                // The click position indexes leftbeans directly, the list the adapter shows.
                RestingOrderBean restingOrderBean = leftbeans.get(position);
                // Clicking the already selected order does nothing, so no duplicate detail request
                // is sent. For example, tapping order id "A" twice fetches only once, while
                // tapping "B" afterwards moves the check mark and reloads the right side.
                if (currentRestingOrderBean == null || !currentRestingOrderBean.getId().equals(restingOrderBean.getId())) {//当前数据与上一次的选择数据不同
                    leftAdapter.setCheckedPosition(position);
                    currentRestingOrderBean = restingOrderBean;
                    getRightList();
                }
            }
        });


        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search icon, an empty query is accepted here: FilterKey is then left
                // out and every order is listed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    hintKeyBoard();
                    String strs = edit.getText().toString().trim();
                    currentFilterKey = strs;
                    currentPage = 1;
                    getLeftList();
                    // Only the box is cleared; the key stays in currentFilterKey, so refresh and
                    // load-more keep using it.
                    edit.setText("");
                    return false;
                }
                return false;
            }
        });
        // 静默刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current filter and restarts from page 1, which
                // replaces the list and re-selects the first order.
                currentPage = 1;
                getLeftList();
            }
        });

        // 静默加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back so the same
                // page is asked for again next time.
                currentPage++;
                getLeftList();
            }
        });
    }

    /**
     * 获取 挂单 数据
     */
    private void getLeftList() {
        // Before iniview has created the adapters, for example when a card swipe or broadcast
        // arrives first, nothing is requested.
        if (leftAdapter == null) {
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        // Pages are 1-based with 20 rows each.
        map.put("Page", "" + currentPage);
        map.put("Rows", "20");

        // FilterKey is sent only when non-empty; without it the server gets just Page and Rows.
        if (!TextUtils.isEmpty(currentFilterKey)) {
            map.put("FilterKey", currentFilterKey);
        }

        NetClient.postJsonAsyn("GetRestingOrderList", map, new NetClient.ResultCallback<BaseResult<RestingOrderListBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<RestingOrderListBean, String, String> dataBaseResult) {
                hideLoading();
                // Page 1 replaces the list and drops the loaded detail; later pages append to what
                // is shown.
                if (currentPage == 1) {
                    leftbeans.clear();
                    //清空挂单详细信息
                    orderDetailBean = null;
                }
                if (null != dataBaseResult && null != dataBaseResult.getData() && dataBaseResult.getData().getList() != null && dataBaseResult.getData().getList().size() > 0) {
                    List<RestingOrderBean> list = dataBaseResult.getData().getList();
                    leftbeans.addAll(list);
                    // Only page 1 moves the selection to its first order and loads that order's
                    // detail; appending later pages leaves the current selection alone.
                    if (currentPage == 1) {
                        leftAdapter.setCheckedPosition(0);
                        currentRestingOrderBean = list.get(0);
                        /**
                         * 获取挂单的数据
                         */
                        getRightList();
                    }
                } else {
                    // An empty page clears the right side only when nothing is listed at all; an
                    // empty later page keeps the orders already shown.
                    if (leftbeans.size() == 0) {
                        rightbeans.clear();
                        rightAdapter.notifyDataSetChanged();
                        rightAdapter.setEmptyView(R.layout.no_data_empty, right_recy);
                        tvRemark.setText("挂单备注：");
                        updateTotal(null, 0, 0);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                // Ends whichever pull indicator started this load.
                finishRefresh();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
                // Undoes the increment made by load-more. Example: loading page 3 fails,
                // currentPage returns to 2, and the next load-more asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
                finishRefresh();
            }
        });
    }

    /**
     * 获取右边的 数据
     */
    public void getRightList() {
        // Does nothing when no order is selected.
        if (null != currentRestingOrderBean) {//挂单ID 不能为空
            getDataNow = true;
            Map<String, String> map = new HashMap<>();
            map.put("OrderID", currentRestingOrderBean.getId());
            showLoading();
            NetClient.postJsonAsyn("GetRestingOrderData", map, new NetClient.ResultCallback<BaseResult<RestingOrderDetailBean, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<RestingOrderDetailBean, String, String> dataBaseResult) {
                    hideLoading();
                    getDataNow = false;
                    rightbeans.clear();
                    // The detail replaces any earlier one even if it is null; the null case below
                    // still refreshes the list, total and remark to empty.
                    orderDetailBean = dataBaseResult.getData();

                    double totalMoney = 0;
                    double totalPoint = 0;
                    MemCardBean memberInfo = null;
                    String remark = null;

                    if (null != orderDetailBean) {//详细信息不为null
                        LogUtils.v("  添加右边的的");
                        rightbeans.addAll(orderDetailBean.getDetails());
                        memberInfo = orderDetailBean.getMemberInfo();
                        if (memberInfo != null) {
                            // The parsed list is reset first, then the member's ClassDiscountRules
                            // JSON string is parsed with fastjson; only a non-empty result is
                            // attached, so a member without rules ends with a null list.
                            memberInfo.setClassDiscountRulesList(null);
                            List<ClassDiscountRulesListBean> discountRulesListBeans =  JSON.parseArray(memberInfo.getClassDiscountRules(), ClassDiscountRulesListBean.class);
                            if (memberInfo != null && null != discountRulesListBeans && discountRulesListBeans.size() > 0) {
                                memberInfo.setClassDiscountRulesList(discountRulesListBeans);
                            }
                        }
                        totalPoint = orderDetailBean.getTotalPoint();
                        // goodsList is rebuilt and the money total sums payPrice times quantity as
                        // left by createShowGoods. Example: lines paying 12.5 with quantity 2 and
                        // 3.0 with quantity 1 give 28.0.
                        if (rightbeans.size() > 0) {
                            goodsList.clear();
                            double total = 0;
                            for (GoodDetailBean bean : rightbeans) {
                                ShowGoodsBean goods = createShowGoods(bean, memberInfo);
                                total = total + goods.getPayPrice() * bean.getNumber();
                                goodsList.add(goods);
                            }
                            totalMoney = total;
                        }
                        // Read again from the response, which here is the same object as
                        // orderDetailBean.
                        remark = dataBaseResult.getData().getRemark();

                        if (isFirst) {
                            isFirst = false;


                        }
                    }

                    //更新右边的列表的数据
                    rightAdapter.notifyDataSetChanged();
                    // 更新总价
                    updateTotal(memberInfo, totalMoney, totalPoint);
                    // A null remark is treated as empty.
                    if (remark == null) {
                        remark = "";
                    }
                    // An empty remark shows the bare label.
                    if (!TextUtils.isEmpty(remark)) {
                        tvRemark.setText("挂单备注：" + remark);
                    } else {
                        tvRemark.setText("挂单备注：");
                    }
                    // updateTotal above ran with the activity list from the previous load; this
                    // request clears it, and its success recomputes the total against the
                    // activities found for this order's member.
                    getActivityList();
                }

                @Override
                public void onFailure(int code, String message) {
                    // On failure the right side, detail, total and remark are all reset to an
                    // empty state.
                    LogUtils.v(" trace getRestingOrderData请求失败");
                    getDataNow = false;
                    hideLoading();
                    rightbeans.clear();
                    rightAdapter.notifyDataSetChanged();
                    orderDetailBean = null;
                    updateTotal(null, 0, 0);
                    tvRemark.setText("挂单备注：");

                    ToastUtil.show(message);
                }
            });
        }
    }

    /**
     * 取消 挂单
     */
    private void cancleRestOrder() {
        // Runs only from the delete dialog's confirm button; without a selected order nothing is
        // sent.
        if (null != currentRestingOrderBean) {//挂单ID 不能为空
            Map<String, String> map = new HashMap<>();
            map.put("id", currentRestingOrderBean.getId());
            showLoading();
            NetClient.postJsonAsyn("CancelRestingOrder", map,new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> dataBaseResult) {
                    hideLoading();
                    // After deletion the selection, filter and page are reset, and page 1
                    // auto-selects whatever order is now first.
                    currentRestingOrderBean = null;
                    ToastUtil.show("删除成功");
                    currentFilterKey = "";
                    currentPage = 1;
                    getLeftList();
                }

                @Override
                public void onFailure(int code, String message) {
                    hideLoading();
                    ToastUtil.show(message);

                }
            });
        }
    }


    /**
     * 获取活动列表
     */
    public void getActivityList() {
        // Needs a loaded detail; without a member the MemID sent is an empty string.
        if (null != orderDetailBean) {
            // Cleared before the request, so any updateTotal run while it is in flight sees no
            // activities.
            activityList.clear();
            MemCardBean memInfo = orderDetailBean.getMemberInfo();
            String memId = "";

            if (null != memInfo) {
                memId = memInfo.getId();
            }

            Map<String, String> map = new HashMap<>();
            map.put("ActType", "1");
            map.put("MemID", memId);
            NetClient.postJsonAsyn("BindActivityListSelect", map, new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<List<ActivityBean>, String, String> dataBaseResult) {

                    if (null != dataBaseResult && null != dataBaseResult.getData() && dataBaseResult.getData().size() > 0) {

                        activityList.addAll(dataBaseResult.getData());
                    }
                    // The goods money passed here is getDiscountMoney, which the previous
                    // updateTotal callback wrote back into orderDetailBean, so the total is
                    // recomputed on the same base money with the new activities.
                    if (orderDetailBean != null) {
                        updateTotal(orderDetailBean.getMemberInfo(), orderDetailBean.getDiscountMoney(), orderDetailBean.getTotalPoint());
                    }
                }

                // On failure activityList stays empty and the total keeps the value from the
                // earlier updateTotal.
                @Override
                public void onFailure(int code, String message) {

                }
            });
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Header and footer are checked separately so that only the active indicator is
            // finished.
            if (refreshLayout.getState().isHeader) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.getState().isFooter) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void getCommonDialog() {
        // One dialog is created lazily and reused; confirming cancels the selected order and then
        // closes the dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, "确认删除该挂单吗？");
            commonDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancleRestOrder();
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    @OnClick({R.id.iv_search, R.id.rtv_continue_shopping, R.id.rtv_settle_accounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The search icon rejects empty text, and unlike the keyboard search it leaves the
                // typed text in the box.
                String backCard = edit.getText().toString().trim();
                if (TextUtils.isEmpty(backCard)) {
                    ToastUtil.show("请输入会员信息");
                } else {
                    currentFilterKey = backCard;
                    currentPage = 1;
                    getLeftList();
                }
                break;
            case R.id.rtv_continue_shopping: //删除
                // Deletion requires the "app.workbench.restinglist.deleteresting" key in the
                // shared permission map.
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.restinglist.deleteresting")) {
                    getCommonDialog();
                } else {
                    ToastUtil.show("没有该功能权限");
                }

                break;
            case R.id.rtv_settle_accounts: //结账

                // Checkout waits for any running detail request so orderDetailBean matches the
                // selected order.
                if (getDataNow) {
                    ToastUtil.show("正在获取数据，请稍后");
                } else {
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goodsconsume")) {
                        if (null != orderDetailBean) {//获取当前点击的挂单数据
                            // isFasterClick is keyed by the button id, so rapid repeat taps on
                            // settle are ignored.
                            if (!CommonUtils.isFasterClick(view.getId())) {
                                // The application-wide selected-goods list must be filled before
                                // the cashier screen starts, and the detail bean travels in the
                                // intent as well.
                                DataConversion();
                                Intent it = new Intent();
                                it.putExtra("restingOrderDetailBean", orderDetailBean);
                                it.setClass(this, CommodityCashRegisterActivity.class);
                                startActivityForResult(it, 202);
                                NewNakeApplication.getInstance().setQuitActivity(this, false, false);
                            } else {
                                LogUtils.e("点击太快了");
                            }


                        } else {
                            ToastUtil.show("暂无挂单数据");
                        }

                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of -1 (Activity.RESULT_OK) is handled; any other result, including one for
        // request 202, falls through.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 1000:// 扫描到车牌
                        if (null != data) {
                            LogUtils.i("   扫车牌 查会员信息   ");
                            String plateNumber = data.getStringExtra("result");
                            // An empty plate is ignored; a non-empty one becomes the filter and
                            // page 1 is reloaded.
                            if (!TextUtils.isEmpty(plateNumber)) {
                                currentFilterKey = plateNumber;
                                currentPage = 1;
                                getLeftList();
                            }

                        }
                        break;
                    case 205:// 扫码结果
                        if (null != data) {
                            String scan_result = data.getStringExtra("scan_result");
                            LogUtils.v("  扫描结果 : " + scan_result);
                            // Same pattern for a scanned code: non-empty text becomes the filter
                            // and page 1 is reloaded.
                            if (!TextUtils.isEmpty(scan_result)) {
                                currentFilterKey = scan_result;
                                currentPage = 1;
                                getLeftList();
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 创建购物车商品
     */
    public static ShowGoodsBean createShowGoods(GoodDetailBean bean, MemCardBean memberInfo) {
        // Static converter from a stored detail line to a cart item; it is used both for the
        // on-screen total and for the checkout list in DataConversion.
        ShowGoodsBean goods = new ShowGoodsBean();
        goods.setNumber(bean.getNumber());
        goods.setBatchCode(bean.getBatchCode());
        goods.setGoodsType(bean.getGoodsType());
        goods.setId(bean.getGoodsID());
        goods.setGoodsCode(bean.getGoodsCode());
        goods.setGoodsName(bean.getGoodsName());
        goods.setPrice(bean.getUnitPrice());
        goods.setImages(bean.getImages());
        // Weighable lines keep a fractional quantity; any other line is cast to int, so 2.7
        // becomes 2.
        if (bean.getIsWeighable() == 1) {
            goods.setCurrentQuantity(bean.getNumber());
        } else {
            goods.setCurrentQuantity((int) bean.getNumber());
        }
        goods.setIsPoint(bean.getIsPoint());
        goods.setPointType(bean.getPointPercent());
        goods.setMinDiscount(bean.getMinDiscount());
        goods.setIsDiscount(bean.getIsDiscount());
        goods.setMeasureUnit(bean.getMeasureUnit());
        goods.setSpecials(bean.getSpecials());
        goods.setIsModify(bean.getIsModify());
        goods.setIsWeighable(bean.getIsWeighable());
        goods.setSpecsID(bean.getSpecsId());
        goods.setSpecsType(bean.getSpecsType());
        goods.setSpecsName(bean.getSpecsName());
        goods.setGoodsClass(bean.getGoodsClass());
        goods.setMemberCountCardID(bean.getMemberCountCardID());
        goods.setRest(true);
        // When the line allows manual price changes, its stored discount price and total are
        // copied in as pay and total price.
        if (goods.getIsModify() != 0) { // 商品可以手动改价
            goods.setPayPrice(bean.getDiscountPrice());
            goods.setTotalPrice(bean.getTotalMoney());
        }
        // goodsType 4 skips CalcProductPrice and uses the line quantity as its stock; every other
        // type keeps the stored stock and is priced against the member and the static goods class
        // list.
        if (bean.getGoodsType() != 4) {
            goods.setStockNum(bean.getStockNum());
            CalcProductPrice.calcProductPrice(goods, memberInfo, goodsClassBeanList);
        } else {
            goods.setStockNum(bean.getNumber());
        }

        return goods;
    }

    private void DataConversion() {
        // The application-wide list is emptied first, so it ends up holding only this order's
        // lines, rebuilt fresh from rightbeans.
        List<ShowGoodsBean> selectshoplist = NewNakeApplication.getSelectshoplist();
        selectshoplist.clear();

        if (rightbeans.size() != 0) {
            // orderDetailBean is dereferenced only when lines exist; onViewClicked has already
            // checked that it is non-null.
            MemCardBean memberInfo = orderDetailBean.getMemberInfo();
            for (GoodDetailBean bean : rightbeans) {
                ShowGoodsBean goods = createShowGoods(bean, memberInfo);
                selectshoplist.add(goods);
            }
        }
    }

    /**
     * 更新底部栏 总价
     */
    private void updateTotal(MemCardBean memberInfo, double goodsMoney, double totalPoint) {
        // 计算当前进入优化的优惠活动
        selectedActivityList.clear();
        // Matching uses the goods money and whether a member is attached; every matched activity
        // is selected, whether there is one or several.
        List<ActivityBean> matchActivityList = CalcProductPrice.getMatchedActivity(goodsMoney, activityList, memberInfo != null);
        if (null != matchActivityList && matchActivityList.size() > 0) {
            if (matchActivityList.size() == 1) {
                selectedActivityList.add(matchActivityList.get(0));
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < matchActivityList.size(); i++) {
                    selectedActivityList.add(matchActivityList.get(i));
                    builder.append(matchActivityList.get(i).getActName());
                    if (i != matchActivityList.size() - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        // Non-members get a deduction rate of 0; members use their point percent.
        double directDeductionRate = memberInfo != null ? memberInfo.getPointPercent() : 0;
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        SysArgumentsBean sysArgumentsBean = loginBean != null ? loginBean.getSysArguments() : null;
        // The callback stores the computed goods money in orderDetailBean, where getActivityList
        // reads it back, and shows pointMsgStr as the total text.
        CalcProductPrice.calcActivity(selectedActivityList, null, goodsMoney, totalPoint, 0, memberInfo != null, directDeductionRate, false, sysArgumentsBean, new CalcProductPrice.OnCallBack() {
            @Override
            public void setCalcedPrice(boolean hasDiscountActivity, double discountPrice, double pointPrice, double totalPrice, double goodsMoney, double totalDeduction, String pointMsgStr, String otherActivity, double gradeTotalDeduction) {
                if (orderDetailBean != null) {
                    orderDetailBean.setDiscountMoney(goodsMoney);
                }
                tvTotalPrice.setText(pointMsgStr);

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags reach this method through the foreground dispatch enabled in onResume.
        LoginBean mLoginBean = NewNakeApplication.getInstance().getLoginInfo();
        int m1Type = mLoginBean.getM1Type();

        // The card is read using the login's M1 type; a successful read with a non-empty number
        // filters the orders and reloads page 1.
        nfcManager_.readData(intent, m1Type, new OnEventListener() {

            @Override
            public void onCardResultListener(boolean bRet, String cardNo, int iError, String sError) {
                if (bRet && !TextUtils.isEmpty(cardNo)) {
                    LogUtils.i(" 卡号: " + cardNo);
                    currentFilterKey = cardNo;
                    currentPage = 1;
                    getLeftList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Enabled here and disabled in onPause, so tags are captured only while the screen is in
        // front.
        nfcManager_.enableForegroundDispatch(this);
        // A successful swipe filters by the card number; a failed read restarts the check so the
        // reader keeps listening.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean bRet, String cardNo, int iError, String sError) {
                //扫描卡信息回调
                if (bRet) {
                    LogUtils.v("  从实例回调到页面 的  " + cardNo);
                    currentFilterKey = cardNo;
                    currentPage = 1;
                    getLeftList();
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

        // The listener is removed and checking stopped so swipes do not reach a paused screen.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared SwipeCardFactory listener is removed here too in case onPause did not run it
        // last.
        nfcManager_ = null;
        //销毁后实例设置回调为空
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
        // Matches the registration in onCreate.
        if (rReceiver != null)
            this.unregisterReceiver(rReceiver);
        // Clears the selected-goods list that DataConversion filled for checkout.
        NewNakeApplication.getSelectshoplist().clear();
        NewNakeApplication.getInstance().setQuitActivity(null, true, false);
    }

    @Override
    public void receiverDone(Intent intent) {
        // Any refresh broadcast drops the current filter and reloads from page 1.
        currentFilterKey = "";
        currentPage = 1;
        getLeftList();
    }
}
