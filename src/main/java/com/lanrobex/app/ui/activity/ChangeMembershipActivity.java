/*
 * Lets an operator replace a member's card number. The member id and current card arrive as intent
 * extras, and the new number is typed or read from a card into two fields; once both match, it is
 * posted to the MemChangeCardID call. Cards come from two sources: NFC intents delivered to
 * onNewIntent while foreground dispatch is on, and the SwipeCardFactory instance polled between
 * onResume and onPause. Both sources end in setInputValue. The screen closes itself when the id is
 * missing or when the change succeeds.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.HashMap;
import java.util.Map;

public class ChangeMembershipActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_original_card_no)
    TextView tvOriginalCardNo;
    @BindView(R.id.et_tv_new_card_no)
    EditText etTvNewCardNo;
    @BindView(R.id.et_confirm_card_no)
    EditText etConfirmCardNo;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /**
     * Both are filled from the intent in onCreate; memberid is sent as the Id field of the
     * request.
     */
    private String memberid = "";
    private String oldcardno = "";
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemember);
        ButterKnife.bind(this);
        memberid = getIntent().getStringExtra("memberid");
        oldcardno = getIntent().getStringExtra("cardno");
        // Without a member id the request has nothing to target, so the screen closes before
        // iniview runs and before either card reader is set up.
        if (TextUtils.isEmpty(memberid)) {
            ToastUtil.show("未获取到会员ID");
            finish();
            return;
        }
        iniview();
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);
        // The reader comes from getInstance, and its listener is replaced each time the screen
        // resumes, so card numbers are delivered to this screen while it is in front.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean status, String cardNumber, int resultxt, String messages) {
                if (status) {//读取到rfid卡号
                    LogUtils.v("  从实例回调到页面 的  " + cardNumber);
                    setInputValue(cardNumber);
                } else {//未读取到卡号,继续检测
                    // A failed read restarts detection, so polling continues until a card is found
                    // or onPause stops it.
                    swipeCardFactory.startCheck();
                }
            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(this);
        // The listener is cleared before stopping, so a read that finishes after pause does not
        // write into this screen's fields.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The card type stored with the login info tells the NFC reader how to read the tag
        // carried by this intent.
        int m1type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, m1type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean status, String cardNumber, int resultxt, String messages) {
                if (status) {//读取到rfid卡号
                    if (!TextUtils.isEmpty(cardNumber)) {
                        LogUtils.i(" 卡号: " + cardNumber);
                        setInputValue(cardNumber);
                    }
                } else {
                    ToastUtil.show("未查询到会员");
                }
            }
        });
    }

    /**
     * Writes the number into whichever of the two fields has focus and moves the cursor to its
     * end. If neither field has focus, the number is dropped.
     */
    private void setInputValue(String cardNumber) {
        if (etTvNewCardNo.isFocused()) {
            etTvNewCardNo.setText(cardNumber);
            etTvNewCardNo.setSelection(etTvNewCardNo.length());
        } else if (etConfirmCardNo.isFocused()) {
            etConfirmCardNo.setText(cardNumber);
            etConfirmCardNo.setSelection(etConfirmCardNo.length());
        }
    }

    private void iniview() {
        Toolbar m_toolbar = initToolbar(toolbar);
        TextView topbartitle = m_toolbar.findViewById(com.fn.sdk.R.id.title);
        topbartitle.setText("更换会员卡号");
        tvOriginalCardNo.setText(oldcardno);
    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        String newCardNo = etTvNewCardNo.getText().toString().trim();
        String confirmCardNo = etConfirmCardNo.getText().toString().trim();

        // Input is trimmed first, so a field holding only spaces counts as empty. For example, "
        // 123 " and "123" compare equal and pass.
        if (TextUtils.isEmpty(newCardNo) || TextUtils.isEmpty(confirmCardNo)) {
            ToastUtil.show("请输入新卡号");
            return;
        }
        if (!newCardNo.equals(confirmCardNo)) {
            ToastUtil.show("两次输入卡号不一致");
            return;
        }
        memChangeCardID(confirmCardNo);
    }

    private void memChangeCardID(String newCard) {
        showLoading();
        Map<String, String> mapPost = new HashMap<>();
        mapPost.put("Id", memberid);
        mapPost.put("NewCard", newCard);
        // Both callbacks hide the loading indicator shown above. On failure the screen stays open
        // with the server's message, so the user can retry.
        NetClient.postJsonAsyn("MemChangeCardID", mapPost, new NetClient.ResultCallback<BaseResult<String, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("换卡成功");
                closeActivity();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        // swipeCardFactory is still null when onCreate finished early for a missing member id,
        // which is why it is checked here.
        if (swipeCardFactory != null) {
            swipeCardFactory.setOnCallBackListener(null);
            swipeCardFactory.stopCheck();
        }
    }
}
