/*
 * Sets the new password in the second step of recovery. It reads the company code, phone and SMS
 * code that the previous screen put in the intent. It then checks that the two password inputs are
 * filled and equal, and posts them with a fixed agent tag to the RetrievePassword endpoint. On
 * success it shows a toast and closes.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class ForgotYourPasswordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.psd_edit)
    EditText psdEdit;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.psd_confirm_edit)
    EditText psdConfirmEdit;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * Read from the companyCode extra; null if the extra is absent, which TextUtils.isEmpty treats
     * as empty.
     */
    private String componyCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotyour);
        ButterKnife.bind(this);
        iniview();
        // Runs after iniview has read the extra; it only warns, and the screen stays usable.
        if (TextUtils.isEmpty(componyCode)) {
            ToastUtil.show("未获取到企业代码");
            return;
        }
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        title.setText("忘记密码");
        componyCode = getIntent().getStringExtra("companyCode");
    }

    @OnClick({R.id.psd_confirm_edit, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The confirm-password box is routed to this handler, but a click on it does nothing.
            case R.id.psd_confirm_edit:
                break;
            case R.id.rtv_confirm:
                String pass = psdEdit.getText().toString().trim();
                String passwordAgain = psdConfirmEdit.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(passwordAgain)) {
                    ToastUtil.show("请输入新密码");
                } else if (!passwordAgain.equals(pass)) {
                    ToastUtil.show("两次输入密码不一致");
                } else {
                    RetrievePassword(passwordAgain);
                }

                break;
        }
    }

    public void RetrievePassword(String newPass) {
        showLoading();
        Map<String, String> params = new HashMap();
        params.put("CompCode", componyCode);
        params.put("Password", newPass);
        // Mobile and code are read from the intent at send time rather than stored; they are the
        // values the previous screen had the server check.
        params.put("Mobile", getIntent().getStringExtra("mobile"));
        params.put("Code", getIntent().getStringExtra("code"));
        params.put("AgentTag", "ruijie");

        NetClient.postJsonAsyn("RetrievePassword", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("修改成功！");
                closeActivity();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }

        });
    }

}
