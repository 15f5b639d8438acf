/*
 * Changes the logged-in account's password. The account name comes from the masteraccount intent
 * extra, three fields are checked on confirm, and the old and new passwords are posted to
 * ModifyMasterPassword. Success sends the app to the login screen, while failure leaves this
 * screen open with the server's message.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_lable_account)
    TextView tvLableAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_org_pwd)
    EditText etOrgPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    /**
     * These hold the trimmed values of the last confirm press. They are overwritten on each press,
     * including presses that fail validation.
     */
    private String orgPwd = "";
    private String newPwd = "";
    private String confirmPwd = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        iniview();
    }


    private void iniview() {
        Toolbar m_toolbar = initToolbar(toolbar);
        TextView topbarTitle = m_toolbar.findViewById(com.fn.sdk.R.id.title);
        topbarTitle.setText("修改登录密码");
        // A missing extra leaves the account label empty; nothing else in this screen reads it.
        String masteraccount=getIntent().getStringExtra("masteraccount");
        tvAccount.setText(masteraccount);
    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        LogUtils.v("  点击了 ");
        orgPwd = etOrgPwd.getText().toString().trim();
        newPwd = etNewPwd.getText().toString().trim();
        confirmPwd = etConfirmPwd.getText().toString().trim();
        // Each empty field is reported with its own hint text, checked in screen order, so only
        // the first empty one is shown.
        if (TextUtils.isEmpty(orgPwd)) {
            ToastUtil.show(etOrgPwd.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(etNewPwd.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show(etConfirmPwd.getHint().toString());
            return;
        }
        // Only the new and confirm fields must match. For example, "abc1" and "abc1 " match
        // because both were trimmed.
        if (!confirmPwd.equals(newPwd)) {
            ToastUtil.show("两次输入新密码不一致，请重新输入");
            return;
        }
        modifyMasterPassword(orgPwd, confirmPwd);
    }

    /**
     * 修改密码
     */
    public void modifyMasterPassword(String oldpwd, String newpwd) {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading();
        Map<String, String> mapPost = new HashMap<>();
        mapPost.put("OldPassword", oldpwd);
        mapPost.put("NewPassword", newpwd);
        NetClient.postJsonAsyn("ModifyMasterPassword", mapPost, new NetClient.ResultCallback<BaseResult<String, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("密码修改成功");
                // Instead of just closing this screen, the app is sent to the login screen through
                // the application object.
                NewNakeApplication.getInstance().jumpToLoginActivity();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });


    }
}
