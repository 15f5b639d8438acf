/*
 * Changes a member's password. The screen reads the member id from the launching intent, and a
 * switch decides whether the old password is required and whether its input row is shown. Tapping
 * confirm validates the inputs in order; if they pass, memUpadatePasswd posts the request to
 * MemUpdatePassword behind a loading indicator that both callbacks dismiss. On success the
 * server's message is shown and the screen closes; on failure the error text is shown and the
 * screen stays open for another try.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class MemberPasswordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_lable_can_discount)
    TextView tvLableCanDiscount;
    @BindView(R.id.sb_can_discount)
    SwitchButton sbCanDiscount;
    @BindView(R.id.et_org_pwd)
    EditText etOrgPwd;
    @BindView(R.id.rl_org_passwd)
    RelativeLayout rlOrgPasswd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent. It is sent
     * as the request's Id.
     */
    private String memberid = "";
    // 是否需要验证原密码，由SwitchButton切换
    private boolean isNeedOrgPwd = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up these ids among
        // the window's views.
        this.setContentView(R.layout.activity_memberpassword);
        ButterKnife.bind(this);
        memberid = getIntent().getStringExtra("memberid");   // 获取会员ID
        iniview();
        if (TextUtils.isEmpty(memberid)) {
            ToastUtil.show("未获取到会员ID");
            return;
        }
    }

    private void iniview() {
        Toolbar toolbar1 = initToolbar(toolbar);
        TextView title = toolbar1.findViewById(com.fn.sdk.R.id.title);
        title.setText("修改会员密码");

        // The switch is the only place isNeedOrgPwd changes. Turning it off hides the old-password
        // row with GONE, so the row takes no space, and both validation and the request skip the
        // old password.
        sbCanDiscount.setOnCheckedChangeListener((button, isChecked) -> {
            LogUtils.v(" " + " isChecked: " + isChecked);
            if (isChecked) {
                rlOrgPasswd.setVisibility(View.VISIBLE);
            } else {
                rlOrgPasswd.setVisibility(View.GONE);
            }
            isNeedOrgPwd = isChecked;
        });
    }

    /**
     * 会员修改密码
     * @param oldPsw 原密码
     * @param newPwd 新密码
     */
    public void memUpadatePasswd(String oldPsw, String newPwd){
        showLoading();
        // Example: with the switch off and new password 123456, the map is {Id, Check=0,
        // NewPwd=123456} with no OldPwd key. With the switch on, it also carries Check=1 and
        // OldPwd.
        Map<String, String> objMap = new HashMap<>();
        objMap.put("Id", memberid);
        // Check 是否验证原密码：0 不验证，1 验证，此时需传入OldPwd
        if (isNeedOrgPwd) {
            objMap.put("Check", "1");
            objMap.put("OldPwd", oldPsw);
        } else {
            objMap.put("Check", "0");
        }
        objMap.put("NewPwd", newPwd);
        NetClient.postJsonAsyn("MemUpdatePassword", objMap, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                // hideLoading runs in both callbacks to balance the showLoading at the start.
                hideLoading();
                ToastUtil.show(result.getMsg());
                closeActivity();
            }

            @Override
            public void onFailure(int code, String info) {
                hideLoading();
                ToastUtil.show(info);
            }
        });
    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        // 新旧密码的输入获取，该验证的验证，然后调用修改会员密码的接口
        String s = etOrgPwd.getText().toString().trim();
        // Checks stop at the first failure: old password (only when required), then both new
        // fields non-empty, then the two new fields equal.
        String firstPwd = etNewPwd.getText().toString().trim();
        String secondPwd = etConfirmPwd.getText().toString().trim();
        if (isNeedOrgPwd && TextUtils.isEmpty(s)) {
            ToastUtil.show("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(firstPwd) || TextUtils.isEmpty(secondPwd)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (!firstPwd.equals(secondPwd)) {
            ToastUtil.show("两次输入的新密码不一致");
            return;
        }
        // secondPwd equals firstPwd at this point. Trimmed values are sent, so " abc " and "abc"
        // count as the same password.
        memUpadatePasswd(s, secondPwd);
    }
}
