/*
 * Hosts five bill-list tabs (consume, charge, times, convert and member card) inside one container
 * and lets the user switch between them, with each tab click gated by a permission key from the
 * shared ActivityShareData map. Each tab has its own string map of query fields, filled in
 * initView with today's start and end time. The toolbar's right button opens RecordFilterActivity
 * with the current tab's map; onActivityResult rebuilds that map from the result and reloads the
 * shown fragment. A broadcast on "com.billlist.refresh" reaches receiverDone and reloads the shown
 * fragment too. initView must fill the maps and register the receiver before the first
 * showPointFragment call, and onDestroy unregisters the receiver.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.ui.fragment.ChargeFragment;
import com.lanrobex.app.ui.fragment.ConsumeFragment;
import com.lanrobex.app.ui.fragment.ConvertFragment;
import com.lanrobex.app.ui.fragment.TimesFragment;
import com.lanrobex.app.ui.fragment.VipCardFragment;
import com.selsalor.app.common.util.RReceiver;
import com.selsalor.modulebase.utils.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements RReceiver.RReceiverCallBack so the receiver created in initView can hand refresh
 * broadcasts to receiverDone.
 */
public class BillManageActivity extends BaseActivity implements RReceiver.RReceiverCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.selsalor.shell.R.id.tv_consume)
    TextView tvConsume;
    @BindView(com.selsalor.shell.R.id.tv_charge)
    TextView tvCharge;
    @BindView(com.selsalor.shell.R.id.tv_times)
    TextView tvTimes;
    @BindView(com.selsalor.shell.R.id.tv_convert)
    TextView tvConvert;
    @BindView(com.selsalor.shell.R.id.tv_vipcard)
    TextView tvVipcard;
    /**
     * Null until the first showFragment call, which lets showFragment tell a first display (for
     * example after recreation) from a tab switch.
     */
    private Fragment currentFragment;
    /**
     * Tab index 0 to 4, always set together with currentFragment; it picks the map the filter
     * button sends and the fragment class used for casts in onActivityResult and receiverDone.
     */
    private int currentIndex;

    /**
     * Public maps of string query fields, one per tab, so code outside this class can reach them;
     * consume uses OptMinTime/OptMaxTime and OrderType, the other four use BTime/ETime.
     */
    public Map<String, String> consumeParams = new HashMap<>();
    public Map<String, String> chargeParams = new HashMap<>();
    public Map<String, String> timesParams = new HashMap<>();
    public Map<String, String> convertParams = new HashMap<>();
    public Map<String, String> vipParams = new HashMap<>();
    /**
     * Today's bounds in yyyyMMddHHmmss form, computed once in initView and reused as the fallback
     * whenever the filter returns an empty time.
     */
    private String startTime;
    private String endTime;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private RReceiver rReceiver;
    /**
     * Read once when the activity is constructed; only key presence is tested anywhere below, the
     * Boolean values are never read.
     */
    public Map<String, Boolean> permmission = ActivityShareData.getmInstance().getMapPermission();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in it.
        setContentView(com.selsalor.shell.R.layout.act_billmanage);
        ButterKnife.bind(this);
        // initView ends by showing a fragment, so it needs the bound tab views from the line
        // above.
        initView();
    }

    private void initView() {
        // initToolbar comes from BaseActivity; the view it returns is searched for the title and
        // the right-side filter controls.
        View toolbarView = initToolbar(toolbar);
        TextView title = toolbarView.findViewById(R.id.title);
        title.setText("单据管理");
        LinearLayout llRightLay = toolbarView.findViewById(com.selsalor.shell.R.id.ll_right_lay);
        TextView tvRightTitle = toolbarView.findViewById(com.selsalor.shell.R.id.tv_righttitle);
        // The right-side layout becomes the filter button whose listener is set below.
        llRightLay.setVisibility(View.VISIBLE);
        tvRightTitle.setText("筛选");

        rReceiver = new RReceiver();
        // The callback must be set before registering, so the first broadcast already has
        // somewhere to go.
        rReceiver.setCallBack(this);
        IntentFilter filter = new IntentFilter("com.billlist.refresh");
        // Stays registered until onDestroy, so refresh broadcasts are handled while this screen
        // sits in the back stack too.
        registerReceiver(rReceiver, filter);

        //获取当天日期
        Date date = new Date();
        // SimpleDateFormat uses the default locale and time zone here, so "today" is the device's
        // local day at creation time.
        String format = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String formatDate = sdf.format(date);
        // A day formatted as D gives startTime D000000 and endTime D235959, covering the whole day
        // to the second.
        startTime = formatDate + "000000";
        endTime = formatDate + "235959";

        //消费
        consumeParams.put("OrderType", "0");
        // Every tab starts with the same Rows and RevokeState values and an empty ShopID; only the
        // consume map also carries OrderType "0".
        consumeParams.put("Rows", "20");
        consumeParams.put("OptMinTime", startTime);
        consumeParams.put("OptMaxTime", endTime);
        consumeParams.put("RevokeState", "0");
        consumeParams.put("ShopID", "");
        //充值
        chargeParams.put("Rows", "20");
        chargeParams.put("BTime", startTime);
        chargeParams.put("ETime", endTime);
        chargeParams.put("RevokeState", "0");
        chargeParams.put("ShopID", "");

        //充次
        timesParams.put("Rows", "20");
        timesParams.put("BTime", startTime);
        timesParams.put("ETime", endTime);
        timesParams.put("RevokeState", "0");
        timesParams.put("ShopID", "");

        //兑换
        convertParams.put("Rows", "20");
        convertParams.put("BTime", startTime);
        convertParams.put("ETime", endTime);
        convertParams.put("RevokeState", "0");
        convertParams.put("ShopID", "");

        //会员卡
        vipParams.put("Rows", "20");
        vipParams.put("BTime", startTime);
        vipParams.put("ETime", endTime);
        vipParams.put("RevokeState", "0");
        vipParams.put("ShopID", "");

        // The listener reads currentIndex at click time, so it always sends the map of whichever
        // tab is shown then.
        llRightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // These checks are independent, but currentIndex holds one value, so at most one
                // map and title are attached.
                if (currentIndex == 0) {
                    intent.putExtra("params", (Serializable) consumeParams);
                    intent.putExtra("title", "消费筛选");
                }
                if (currentIndex == 1) {
                    intent.putExtra("params", (Serializable) chargeParams);
                    intent.putExtra("title", "充值筛选");
                }
                if (currentIndex == 2) {
                    intent.putExtra("params", (Serializable) timesParams);
                    intent.putExtra("title", "充次筛选");
                }
                if (currentIndex == 3) {
                    intent.putExtra("params", (Serializable) convertParams);
                    intent.putExtra("title", "兑换筛选");
                }
                if (currentIndex == 4) {
                    intent.putExtra("params", (Serializable) vipParams);
                    intent.putExtra("title", "会员卡筛选");
                }
                //是否是单据管理进来的
                intent.putExtra("isBillFilter", true);
                //是否隐藏备注筛选
                if (currentIndex == 3 || currentIndex == 4) {
                    // Only tabs 3 and 4 hide the remark field; for the others the extra is simply
                    // absent.
                    intent.putExtra("hiddenRemark", true);
                }
                //第几页
                intent.putExtra("currentIndex", currentIndex);
                intent.setClass(BillManageActivity.this, RecordFilterActivity.class);
                // Request code 200 is the one onActivityResult matches; other codes are passed to
                // the superclass only.
                startActivityForResult(intent, 200);
            }
        });

        // The caller may choose the opening tab through the "index" extra, default 0; this first
        // tab is shown without the view-permission check that tab clicks go through.
        int intExtra = getIntent().getIntExtra("index", 0);
        showPointFragment(intExtra);
    }

    @OnClick({com.selsalor.shell.R.id.tv_consume, com.selsalor.shell.R.id.tv_charge, com.selsalor.shell.R.id.tv_times,
            com.selsalor.shell.R.id.tv_convert, com.selsalor.shell.R.id.tv_vipcard})
    public void onViewClicked(View view) {
        // With no permission map at all, every tab click is ignored without a message.
        if (permmission == null) {
            return;
        }
        // Each case maps one tab view to its index and requires the matching ".view" key; a
        // missing key shows the no-permission toast and leaves the current tab as it is.
        switch (view.getId()) {
            case com.selsalor.shell.R.id.tv_consume:
                //消费权限
                if (permmission.containsKey("app.workbench.order.cunsume.view")) {
                    showPointFragment(0);
                } else {
                    ToastUtil.show("您没有权限执行此操作，请联系管理员");
                }
                break;
            case com.selsalor.shell.R.id.tv_charge:
                //充值权限
                if (permmission.containsKey("app.workbench.order.topup.view")) {
                    showPointFragment(1);
                } else {
                    ToastUtil.show("您没有权限执行此操作，请联系管理员");
                }
                break;
            case com.selsalor.shell.R.id.tv_times:
                //充次权限
                if (permmission.containsKey("app.order.center.order.rechargecount.view")) {
                    showPointFragment(2);
                } else {
                    ToastUtil.show("您没有权限执行此操作，请联系管理员");
                }
                break;
            case com.selsalor.shell.R.id.tv_convert:
                //兑换权限
                if (permmission.containsKey("app.order.center.order.redeem.view")) {
                    showPointFragment(3);
                } else {
                    ToastUtil.show("您没有权限执行此操作，请联系管理员");
                }
                break;
            case com.selsalor.shell.R.id.tv_vipcard:
                //购卡权限
                if (permmission.containsKey("app.cashier.order.memcardorder.view")) {
                    showPointFragment(4);
                } else {
                    ToastUtil.show("您没有权限执行此操作，请联系管理员");
                }
                break;
        }
    }

    /**
     * Clears all five selected states before setting one, so for index 0 to 4 exactly one tab is
     * highlighted, and showFragment then swaps the content.
     */
    private void showPointFragment(int index) {
        tvConsume.setSelected(false);
        tvCharge.setSelected(false);
        tvTimes.setSelected(false);
        tvConvert.setSelected(false);
        tvVipcard.setSelected(false);
        if (index == 0) {
            tvConsume.setSelected(true);
        }
        if (index == 1) {
            tvCharge.setSelected(true);
        }
        if (index == 2) {
            tvTimes.setSelected(true);
        }
        if (index == 3) {
            tvConvert.setSelected(true);
        }
        if (index == 4) {
            tvVipcard.setSelected(true);
        }

        showFragment(index);
    }

    /**
     * Looks up the tab's fragment by the tag made from its index, for example tab 2 uses tag "2",
     * and creates it only if none exists yet.
     */
    private void showFragment(int index) {
        Fragment fragment;
        // Restored fragments are found here after recreation, so they are reused rather than added
        // twice.
        fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Capability flags are set only when a fragment is created, so a fragment that already
        // exists keeps the flags it got then.
        if (fragment == null) {
            if (index == 0) {
                // Consume is the only tab whose fragment also gets a return-goods flag; the other
                // four receive detail, print and revoke flags only.
                fragment = new ConsumeFragment();
                // A null permission map still creates the fragment, just with none of its
                // capability flags set.
                if (permmission != null) {
                    //详情权限
                    if (permmission.containsKey("app.workbench.order.cunsume.detail")) {
                        ((ConsumeFragment) fragment).setCanViewDetails(true);
                    }
                    //打印权限
                    if (permmission.containsKey("app.workbench.order.cunsume.print")) {
                        ((ConsumeFragment) fragment).setCanPrint(true);
                    }
                    //作废权限
                    if (permmission.containsKey("app.workbench.order.cunsume.revokeorder")) {
                        ((ConsumeFragment) fragment).setCanRevokeorder(true);
                    }
                    //退货权限
                    if (permmission.containsKey("app.workbench.order.cunsume.returngoods")) {
                        ((ConsumeFragment) fragment).setCanReturnGoods(true);
                    }
                }
            } else if (1 == index) {
                fragment = new ChargeFragment();
                if (permmission != null) {
                    //详情权限
                    if (permmission.containsKey("app.workbench.order.topup.detail")) {
                        ((ChargeFragment) fragment).setCanViewDetails(true);
                    }
                    //打印权限
                    if (permmission.containsKey("app.workbench.order.topup.print")) {
                        ((ChargeFragment) fragment).setCanPrint(true);
                    }
                    //作废权限
                    if (permmission.containsKey("app.workbench.order.topup.revokeorder")) {
                        ((ChargeFragment) fragment).setCanRevokeorder(true);
                    }
                }
            } else if (2 == index) {
                fragment = new TimesFragment();
                if (permmission != null) {
                    //详情权限
                    if (permmission.containsKey("app.order.center.order.rechargecount.detail")) {
                        ((TimesFragment) fragment).setCanViewDetails(true);
                    }
                    //打印权限
                    if (permmission.containsKey("app.order.center.order.rechargecount.print")) {
                        ((TimesFragment) fragment).setCanPrint(true);
                    }
                    //作废权限
                    if (permmission.containsKey("app.order.center.order.rechargecount.revokeorder")) {
                        ((TimesFragment) fragment).setCanRevokeorder(true);
                    }
                }
            } else if (3 == index) {
                fragment = new ConvertFragment();
                if (permmission != null) {
                    //详情权限
                    if (permmission.containsKey("app.order.center.order.redeem.detail")) {
                        ((ConvertFragment) fragment).setCanViewDetails(true);
                    }
                    //打印权限
                    if (permmission.containsKey("app.order.center.order.redeem.print")) {
                        ((ConvertFragment) fragment).setCanPrint(true);
                    }
                    //作废权限
                    if (permmission.containsKey("app.order.center.order.redeem.revokeorder")) {
                        ((ConvertFragment) fragment).setCanRevokeorder(true);
                    }
                }
            } else if (4 == index) {
                fragment = new VipCardFragment();
                if (permmission != null) {
                    //详情权限
                    if (permmission.containsKey("app.cashier.order.memcardorder.detail")) {
                        ((VipCardFragment) fragment).setCanViewDetails(true);
                    }
                    //打印权限
                    if (permmission.containsKey("app.cashier.order.memcardorder.print")) {
                        ((VipCardFragment) fragment).setCanPrint(true);
                    }
                    //作废权限
                    if (permmission.containsKey("app.cashier.order.memcardorder.revokeorder")) {
                        ((VipCardFragment) fragment).setCanRevokeorder(true);
                    }
                }
            }

            // The tag must be the same index string used by findFragmentByTag above and in the
            // loop below, or the fragment would be created again on the next visit.
            transaction.add(com.selsalor.shell.R.id.fl_frgment, fragment, index + "");
        }
        // With no current fragment, for example after the activity is recreated, any restored tab
        // fragment other than the one chosen is hidden, and the chosen one is always shown.
        if (currentFragment != null) {
            // Fragments are hidden rather than removed, so each tab keeps its state and loaded
            // list between switches.
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        } else {
            // The bound 5 matches the tags "0" to "4" that this method ever adds.
            for (int i = 0; i < 5; i++) {
                Fragment other = getSupportFragmentManager().findFragmentByTag("" + i);
                if (other != null && other != fragment) {
                    transaction.hide(other);
                    other.setUserVisibleHint(false);
                }
            }
        }
        // Show runs in the same transaction as the hides and any add, so the swap appears as one
        // change.
        transaction.show(fragment);
        transaction.commit();
        // commit only schedules the transaction, but the visibility hint and both fields are
        // updated right away, so later calls see the new tab at once.
        fragment.setUserVisibleHint(true);
        currentFragment = fragment;
        // currentIndex is set only here, always together with currentFragment, which keeps the
        // casts in onActivityResult and receiverDone matched to the fragment class.
        currentIndex = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned intent for request 200 whose params extra is
        // present is applied.
        if (data != null && requestCode == 200) {
            // The extra is expected to be the same kind of string map this activity sent; the cast
            // is unchecked.
            Map<String, String> params = (Map<String, String>) data.getSerializableExtra("params");
            if (params != null) {
                // The map rebuilt is the one for the tab shown when the result arrives.
                switch (currentIndex) {
                    case 0:
                        // clear() keeps the same map instance and drops every key the filter
                        // does not send back, so the defaults set in initView such as "Rows"
                        // and "OrderType" are put back.
                        consumeParams.clear();
                        consumeParams.put("OrderType", "0");
                        consumeParams.put("Rows", "20");
                        // Consume keeps the key CardCode, while the other tabs store the same
                        // value under CardID.
                        consumeParams.put("CardCode", params.get("CardCode"));
                        // Stored so the next filter launch sends the chosen time option back to
                        // RecordFilterActivity.
                        consumeParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
                        // TextUtils.isEmpty treats null and "" alike, so a missing or blank
                        // minimum time falls back to today's startTime.
                        if (TextUtils.isEmpty(params.get("OptMinTime"))) {
                            consumeParams.put("OptMinTime", startTime);
                        } else {
                            consumeParams.put("OptMinTime", params.get("OptMinTime"));
                        }
                        // Same fallback for the upper bound, to endTime.
                        if (TextUtils.isEmpty((params.get("OptMaxTime")))) {
                            consumeParams.put("OptMaxTime", endTime);
                        } else {
                            consumeParams.put("OptMaxTime", params.get("OptMaxTime"));
                        }
                        consumeParams.put("BillCode", params.get("BillCode"));
                        consumeParams.put("ShopID", params.get("ShopID"));
                        consumeParams.put("UserID", params.get("UserID"));
                        consumeParams.put("RevokeState", params.get("RevokeState"));
                        consumeParams.put("Remark", params.get("Remark"));
                        // Reloads with getData(true, true); receiverDone calls the same method
                        // with false as the second argument.
                        if (currentFragment != null) {
                            ((ConsumeFragment) currentFragment).getData(true, true);
                        }
                        break;
                    case 1:
                        // The other four tabs rebuild without OrderType, mirroring their defaults
                        // in initView.
                        chargeParams.clear();
                        chargeParams.put("Rows", "20");
                        // The filter's CardCode value is stored here under CardID.
                        chargeParams.put("CardID", params.get("CardCode"));
                        chargeParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
                        // The filter always answers with OptMinTime/OptMaxTime, which are copied
                        // into this tab's BTime/ETime keys.
                        if (TextUtils.isEmpty(params.get("OptMinTime"))) {
                            chargeParams.put("BTime", startTime);
                        } else {
                            chargeParams.put("BTime", params.get("OptMinTime"));
                        }
                        if (TextUtils.isEmpty((params.get("OptMaxTime")))) {
                            chargeParams.put("ETime", endTime);
                        } else {
                            chargeParams.put("ETime", params.get("OptMaxTime"));
                        }
                        chargeParams.put("BillCode", params.get("BillCode"));
                        chargeParams.put("ShopID", params.get("ShopID"));
                        chargeParams.put("UserID", params.get("UserID"));
                        chargeParams.put("RevokeState", params.get("RevokeState"));
                        chargeParams.put("Remark", params.get("Remark"));
                        if (currentFragment != null) {
                            ((ChargeFragment) currentFragment).getData(true, true);
                        }
                        break;
                    case 2:
                        // Rebuilt the same way as the charge map, under its own keys.
                        timesParams.clear();
                        timesParams.put("Rows", "20");
                        timesParams.put("CardID", params.get("CardCode"));
                        timesParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
                        if (TextUtils.isEmpty(params.get("OptMinTime"))) {
                            timesParams.put("BTime", startTime);
                        } else {
                            timesParams.put("BTime", params.get("OptMinTime"));
                        }
                        if (TextUtils.isEmpty((params.get("OptMaxTime")))) {
                            timesParams.put("ETime", endTime);
                        } else {
                            timesParams.put("ETime", params.get("OptMaxTime"));
                        }
                        timesParams.put("BillCode", params.get("BillCode"));
                        timesParams.put("ShopID", params.get("ShopID"));
                        timesParams.put("UserID", params.get("UserID"));
                        timesParams.put("RevokeState", params.get("RevokeState"));
                        timesParams.put("Remark", params.get("Remark"));
                        if (currentFragment != null) {
                            ((TimesFragment) currentFragment).getData(true, true);
                        }
                        break;
                    case 3:
                        // Rebuilt the same way as the charge map; Remark is copied even though
                        // this tab hides the remark field.
                        convertParams.clear();
                        convertParams.put("Rows", "20");
                        convertParams.put("CardID", params.get("CardCode"));
                        convertParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
                        if (TextUtils.isEmpty(params.get("OptMinTime"))) {
                            convertParams.put("BTime", startTime);
                        } else {
                            convertParams.put("BTime", params.get("OptMinTime"));
                        }
                        if (TextUtils.isEmpty((params.get("OptMaxTime")))) {
                            convertParams.put("ETime", endTime);
                        } else {
                            convertParams.put("ETime", params.get("OptMaxTime"));
                        }
                        convertParams.put("BillCode", params.get("BillCode"));
                        convertParams.put("ShopID", params.get("ShopID"));
                        convertParams.put("UserID", params.get("UserID"));
                        convertParams.put("RevokeState", params.get("RevokeState"));
                        convertParams.put("Remark", params.get("Remark"));
                        if (currentFragment != null) {
                            ((ConvertFragment) currentFragment).getData(true, true);
                        }
                        break;
                    case 4:
                        // Rebuilt the same way as the charge map; Remark is copied even though
                        // this tab hides the remark field.
                        vipParams.clear();
                        vipParams.put("Rows", "20");
                        vipParams.put("CardID", params.get("CardCode"));
                        vipParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
                        if (TextUtils.isEmpty(params.get("OptMinTime"))) {
                            vipParams.put("BTime", startTime);
                        } else {
                            vipParams.put("BTime", params.get("OptMinTime"));
                        }
                        if (TextUtils.isEmpty((params.get("OptMaxTime")))) {
                            vipParams.put("ETime", endTime);
                        } else {
                            vipParams.put("ETime", params.get("OptMaxTime"));
                        }
                        vipParams.put("BillCode", params.get("BillCode"));
                        vipParams.put("ShopID", params.get("ShopID"));
                        vipParams.put("UserID", params.get("UserID"));
                        vipParams.put("RevokeState", params.get("RevokeState"));
                        vipParams.put("Remark", params.get("Remark"));
                        if (currentFragment != null) {
                            ((VipCardFragment) currentFragment).getData(true, true);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after unregistering means a second pass through here does not
        // unregister again.
        if (rReceiver != null) {
            unregisterReceiver(rReceiver);
            rReceiver = null;
        }
        // The receiver is released before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public void receiverDone(Intent intent) {
        // The intent's contents are not read; any non-null refresh broadcast triggers a reload.
        if (intent != null) {
            // Before the first fragment is shown there is nothing to reload, so the broadcast is
            // ignored.
            if (currentFragment != null) {
                // The cast follows currentIndex, which showFragment always sets together with
                // currentFragment.
                switch (currentIndex) {
                    case 0:
                        ((ConsumeFragment) currentFragment).getData(true, false);
                        break;
                    case 1:
                        ((ChargeFragment) currentFragment).getData(true, false);
                        break;
                    case 2:
                        ((TimesFragment) currentFragment).getData(true, false);
                        break;
                    case 3:
                        ((ConvertFragment) currentFragment).getData(true, false);
                        break;
                    case 4:
                        ((VipCardFragment) currentFragment).getData(true, false);
                        break;
                }
            }
        }
    }
}
