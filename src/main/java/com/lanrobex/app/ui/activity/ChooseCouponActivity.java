/*
 * Lets a member pick coupons from a server-fetched list and writes the choices straight into
 * PaymentActivity.couponList, a static list shared with the payment screen. On open it copies that
 * list into cacheList, reads the intent extras and requests the member's coupons. It then flags
 * the fetched coupons whose ids are already in the shared list. The adapter callback checks each
 * toggle against the spend threshold and category rules, then adds, removes or replaces entries in
 * the shared list. Confirming finishes with RESULT_OK and keeps the edits, while either back path
 * restores the copy before finishing.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.ChooseCouponBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.ChooseCouponAdapter;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 优惠券选择页面
 */
public class ChooseCouponActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Stays empty when the MemID extra is missing, in which case no coupon request is sent.
     */
    private String memID = "";
    private int supportMultiple = 0;//0:不支持多选，1：支持多选
    private double consumeAmount = 0.0;
    /**
     * Set to -1 when the extra is absent; the value 7 both selects the GetMemOilsConpon endpoint
     * and skips the multi-select category check.
     */
    private int consumeType;

    private List<ChooseCouponBean> totalCouponList = new ArrayList<>();
    private ChooseCouponAdapter couponAdapter;
    /**
     * Snapshot of the shared selection taken before any toggle, so backNow can put the shared list
     * back exactly as it was received.
     */
    private ArrayList<ChooseCouponBean> cacheList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecoupon);
        ButterKnife.bind(this);
        // iniview must run first because it reads memID and consumeType and creates the adapter
        // that the response handler notifies.
        iniview();
        getConponListPage();
    }

    private void iniview() {
        View parentView = initToolbar(toolbar);
        TextView textView = (TextView) parentView.findViewById(com.fn.sdk.R.id.title);
        LinearLayout back_view = (LinearLayout) parentView.findViewById(R.id.ll_finsh_op);

        textView.setText("选择优惠券");
        parentView.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backNow();
            }
        });
        //将当前使用的优惠券列表缓存起来，便于取消选择时，还原
        cacheList.addAll(PaymentActivity.couponList);
        Intent intent = getIntent();
        consumeType = getIntent().getIntExtra("ConsumeType", -1);
        memID = intent.getStringExtra("MemID");
        supportMultiple = intent.getIntExtra("SupportMultiple", 0);
        //注意 consumeAmount 消费金额指的是请求接口所传的消费金额
        consumeAmount = intent.getDoubleExtra("ConsumeAmount", 0.0);
        couponAdapter = new ChooseCouponAdapter(R.layout.selectcoupon_item, totalCouponList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setEmptyView(R.layout.couponempty, recyclerView);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backNow();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent carries no extras; the chosen coupons reach the caller only
                // through the static shared list.
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
            }
        });

        //取消或选中某个优惠券时，做回调通知
        couponAdapter.setCallBack(new ChooseCouponAdapter.CallBack() {
            @Override
            public boolean changeSelected(ChooseCouponBean ChooseCouponBean, boolean isSelect) {
                //消费金额少于优惠券使用金额时，均不能使用。
                //需要注意，UseType 为 1 的优惠券不需要判断消费金额
                boolean isMatchOrder = false;
                if (isSelect) {
                    if (ChooseCouponBean.getUseType() != 1 && consumeAmount < ChooseCouponBean.getWithUseAmount()) {
                        ToastUtil.show("消费金额未达到使用门槛");
                        return false;
                    }
                    //消费类型不是油枪，且请求接口传来了支持多选，且之前已有选择的情况下
                    if (consumeType != 7 && supportMultiple == 1 && PaymentActivity.couponList.size() > 0) {
                        if (ChooseCouponBean.getCategory() == 2) {
                            ToastUtil.show("折扣券和代金券不能同时使用，且每次只能使用一张");
                            return false;
                        } else {
                            for (ChooseCouponBean item : PaymentActivity.couponList) {
                                //已选的优惠券中若有类别为 2 的券，则不能再选
                                if (item.getCategory() == 2) {
                                    ToastUtil.show("折扣券和代金券不能同时使用，且每次只能使用一张");
                                    return false;
                                }
                            }
                        }
                    }
                }
                //选中或者取消选择
                ChooseCouponBean.isSelected = isSelect;
                // With an empty shared list nothing can match, so a selection falls through and is
                // appended below.
                if (PaymentActivity.couponList.size() > 0) {
                    //数据模型支持多选
                    if (supportMultiple == 1) {
                        for (ChooseCouponBean item : PaymentActivity.couponList) {
                            if (item.getId().equals(ChooseCouponBean.getId())) {
                                item.isSelected = isSelect;
                                isMatchOrder = true;
                                //选择取消的情况下，在已选列表区移除
                                if (!isSelect) {
                                    // The loop breaks right after this removal, so the iterator is
                                    // never advanced over the modified list.
                                    PaymentActivity.couponList.remove(item);
                                }
                                break;
                            }
                        }
                    } else {
                        // In single-select mode the shared list holds at most one entry, so only
                        // index 0 is compared. For example, with A selected, tapping B clears A's
                        // flag in both lists, removes A, and then appends B because no id matched.
                        ChooseCouponBean result = PaymentActivity.couponList.get(0);
                        if (result.getId().equals(ChooseCouponBean.getId())) {
                            //选择取消的情况下，在已选列表区移除
                            isMatchOrder = true;
                            if (!isSelect) {
                                PaymentActivity.couponList.remove(0);
                            }
                        } else {
                            //将之前选择的优惠券取消掉
                            result.isSelected = false;
                            // Matching is by id because entries restored from an earlier visit are
                            // separate objects from those created by this fetch.
                            for (ChooseCouponBean coupon : totalCouponList) {
                                if (coupon.getId().equals(result.getId())) {
                                    coupon.isSelected = false;
                                }
                            }
                            PaymentActivity.couponList.remove(0);
                        }
                    }
                }

                //选择的情况下，若按ID未在之前的选择里匹配到，将其添加至已选列表
                if (!isMatchOrder && isSelect) {
                    PaymentActivity.couponList.add(ChooseCouponBean);
                }
                // Redraws the whole list because a single toggle can change the flags of two rows.
                couponAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    public void getConponListPage() {
        // Without a member id the page only shows a toast, and the list stays empty so the empty
        // view is displayed.
        if (!TextUtils.isEmpty(memID)) {
            Map<String, String> params = new HashMap<>();
            params.put("MemID", memID);
            NetClient.postJsonAsyn(consumeType == 7 ? "GetMemOilsConpon" : "GetMemConponList", params, new NetClient.ResultCallback<BaseResult<List<ChooseCouponBean>, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<List<ChooseCouponBean>, String, String> msg) {
                    hideLoading();
                    // Clearing first means a repeated call replaces the list instead of appending
                    // duplicates.
                    totalCouponList.clear();
                    if (msg != null && msg.getData() != null && msg.getData().size() > 0) {
                        List<ChooseCouponBean> list = msg.getData();
                        totalCouponList.addAll(list);
                        //刚进页面，处理缓存列表中被选中的优惠券数据
                        if (PaymentActivity.couponList.size() > 0) {
                            // For example, fetched [A, B, C] with shared [B] flags only B; the
                            // inner break stops at the first id match.
                            for (ChooseCouponBean coupon : totalCouponList) {
                                for (ChooseCouponBean item : PaymentActivity.couponList) {
                                    if (coupon.getId().equals(item.getId())) {
                                        coupon.isSelected = true;
                                        break;
                                    }
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null response or empty data leaves the list cleared, so the empty view
                        // shows and loading is marked finished.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    couponAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the list keeps its previous contents and the server message is
                    // shown.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtil.show(msg);
                }
            });
        } else {
            ToastUtil.show("未获取到会员信息");
        }
    }

    @Override
    public void onBackPressed() {
        backNow();
    }

    /**
     * Both the toolbar back view and the system back key end here, discarding every accepted
     * toggle by replacing the shared list with the snapshot.
     */
    private void backNow() {
        //取消所选的列表，重新赋值缓存列表过去
        PaymentActivity.couponList.clear();
        PaymentActivity.couponList.addAll(cacheList);
        finish();
    }
}
