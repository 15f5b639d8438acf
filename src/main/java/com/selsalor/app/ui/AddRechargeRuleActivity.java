/*
 * Form screen that validates a recharge rule and posts it. OnClick reads the four fields, checks
 * the amount range and that some bonus is given, then sends every value DES-encrypted except
 * CompCode, with the operation name under do. On success the screen closes with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 新增充值规则：充值金额在起止金额之间时赠送固定金额或按比例赠送
 */
public class AddRechargeRuleActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_money)
    EditText tvStartMoney;
    @BindView(R.id.tv_end_money)
    EditText tvEndMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_percent)
    EditText etPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_add_recharge_rule);
        ButterKnife.bind(this);
        tvTitle.setText("新增充值规则");
    }

    void OnClick(View view) {
        // Values are trimmed and sent exactly as typed; BigDecimal is used only for the
        // comparison.
        String start = tvStartMoney.getText().toString().trim();
        String end = tvEndMoney.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String percent = etPercent.getText().toString().trim();
        try {
            // compareTo ignores scale, so 100 and 100.00 count as equal. A start of 100 with an
            // end of 100 gives 0 and is rejected, while a start of 100 with an end of 200 passes.
            if (new BigDecimal(start).compareTo(new BigDecimal(end)) >= 0) {
                showMsg("截止金额要大于起始金额");
                return;
            }
        } catch (NumberFormatException e) {
            showMsg("请输入起始金额和截止金额");
            return;
        }
        // One of the two is enough. Both may be filled and both are sent, and an empty one still
        // goes out through encrypt.
        if (TextUtils.isEmpty(money) && TextUtils.isEmpty(percent)) {
            showMsg("请输入赠送金额或赠送比例");
            return;
        }
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // A null getLoginInfo would throw here, after the progress dialog is already showing.
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("StartMoney", DESEncryption.encrypt(start));
        map.put("EndMoney", DESEncryption.encrypt(end));
        map.put("GiveMoney", DESEncryption.encrypt(money));
        map.put("GivePercent", DESEncryption.encrypt(percent));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.RechargeRuleAdd));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("保存成功");
                // RESULT_OK tells the screen that opened this one that a rule was saved.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
