/*
 * Runs a point-redemption screen. It loads gift pages into a list and identifies a member from an
 * NFC tap, the card-swipe reader, a camera scan or the search screen, and every one of those
 * lookups ends in exactSearch and then setMemberInfo. Taps on a row's plus or minus go through add
 * and del, which keep selectshoplist, pointnumber, needPoint and the number and count labels in
 * step. The exchange button checks the member, the selection and the points, may ask for a
 * password, and then memRedeemGift submits the order. A successful order prints, opens the success
 * screen, and on return clears the selection and reloads the list. Card readers listen only
 * between onResume and onPause.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.GiftInfoBean;
import com.lanrobex.app.data.bean.GiftInfoPageBean;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.request.GiftExchangeDetail;
import com.lanrobex.app.net.http.request.PointExchangeOrder;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.PrintBottomBean;
import com.lanrobex.app.net.http.response.PrintTemplateBean;
import com.lanrobex.app.net.http.response.RedeemGiftBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.RedeemAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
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
 * 积分兑换
 */

public class RedeemActivity extends BaseActivity {


    @BindView(R.id.recy)
    RecyclerView recyclerView;

    RedeemAdapter redeemAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;

    @BindView(R.id.edit_lay)
    LinearLayout editLay;

    @BindView(R.id.cay)
    ConstraintLayout cay;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edit)
    TextView edit;
    /**
     * Tapping clears the current member; after a successful redemption this view also receives a
     * programmatic long click.
     */
    @BindView(R.id.del)
    TextView del;

    /**
     * Member card area, shown only while a member is set and swapped with the search box in
     * setMemberInfo.
     */
    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;

    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.slide_itemView)
    RelativeLayout slideItemView;

    @BindView(R.id.exchange_btn)
    RoundTextView exchange_btn;

    @BindView(R.id.text)
    RoundTextView text;

    /**
     * Total units chosen across all gifts: add raises it by one, del lowers it by one, and the
     * number label shows it.
     */
    int pointnumber = 0;
    /**
     * Index of the last page that returned records; load-more asks for page + 1 and
     * pull-to-refresh resets it to 1.
     */
    int page = 1;


    /**
     * Backing list the adapter was built with, so appending to it or clearing it, followed by
     * notifyDataSetChanged, is how rows change.
     */
    List<GiftInfoBean> redeemBeans = new ArrayList<>();
    /**
     * Chosen gifts, each carrying its quantity and point subtotal; after every page load, matching
     * entries are replaced by the objects from that page, so later taps update the same instances
     * the list displays.
     */
    List<GiftInfoBean> selectshoplist = new ArrayList<>();

    /**
     * Gate for the plus button; true only when the current member has a non-empty id.
     */
    boolean isMember = false;


    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;


    /**
     * System flags taken from the login info; while null, card-number search, password entry and
     * member retention all stay off.
     */
    private SysArgumentsBean sysArgumentsBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);


        // The NFC adapter is prepared here, but foreground dispatch is switched on and off in
        // onResume and onPause, so tags reach onNewIntent only while the screen is in front.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);

        swipeCardFactory = SwipeCardFactory.getInstance();

        iniview();
        if (redeemBeans != null) redeemBeans.clear();
        if (selectshoplist != null) selectshoplist.clear();
        getGiftInfoPage(1);
    }

    /**
     * 处理ic卡
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without login info the card type is unknown, so the tag is ignored.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        if (loginInfo == null) return;
        int m1Type = loginInfo.getM1Type();
        // The login's m1Type tells the reader how to read the tag; a non-empty card number then
        // takes the same lookup path as scans and swipes.
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean result, String cardnum, int requestcode, String msg) {

                if (result && !TextUtils.isEmpty(cardnum)) {

                    LogUtils.i(" 卡号: " + cardnum);

                    exactSearch(cardnum);

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);
        // A successful swipe starts a member lookup, and a failed read restarts polling so the
        // reader keeps listening.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean result, String cardnum, int requestcode, String msg) {
                if (result) {
                    LogUtils.v("  从实例回调到页面 的  " + cardnum);
                    exactSearch(cardnum);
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
        // Readers are released on pause so a background screen neither captures card taps nor gets
        // callbacks.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        // The reader factory is a shared instance that outlives this screen, so its listener is
        // cleared and polling stopped again here.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {
        View view = initToolbar(toolbar);


        // The toolbar's second right-hand slot is reused as the scan button.
        final LinearLayout linearLayout = view.findViewById(R.id.right_lay_two);
        linearLayout.setVisibility(View.VISIBLE);

        ImageView view1 = view.findViewById(R.id.right_img_two);
        view1.setImageResource(R.mipmap.sao);
        final RedeemActivity activity = this;
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Camera permission is requested on each tap; a denial only shows a toast, and a
                // grant opens the scanner with request 205, whose result onActivityResult sends to
                // exactSearch.
                new RxPermissions(activity).request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    Toast.makeText(activity, "权限授权失败", Toast.LENGTH_SHORT).show();

                                } else {

                                    Intent intent = new Intent(activity, FullScreenScanActivity.class);
                                    startActivityForResult(intent, 205);

                                }
                            }
                        });


            }
        });


        TextView title = view.findViewById(R.id.title);
        title.setText("积分兑换");


        // The flags are read once when the screen is built, so later changes to the login info are
        // not seen here.
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (loginBean != null) {
            sysArgumentsBean = loginBean.getSysArguments();
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        redeemAdapter = new RedeemAdapter(R.layout.redeem_item, redeemBeans);
        recyclerView.setAdapter(redeemAdapter);


        // A loading placeholder shows until the first response either fills the list or swaps in
        // the empty layout.
        listloading();


        redeemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row views are looked up by position so the count and minus icon can be toggled
                // at once.
                final TextView shopSize = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.shop_size);
                final ImageView image_del = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.shop_del);
                // The quantity change is written to this object before add or del reads it.
                GiftInfoBean commodityBeans = redeemBeans.get(position);
                int commdityCount = commodityBeans.getCurrentQuantity();
               /* 根据布局上的position 下标来取出商品*/
                int id = view.getId();
                switch (id) {
                    case R.id.shop_add:
                        // Only adding needs a member; removing works without one.
                        if (isMember) {
                            commdityCount++;
                            commodityBeans.setCurrentQuantity(commdityCount);
                            if (commdityCount != 0) {
                                shopSize.setVisibility(View.VISIBLE);
                                image_del.setVisibility(View.VISIBLE);
                            }
                            add(commodityBeans);
                        } else {
                            MToast.message(false, "请先添加会员");
                        }
                        break;
                    case R.id.shop_del:

                        // The quantity is decremented before del runs, so del sees the new value.
                        // For example, 1 becomes 0, del drops the gift from the selection, and the
                        // count and minus icon are hidden.
                        commdityCount--;
                        commodityBeans.setCurrentQuantity(commdityCount);
                        shopSize.setText(String.valueOf(commdityCount));
                        del(commodityBeans);
                        if (commdityCount == 0) {
                            shopSize.setVisibility(View.GONE);
                            image_del.setVisibility(View.GONE);
                        }
                        break;
                }
            }


        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh resets the page, empties the rows, shows the loader and reloads page
                // 1; the selection is kept and merged back in getGiftInfoPage.
                page = 1;
                redeemBeans.clear();
                redeemAdapter.notifyDataSetChanged();
                listloading();
                getGiftInfoPage(1);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page advances only when records come back, so an empty page leaves it unchanged
                // and the next load-more asks for the same index again.
                getGiftInfoPage(page + 1);
            }
        });

    }


    /**
     * Loads one page of 20 gifts with Key and ClassID sent empty, and finishes whichever refresh
     * or load-more gesture started it, on success or failure.
     */
    public void getGiftInfoPage(final int pageindex) {

        Map<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(pageindex));
        map.put("Rows", "20");
        map.put("Key", "");
        map.put("ClassID", "");
        NetClient.postJsonAsyn("GetGiftInfoPage", map,
                new NetClient.ResultCallback<BaseResult<GiftInfoPageBean, String, String>>() {

                    @Override
                    public void onSuccess(int code, BaseResult<GiftInfoPageBean, String, String> response) {
                        List<GiftInfoBean> recordsBeans;
                        // Only a non-empty list updates page and is appended; an empty first page
                        // marks no more data and shows the empty layout, while an empty later page
                        // just ends the load.
                        if (response != null && response.getData() != null
                                && (recordsBeans = response.getData().getList()).size() > 0) {
                            page = pageindex;


                            /*    根据添加的商品列表的id 来匹配列表得出选中数量*/
                            if (selectshoplist.size() > 0) {
                                for (int j = 0; j < selectshoplist.size(); j++) {
                                    GiftInfoBean shopBean = selectshoplist.get(j);
                                    if (shopBean.getId() != null)
                                        for (GiftInfoBean commodity : recordsBeans) {
                                            if ((commodity.getId() != null) && shopBean.getId().equals(commodity.getId())) {
                                                commodity.setCurrentQuantity(shopBean.getCurrentQuantity());
                                                commodity.setCurrentPoints(CommonUtils.doubleMulti(shopBean.getCurrentQuantity(), shopBean.getExchangePoint()));
                                                selectshoplist.set(j, commodity);
                                                break;
                                            }

                                        }
                                }

                            }


                            redeemBeans.addAll(recordsBeans);
                            redeemAdapter.notifyDataSetChanged();
                        } else if (pageindex == 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            redeemAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
                        }
                        // Both states are checked because this callback may answer either a
                        // pull-to-refresh or a load-more, and each spinner must be finished.
                        if (refreshLayout.getState().isHeader) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.getState().isFooter) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        ToastUtil.show(e);
                        // On failure the empty layout appears only if nothing was loaded, so rows
                        // already shown stay.
                        if (redeemBeans.size() == 0) {
                            redeemAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
                        }
                        if (refreshLayout.getState().isHeader) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.getState().isFooter) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Submits the redemption; a null pwd means no password step, and an empty member password is
     * sent in that case. memberinfo must be non-null, which the exchange button checks before
     * calling.
     */
    public void memRedeemGift(String pwd) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        ArrayList<GiftExchangeDetail> arrayList = new ArrayList<>();

        // Must run before the order is filled in, because it recomputes totalMoney from the
        // selection.
        processGoodData(arrayList);

        map.put("Details", mgson.toJson(arrayList));

        PointExchangeOrder exchangeOrder = new PointExchangeOrder();
        exchangeOrder.setOrderType(6);
        exchangeOrder.setMemberPwd("");                 //会员密码
        exchangeOrder.setMemID(memberinfo.getId());
        exchangeOrder.setTotalMoney(totalMoney);    //总积分
        exchangeOrder.setRemark("");    //备注
        exchangeOrder.setSource(3);
        exchangeOrder.setStatus(4);

        if (pwd != null) exchangeOrder.setMemberPwd(pwd);

        map.put("Order", mgson.toJson(exchangeOrder));

        NetClient.postJsonAsyn("RedeemGift", map,
                new NetClient.ResultCallback<BaseResult<RedeemGiftBean, String, String>>() {

                    @Override
                    public void onSuccess(int code, BaseResult<RedeemGiftBean, String, String> response) {
                        hideLoading();
                        LogUtils.d("  成功了 ");
                        // The receipt is printed through the shared print helper from the returned
                        // order, details and template before the success screen opens.
                        ActivityShareData.getmInstance().GenernalPrint(false, response.getData().getOrder(), null,
                                response.getData().getDetails(), response.getData().getTemplate(), 5, 0);

                        Intent intent = new Intent(RedeemActivity.this, SuccessfulRedemptionActivity.class);
                        intent.putExtra("order_data", response.getData().getOrder());
                        PrintTemplateBean printTemplate = response.getData().getTemplate();
                        // CreateTime comes from the first bottom entry keyed "CreateTime"; if
                        // there is none, the extra is not set.
                        if (printTemplate != null && printTemplate.getBottom() != null) {
                            for (PrintBottomBean printBottom : printTemplate.getBottom()) {
                                String key = printBottom.getKey();
                                if (key != null && key.equals("CreateTime")) {
                                    intent.putExtra("CreateTime", printBottom.getValue());
                                    break;
                                }
                            }
                        }
                        // A RESULT_OK return under 203 resets the member and clears the selection.
                        startActivityForResult(intent, 203);
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        hideLoading();
                        ToastUtil.show(e);
                    }
                });
    }


    /**
     * Sum of the chosen gifts' point subtotals, recomputed by processGoodData on each submission
     * and sent as the order total.
     */
    private double totalMoney = 0.0;
    /**
     * Running point total of the selection kept by add and del, and checked against the member's
     * points before exchange.
     */
    private double needPoint = 0.0;
    private double discountMoney = 0.0;

    /**
     * Turns each chosen gift into one detail line and adds its subtotal to totalMoney. For
     * example, 3 at 10 points gives 30 and 1 at 25 gives 25, so totalMoney is 55.
     */
    private void processGoodData(List<GiftExchangeDetail> details) {
        totalMoney = 0;

        for (GiftInfoBean product : selectshoplist) {
            GiftExchangeDetail detail = new GiftExchangeDetail();
            detail.setGoodsID(product.getId());
            detail.setGoodsType(product.getGoodsType());
            detail.setGoodsCode(product.getGoodsCode());
            detail.setGoodsName(product.getGoodsName());

            detail.setDiscountPrice(product.getExchangePoint());
            detail.setNumber(product.getCurrentQuantity());

            double amount = product.getCurrentPoints();
            totalMoney += amount;
            detail.setTotalMoney(amount);
            details.add(detail);
        }


    }

    /**
     * Current member, or null when none; assigned only in setMemberInfo.
     */
    private MemCardBean memberinfo = null;
    private Gson mgson = new Gson();

    /**
     * Clears state after a redemption; isClearShop also drops the selection and reloads the list.
     */
    private void resetData(boolean isClearShop) {

        //如果开启允许保留会员信息则刷新信息
        if (memberinfo != null && sysArgumentsBean != null && sysArgumentsBean.getIsReservedMember() == 1) {
            String cardID = memberinfo.getCardID();
            setMemberInfo(null);
            exactSearch(cardID); //再搜索一次  开启了保留会员信息
        } else {
            setMemberInfo(null);
        }

        // The selection is cleared before autoRefresh, so the reloaded page is not matched against
        // any chosen gift.
        if (isClearShop) {
            selectshoplist.clear();
            refreshLayout.autoRefresh();
            pointnumber = 0;
            number.setText(String.valueOf(0));
            count.setText(String.valueOf(0));
            needPoint = 0;
        }


    }


    @OnClick({R.id.del, R.id.edit, R.id.exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                // Manual card search opens only when the flags exist and IsForbidInputCardID is 0;
                // otherwise the tap does nothing.
                if (sysArgumentsBean != null && sysArgumentsBean.getIsForbidInputCardID() == 0) {
                    Intent intent = new Intent(this, SearchVipActivity.class);
                    intent.putExtra("SearchType", 0);

                    // The search screen's parcel comes back under 201 and becomes the member; the
                    // input box is shared into it as the "input" transition.
                    startActivityForResult(intent, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(this, editRounlay, "input").toBundle());
                }
                break;
            case R.id.del:
                setMemberInfo(null);
                break;

            //積分兌換
            case R.id.exchange_btn:
                LogUtils.v(" 开始兑换 ");
                // Repeated taps within the throttle window of isFasterClick are dropped so one
                // order is not submitted twice.
                if (CommonUtils.isFasterClick(R.id.exchange_btn)) {
                    LogUtils.e("  click very fast ");
                    return;
                }
                if (memberinfo == null) {
                    ToastUtil.show("请选择会员");
                    return;
                }

                if (selectshoplist.size() == 0) {
                    ToastUtil.show("请选择礼品");
                    return;
                }

                // The member's points must cover needPoint; for example, 100 points against a
                // total of 120 is refused.
                if (memberinfo.getPoint() < needPoint) {
                    ToastUtil.show("会员积分不足,不能兑换");
                    return;
                }

                // With no flags loaded, no password is asked.
                boolean isEnableSecurityPwd = (sysArgumentsBean != null ? sysArgumentsBean.getIsEnableSecurityPwd() == 1 : false);

                if (isEnableSecurityPwd) {   //启用了密码
                    final MDialog inputDialog = new MDialog(this, R.style.MyDialog);
                    inputDialog.show();
                    Window window = inputDialog.getWindow();
                    window.setContentView(R.layout.dialog_input);
                    TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
                    TextView tv_handcode = (TextView) window.findViewById(R.id.tv_handcode);
                    final EditText et_handcode = (EditText) window.findViewById(R.id.et_handcode);
                    RelativeLayout rl_remark = (RelativeLayout) window.findViewById(R.id.rl_remark);

                    tv_title.setText("输入密码");
                    tv_handcode.setText("密码");
                    et_handcode.setHint("请输入密码");
                    rl_remark.setVisibility(View.GONE);

                    et_handcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_handcode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The password is masked and capped at 20 characters.
                    et_handcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    RoundTextView roundTextView1 = (RoundTextView) window.findViewById(R.id.cancel);
                    RoundTextView roundTextView2 = (RoundTextView) window.findViewById(R.id.ok);
                    roundTextView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty trimmed password keeps the dialog open and shows its hint
                            // as a toast.
                            String pwd = et_handcode.getText().toString().trim();
                            if (pwd.length() == 0) {
                                ToastUtil.show(et_handcode.getHint().toString());
                                return;
                            }

                            // The dialog is closed before submitting, so the loading indicator is
                            // not hidden behind it.
                            if (inputDialog.isShowing()) inputDialog.dismiss();

                            memRedeemGift(pwd);
                        }
                    });

                    roundTextView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (inputDialog.isShowing()) inputDialog.dismiss();
                        }
                    });

                } else {
                    memRedeemGift(null);
                }


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
        // -1 is Activity.RESULT_OK, so cancelled or failed returns are ignored.
        if (-1 == resultCode) {

            switch (requestCode) {
                case 201:
                    setMemberInfo(data.getParcelableExtra("data"));
                    break;

                case 203:
                    del.performLongClick();
                    resetData(true);
                    break;

                case 205:
                    //处理扫描结果
                    if (data != null) {
                        // The scanned text is treated as a card ID and runs the same lookup as
                        // card reads.
                        String scanresult = data.getStringExtra("scan_result");
                        LogUtils.v("  扫描结果 : " + scanresult);

                        exactSearch(scanresult);

                    }
                    break;
            }
        }
    }

    //精确查询
    private void exactSearch(final String cardID) {
        // An empty ID is ignored and leaves the current member untouched.
        if (!TextUtils.isEmpty(cardID)) {
            searchMember(false, false, cardID, false, new SearchMemberCallBack() {
                @Override
                public void setSearchMember(MemCardBean cardBean, MemDetailsBean memDetailsBean, String msg) {
                    // When no card is found, the server message or a default is shown, and passing
                    // null then clears any current member.
                    if (cardBean == null)
                        ToastUtil.show((msg == null ? "未找到会员信息" : msg));

                    setMemberInfo(cardBean);
                }
            });
        }
    }


    private void setMemberInfo(MemCardBean bean) {
        if (bean != null) {
            // Expired or locked (state 1) cards are refused with a toast and return before
            // assignment, so the previous member stays shown.
            if (CommonUtils.checkExpired(String.valueOf(bean.getPassDate()))) {
                ToastUtil.show("会员已过期!");
                return;
            }
            if (bean.getState() == 1) {
                ToastUtil.show("会员已锁定!");
                return;
            }
        }


        this.memberinfo = bean;
        // Clearing resets every card label and isMember but leaves the selection as it is.
        if (bean == null) {
            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);
            swipeItem.scrollAuto(1);
            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");

            isMember = false;

        } else {
            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(bean.getAvatar())) {//头像为空
                ctivMemHeader.setImageResource(R.mipmap.header_default);

                String cardName = bean.getCardName();
                // Without an avatar, names of three or more characters show their last two, for
                // example "ABCD" shows "CD"; shorter names show whole.
                if (cardName.length() >= 3)
                    tvMemNameShort.setText(cardName.substring(cardName.length() - 2, cardName.length())); //截取后两个字
                else
                    tvMemNameShort.setText(cardName);
            } else {    //显示头像
                // The avatar path is appended to the image host prefix from the application class.
                String picUrl = NewNakeApplication.ImageAddr + bean.getAvatar();
                Glide.with(this).load(picUrl).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }

            tvMemName.setText(bean.getCardName());
            tvCardNumber.setText(bean.getCardID());
            tvMemPhone.setText(bean.getMobile());
            tvPoint.setText("积分 " + CommonUtils.formatFloatThreeNumber(bean.getPoint()));
            tvMoney.setText("余额 ¥ " + CommonUtils.formatFloatNumber(bean.getMoney()));
            tvTimes.setText("次数 " + String.valueOf(bean.getRemainingCount()));

            if (!TextUtils.isEmpty(bean.getId())) isMember = true;
            else isMember = false;
        }

    }

    void listloading() {
        // The loading layout stands in as the empty view until data or the empty layout replaces
        // it.
        redeemAdapter.setEmptyView(R.layout.list_loading, recyclerView);

    }


    /**
     * Adds one unit of a gift to the selection and raises the totals. For example, with the count
     * label at "0" and a 10-point gift, needPoint becomes 10.0, and a second tap makes it 20.0.
     */
    void add(GiftInfoBean shopBean) {
        boolean isadd = false;

        GiftInfoBean shopAdd = null;
        // The scan continues after a match, so the last entry with that id wins; each chosen entry
        // needs a non-null id.
        for (int i = 0; i < selectshoplist.size(); i++) {
            if (selectshoplist.get(i).getId().equals(shopBean.getId())) {
                isadd = true;
                shopAdd = selectshoplist.get(i);
            }
        }

        // A gift new to the selection starts at quantity 1 with a subtotal of one unit's points.
        if (!isadd) {   /*列表中只添加一次*/
            double addPoint = shopBean.getExchangePoint();
            shopBean.setCurrentPoints(addPoint);
            shopBean.setCurrentQuantity(1);
            selectshoplist.add(shopBean);

            // The count label doubles as the stored total and is parsed back on each change, so it
            // must always hold numeric text.
            needPoint = CommonUtils.doubleSum(addPoint, Double.parseDouble(count.getText().toString()));
        } else {    /*如果在列表中那么添加数量*/

            double selectPoint = shopAdd.getCurrentPoints();
            double addPoint = shopAdd.getExchangePoint();
            // For a gift already chosen, one unit's points is added to its subtotal; its quantity
            // was already raised by the row handler.
            shopAdd.setCurrentPoints(CommonUtils.doubleSum(addPoint, selectPoint));
            needPoint = CommonUtils.doubleSum(addPoint, Double.parseDouble(count.getText().toString()));
        }
        count.setText(String.valueOf(needPoint));
        // pointnumber counts units, not distinct gifts, so two taps on one gift give 2.
        pointnumber++;
        number.setText(String.valueOf(pointnumber));

        if (redeemAdapter != null) redeemAdapter.notifyDataSetChanged();

    }


    /*移除商品数量列表*/
    void del(GiftInfoBean shopBean) {

        for (int i = 0; i < selectshoplist.size(); i++) {
            GiftInfoBean product = selectshoplist.get(i);
            if (shopBean.getId().equals(product.getId())) {
                int pointnum = product.getCurrentQuantity();
                double addPoint = shopBean.getExchangePoint();
                // The new subtotal is the tapped object's subtotal minus one unit's points, for
                // example 30 − 15 = 15.
                product.setCurrentPoints(CommonUtils.doubleMinus(shopBean.getCurrentPoints(), addPoint));
                if (pointnum < 1) {
                    selectshoplist.remove(i);
                    shopBean.setCurrentQuantity(0);
                } else {
                    product.setCurrentQuantity(pointnum);
                }

            }
        }

        // The list is never null, so the totals always drop, even when no chosen entry matched.
        if (selectshoplist != null) {

            pointnumber--;
            number.setText(String.valueOf(pointnumber));

            double addPoint = shopBean.getExchangePoint();

            // One unit's points is taken from the label total, for example "20.0" minus 10 gives
            // 10.0, which is written back to the label.
            needPoint = CommonUtils.doubleMinus(Double.parseDouble(count.getText().toString()), addPoint);
            count.setText(String.valueOf(needPoint));

            // When nothing remains chosen, needPoint is set to 0 after the label has already been
            // written.
            if (selectshoplist.size() == 0) {
                needPoint = 0;
            }
        }
        if (redeemAdapter != null) redeemAdapter.notifyDataSetChanged();
    }

}
