/*
 * Lets the user pick one coupon for a member card and reserve it against a consumption amount.
 * onCreate reads the card and amount from the launching Intent, attaches the adapter to the shared
 * list and requests the card's coupons, which are filtered by date window before display. A row
 * tap toggles the single selection, and the pay button posts that coupon, returning it as the
 * "vol" extra with RESULT_OK only after the server reports success.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.adapter.CouponListAdapter;
import com.selsalor.app.bean.VolumeBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.VolumeResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class CouponActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.coupon_list)
    RecyclerView couponList;


    /**
     * Shared by reference with the adapter, so each change must be followed by
     * notifyDataSetChanged to appear.
     */
    ArrayList<VolumeBean> data;

    CouponListAdapter couponListAdapter;
    /**
     * Stays 0 when the "consumeAmount" extra is missing.
     */
    double consumeAmount = 0;
    String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        tvTitle.setText("选择优惠劵");
        cardId = getIntent().getStringExtra("card");
        consumeAmount = getIntent().getDoubleExtra("consumeAmount", 0);
        data = new ArrayList<>();
        couponList.setLayoutManager(new LinearLayoutManager(this));
        couponListAdapter = new CouponListAdapter(this, data);
        couponList.setAdapter(couponListAdapter);
        // Keeps at most one coupon selected: the tapped row flips between 0 and 1 and every other
        // row is forced to 0, e.g. tapping row 2 while row 0 is selected leaves only row 2 set;
        // tapping row 2 again clears all.
        couponListAdapter.setCallBack(new CouponListAdapter.OnClickCallBack() {
            @Override
            public void onPlusClick(int position) {
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        if (data.get(i).getIsUse() == 0) {
                            data.get(i).setIsUse(1);
                        } else {
                            data.get(i).setIsUse(0);
                        }
                    } else {
                        data.get(i).setIsUse(0);
                    }
                }
                couponListAdapter.notifyDataSetChanged();
            }
        });
        getVolume();
    }

    /**
     * The company code is sent as is, while account, action name and card are DES-encrypted.
     */
    private void getVolume() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemConsumeVolume));
        params.put("CardIDorMobile", DESEncryption.encrypt(cardId));
        SmartClient smartClient = new SmartClient(this);
        smartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<VolumeResult>() {

            @Override
            public void onSuccess(int code, final VolumeResult reponse) {
                dismissProgress();
                // With no rows, data keeps its previous contents and is not redrawn.
                if (reponse.getRows() == null || reponse.getRows().size() == 0) {
                    ToastUtil.show(CouponActivity.this, "暂无优惠劵");
                    return;
                }
                data.clear();
                // Today is formatted and parsed back, giving midnight of the current day in
                // GMT+08; coupon dates use the same formatter, so comparisons are day against day.
                SimpleDateFormat fa = new SimpleDateFormat("yyyy-MM-dd");
                fa.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                String time = fa.format(new Date());
                Date yao = null;
                // If today cannot be parsed back, the loop is skipped and data stays empty, though
                // the adapter is still refreshed.
                try {
                    yao = fa.parse(time);
                    for (VolumeBean volumeBean : reponse.getRows()) {
                        // Types 2 and 3 are kept only when today is inside their window; every
                        // other type is added unchecked.
                        switch (volumeBean.getTimeType()) {
                            case 2://指定日期
                            case 3://指定日期
                                String start = volumeBean.getStartTime() + "";
                                String end = volumeBean.getEndTime() + "";
                                // An eight-digit yyyyMMdd value is split 4/2/2 and joined with
                                // hyphens to match the parser; shorter values stay as they are.
                                if (start.length() >= 8) {
                                    start = start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6, 8);
                                }
                                if (end.length() >= 8) {
                                    end = end.substring(0, 4) + "-" + end.substring(4, 6) + "-" + end.substring(6, 8);
                                }
                                // A rejected date drops only this coupon; the loop goes on.
                                try {
                                    Date sta = fa.parse(start);
                                    Date en = fa.parse(end);
                                    // Both bounds are inclusive, so a coupon starting and ending
                                    // today is kept.
                                    if (yao.compareTo(sta) >= 0 && yao.compareTo(en) <= 0) {
                                        data.add(volumeBean);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                break;
                            default:
                                data.add(volumeBean);
                                break;

                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                couponListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                showMsg(message);
                dismissProgress();
            }
        }, VolumeResult.class);

    }

    /**
     * Takes the first selected coupon; with none, only a toast is shown and no request is sent.
     */
    @OnClick(R.id.do_pay)
    void OnClick(View view) {
        if (view.getId() == R.id.do_pay) {
            VolumeBean currentBean = null;
            boolean isUse = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsUse() == 1) {
                    isUse = true;
                    currentBean = data.get(i);
                    break;
                }
            }
            if (isUse) {
                // The anonymous callback can only capture effectively final locals, and
                // currentBean is reassigned in the loop.
                final VolumeBean selectedVolumeBean = currentBean;
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                params.put("do", DESEncryption.encrypt(HttpUrlConstant.ChanceVolume));
                params.put("CardID", DESEncryption.encrypt(cardId));
                params.put("VolumeID", DESEncryption.encrypt(currentBean.getID()));
                // Two decimals in the default locale, e.g. 12.5 becomes "12.50".
                params.put("DiscountMoney", DESEncryption.encrypt(String.format("%.2f", consumeAmount)));
                SmartClient smartClient = new SmartClient(this);
                smartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {

                    @Override
                    public void onSuccess(int code, Result reponse) {
                        // Finishes only on success; on failure the screen stays open showing the
                        // message.
                        dismissProgress();
                        Intent intent = new Intent();
                        intent.putExtra("vol", selectedVolumeBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showMsg(message);
                        dismissProgress();
                    }
                }, Result.class);
            } else {
                ToastUtil.showShortToast(this, "请选择优惠劵");
            }
        }
    }
}
