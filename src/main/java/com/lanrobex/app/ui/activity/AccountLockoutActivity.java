/*
 * Screen with one switch that locks or unlocks the member account given by the "memberid" extra.
 * onCreate reads the member id and the current "MemberState", attaches the switch listener, and
 * checks the switch for any non-zero state. Each toggle posts the new state to "MemLockSet"
 * through NetClient. On success the screen sets RESULT_OK and closes.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class AccountLockoutActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    private int state = 0;
    private String memberid = "";
    @BindView(R.id.sb_mem_lock)
    SwitchButton sbMemLock;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accoumtlock);
        ButterKnife.bind(this);
        memberid = getIntent().getStringExtra("memberid");
        state = getIntent().getIntExtra("MemberState", 0);
        iniview();
        // With no member id, the toast is shown and the switch keeps its default unchecked state,
        // though its listener is already attached.
        if (TextUtils.isEmpty(memberid)) {
            ToastUtil.show("未获取到会员ID");
            return;
        }
        if (state != 0) {
            sbMemLock.setChecked(true);
        }
    }

    private void iniview() {
        Toolbar toolbar1 = initToolbar(toolbar);
        ((TextView)toolbar1.findViewById(com.fn.sdk.R.id.title)).setText("账户锁定");
        sbMemLock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    memLockSet(1);
                } else {
                    memLockSet(0);
                }

            }
        });
    }


    /*
     *会员激活锁定设置
     */
    public void memLockSet(int State) {
        // Sends Id and State (1 for checked, 0 for unchecked). On failure the loading indicator is
        // hidden and the message is shown, and the switch is not turned back.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("Id", memberid);
        params.put("State", String.valueOf(State));
        NetClient.postJsonAsyn("MemLockSet", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                // ToastUtil.show below is still reached, because finish only schedules the close
                // and does not leave this method.
                setResult(RESULT_OK);
                finish();
                ToastUtil.show("操作成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }
}
