/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit the number, the code and a new password. getVerifyCode saves the number and the code
 * returned by the server, and starts a one-second countdown on the send button through
 * TimeRunnable and handler. checkData validates the form against those saved values before
 * forgetPassword posts the change. onDestroy clears the handler so no countdown tick outlives the
 * screen.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.CodeResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.shell.R;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.et_new_password)
    EditText etPassword;
    @BindView(R.id.et_check_new_password)
    EditText etCheckPassword;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    Handler handler = new Handler();
    /**
     * Set only by a successful code request and null before that, so checkData rejects any input
     * until a code has been received.
     */
    String code;//验证码
    /**
     * Number the current code was sent to; checkData requires the submitted number to match it.
     */
    String sPhoneNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("找回密码");
    }

    @OnClick({R.id.btn_get_code, R.id.btn_change_ps})
    void onClick(View v) {
        // Taps that CommonUtils.isFastClick flags are dropped before either action runs.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_get_code://获取验证码
                getVerifyCode();
                break;
            case R.id.btn_change_ps:
                checkData();
                break;
        }
    }

    private void getVerifyCode() {
        sPhoneNum = etPhoneNum.getText().toString().trim();
        // Only an empty value, or one that is not exactly 11 characters long, is rejected; the
        // characters themselves are not checked.
        if (TextUtils.isEmpty(sPhoneNum)) {
            etPhoneNum.setError("请输入手机号");
            return;
        } else if (sPhoneNum.length() != 11) {
            etPhoneNum.setError("请输入正确的手机号");
            return;
        }
        // The button is disabled before the request so the code cannot be requested twice; each
        // callback path decides when it becomes tappable again.
        btnGetCode.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Mobile",  sPhoneNum);
        map.put("do", HttpUrlConstant.RetrievePasswordSendCode);
        new SmartClient(this).post(HttpUrlConstant.register(), map, new SmartCallback<CodeResult>() {
            @Override
            public void onSuccess(int statusCode, CodeResult result) {
                // An empty code re-enables the button without a message. A code starts the
                // countdown at 59, shown as 59s, with the first tick a second later.
                if (!TextUtils.isEmpty(result.getData())) {
                    code = result.getData();
                    time = 59;
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText(time + "s");
                    handler.postDelayed(new TimeRunnable(), 1000);
                } else {
                    btnGetCode.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showMsg(message);
                btnGetCode.setEnabled(true);
            }
        }, CodeResult.class);
    }

    private void checkData() {
        // Checks run in field order and stop at the first failure, which marks only that field.
        String phone = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhoneNum.setError("请输入手机号");
            return;
        } else if (phone.length() != 11) {
            etPhoneNum.setError("请输入正确的手机号");
            return;
        }

        String inputCode = etCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            etCheckCode.setError("请输入验证码");
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            etPassword.setError("请输入新密码");
            return;
        }
        String checkPassword = etCheckPassword.getText().toString().trim();
        if (TextUtils.isEmpty(checkPassword)) {
            etCheckPassword.setError("请再次输入新密码");
            return;
        }
        if (!password.equals(checkPassword)) {
            etCheckPassword.setError("两次输入的密码不一致");
            return;
        }
        // The code is compared with the value saved by getVerifyCode, and the phone with the
        // number it was sent to, so changing the number after requesting a code fails here.
        if (!inputCode.equals(code)) {
            etCheckCode.setError("验证码校验失败");
            return;
        } else if (!phone.equals(sPhoneNum)) {
            etPhoneNum.setError("手机号码与验证码不匹配");
            return;
        }

        forgetPassword(phone,password,inputCode);
    }

    private void forgetPassword(String phone,String password,String inputCode) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("PassWord", password);
        map.put("Code", inputCode);
        map.put("do", HttpUrlConstant.RetrievePassword);
        new SmartClient(this).post(HttpUrlConstant.register(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int statusCode, Result result) {
                dismissProgress();
                showMsg("密码修改成功");
                // On success the screen closes.
                finish();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                dismissProgress();
                showMsg(message);
            }
        }, Result.class);
    }

    /**
     * Seconds left on the send-code button; getVerifyCode resets it to 59 and TimeRunnable counts
     * it down.
     */
    int time = 59;//获取验证码按钮倒计时


    /**
     * Each run lowers time by one and schedules a new run a second later until time reaches 0,
     * when the button text and enabled state are restored. Starting from 59, that takes 59 ticks,
     * about 59 seconds.
     */
    class TimeRunnable implements Runnable {
        @Override
        public void run() {
            time = time - 1;
            if (time == 0) {
                btnGetCode.setText("获取验证码");
                btnGetCode.setEnabled(true);
                handler.removeCallbacksAndMessages(null);
            } else {
                btnGetCode.setText(time + "s");
                handler.postDelayed(new TimeRunnable(), 1000);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending TimeRunnable so it cannot update the button after the activity is
        // gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
