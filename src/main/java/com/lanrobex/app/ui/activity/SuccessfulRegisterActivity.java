/*
 * Shows a checkout success receipt: the paid amount from "payAmount", and the order number,
 * payment names and current time when "order_data" is present. Payment names are joined with "+"
 * unless "hiddenPayments" is set. Both the toolbar's back control and the continue button call the
 * application's setQuitActivity, return RESULT_OK and finish. Back key presses are logged and
 * returned without calling super.onKeyDown.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.response.PaymentsBean;
import com.lanrobex.app.net.http.response.ResOrderBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SuccessfulRegisterActivity extends BaseActivity {

    private Intent intent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.rtv_continue)
    RoundTextView rtvContinue;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.rl_payments)
    RelativeLayout rlPayments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful);
        ButterKnife.bind(this);
        intent = getIntent();
        // With no intent, a toast is shown and view setup is skipped, so the receipt fields stay
        // empty.
        if (intent == null) {
            ToastUtil.show("未获取取订单数据");
            return;
        }
        iniview();


    }

    private void iniview() {
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(R.id.title)).setText("收银成功");

        view.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
        // A missing amount extra shows as 0.
        double payAmount = intent.getDoubleExtra("payAmount", 0);
        tvPayMoney.setText(CommonUtils.formatFloatNumber(payAmount));
        ResOrderBean orderBean = intent.getParcelableExtra("order_data");
        if (orderBean != null) {
            tvOrderNo.setText(orderBean.getBillCode());
            // hiddenPayments is read only when an order is present; without an order, the payment
            // row and time keep their layout state.
            boolean hiddenPayments = intent.getBooleanExtra("hiddenPayments", false);
            if (hiddenPayments) {
                rlPayments.setVisibility(View.GONE);
            } else {
                rlPayments.setVisibility(View.VISIBLE);
                List<PaymentsBean> payments = orderBean.getPayments();
                if (payments != null) {
                    // Payments named A and B give "A+B"; an empty list sets empty text, and a null
                    // list leaves the field unchanged.
                    String pay = "";
                    boolean isFirst = true;
                    for (PaymentsBean bean : payments) {
                        if (!isFirst) {
                            pay = pay + "+";
                        } else {
                            isFirst = false;
                        }
                        pay = pay + bean.getPaymentName();
                    }
                    tvPayMethod.setText(pay);
                }

            }
            // The shown time is when this screen is built, not a time read from the order.
            tvPayTime.setText(getCurTime());
        }
    }

    private String getCurTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = simpleDateFormat.format(curDate);
        return curTime;
    }

    @OnClick(R.id.rtv_continue)
    public void onViewClicked() {
        // Runs on both exit paths, the continue button and the toolbar's back control, before the
        // result is set.
        NewNakeApplication.getInstance().setQuitActivity(null, false, false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                LogUtils.v("    按下了back键   onKeyDown()   ");
                // Returning false without calling super for the back key bypasses Activity's own
                // onKeyDown handling; other keys go to super.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
