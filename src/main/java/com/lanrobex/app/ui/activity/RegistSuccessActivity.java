/*
 * Shows the details of a finished registration and passes them on to the login screen. onCreate
 * binds the views, keeps the launching intent and fills four text views from its CompanyName,
 * CompanyCode, LoginAccount and LoginPassword extras. The continue button copies the shown code,
 * account and password into static fields on LoginActivity, reports RESULT_OK and closes the
 * screen. The back key is held back, so that button is the way out shown here.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fn.sdk.R;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.modulebase.utils.LogUtils;

public class RegistSuccessActivity extends BaseActivity {
    /**
     * Launching intent, stored by onCreate so iniview can read its extras.
     */
    private Intent intent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.selsalor.shell.R.id.tv_companyname_value)
    TextView tvCompanynameValue;
    @BindView(com.selsalor.shell.R.id.tv_companycode_value)
    TextView tvCompanycodeValue;
    @BindView(com.selsalor.shell.R.id.tv_loginaccount_value)
    TextView tvLoginaccountValue;
    @BindView(com.selsalor.shell.R.id.tv_loginpassword_value)
    TextView tvLoginpasswordValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_registsuccess);
        ButterKnife.bind(this);
        intent=getIntent();
        // Must run after ButterKnife.bind and after intent is set, because iniview uses both the
        // bound views and the extras.
        iniview();
    }

    private void iniview() {
        View toolbarView=initToolbar(toolbar);
        TextView mTitle=(TextView)toolbarView.findViewById(R.id.title);
        mTitle.setText("注册成功");
        LinearLayout linearLayout=(LinearLayout)toolbarView.findViewById(com.selsalor.shell.R.id.ll_finsh_op);
        linearLayout.setVisibility(View.GONE);
        // A missing extra gives null, which TextView shows as empty text.
        tvCompanynameValue.setText(intent.getStringExtra("CompanyName"));
        tvCompanycodeValue.setText(intent.getStringExtra("CompanyCode"));
        tvLoginaccountValue.setText(intent.getStringExtra("LoginAccount"));
        tvLoginpasswordValue.setText(intent.getStringExtra("LoginPassword"));
    }

    @OnClick(com.selsalor.shell.R.id.rtv_continue)
    public void onViewClicked() {
        // Values are read back from the text views, so LoginActivity receives exactly what was on
        // screen.
        LoginActivity.compCode=tvCompanycodeValue.getText().toString();
        LoginActivity.userAccount=tvLoginaccountValue.getText().toString();
        LoginActivity.userPassword=tvLoginpasswordValue.getText().toString();
        NewNakeApplication.getInstance().setQuitActivity(null,false,false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the default back handling does not start
        // from this press. Every other key is passed on as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按了back键
            LogUtils.v("    按下了back键   onKeyDown()   ");
            return false;//屏蔽返回键
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
