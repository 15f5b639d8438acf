/*
 * Shows the logged-in operator's profile and, when the shared permission map holds the key
 * "app.userinfo.view", lets the operator edit name, phone and address and post them to the
 * SaveMasterData endpoint. onCreate reads the three prefilled values from the launching intent and
 * the login record from the application singleton before iniview runs, because iniview fills the
 * fields from them. The confirm button routes through onViewClicked to saveMasterData. On success
 * the screen closes; on failure it stays open and shows the error text.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class PersonalActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_enterprise_code)
    TextView tvEnterpriseCode;
    @BindView(R.id.tv_operator_account)
    TextView tvOperatorAccount;
    @BindView(R.id.use_img)
    ImageView useImg;
    @BindView(R.id.et_operator_name)
    EditText etOperatorName;
    @BindView(R.id.et_operator_phone)
    EditText etOperatorPhone;
    @BindView(R.id.et_operator_addr)
    EditText etOperatorAddr;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /**
     * Login record captured once in onCreate. When it is null, the enterprise and account rows and
     * the prefilled inputs stay empty, and the save request is sent without UserAccount.
     */
    private LoginBean loginInfo = null;
    /**
     * Prefill values taken from the intent extras in onCreate; getStringExtra returns null when an
     * extra was not supplied.
     */
    private String personaladdr = "";
    private String personalName = "";
    private String personalPhone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);

        // The extras must be read before iniview, which copies them into the edit fields.
        personaladdr = getIntent().getStringExtra("personaladdr");
        personalName = getIntent().getStringExtra("personalname");
        personalPhone = getIntent().getStringExtra("personalphone");

        loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        iniview();
    }

    private void iniview() {
        View appbar = initToolbar(toolbar);
        TextView title = (TextView) appbar.findViewById(com.fn.sdk.R.id.title);
        title.setText("个人信息");

        // The form starts read-only, with no hints and no confirm button; the permission check
        // below is the only path that turns editing back on.
        etOperatorName.setHint("");
        etOperatorPhone.setHint("");
        etOperatorAddr.setHint("");

        etOperatorName.setEnabled(false);
        etOperatorPhone .setEnabled(false);
        etOperatorAddr.setEnabled(false);

        rtvConfirm.setVisibility(View.GONE);

        // Holding the permission key restores the input prompts, enables all three fields and
        // shows the confirm button.
        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.userinfo.view")){

            etOperatorName.setHint("请输入姓名");
            etOperatorPhone.setHint("请输入手机号");
            etOperatorAddr.setHint("请输入地址");

            etOperatorName.setEnabled(true);
            etOperatorPhone.setEnabled(true);
            etOperatorAddr.setEnabled(true);
            rtvConfirm.setVisibility(View.VISIBLE);

        }

        if (loginInfo != null){
            tvEnterpriseCode.setText(loginInfo.getCompCode());
            tvOperatorAccount.setText(loginInfo.getMasterAccount());
            etOperatorName.setText(personalName);
            etOperatorPhone.setText(personalPhone);
            etOperatorAddr.setText(personaladdr);
            // Moves each cursor to the end of its prefilled text, so a 5-character name leaves the
            // cursor at index 5 and typing appends.
            etOperatorName.setSelection(etOperatorName.length());
            etOperatorPhone.setSelection(etOperatorPhone.length());
            etOperatorAddr.setSelection(etOperatorAddr.length());

            // Any account type other than 0 hides the confirm button again, even when the
            // permission showed it. INVISIBLE keeps the button's space in the layout, unlike the
            // GONE used above.
            if (loginInfo.accountType != 0){
                rtvConfirm.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        // Values are trimmed but not validated, so empty strings are sent as they are.
        String name = etOperatorName.getText().toString().trim();
        String phone = etOperatorPhone.getText().toString().trim();
        String addr = etOperatorAddr.getText().toString().trim();
        saveMasterData(name,phone,addr);
    }


    private void saveMasterData(String name, String phone, String addr) {

        // Both callbacks call hideLoading, so the indicator is dismissed whichever way the request
        // ends.
        showLoading();
        Map<String, String> map = new HashMap<>();

        // Without a login record the map carries only the three edited values.
        if (loginInfo != null){
            map.put("UserAccount",loginInfo.getMasterAccount());
        }
        map.put("UserName",name);
        map.put("Mobile",phone);
        map.put("Address",addr);

        NetClient.postJsonAsyn("SaveMasterData", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int tag, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("修改成功");
                // The activity closes only after a successful save; a failure leaves the edits in
                // place for another try.
                closeActivity();
            }

            @Override
            public void onFailure(int tag, String e) {
                hideLoading();
                ToastUtil.show(e);
            }
        });



    }


}
