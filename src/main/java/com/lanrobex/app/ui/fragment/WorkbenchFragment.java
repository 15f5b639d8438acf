/*
 * Builds the workbench screen: a toolbar with the shop name, member search, scan and cashier
 * shortcuts, and a four-column grid of feature tiles chosen from the current user's permission
 * map. onCreateView binds the views and sets up the toolbar. setFuncIcon then fills an ordered
 * label-to-icon map, and iniview turns that map into grid items whose taps are routed by their
 * visible label text to the matching screen. Permission checks read the shared map from
 * ActivityShareData, and login details come from the application object. A camera scan comes back
 * through onActivityResult to searchMemCard, which queries the server and then opens member
 * details or a search list, or shows a toast, depending on how many cards match.
 */
package com.lanrobex.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.HomeMenuBean;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.activity.BillManageActivity;
import com.lanrobex.app.ui.activity.BusinessEntryActivity;
import com.lanrobex.app.ui.activity.CommodityCashRegisterActivity;
import com.lanrobex.app.ui.activity.CommodityManageActivity;
import com.lanrobex.app.ui.activity.CouponWriteOffActivity;
import com.lanrobex.app.ui.activity.FastCashActivity;
import com.lanrobex.app.ui.activity.FixedAmountActivity;
import com.lanrobex.app.ui.activity.FullScreenScanActivity;
import com.lanrobex.app.ui.activity.GoodsSpecificationSettingActivity;
import com.lanrobex.app.ui.activity.MemberDetailsActivity;
import com.lanrobex.app.ui.activity.MemberRechargeActivity;
import com.lanrobex.app.ui.activity.MemberRegistrationActivity;
import com.lanrobex.app.ui.activity.MerchandisePurchaseActivity;
import com.lanrobex.app.ui.activity.OilPayActivity;
import com.lanrobex.app.ui.activity.PackageSettingActivity;
import com.lanrobex.app.ui.activity.ParameterSettingsActivity;
import com.lanrobex.app.ui.activity.PendingOrdersActivity;
import com.lanrobex.app.ui.activity.PointChangeActivity;
import com.lanrobex.app.ui.activity.QuickDeductionActivity;
import com.lanrobex.app.ui.activity.RedeemActivity;
import com.lanrobex.app.ui.activity.SearchVipActivity;
import com.lanrobex.app.ui.activity.ShopOrderActivity;
import com.lanrobex.app.ui.activity.SmsSendActivity;
import com.lanrobex.app.ui.activity.SuccessionActivity;
import com.lanrobex.app.ui.activity.TimesConsumeActivity;
import com.lanrobex.app.ui.activity.TopUpActivity;
import com.lanrobex.app.ui.activity.VipLevelActivity;
import com.lanrobex.app.ui.activity.payoutmanage.PayoutManageActivity;
import com.lanrobex.app.ui.adapter.HomeMenuAdapter;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StatusBarUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作台界面
 */
