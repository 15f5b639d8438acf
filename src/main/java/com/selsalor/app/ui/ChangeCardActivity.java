/*
 * Replaces a member's card number: the old number comes in with the Intent, the new one is typed
 * or read from a card, and a confirmed request returns it to the caller. Card reads come through
 * two paths that both fill the new-number field. One is the SwipeCardFactory listener started in
 * initView. The other applies only when getSunMi_Type is 12 or 30 and NFC is on: foreground tag
 * dispatch is enabled in onResume and its intents arrive in onNewIntent. onClick checks the new
 * number's length before ChangeMemCard posts the request, and onDestroy detaches and stops the
 * swipe check.
 */
package com.selsalor.app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.TagReader;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.HashMap;

public class ChangeCardActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.old_card)
    TextView tvOld;
    @BindView(R.id.mem_mi)
    EditText etMi;
    @BindView(R.id.sure_card)
    EditText etSure;

    /**
     * Shared instance from SwipeCardFactory.getInstance; this screen replaces its listener and
     * clears it in onDestroy.
     */
    private SwipeCardFactory swipeCardFactory;
    private NfcAdapter mNfcAdapter = null;
    /**
     * True only when an adapter exists and is switched on at creation; it guards every NFC call,
     * so mNfcAdapter is never used while null.
     */
    private boolean isEnabled = false;
    MemberMessage memberMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_card);
        ButterKnife.bind(this);
        initView();
        // Other device types skip NFC setup, which leaves isEnabled false and the NFC lifecycle
        // methods inert.
        if (NaKeApplication.getInstance().getSunMi_Type() == 12 || NaKeApplication.getInstance().getSunMi_Type() == 30)
            initNFC();
    }

    private void initNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this.getApplicationContext());
        if (mNfcAdapter == null) {
            isEnabled = false;
            return;
        }
        // A present but disabled adapter is treated like no adapter; the check is not repeated, so
        // switching NFC on while the screen is open has no effect.
        if (!mNfcAdapter.isEnabled()) {
            isEnabled = false;
            return;
        }
        isEnabled = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch is held only while the activity is resumed, so it is released here
        // and taken again in onResume.
        if (this.isEnabled) {
            this.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.isEnabled) {
            // SINGLE_TOP sends the tag intent back to this running instance through onNewIntent
            // instead of starting a new copy.
            PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            IntentFilter[] mIntentFilters = new IntentFilter[0];
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mIntentFilters, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Other intents are ignored; only the three NFC discovery actions carry a tag to read.
        if (isEnabled) {
            String action = intent.getAction();
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
                Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // The card number is handled in the callback; the returned string is only logged.
                String card = TagReader.readTag(mTag, intent, new OnEventListener() {
                    @Override
                    public void onCardResultListener(boolean isSuccess, String cardID, int moneyInt, String money) {
                        if (isSuccess) {
                            LogUtils.d("  memCard: " + cardID);
                            // An empty read leaves the field unchanged and shows a message.
                            if (!StringUtils.isEmpty(cardID)) {
                                etSure.setText(cardID);
                                etSure.setSelection(cardID.length());
                            } else {
                                ToastUtil.show("未获取到卡号");
                            }
                        }
                    }
                });
                Log.v("nfc", " ->  " + card);
            }
        }
    }

    void initView() {
        memberMessage = getIntent().getParcelableExtra("mem");
        // Requires the mem extra, which ChaKanMemInfoActivity passes under that key.
        tvOld.setText("原卡号:" + memberMessage.getCardID());
        tvTitle.setText("会员换卡");
        swipeCardFactory = SwipeCardFactory.getInstance();
        swipeCardFactory.startCheck();
        // A failed read restarts the check so the reader keeps listening; a successful but empty
        // read is ignored.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String cardID, int moneyInt, String money) {
                if (isSuccess) {
                    LogUtils.v("  从实例回调到页面 的  " + cardID);
                    if (!TextUtils.isEmpty(cardID)) {
                        etSure.setText(cardID);
                        etSure.setSelection(cardID.length());
                        hideKeyboard();
                    }
                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });
    }

    @OnClick({R.id.btn_add_new_member})
    void onClick(View view) {
        if (CommonUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_add_new_member:
                // The password field is sent as typed, even when empty; only the new card number
                // is validated.
                String forgetCard = etMi.getText().toString().trim();
                String cardNum = etSure.getText().toString().trim();
                if ("".equals(cardNum)) {
                    showMsg("请输入新卡卡号");
                    return;
                }
                // Both bounds are inclusive. Example: "12" is rejected, "123" and an 18-character
                // number pass, and 19 characters are rejected.
                if (cardNum.length() > 18 || cardNum.length() < 3) {
                    showMsg("请输入3-18位新卡号");
                    return;
                }
                ChangeMemCard(cardNum, forgetCard);
                break;
            default:
                break;
        }
    }

    /**
     * The old card, new card, password, account and action name are encrypted with DESEncryption,
     * while CompCode is sent as is.
     */
    private void ChangeMemCard(String cardNum, String forgetCard) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardID", DESEncryption.encrypt(memberMessage.getCardID()));
        params.put("NewCardID", DESEncryption.encrypt(cardNum));
        params.put("PassWord", DESEncryption.encrypt(forgetCard));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.ChangeMemCard));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int i, Result result) {
                // The new number goes back under cardNum, the key the opening screen reads for
                // request 301.
                Intent intent = new Intent();
                intent.putExtra("cardNum", cardNum);
                setResult(RESULT_OK, intent);
                showMsg("操作成功");
                finish();
                dismissProgress();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissProgress();
                showMsg(s);
            }
        }, Result.class);
    }

    @Override
    protected void onDestroy() {
        // Detaches this screen from the shared factory, then stops the check that initView
        // started.
        super.onDestroy();
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }
}
