/*
 * Sends a customer-care message. The launching intent supplies either an SMS template or a coupon
 * template. The member picker returns the chosen mobiles and card IDs, and send() posts them with
 * the content in one request. Choosing a template again goes back through the template picker and
 * closes this screen, so the member selection is lost.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户关怀：选短信模板（title/content）或优惠券模板（coupontitle/couponid/couponcontent）和会员，发送短信
 */
public class SmsSendActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTemplate, tvMember;
    /**
     * Coupon extras take precedence over the plain template. couponId stays null for an SMS
     * template.
     */
    String content, couponId;
    /**
     * Parallel lists that are passed to the member picker and replaced by its result.
     */
    ArrayList<String> mobiles = new ArrayList<>();
    ArrayList<String> cardIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldfinish_sms_send);
        tvTemplate = findViewById(R.id.tv_sms_template);
        tvMember = findViewById(R.id.tv_sms_member);
        Intent intent = getIntent();
        content = intent.hasExtra("couponcontent") ? intent.getStringExtra("couponcontent") : intent.getStringExtra("content");
        couponId = intent.getStringExtra("couponid");
        String title = intent.hasExtra("coupontitle") ? intent.getStringExtra("coupontitle") : intent.getStringExtra("title");
        // The template text shows only when content was supplied; without content, send() refuses.
        if (content != null) tvTemplate.setText(title + "\n" + content);
        for (int id : new int[]{R.id.tv_sms_template, R.id.tv_sms_member, R.id.btn_sms_send}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_template:
                startActivity(SelectMubanActivity.class);
                // Closes this screen; the flow comes back through the template picker.
                finish();
                break;
            case R.id.tv_sms_member:
                startActivityForResult(new Intent(this, SelectVipActivity.class)
                        .putStringArrayListExtra("smsMobile", mobiles).putStringArrayListExtra("smsCardId", cardIds), 200);
                break;
            case R.id.btn_sms_send:
                send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Both lists are replaced as a whole by the picker's result.
            mobiles = data.getStringArrayListExtra("smsMobile");
            cardIds = data.getStringArrayListExtra("smsCardId");
            tvMember.setText("已选择 " + mobiles.size() + " 位会员");
        }
    }

    private void send() {
        // Needs template content and at least one mobile.
        if (TextUtils.isEmpty(content)) {
            showMsg("请选择一个模板");
            return;
        }
        if (mobiles.isEmpty()) {
            showMsg("请选择发送对象");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // Joined with commas, e.g. two numbers become "a,b".
        map.put("Mobiles", DESEncryption.encrypt(TextUtils.join(",", mobiles)));
        map.put("CardIDs", DESEncryption.encrypt(TextUtils.join(",", cardIds)));
        map.put("SendContent", DESEncryption.encrypt(content));
        // Only a coupon template adds VolumeID.
        if (couponId != null) map.put("VolumeID", DESEncryption.encrypt(couponId));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.SmsSend));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("发送成功");
                // Closes after a successful send; on failure the screen stays so the user can
                // retry.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