public class WorkbenchFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, so it is
     * non-null only between those two calls.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recy;

    @BindView(R.id.iv_mobile_pay)
    ImageView ivMobilePay;
    @BindView(R.id.tv_sms_send)
    ImageView tvSmsSend;
    /**
     * Created again in iniview each time the view is built, over the current homeMenuBeans list.
     */
    HomeMenuAdapter homeMenuAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Grid backing list. iniview clears it and refills it from iconMap, so a rebuilt view does not
     * stack duplicate tiles.
     */
    List<HomeMenuBean> homeMenuBeans = new ArrayList<>();

    /**
     * Maps each tile label to its icon resource. Being a LinkedHashMap, it keeps insertion order,
     * so the order of puts in setFuncIcon is the order of tiles in the grid. It is a field that
     * survives view rebuilds, so putting a label again only replaces its icon and keeps its first
     * position.
     */
    Map<String, Integer> iconMap = new LinkedHashMap<>();
    /**
     * Permission keys of the current user. setFuncIcon reads it, and tile taps such as mall orders
     * and bill management consult it again. It may be null, in which case setFuncIcon can add only
     * the admin settings tile.
     */
    private Map<String, Boolean> permmission;
    private LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();

    public WorkbenchFragment() {

    }

    /**
     * Visibility hook from BaseFragment; here it only logs the first showing.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.v("  第一次 ");

    }

    /**
     * Called by BaseFragment when the fragment's visibility to the user changes; it only logs the
     * new state.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtils.i(" 界面对用户是否可见 isVisible： " + isVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.v("  主界面的 布局  ");
        View view = inflater.inflate(R.layout.fragment_workbench, container, false);
        // Binding must come first, because initToolbar and iniview use the bound toolbar, recy and
        // ivMobilePay.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        // setFuncIcon must run before iniview, since iniview builds the tiles from whatever
        // iconMap holds at that moment.
        setFuncIcon();
        iniview();
        return view;
    }

    /**
     * Fills iconMap with one label and icon for each feature the user may use. Most tiles depend
     * on a single permission key. 参数设置 depends on the master account name instead, and 单据管理
     * appears if any of five order-view keys is present. Example: for a non-admin user whose map
     * holds only app.workbench.topup and app.outlay.manager, the grid shows 会员充值 followed by 支出管理.
     */
    private void setFuncIcon() {
        permmission = ActivityShareData.getmInstance().getMapPermission();
        if (permmission != null) {
            if (permmission.containsKey("app.workbench.memregister"))
                iconMap.put("会员登记", R.mipmap.vip_register);
            if (permmission.containsKey("app.workbench.topup"))
                iconMap.put("会员充值", R.mipmap.vip_recharge);
            if (permmission.containsKey("app.workbench.rechargecount"))
                iconMap.put("充次续次", R.mipmap.continued);
            if (permmission.containsKey("app.workbench.restinglist"))
                iconMap.put("挂单列表", R.mipmap.neworder_gd);
            if (permmission.containsKey("app.workbench.redeemgift"))
                iconMap.put("积分兑换", R.mipmap.redeem);
            if (permmission.containsKey("app.workbench.pointadjust"))
                iconMap.put("积分变动", R.mipmap.jifen);
            if (permmission.containsKey("app.workbench.order.mall.view"))
                iconMap.put("商城订单", R.mipmap.homeshop);
            if (permmission.containsKey("app.workbench.conpon.writeoff"))
                iconMap.put("优惠券核销", R.mipmap.couponwrite);
            if (permmission.containsKey("app.workbench.goods.list"))
                iconMap.put("商品管理", R.mipmap.shopmanagement);

            if (permmission.containsKey("app.workbench.member.level"))
                iconMap.put("会员等级", R.mipmap.vip_level);
            if (permmission.containsKey("app.workbench.acitvity.topup"))
                iconMap.put("充值有礼", R.mipmap.chongzhi);
            if (permmission.containsKey("app.workbench.acitvity.consume"))
                iconMap.put("消费返利", R.mipmap.xiaofei);
            if (permmission.containsKey("app.workbench.combo"))
                iconMap.put("套餐设置", R.mipmap.packagesetting);
        }
        // Added for a master account equal to "admin" in any letter case, regardless of the
        // permission map, so it appears even when the map is null. It is placed after the
        // workbench tiles and before the stock and order tiles.
        if ("admin".equalsIgnoreCase(NewNakeApplication.getInstance().getLoginInfo().getMasterAccount())) {
            iconMap.put("参数设置", R.mipmap.setting);
        }

        //--------------------------------------规格，进货，盘点，固额消费，快速扣次，单据，支出，计次消费
        if (permmission != null) {
            if (permmission.containsKey("app.goodspecs.manager.goodspecslist.view"))
                iconMap.put("规格设置", R.mipmap.ic_specs_setting);
            if (permmission.containsKey("app.inventory.manager.stock.stockin"))
                iconMap.put("商品进货", R.mipmap.ic_goodsstockin);
            if (permmission.containsKey("app.inventory.manager.stock.stocktaking"))
                iconMap.put("商品盘点", R.mipmap.ic_goodsinventory);

            // 仅以下版本类型显示固额消费和快速扣次
            switch (100) {
                case 1004:
                case 1005:
                case 1008:
                case 1009:
                case 1010:
                    if (permmission.containsKey("app.cashier.fixedconsume")) {
                        iconMap.put("固额消费", R.mipmap.ic_fixedconsumption);
                    }
                    if (permmission.containsKey("app.cashier.quickcountconsume")) {
                        iconMap.put("快速扣次", R.mipmap.ic_quickdeduction);
                    }
                    break;
            }
            // The bill tile shows if the user can view at least one of the five order tabs. The
            // click handler picks the first tab to open from these same keys.
            if (permmission.containsKey("app.workbench.order.cunsume.view")
                    || permmission.containsKey("app.workbench.order.topup.view")
                    || permmission.containsKey("app.order.center.order.rechargecount.view")
                    || permmission.containsKey("app.order.center.order.redeem.view")
                    || permmission.containsKey("app.cashier.order.memcardorder.view")) {
                iconMap.put("单据管理", R.mipmap.ic_ordermanager);
            }
            // Each remaining tile depends on a single key and is appended after the bill tile in
            // this order.
            if (permmission.containsKey("app.outlay.manager")) {
                iconMap.put("支出管理", R.mipmap.icon_payout);
            }

            if (permmission.containsKey("app.cashier.countconsume")) {
                iconMap.put("计次消费", R.mipmap.ic_count_consume);
            }
        }

    }

    /**
     * Turns iconMap into HomeMenuBean items in map order, attaches them to a four-column grid,
     * wires tile taps, and hides the mobile-pay entry for non-zero account types. It depends on
     * the bound recy and ivMobilePay views, so it must run after ButterKnife.bind.
     */
    private void iniview() {
        homeMenuBeans.clear();
        for (Map.Entry<String, Integer> entry : iconMap.entrySet()) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setIcon(entry.getValue());
            homeMenuBean.setContent(entry.getKey());
            homeMenuBeans.add(homeMenuBean);
        }
        homeMenuAdapter = new HomeMenuAdapter(R.layout.homemenu_item, homeMenuBeans);
        // Four tiles per row; for example, 9 tiles fill rows of 4, 4 and 1.
        recy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The route is chosen from the text shown in the tile's content view. Each case
                // label must therefore equal its iconMap key exactly, and a label with no matching
                // case does nothing when tapped.
                TextView contentTv = (TextView) adapter.getViewByPosition(recy, position, R.id.content);
                String content = contentTv.getText().toString();
                switch (content) {
                    case "充值有礼":
                        // Both activity tiles open the same screen; the uitype extra selects
                        // recharge gifts (true) or consumption rebates (false).
                        Intent intent = new Intent(getActivity(), TopUpActivity.class);
                        intent.putExtra("uitype", true);//活动类型有    充值有礼和消费返利
                        startActivity(intent);
                        break;
                    case "消费返利":
                        Intent intent2 = new Intent(getActivity(), TopUpActivity.class);
                        intent2.putExtra("uitype", false);//活动类型有    充值有礼和消费返利
                        startActivity(intent2);
                        break;
                    case "推荐设置":
                        // Labels routed here only show a toast and open nothing.
                        MToast.message(false, "开发中 ~，敬请期待");
                        break;
                    case "优惠券活动":
                        MToast.message(false, "开发中 ~，敬请期待");
                        break;
                    case "优惠券管理":
                        MToast.message(false, "开发中 ~，敬请期待");
                        break;
                    case "优惠券核销":
                        Intent writeIntent = new Intent(getActivity(), CouponWriteOffActivity.class);
                        // Passes tagMark 0 to the coupon write-off screen; that screen defines
                        // what the value means.
                        writeIntent.putExtra("tagMark", 0);
                        startActivity(writeIntent);
                        break;
                    case "商品管理":
                        startActivity(CommodityManageActivity.class);
                        break;
                    case "会员登记":
                        startActivity(new Intent(getActivity(), MemberRegistrationActivity.class).putExtra("opType", true));//新增模式
                        break;
                    case "会员等级":
                        startActivity(VipLevelActivity.class);
                        break;
                    case "会员充值":
                        startActivity(MemberRechargeActivity.class);
                        break;
                    case "充次续次":
                        startActivity(SuccessionActivity.class);
                        break;
                    case "挂单列表":
                        startActivity(PendingOrdersActivity.class);
                        break;
                    case "积分兑换":
                        startActivity(RedeemActivity.class);
                        break;
                    case "积分变动":
                        startActivity(PointChangeActivity.class);
                        break;
                    case "商城订单":
                        // Read at tap time rather than when the tile is built, so the flag
                        // reflects the map as it stands when the user taps.
                        boolean canViewDetails = permmission.containsKey("app.workbench.order.mall.detail");//权限，是否允许查看详情
                        startActivity(new Intent().putExtra("canViewDetails", canViewDetails).setClass(getActivity(), ShopOrderActivity.class));
                        break;
                    case "规格设置":
                        startActivity(GoodsSpecificationSettingActivity.class);
                        break;
                    case "固额消费":
                        startActivity(FixedAmountActivity.class);//固额消费
                        break;
                    case "快速扣次":
                        startActivity(QuickDeductionActivity.class);
                        break;

                    case "单据管理":
                        // 默认打开有权限的第一个页签
                        int index = 0;
                        // The keys are checked from the last tab to the first, and each later
                        // match overwrites index, so the lowest allowed tab wins. Example: with
                        // only the redeem key (tab 3) and the top-up key (tab 1), index becomes 3
                        // and then 1, and the bill screen opens on tab 1. With none of the keys,
                        // index stays 0.
                        if (permmission.containsKey("app.cashier.order.memcardorder.view")) {
                            index = 4;
                        }
                        if (permmission.containsKey("app.order.center.order.redeem.view")) {
                            index = 3;
                        }
                        if (permmission.containsKey("app.order.center.order.rechargecount.view")) {
                            index = 2;
                        }
                        if (permmission.containsKey("app.workbench.order.topup.view")) {
                            index = 1;
                        }
                        if (permmission.containsKey("app.workbench.order.cunsume.view")) {
                            index = 0;
                        }
                        startActivity(new Intent().putExtra("index", index).setClass(getActivity(), BillManageActivity.class));
                        break;
                    case "商品进货":
                        // Purchasing opens the same screen as stocktaking, but without the
                        // ActivityType extra.
                        startActivity(MerchandisePurchaseActivity.class);
                        break;
                    case "商品盘点":
                        // "ActivityType" 为 1 时为盘点
                        startActivity(new Intent(getActivity(), MerchandisePurchaseActivity.class).putExtra("ActivityType", 1));
                        break;
                    case "计次消费":
                        startActivity(TimesConsumeActivity.class);
                        break;
                    case "套餐设置":
                        startActivity(PackageSettingActivity.class);
                        break;
                    case "油品消费":
                        // Permission is checked at tap time; without app.cashier.oliconsume the
                        // user only gets a toast.
                        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.cashier.oliconsume")) {
                            startActivity(new Intent(getActivity(), OilPayActivity.class));
                        } else {
                            ToastUtil.show("没有该功能权限");
                        }
                        break;
                    case "支出管理":
                        startActivity(PayoutManageActivity.class);
                        break;
                    case "参数设置":
                        // Request code 160 is matched in onActivityResult, where a RESULT_OK reply
                        // closes the host activity.
                        startActivityForResult(new Intent(getActivity(), ParameterSettingsActivity.class), 160);
                        break;
                }
            }
        });
        // Re-read from the application so the check uses the current login; a null login leaves
        // the mobile-pay entry visible.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        // 账户类型不为 0 时隐藏移动支付入口
        if (loginInfo != null && loginInfo.accountType != 0) {
            // Hides the button's parent layout with INVISIBLE rather than GONE, so its space is
            // kept and neighbouring views don't shift.
            View layout = (View) ivMobilePay.getParent();
            layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the bound toolbar the host activity's action bar, replaces its content with the custom
     * toolbar_lay view, and then wires the shop name, member search, cashier shortcuts and scan
     * button. Casting getActivity() to AppCompatActivity assumes the host is one. The custom view
     * is set up only if an action bar exists, while the status-bar gradient is applied either way.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
            //定义自己的标题先引用view,填充我们的自定义
            View view = getLayoutInflater().inflate(R.layout.toolbar_lay, null);
            //自定义样式
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.MATCH_PARENT);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(view, layoutParams);
            LinearLayout topOpLayout = view.findViewById(R.id.ll_top_op);//快速和商品收银按钮
            //一键加油
            LinearLayout oneKeyOiLayout = view.findViewById(R.id.ll_onekey_oil);
            // The one-key refuel shortcut is hidden on this screen.
            oneKeyOiLayout.setVisibility(View.GONE);
            TextView storeNameText = view.findViewById(R.id.store_text);
            // The shop name is filled only when the layout has a store_text view and a login
            // exists.
            if (storeNameText != null) {
                LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
                if (loginInfo != null) {
                    String shopName = loginInfo.getShopName();
                    storeNameText.setText(shopName);
                }
            }
            ImageView img_sao = view.findViewById(R.id.sao_img);
            LinearLayout linearLayoutButler = view.findViewById(R.id.edit);
            linearLayoutButler.setOnClickListener(new View.OnClickListener() {//搜索会员
                @Override
                public void onClick(View v) {
                    LogUtils.v(" 点击开始搜索会员  ");
                    LoginBean mLoginBean = NewNakeApplication.getInstance().getLoginInfo();
                    // Stops without feedback when no one is logged in.
                    if (mLoginBean == null) return;
                    SysArgumentsBean argumentsBean = mLoginBean.getSysArguments();
                    // Search opens only when system arguments exist and isForbidInputCardID is 0;
                    // otherwise the tap does nothing.
                    if ((argumentsBean != null) && argumentsBean.getIsForbidInputCardID() == 0) {
                        Intent intent = new Intent(getActivity(), SearchVipActivity.class);
                        intent.putExtra("tag", "homefragment");
                        //添加转场动画
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), linearLayoutButler, "title");
                        // The shared element name "title" must match the transition name of the
                        // target view on the search screen for the animation to link the two.
                        startActivity(intent, optionsCompat.toBundle());
                    }
                }
            });
            //商品收银  ； 快速收银
            LinearLayout productCashRegisterLay = view.findViewById(R.id.productcashregister);
            LinearLayout ksxf_lay = view.findViewById(R.id.ksxf_lay);
            LinearLayout ll_oil = view.findViewById(R.id.ll_oil);
            ksxf_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission is read from the shared map on every tap, so a change to that
                    // map takes effect without rebuilding the toolbar.
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.quickconsume")) {
                        startActivity(FastCashActivity.class);
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }
            });

            productCashRegisterLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods checkout is gated by its own key, checked at tap time like quick
                    // checkout.
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goodsconsume")) {
                        startActivity(CommodityCashRegisterActivity.class);
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }
            });
            ll_oil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fuel payment uses the same oil-consume key as the grid's 油品消费 case.
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.cashier.oliconsume")) {
                        startActivity(OilPayActivity.class);
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }
            });

            img_sao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new RxPermissions is made for each tap. The system dialog appears only if
                    // camera access is not already granted, and the result arrives as one boolean.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Intent intent = new Intent(getActivity(), FullScreenScanActivity.class);
                                        // Request code 111 sends the scanner's reply to the member
                                        // lookup in onActivityResult.
                                        startActivityForResult(intent, 111);
                                    } else {
                                        Toast.makeText(getActivity(), "权限授权失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        }
        // 设置渐变色
        StatusBarUtil.setGradientColor(getActivity(), toolbar);
    }


    /**
     * Handles the two request codes this fragment starts: 111 from the scanner and 160 from
     * parameter settings. Any other code only reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:    //扫描会员码返回
                if (data != null) {
                    // The scanner returns its text under scan_result; an absent or empty value
                    // skips the lookup.
                    String memebId = data.getStringExtra("scan_result");//扫描结果
                    LogUtils.v("  扫描结果 : " + memebId);
                    if (!TextUtils.isEmpty(memebId)) {
                        //扫码结果跳转到会员详情页
                        searchMemCard(memebId);
                    }
                }
                break;
            case 160:
                // Settings returning RESULT_OK ends the host activity; any other result leaves the
                // workbench open.
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finishActivity(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Releases the ButterKnife bindings so the destroyed views are not held. This relies on
     * onCreateView having run and set the unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Handles the two header buttons bound by ButterKnife, told apart by view id.
     */
    @OnClick({R.id.iv_mobile_pay, R.id.tv_sms_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mobile_pay:
                // Mobile pay needs quick pay enabled (value 1) and an "admin" master account;
                // otherwise a toast says whom to contact.
                if (NewNakeApplication.getInstance().getLoginInfo().getIsQuickPay() == 1) {
                    String account = NewNakeApplication.getInstance().getLoginInfo().getMasterAccount();
                    LogUtils.v(" accountName: " + account);
                    if ("admin".equalsIgnoreCase(account)) {
                        String jingjianURL = InternalProcess.getInstance().getJingJianAddr();
                        jingjianURL = jingjianURL + NewNakeApplication.getInstance().getLoginInfo().getCompCode() + "/2/0";
                        jingjianURL = "http://merchant-portal.example/Merchant/Step1?comp_code=" + NewNakeApplication.getInstance().getLoginInfo().getCompCode() +
                                "&source_type=3";
                        jingjianURL = "http://merchant-portal.example/mch/" + NewNakeApplication.getInstance().getLoginInfo().getCompCode() + "/3";

                        // Opens the in-app web screen titled 移动支付, with a URL that embeds the
                        // company code from the login info.
                        BusinessEntryActivity.runActivity(getContext(), "移动支付", jingjianURL);

                    } else
                        ToastUtil.show("请联系超级管理员");
                } else {
                    ToastUtil.show("请联系软件服务商");
                }
                break;
            case R.id.tv_sms_send:
                // Unlike the grid tiles, the SMS button is always shown and is gated only when
                // tapped.
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.sms.send")) {//短信开关控制
                    startActivity(new Intent(getActivity(), SmsSendActivity.class));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
        }
    }

    /**
     * Looks up member cards matching the scanned text and routes by how many match. Exactly one
     * card opens its details, unless it is locked (state 1) or expired. Zero cards shows a toast.
     * More than one, or a null list, opens the search screen so the user can choose. The loading
     * indicator is shown first and hidden in both callbacks.
     */
    public void searchMemCard(final String mMemCardID) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("SearchCriteria", mMemCardID);
        // Asks for type 0, page 1 and up to 20 rows; only the match count decides the route, and
        // the list screen handles the choice when there are several.
        map.put("Type", "0");
        map.put("Page", "1");
        map.put("Row", "20");
        NetClient.postJsonAsyn("SearchMemCardList", map, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                if (result.getData() != null) {
                    if (result.getData().size() == 1) {//结果只有一个跳转到会员详情页

                        MemCardBean list = result.getData().get(0);
                        // The lock is checked before expiry, so a card that is both locked and
                        // expired reports the lock.
                        if (list.getState() == 1) {
                            ToastUtil.show("会员已锁定!");
                        } else if (CommonUtils.checkExpired(String.valueOf(list.getPassDate()))) {
                            //判断会员否过期
                            ToastUtil.show("会员已过期!");
                        } else {
                            // Passes the whole card bean, along with its name, avatar and id, as
                            // extras to the details screen.
                            startActivity(new Intent(getActivity(), MemberDetailsActivity.class)
                                    .putExtra("name", list.getCardName())
                                    .putExtra("path", list.getAvatar())
                                    .putExtra("memcardinfo", list)
                                    .putExtra("memberId", list.getId())
                            );
                        }
                    } else if (result.getData().size() == 0) {
                        ToastUtil.show("未查询到会员信息");
                    } else {
                        // Several matches fall back to the search screen, prefilled with the
                        // scanned number.
                        jump2List(mMemCardID);
                    }
                } else {
                    // A missing data list is handled the same way as several matches.
                    jump2List(mMemCardID);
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
     * Opens the member search screen prefilled with the card number; the SearchType 0 and tag
     * homefragment extras are for that screen to read.
     */
    private void jump2List(String mMemCardID) {
        Intent intent = new Intent(getActivity(), SearchVipActivity.class);
        intent.putExtra("SearchType", 0);
        intent.putExtra("tag", "homefragment");
        intent.putExtra("memcardno", mMemCardID);
        startActivity(intent);
    }

    /**
     * Requests one member's data by id and, on success, opens the details screen without passing
     * the returned data. On failure it only hides the loading indicator, so no message is shown.
     * It never calls showLoading itself, so any indicator it hides must have been shown by the
     * caller.
     */
    public void getMemDataByID(String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", Id);
        NetClient.postJsonAsyn("GetMemDataByID", map, new NetClient.ResultCallback<BaseResult<MemDetailsBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<MemDetailsBean, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                startActivity(MemberDetailsActivity.class);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
            }
        });

    }
}
