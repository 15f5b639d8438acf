/*
 * Runs the first step of password recovery. It collects a company code and operator phone, asks
 * the server to send an SMS code, then checks the code the user types and opens
 * ForgotYourPasswordActivity with all three values. Both buttons share one click handler: the
 * verify button stores the trimmed code and phone in fields, and the confirm button reuses those
 * stored values instead of rereading the inputs, so a send must come first. Requests go through
 * NetClient.postJsonAsyn, and both callbacks hide the loading indicator. When the next screen
 * returns RESULT_OK for request 240, this screen closes too.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CountDownTimerUtils;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.rtv_verify)
    RoundTextView rtvVerify;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtv_confirm;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_operator_phone)
    EditText etOperatorPhone;
    /**
     * Set from the inputs only when a verify click passes validation; empty until then.
     */
    private String comCode = "";
    private String mobilePhone = "";
    /**
     * Filled on confirm; together with comCode and mobilePhone it becomes the extras of the next
     * screen.
     */
    private String verifyCode = "";
    private String recvCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Fields must be bound before iniview reads the toolbar.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        title.setText("忘记密码");

    }

    /**
     * Non-null only between a successful send and the next successful check or destroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils = null;

    @OnClick({R.id.rtv_verify, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_verify:
                //发送验证码
                comCode = etCompanyCode.getText().toString().trim();
                mobilePhone = etOperatorPhone.getText().toString().trim();
                if (TextUtils.isEmpty(comCode)) {
                    ToastUtil.show("请输入企业代码");
                    return;
                } else if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtil.show("请输入操作员手机号");
                    return;
                } else {
                    // Reached only when both inputs are non-empty after trimming.
                    RetrievePasswordSendCode(comCode, mobilePhone);
                }


                break;
            case R.id.rtv_confirm:
                verifyCode = etSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    // Checked first, so an empty SMS box is reported before any problem with the
                    // stored code or phone.
                    ToastUtil.show("请先获取短信验证码");
                    return;
                }
                // These test the values saved at the last verify click, so editing the inputs
                // after sending has no effect here; if verify was never pressed, both are empty
                // and this message shows.
                if (TextUtils.isEmpty(comCode)) {
                    ToastUtil.show("请输入企业代码");
                    return;
                }
                if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtil.show("请输入操作员手机号码");
                    return;
                }
                checkValidationCode(mobilePhone, verifyCode);


                break;
        }
    }

    /**
     * 获取短信验证码发送验证码
     * /// <param name="AgentAccount">代理商的标识</param>
     * /// <param name="Mobile">重置密码绑定的手机号</param>
     * /// <param name="compCode">企业编码</param>
     */

    public void RetrievePasswordSendCode(String compCode, String mobile) {
        showLoading();
        Map<String, String> params = new HashMap();
        params.put("CompCode", compCode);
        params.put("Mobile", mobile);
        // The agent field is a fixed literal, not user input.
        params.put("AgentAccount", "ruijie");
        NetClient.postJsonAsyn("RetrievePasswordSendCode", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Rebuilt on each successful send, with the verify button and the values 30000 and
                // 1000.
                mCountDownTimerUtils = new CountDownTimerUtils(rtvVerify, 30000, 1000);
                mCountDownTimerUtils.start();
                ToastUtil.show("发送成功");

            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }

        });
    }

    /**
     * 验证验证码是否有效
     * /// <param name="Mobile">操作员手机号</param>
     * /// <param name="Code">验证码</param>
     */
    public void checkValidationCode(String mobile, String code) {
        showLoading();
        Map<String, String> params = new HashMap();
        params.put("Mobile", mobile);
        params.put("Code", code);
        NetClient.postJsonAsyn("CheckValidationCode", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("验证成功");
                if (null != mCountDownTimerUtils) {
                    // Ends the countdown early before the reference is dropped.
                    mCountDownTimerUtils.onFinish();
                }
                mCountDownTimerUtils = null;
                // Request code 240 is matched in onActivityResult, so this screen closes when the
                // next one finishes with RESULT_OK.
                startActivityForResult(new Intent(ForgetPasswordActivity.this, ForgotYourPasswordActivity.class).putExtra("companyCode", comCode)
                        .putExtra("mobile", mobilePhone).putExtra("code", verifyCode), 240);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer touches the verify button after the screen is
        // gone.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.onFinish();
        }
        mCountDownTimerUtils = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open.
        if (240 == requestCode && RESULT_OK == resultCode) {
            closeActivity();
        }
    }
}
