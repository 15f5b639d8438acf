/*
 * Shows a form where the signed-in company admin confirms the company name, contact name and
 * security phone, sets a new password and submits it with an SMS code. onCreate picks a layout by
 * screen width, binds the views, fills the fields from the login info stored in the application
 * and sets up three click handlers: an optional "next time" skip, the code request through
 * getSmsCode, and the final save. Each handler posts through NetClient between showLoading and
 * hideLoading, and on success it may open CustomerServiceActivity before finishing. The countdown
 * timer that getSmsCode creates after a code is sent is shared with onDestroy, which winds it up
 * through finishCount.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.NCountDownTimerUtils;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：账号管理设置
 */
public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.et_compname)
    EditText etCompname;
    @BindView(R.id.et_linkname)
    EditText etLinkname;
    @BindView(R.id.et_linkphone)
    EditText etLinkphone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_passwordconfirm)
    EditText etPasswordconfirm;
    @BindView(R.id.et_smscode)
    EditText etSmscode;

    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bgf_next)
    BgFrameLayout bgf_next;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Login info read once in onCreate. When it is null, the fields stay empty, the skip button is
     * not set up and code requests do nothing.
     */
    private LoginBean loginBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Screens at most 720 px wide get the alternate layout: a 720-px-wide display loads
        // act_account_manage72 and a 1080-px one loads act_account_manage.
        if (metric.widthPixels <= 720) {
            setContentView(R.layout.act_account_manage72);
        } else {
            setContentView(R.layout.act_account_manage);
        }
        // Binding must come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        loginBean = NewNakeApplication.getInstance().getLoginInfo();
        Spanned richText = CommonUtils.getRichText("为了保证您的账户安全，", "请立即修改默认密码，同时请确认并修改您的企业信息、密保手机号（该手机号将作为您后期找回密码的唯一凭证，确认好后将无法再次修改！）。", -1366233);
        tvDesc.setText(richText);
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getCompName())) {
                etCompname.setText(loginBean.getCompName());
            }
            if (!TextUtils.isEmpty(loginBean.getLinkName())) {
                etLinkname.setText(loginBean.getLinkName());
            }
            if (!TextUtils.isEmpty(loginBean.getLinkMobile())) {
                etLinkphone.setText(loginBean.getLinkMobile());
            }
            // The button is hidden first, so any value other than 1 keeps it gone. If loginBean is
            // null this whole block is skipped and the button keeps whatever visibility its layout
            // gives it.
            bgf_next.setVisibility(View.GONE);
            if (loginBean.getIsShowNextTimeBtn() == 1) {
                bgf_next.setVisibility(View.VISIBLE);
                bgf_next.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        showLoading();
                        // The skip request sends an empty parameter map.
                        Map<String, String> params = new HashMap<>();
                        NetClient.postJsonAsyn("SaveCompAdminPwdNextTime", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                            @Override
                            public void onSuccess(int errCode, BaseResult<String, String, String> result) {
                                hideLoading();
                                // A non-zero IsOpenCustomerRemind flag sends the user on to
                                // CustomerServiceActivity. The screen closes either way.
                                if (null != loginBean && loginBean.getIsOpenCustomerRemind() != 0) {
                                    startActivity(new Intent(AccountManageActivity.this, CustomerServiceActivity.class));
                                }
                                finish();
                            }

                            @Override
                            public void onFailure(int errCode, String msg) {
                                hideLoading();
                                ToastUtil.show(msg);
                            }
                        });
                    }
                });
            }
        }

        tvGetcode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String phone = etLinkphone.getText().toString().trim();
                // Only the trimmed length is checked: exactly 11 characters passes, so a
                // 10-character entry is rejected but letters or symbols are not.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.show("请输入正确的密保手机号");
                    return;
                }
                getSmsCode(phone);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String compName = etCompname.getText().toString().trim();
                String linkName = etLinkname.getText().toString().trim();
                String linkPhone = etLinkphone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordConfirm = etPasswordconfirm.getText().toString().trim();
                String smsCode = etSmscode.getText().toString().trim();
                // Checks run in field order and stop at the first failure. Empty fields show their
                // own hint text as the toast message.
                if (TextUtils.isEmpty(compName)) {
                    ToastUtil.show(etCompname.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(linkName)) {
                    ToastUtil.show(etLinkname.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(linkPhone) || linkPhone.length() != 11) {
                    ToastUtil.show("请输入正确的密保手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(etPassword.getHint().toString());
                    return;
                }
                // Only a lower bound is enforced here: a 2-character password is rejected and a
                // 3-character one passes.
                if (password.length() < 3) {
                    ToastUtil.show("密码只能是3到20位之间");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    ToastUtil.show(etPasswordconfirm.getHint().toString());
                    return;
                }
                // The comparison is exact and case-sensitive. The confirmation itself is never
                // sent to the server.
                if (!password.equals(passwordConfirm)) {
                    ToastUtil.show("两次密码输入不一致");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show(etSmscode.getHint().toString());
                    return;
                }
                // The keys are the server's field names; the password goes as AdminPwd and the SMS
                // code as VerificationCode.
                Map<String, String> params = new HashMap<>();
                params.put("CompName", compName);
                params.put("LinkName", linkName);
                params.put("LinkMobile", linkPhone);
                params.put("AdminPwd", password);
                params.put("VerificationCode", smsCode);
                showLoading();
                NetClient.postJsonAsyn("SaveCompAdminPwd", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int errCode, BaseResult<String, String, String> result) {
                        hideLoading();
                        ToastUtil.show("保存成功");
                        // After a successful save, a broadcast with sendType 1 goes to the login
                        // action before the optional customer-service screen and finish.
                        sendBroadcast(new Intent("com.loginactivity.receiveaction").putExtra("sendType", 1));
                        if (null != loginBean && loginBean.getIsOpenCustomerRemind() != 0) {
                            startActivity(new Intent(AccountManageActivity.this, CustomerServiceActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        hideLoading();
                        ToastUtil.show(msg);
                    }
                });
            }
        });

    }

    /**
     * tipMobile 密保手机号
     */
    public void getSmsCode(String tipMobile) {
        // Without login info there is no CompCode to send, so the request is skipped silently,
        // with no toast.
        if (loginBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("CompCode", loginBean.getCompCode());
            params.put("Mobile", tipMobile);
            // SendCodeType and AgentAccount are the same fixed values on every code request.
            params.put("SendCodeType", "1");
            params.put("AgentAccount", "demoagent");
            showLoading();
            NetClient.postJsonAsyn("RetrievePasswordSendCode", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int errCode, BaseResult<String, String, String> result) {
                    hideLoading();
                    // Each successful send builds a new timer over tvGetcode with 60 * 1000 =
                    // 60000 and 1000, replacing the field's previous reference.
                    mCountDownTimerUtils = new NCountDownTimerUtils(tvGetcode, 60 * 1000, 1000);
                    mCountDownTimerUtils.start();
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour without calling super. Back sends sendType 1 to the
        // home action, while a save sends it to the login action.
        sendBroadcast(new Intent("com.homeactivity.receiveaction").putExtra("sendType", 1));
        finish();
    }

    /**
     * Null until a code is sent successfully, and set back to null by finishCount.
     */
    private NCountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onDestroy() {
        // Winds up any timer started by getSmsCode before the activity's own teardown runs.
        finishCount();
        super.onDestroy();
    }

    /**
     * Calls the timer's onFinish hook and then clears the field, so a repeat call, or a call with
     * no timer, does nothing.
     */
    private void finishCount() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }
        mCountDownTimerUtils = null;
    }
}
