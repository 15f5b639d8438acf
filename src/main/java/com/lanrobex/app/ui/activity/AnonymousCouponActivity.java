/*
 * Lets the user assemble the coupons for a payment by typing a code, scanning one or picking
 * member coupons, and lists the chosen coupons with a delete button on each. All edits go straight
 * into the static PaymentActivity.couponList, which is also the list given to the adapter.
 * onCreate copies that list into cacheList so backNow can put it back, while the confirm button
 * finishes with RESULT_OK and keeps the edits. searchCoupon sends a code to FindConsumeConponInfo
 * and applies the threshold and multi-coupon rules before adding the result. Each edit is followed
 * by notifyDataSetChanged and a check that shows either the empty placeholder or the list.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.bean.ChooseCouponBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnonymousCouponActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_coupon_input)
    EditText etCouponInput;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_vipcoupon)
    TextView tvVipcoupon;
    @BindView(com.fn.sdk.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_couponnull)
    LinearLayout llCouponnull;
    @BindView(R.id.lv_coupon)
    ListView lvCoupon;
    /**
     * Taken from the "SupportMultiple" extra. A value of 1 lets several coupons coexist, subject
     * to the discount-coupon checks in searchCoupon. Any other value keeps one coupon by replacing
     * it.
     */
    private int supportMultiple = 0;
    /**
     * Sent with each lookup as MemID. An empty value or "0000" keeps the VIP button hidden.
     */
    private String MemID = "";
    /**
     * Holds the list contents as they were when the screen opened. backNow writes them back, so
     * leaving by back undoes every addition and deletion made here.
     */
    private ArrayList<ChooseCouponBean> cacheList = new ArrayList<>();
    /**
     * Read from "ConsumeType" with a default of -1, and mapped to OrderType in searchCoupon.
     */
    private int consumeType;
    /**
     * Read from "ConsumeAmount" with a default of 0. It is compared with each coupon's threshold
     * and sent as DiscountMoney.
     */
    private double consumeAmount;
    private CouponAdapter couponAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_anonymous_coupon);
        ButterKnife.bind(this);
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("优惠券");
        view.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backNow();
            }
        });
        //初始化数据
        cacheList.addAll(PaymentActivity.couponList);
        MemID = getIntent().getStringExtra("MemID");
        consumeType = getIntent().getIntExtra("ConsumeType", -1);
        consumeAmount = getIntent().getDoubleExtra("ConsumeAmount", 0);
        supportMultiple = getIntent().getIntExtra("SupportMultiple", 0);
        //处理VIP券
        tvVipcoupon.setVisibility(View.GONE);
        tvVipcoupon.setOnClickListener(null);
        if (!TextUtils.isEmpty(MemID) && !MemID.equals("0000")) {//显示VIP选券按钮
            tvVipcoupon.setVisibility(View.VISIBLE);
            tvVipcoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the incoming intent with all its extras and only changes the target
                    // class, so ChooseCouponActivity receives the same MemID, amount and type. The
                    // result comes back under request code 1000.
                    Intent intent = getIntent();
                    intent.setClass(AnonymousCouponActivity.this, ChooseCouponActivity.class);
                    startActivityForResult(intent, 1000);
                }
            });
        }
        //展示优惠券
        if (PaymentActivity.couponList.size() > 0) {
            llCouponnull.setVisibility(View.GONE);
            lvCoupon.setVisibility(View.VISIBLE);
        } else {
            llCouponnull.setVisibility(View.VISIBLE);
            lvCoupon.setVisibility(View.GONE);
        }
        couponAdapter = new CouponAdapter(this, PaymentActivity.couponList, R.layout.coupon_caritem);
        lvCoupon.setAdapter(couponAdapter);
        //扫码添加优惠券
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                // Camera permission is requested on every tap. The scanner opens under request
                // code 2000 only when permission is granted.
                new RxPermissions(AnonymousCouponActivity.this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            Toast.makeText(AnonymousCouponActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(AnonymousCouponActivity.this, FullScreenScanActivity.class);
                            startActivityForResult(intent, 2000);
                        }
                    }
                });
            }
        });
        //输入优惠券号添加优惠券
        etCouponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. The field is cleared whatever
                // the outcome, and returning false lets default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etCouponInput.getText().toString().trim();
                    searchCoupon(s);
                    etCouponInput.setText("");
                }
                return false;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent carries no extras. The caller sees the selection through
                // PaymentActivity.couponList, which has already been edited in place.
                Intent intent = new Intent();

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 搜索优惠券
     *
     * @param conNumber 券号
     */
    private void searchCoupon(String conNumber) {
        // An empty code only shows a prompt and sends no request.
        if (TextUtils.isEmpty(conNumber)) {
            ToastUtil.show("请输入券号");
            return;
        }
        hintKeyBoard();
        // A code that is already in the list is ignored silently, with no request and no message.
        boolean alreadyHave = false;
        if (PaymentActivity.couponList.size() > 0) {
            for (ChooseCouponBean chooseCouponBean : PaymentActivity.couponList) {
                if (chooseCouponBean.getConponCode().equals(conNumber)) {
                    alreadyHave = true;
                    break;
                }
            }
        }


        if (!alreadyHave) {//未添加过
            Map<String, String> params = new HashMap<>();
            params.put("ConponCode", conNumber);
            params.put("MemID", MemID);
            // OrderType depends on consumeType: 0 sends "1", 1 or 3 sends "2", and 7 sends "10".
            // Any other value, including the default -1, omits the key.
            if (consumeType == 0) {
                params.put("OrderType", "1");
            }
            if (consumeType == 1 || consumeType == 3) {
                params.put("OrderType", "2");
            }
            if (consumeType == 7) {
                params.put("OrderType", "10");
            }
            params.put("DiscountMoney", String.valueOf(consumeAmount));
            // The loading indicator is hidden again in both onSuccess and onFailure.
            showLoading();
            NetClient.postJsonAsyn("FindConsumeConponInfo", params, new NetClient.ResultCallback<BaseResult<ChooseCouponBean, String, String>>() {
                @Override
                public void onSuccess(int statusCode, BaseResult<ChooseCouponBean, String, String> response) {
                    hideLoading();
                    // A null response or null data only hides the loading indicator and leaves the
                    // list unchanged.
                    if (response != null && response.getData() != null) {
                        ChooseCouponBean chooseCouponBean = response.getData();
                        boolean canAdd = true;
                        // UseType 1 means no threshold, and the adapter labels it that way.
                        // Otherwise the amount must reach WithUseAmount: 80 against a threshold of
                        // 100 is refused, while 100 is accepted.
                        if (chooseCouponBean.getUseType() != 1) {//优惠券带金额限制
                            if (consumeAmount < chooseCouponBean.getWithUseAmount()) {
                                ToastUtil.show("消费金额未达到使用门槛");
                                canAdd = false;
                            }
                        }
                        //检查是否支持同时使用多张券
                        if (supportMultiple == 1 && PaymentActivity.couponList.size() > 0) {//可同时使用多张券
                            //检查是否同时有折扣券或者代金券
                            if (chooseCouponBean.getCategory() == 2) {//新添加的是折扣券
                                ToastUtil.show("折扣券和代金券不能同时使用，且每次只能使用一张");
                                canAdd = false;
                            }
                            // Even a non-discount coupon is refused if a category 2 coupon is
                            // already listed. With an empty list neither check runs, so the first
                            // coupon of any category is accepted.
                            for (ChooseCouponBean chooseCouponBean1 : PaymentActivity.couponList) {
                                if (chooseCouponBean1.getCategory() == 2) {//已经添加的券中有折扣券
                                    ToastUtil.show("折扣券和代金券不能同时使用，且每次只能使用一张");
                                    canAdd = false;
                                }
                            }
                        }
                        if (canAdd) {
                            // In single mode the entry at index 0 is removed and the new coupon
                            // appended, so a list holding one coupon ends up holding only the new
                            // one.
                            if (supportMultiple == 1) {
                                PaymentActivity.couponList.add(chooseCouponBean);
                            } else {//只能使用一张，只保存最新添加的一张
                                if (PaymentActivity.couponList.size() > 0) {//已经有一张券了
                                    PaymentActivity.couponList.remove(0);
                                    PaymentActivity.couponList.add(chooseCouponBean);
                                } else {//没有券
                                    PaymentActivity.couponList.add(chooseCouponBean);
                                }
                            }
                        }
                        // The refresh and the placeholder toggle run whether or not the coupon was
                        // added.
                        couponAdapter.notifyDataSetChanged();
                        //展示优惠券
                        if (PaymentActivity.couponList.size() > 0) {
                            llCouponnull.setVisibility(View.GONE);
                            lvCoupon.setVisibility(View.VISIBLE);
                        } else {
                            llCouponnull.setVisibility(View.VISIBLE);
                            lvCoupon.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled VIP pick or scan leaves the list
        // alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // Nothing is read from the result intent. The display is refreshed from
                // PaymentActivity.couponList as it now stands.
                couponAdapter.notifyDataSetChanged();
                if (PaymentActivity.couponList.size() > 0) {
                    llCouponnull.setVisibility(View.GONE);
                    lvCoupon.setVisibility(View.VISIBLE);
                } else {
                    llCouponnull.setVisibility(View.VISIBLE);
                    lvCoupon.setVisibility(View.GONE);
                }
            }
            if (requestCode == 2000) {//扫码成功,获取数据
                // The scanned text goes through the same duplicate check, lookup and rules as a
                // typed code, but it is not trimmed.
                searchCoupon(data.getStringExtra("scan_result"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        backNow();
    }

    private void backNow() {
        hintKeyBoard();
        // The list is cleared and refilled in place rather than reassigned, so the adapter and
        // PaymentActivity keep seeing the same list object.
        PaymentActivity.couponList.clear();
        PaymentActivity.couponList.addAll(cacheList);
        finish();
    }

    /**
     * Renders each coupon as a row showing its value, type, code, threshold and validity, with a
     * delete button that edits the shared list directly.
     */
    class CouponAdapter extends CommonAdapter<ChooseCouponBean> {

        public CouponAdapter(Context context, List<ChooseCouponBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ChooseCouponBean item, int position) {
            holder.setText(R.id.tv_coupon_title, item.getTitle());
            // Categories other than 1, 2 and 6 get the "未知" label and no value text set here.
            String type = "未知";
            holder.getView(R.id.tv_left_value1).setVisibility(View.VISIBLE);
            switch (item.getCategory()) {
                case 1://代金券
                    type = "代金券";
                    holder.setText(R.id.tv_left_value1, "¥");
                    holder.setText(R.id.tv_left_value2, Double.toString(item.getQuota()));
                    holder.setText(R.id.tv_left_value3, "");
                    break;
                case 2://折扣券
                    type = "折扣券";
                    holder.setText(R.id.tv_left_value1, "");
                    // The quota is shown in tenths with one decimal: a quota of 0.85 becomes "8.5"
                    // followed by 折.
                    holder.setText(R.id.tv_left_value2, String.format("%.1f", item.getQuota() * 10));
                    holder.setText(R.id.tv_left_value3, "折");
                    break;
                case 6://油品券
                    type = "油品券";
                    holder.setText(R.id.tv_left_value1, "¥");
                    holder.setText(R.id.tv_left_value2, Double.toString(item.getQuota()));
                    holder.setText(R.id.tv_left_value3, "");
                    break;
                default:
                    break;
            }
            holder.setText(R.id.tv_coupon_type, type);
            holder.setText(R.id.tv_couponnumber, "•券号：" + item.getConponCode());
            if (item.getUseType() == 1) {
                holder.setText(R.id.tv_use_restrictions, "•无门槛");
            } else {
                holder.setText(R.id.tv_use_restrictions, "•满" + Double.toString(item.getWithUseAmount()) + "元可用");
            }
            //设置有效期
            String vilidTime;
            // This exact start and end pair is shown as permanently valid. Any other pair is
            // formatted with TimeUtil.getTime as a start-to-end range.
            if (item.getValidStartTime() == 10101 && item.getValidEndTime() == 99991231)
                vilidTime = "•永久有效";
            else
                vilidTime = "•" + TimeUtil.getTime(item.getValidStartTime()) + "至" + TimeUtil.getTime(item.getValidEndTime());
            holder.setText(R.id.tv_effective_time, vilidTime);
            RoundTextView tvDelete = holder.getView(R.id.rt_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The match uses ChooseCouponBean equality. After a removal only the empty
                    // case needs a toggle, because a non-empty list is already visible.
                    if (PaymentActivity.couponList.contains(item)) {
                        PaymentActivity.couponList.remove(item);
                        couponAdapter.notifyDataSetChanged();
                        if (PaymentActivity.couponList.isEmpty()) {
                            llCouponnull.setVisibility(View.VISIBLE);
                            lvCoupon.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}
