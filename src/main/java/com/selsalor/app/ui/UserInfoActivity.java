/*
 * Loads the logged-in operator's profile into editable fields and saves the edited name, phone and
 * address. initView shows progress and requests the profile, and the success callback fills the
 * views and hides progress. The confirm button validates the fields, then posts them with
 * operatorEdit. Both requests go to the same interface URL with the company code in plain text and
 * the other values DES-encrypted, and the encrypted "do" value selects the action.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.OperatorBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.OperatorInfoResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_account)
    TextView tvAccount;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;


    /**
     * Holds the most recently loaded profile.
     */
    OperatorBean operatorBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
    }

    void initView(){
        tvTitle.setText("个人资料");
        showProgress();
        OperatorInfo();
    }

    private void OperatorInfo(){
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.OperatorInfo));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<OperatorInfoResult>() {
            @Override
            public void onSuccess(int code, OperatorInfoResult result) {
                // The account is shown as read-only text, while the other fields are editable.
                operatorBean=result.getData();
                tvAccount.setText(operatorBean.getMasterAccount());
                // Empty values are skipped so the field stays blank. Setting the selection to the
                // text length puts the cursor after the loaded text.
                if(!TextUtils.isEmpty(operatorBean.getMasterName())){
                    etUserName.setText(operatorBean.getMasterName());
                    etUserName.setSelection(operatorBean.getMasterName().length());
                }
                if(!TextUtils.isEmpty(operatorBean.getMobile())){
                    etUserPhone.setText(operatorBean.getMobile());
                    etUserPhone.setSelection(operatorBean.getMobile().length());
                }
                if(!TextUtils.isEmpty(operatorBean.getAddress())){
                    etUserAddress.setText(operatorBean.getAddress());
                    etUserAddress.setSelection(operatorBean.getAddress().length());
                }
                dismissProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, OperatorInfoResult.class);
    }

    @OnClick({R.id.btn_sure})
    void onClick(View v){
        // A second guard on top of the binding's debouncing: a click that CommonUtils judges too
        // fast is ignored.
        if(CommonUtils.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.btn_sure:
                String UserName=etUserName.getText().toString().trim();
                // Each validation failure marks its field and returns before showProgress, so no
                // spinner appears and no request is sent.
                if(TextUtils.isEmpty(UserName)){
                    etUserName.setError("请输入姓名");
                    return;
                }
                String phone=etUserPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    etUserPhone.setError("请输入手机号");
                    return;
                }else if(phone.length()!=11){
                    etUserPhone.setError("请输入正确的手机号");
                    return;
                }
                showProgress();
                operatorEdit(UserName,phone);
                break;
        }
    }

    /**
     * The address is read from its field here rather than passed in. When it is empty it is left
     * out of the request instead of being sent as an empty value.
     */
    private void operatorEdit(String name,String phone){
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("MasterName", DESEncryption.encrypt(name));
        params.put("Mobile", DESEncryption.encrypt(phone));
        String Address=etUserAddress.getText().toString().trim();
        if(!TextUtils.isEmpty(Address)){
            params.put("Address", DESEncryption.encrypt(Address));
        }
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.OperatorEdit));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                // Success only hides progress and shows a message; the profile is not reloaded.
                dismissProgress();
                showMsg("操作成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);

    }

}
