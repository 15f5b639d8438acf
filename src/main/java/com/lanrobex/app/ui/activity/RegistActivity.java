/*
 * Runs a two-step company sign-up. The form collects a company name, phone and password; the first
 * request, RegCompSendCode, sends the name and phone, and when it succeeds a dialog with four
 * boxes collects a code. onViewClicked checks the network and required fields. getRegistCode then
 * checks the agreement box and posts the first request. The dialog's OK button calls doRegist,
 * which posts RegCompInfo and on success closes the dialog and passes to registSuccess. Each
 * request shows the loading indicator before posting and hides it in both of its callbacks.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.isNetworkConnected;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

/*注册公司界面
 */
public class RegistActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        // hideStatusBar is a BaseActivity helper, called after binding and before any view setup.
        hideStatusBar();
        iniview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before super.onResume, against the shared NetClient instance.
        NetClient.getInstance().setReLoginFlag();
        super.onResume();
    }


    private void iniview() {

    }


    @OnClick({ R.id.tv_goback,R.id.tv_agreement,R.id.login_btn,R.id.tv_termsofservice})
    public void onViewClicked(View v) {
        // isFasterClick is keyed by view id; a click it judges too fast is logged and dropped, on
        // top of the debouncing the binding's listener already does.
        if (CommonUtils.isFasterClick(v.getId())) {
            LogUtils.e("点击太快了");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_goback:
                finish();
                break;
            case R.id.tv_agreement:
                // Tapping the agreement text toggles the checkbox, so the label works as part of
                // the box.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_termsofservice:
                // Opens the shared web view screen, passing its title and page address as the
                // TitleName and LoadUrl extras.
                Intent intent1 = new Intent(this, CommonWebViewActivity.class);
                intent1.putExtra("TitleName", "服务条款");
                intent1.putExtra("LoadUrl", "https://terms.example/service.html?ac=sampleagent");
                startActivity(intent1);
                break;
            case R.id.login_btn:
                // The network check comes first, so with no connection the form is not checked at
                // all and only the network message is shown.
                if (isNetworkConnected.isNetworkConnectted(this)) {
                    // Values are trimmed, so a field holding only spaces counts as empty.
                    String companyName = etCompanyName.getText().toString().trim();
                    String userPhone = etUserPhone.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    // Required fields are checked in form order; the first empty one takes focus
                    // and its hint text is shown as the message, so each tap reports only one
                    // problem.
                    if (TextUtils.isEmpty(companyName)) {
                        etCompanyName.requestFocus();
                        ToastUtil.show(etCompanyName.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(userPhone)) {
                        etUserPhone.requestFocus();
                        ToastUtil.show(etUserPhone.getHint().toString());
                        return;
                    }
                    // password is optional
                    TextUtils.isEmpty(password);
                    // The agreement check happens inside getRegistCode, after the field checks, so
                    // an unchecked box is reported only once both required fields are filled.
                    getRegistCode(companyName,userPhone,password);
                } else {
                    MToast.message(false, "请检查网络是否连接");
                }
                break;
        }
    }

    /**
     * 获取注册公司短信验证码
     * @param companyName
     * @param userPhone
     * @param password
     */
    private void getRegistCode(String companyName,String userPhone,String password) {
        if (!cbAgreement.isChecked()){
            ToastUtil.show("请先同意服务条款");
            return;
        }
        // This request carries the company name, the phone and a fixed agent account.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("CompName", companyName);
        hashMap.put("Mobile", userPhone);
        hashMap.put("AgentAccount", "sampleagent");
        showLoading();
        // postJsonAsyn takes an endpoint name, the map and a typed callback; both callbacks call
        // hideLoading first, so the indicator is cleared whichever way the request ends.
        NetClient.postJsonAsyn("RegCompSendCode", hashMap, new NetClient.ResultCallback<BaseResult<LoginBean, String, String>>() {
            @Override
            public void onSuccess(int codeResult, BaseResult<LoginBean, String, String> result) {
                hideLoading();
                // A null result is handled as neither success nor failure: the indicator is
                // hidden, no dialog opens, and the user can tap the button again.
                if (result != null) {
                    // The values are passed along rather than read again from the form, so edits
                    // made while the dialog is open do not change what doRegist submits.
                    showCodeInputDialog(companyName,userPhone,password);
                }
            }

            @Override
            public void onFailure(int codeResult, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 提交注册信息
     *
     * @param companyName
     * @param userPhone
     * @param password
     * @param msgcode
     */
    private void doRegist(String companyName, String userPhone, String password, String msgcode, MDialog dialog) {
        // Sends the same name and phone as the code request, the joined code, the fixed agent
        // account and a RegSource of 3. The dialog is passed in so it is closed only after the
        // server accepts.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("CompName", companyName);
        hashMap.put("Mobile", userPhone);
        hashMap.put("Code", msgcode);
        hashMap.put("AgentAccount", "sampleagent");
        hashMap.put("RegSource","3");
        showLoading();
        NetClient.postJsonAsyn("RegCompInfo", hashMap, new NetClient.ResultCallback<BaseResult<Object, String, Object>>() {
            @Override
            public void onSuccess(int codeResult, BaseResult<Object, String, Object> result) {
                hideLoading();
                if (result != null) {
                    // Checked first because the user may already have closed the dialog with
                    // v_close while the request was running.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The account and password handed on here are fixed literals, not values from
                    // the form or the response.
                    registSuccess(companyName,userPhone,"admin","123456");
                }
            }

            @Override
            public void onFailure(int codeResult, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 输入验证码弹出框
     * @param companyName
     * @param userPhone
     * @param password
     */
    private void showCodeInputDialog(String companyName,String userPhone,String password) {
        // A new dialog is built after each successful code request; nothing keeps a reference to
        // an earlier one.
        MDialog mDialog = new MDialog(this, R.style.MyDialog);
        mDialog.show();
        Window window = mDialog.getWindow();
        // The layout is set on the window after show(), and every findViewById below depends on
        // that layout providing these ids.
        window.setContentView(R.layout.dialog_getregistcode);
        EditText et_codevalue1 = window.findViewById(R.id.et_codevalue1);
        EditText et_codevalue2 = window.findViewById(R.id.et_codevalue2);
        EditText et_codevalue3 = window.findViewById(R.id.et_codevalue3);
        EditText et_codevalue4 = window.findViewById(R.id.et_codevalue4);
        View v_close = window.findViewById(R.id.v_close);
        RoundTextView ok = window.findViewById(R.id.ok);
        // Focus starts in the first box. Each watcher below moves focus forward once its box has
        // text, so typing four characters fills the boxes in order, and the last box hides the
        // keyboard.
        et_codevalue1.requestFocus();
        et_codevalue1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's current text rather than the change arguments, so a deletion
                // that still leaves text also advances focus; clearing the box leaves focus where
                // it is.
                if (et_codevalue1.getText().toString().length() > 0) {
                    et_codevalue2.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_codevalue2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_codevalue2.getText().toString().length() > 0) {
                    et_codevalue3.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_codevalue3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_codevalue3.getText().toString().length() > 0) {
                    et_codevalue4.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_codevalue4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_codevalue4.getText().toString().length() > 0) {
                    // There is no fifth box, so the last watcher hides the keyboard through the
                    // BaseActivity helper instead of moving focus.
                    hintKeyBoard();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg1 = et_codevalue1.getText().toString();
                String msg2 = et_codevalue2.getText().toString();
                String msg3 = et_codevalue3.getText().toString();
                String msg4 = et_codevalue4.getText().toString();
                // All four boxes must be non-empty, and their contents are joined in box order;
                // for example, boxes holding 1, 2, 3 and 4 give "1234". Only emptiness is checked
                // here, so a box holding more than one character is sent as typed.
                if (TextUtils.isEmpty(msg1) || TextUtils.isEmpty(msg2) || TextUtils.isEmpty(msg3) || TextUtils.isEmpty(msg4)) {
                    ToastUtil.show("请输入正确的验证码");
                    return;
                } else {
                    doRegist(companyName,userPhone,password,msg1+msg2+msg3+msg4,mDialog);
                }
            }
        });
        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no request is cancelled and the form keeps
                // its values, so tapping the register button again asks for a new code.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void registSuccess(String companyName,String companyCode, String loginAccount, String password){
        // Each value goes to the success screen as a separate string extra under the keys set
        // below.
        Intent intent = new Intent(this, RegistSuccessActivity.class);
        intent.putExtra("CompanyName", companyName);
        intent.putExtra("CompanyCode", companyCode);
        intent.putExtra("LoginAccount", loginAccount);
        intent.putExtra("LoginPassword", password);
        // Registered on the application singleton with two false flags before the success screen
        // starts.
        NewNakeApplication.getInstance().setQuitActivity(this, false, false);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen in this class is opened with startActivity, so results arriving here are
        // only logged.
        LogUtils.v("  requestCode:  "+requestCode+"   resultCode: "+resultCode);
    }
}
