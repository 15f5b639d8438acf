/*
 * Screen for composing and sending a bulk SMS to members. On start and on refresh it fetches the
 * shop's SMS balance, and the send button is enabled only when that balance parses above zero. The
 * user types content or loads a template (request 800), picks members (request 200), and can
 * choose a send time. Each edit updates the character count and the estimated message count.
 * sendMessage checks the input and posts either the member filter or the chosen members' mobiles
 * joined by commas. A successful send resets the form and fetches the balance again. A QR window
 * for online recharge can be opened when a QR bitmap was built; back closes it first, and the
 * bitmap is recycled on destroy.
 */
package com.lanrobex.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.MemberFilter;
import com.lanrobex.app.data.bean.SmsTemplateBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.ZXingUtils;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsSendActivity extends BaseActivity {

    //顶部导航栏
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_lable_good_units)
    TextView tvLableGoodUnits;
    @BindView(R.id.tv_good_units_show)
    TextView tvGoodUnitsShow;
    @BindView(R.id.iv_good_units_right)
    ImageView ivGoodUnitsRight;
    @BindView(R.id.select_vip)
    RelativeLayout selectVip;

    @BindView(R.id.tv_wordcount)
    TextView tvWordcount;
    @BindView(R.id.tv_messagecount)
    TextView tvMessagecount;
    @BindView(R.id.et_sms_content)
    EditText etSmsContent;

    @BindView(R.id.tv_settlement_decimal_digits)
    TextView tvSettlementDecimalDigits;
    @BindView(R.id.custom_send_time)
    TextView customSendTime;
    @BindView(R.id.send_time)
    RelativeLayout send_time;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.select_sms)
    RoundRelativeLayout select_sms;
    @BindView(R.id.bgf_send)
    BgFrameLayout bgfSend;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.genderqj)
    ImageView genderqj;
    @BindView(com.fn.sdk.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_qrwindow)
    RelativeLayout rlQrwindow;

    @BindView(com.fn.sdk.R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Built in iniview from the online recharge URL; it stays null if there is no URL or building
     * fails, and then the charge button does nothing. Recycled in onDestroy.
     */
    private Bitmap qrBitmap;


    /**
     * Filled from the member-selection result; sending is refused while it is null or empty, and
     * resetData clears it.
     */
    private List<MemCardBean> selectedMember = null;
    //记录筛选的时候使用
    private MemberFilter memberFilter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_send);
        // Must come before iniview, which reads the bound views.
        ButterKnife.bind(this);
        iniview();
        // No showLoading here, but both callbacks still call hideLoading.
        getMsgNumber();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        //初始化Title
        ((TextView) view.findViewById(com.fn.sdk.R.id.title)).setText("客户关怀");

        // Only the length of this text is used, to set messageFixedTextLen below.
        String sign = "【退订回复N】";
        rlQrwindow.setVisibility(View.GONE);
        tvCharge.setVisibility(View.GONE);
        LoginBean result = NewNakeApplication.getInstance().getLoginInfo();
        if (result != null) {
            if (result.getSmsSign() != null) {
                sign = sign+result.getSmsSign();
            }
            // The recharge button stays hidden unless this flag is exactly 1.
            if (result.getIsEnableOnlineRechargeSms() == 1) {
                tvCharge.setVisibility(View.VISIBLE);
            }


            if(!TextUtils.isEmpty(result.getOnlineRechargeSmsUrl())){
                try {
                    // Any exception is swallowed, so qrBitmap stays null and the QR window can
                    // never open.
                    qrBitmap = ZXingUtils.createQRImage(result.getOnlineRechargeSmsUrl(), 195,195);
                    if (qrBitmap != null) {
                        ivQrcode.setImageBitmap(qrBitmap);
                    }
                } catch ( Exception e) {
                }
            }

        }
        // This fixed length is added to every message-count estimate. With no shop signature the
        // 7-character prefix gives 5.
        messageFixedTextLen = sign.length() - 2;
        etSmsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable w) {
                // Counts use the trimmed text, so text made only of spaces shows 0 characters and
                // 1 message.
                String str = w.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    tvWordcount.setText("0");
                    tvMessagecount.setText("1");
                } else {
                    tvWordcount.setText("" + str.length());
                    tvMessagecount.setText("" + calcSmsCount(str));
                }


            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a bitmap the tap does nothing.
                if(qrBitmap != null){
                    rlQrwindow.setVisibility(View.VISIBLE);
                }
            }
        });
        tvRefresh.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showLoading();
                // getMsgNumber hides the loading indicator on both success and failure.
                getMsgNumber();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlQrwindow.setVisibility(View.GONE);
            }
        });
    }
    private int messageFixedTextLen = 0;
    /**
     * Characters per message used by calcSmsCount.
     */
    private final int kPerMessageMaxLen = 67;
    /**
     * Returns the number of messages needed: the ceiling of (content length + fixed length) / 67,
     * and at least 1. With a fixed length of 5: 62 characters gives l=67 and 1 message; 129 gives
     * l=134 and exactly 2; 130 gives l=135, 135/67=2 with remainder 1, so 3.
     */
    private int calcSmsCount(String content) {
        int l = content.length() + messageFixedTextLen;
        int i = l > kPerMessageMaxLen ? l / kPerMessageMaxLen : 1;
        if (l > kPerMessageMaxLen && l % kPerMessageMaxLen > 0) {
            i += 1;
        }
        return i;
    }
    /**
     * Runs after a successful send. Clearing the EditText also triggers afterTextChanged, which
     * writes the same 0 and 1 counts. The balance is then fetched again.
     */
    private void resetData() {
        tvWordcount.setText("0");
        tvMessagecount.setText("1");
        etSmsContent.setText("");
        tvGoodUnitsShow.setText("");
        tvSendTime.setText("");
        selectedMember = null;
        memberFilter = null;
        getMsgNumber();
    }

    @OnClick({R.id.bgf_send, R.id.select_sms, R.id.select_vip, R.id.send_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bgf_send://发送消息
                sendMessage();
                break;
            case R.id.select_vip://选择会员
                Intent intent = new Intent(this, SelectMemberActivity.class);
                // Request code 200 is matched in onActivityResult to read the chosen members and
                // filter.
                startActivityForResult(intent, 200);
                break;
            case R.id.select_sms://选择模板
                // Templates open only when the shared permission map contains this key; otherwise
                // only a toast is shown.
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.sms.template")) {  // 模板使用
                    Intent intent1 = new Intent(SmsSendActivity.this, SmsTemplateActivity.class);
                    startActivityForResult(intent1, 800);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.send_time://选择时间
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Minute precision; sendMessage later strips the separators from this
                        // text.
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String format = format1.format(date);
                        LogUtils.d("  选择的发送时间 ： " + format);
                        tvSendTime.setText(format);
                    }

                });
                // The boolean array shows year, month, day, hour and minute, and hides seconds.
                TimePickerView build = timePickerBuilder.setSubmitColor(Color.parseColor("#6fe2b8")).setCancelColor(Color.parseColor("#6fe2b8")).setType(new boolean[]{true, true, true, true, true, false}).build();
                build.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v(" requestCode:  " + requestCode + "   resultCode:  " + resultCode);
        // Cancelled results are ignored, so the earlier selection and content stay.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200://选择会员

                    if (data != null) {
                        // Both extras replace the earlier values. A non-null filter makes
                        // sendMessage use filter mode even though a member list is also required.
                        selectedMember = (List<MemCardBean>) data.getSerializableExtra("SelectedMember");
                        memberFilter = data.getParcelableExtra("MemberFilter");
                        if (selectedMember != null) {

                            tvGoodUnitsShow.setText(String.format("已选择%d人", selectedMember.size()));
                        } else {
                            tvGoodUnitsShow.setText("");
                        }
                    }
                    break;
                case 800://模板选择
                    if (data != null) {
                        SmsTemplateBean template = data.getParcelableExtra("smsTemplate");
                        if (template != null) {  // 选择好的模板
                            LogUtils.i("   " + template.getTempName());
                            etSmsContent.setText(template.getTempContent());
                            // Moves the cursor to the end of the inserted template text.
                            etSmsContent.setSelection(etSmsContent.length());
                        }
                    }
                    break;
            }


        }
    }

    /**
     * 获取短信条数
     */
    private void getMsgNumber() {
        // Posts an empty parameter map. On success the send button is first disabled and greyed,
        // then enabled only if the balance parses above zero; "0", empty or unparseable data leave
        // it disabled. Failure leaves the button as it was.
        NetClient.postJsonAsyn("GetShopMessageNumber", new HashMap<String, String>(), new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int resultCode, BaseResult<String, String, String> response) {
                hideLoading();
                bgfSend.setEnabled(false);
                bgfSend.setSolidColor(0xffdadada);
                String msg_amount = response.getData();
                if (TextUtils.isEmpty(msg_amount)) {
                    // An empty balance is treated as 0, which keeps sending disabled.
                    msg_amount = "0";
                    tvBalance.setText("短信余额：" + 0);
                } else {

                    tvBalance.setText("短信余额：" + msg_amount);
                }
                try {
                    // A parse failure is ignored, so the button stays disabled.
                    double amount = Double.parseDouble(msg_amount);
                    if (amount > 0) {
                        bgfSend.setEnabled(true);
                        bgfSend.setSolidColor(0xff1bbb9b);
                    }
                } catch (Exception ignored) {

                }


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
            }
        });
    }


    /**
     * Checks the content and member selection, builds the request parameters and posts SmsSend.
     * The loading indicator starts only after both checks pass.
     */
    private void sendMessage() {
        String smsContent = etSmsContent.getText().toString().trim();
        if (TextUtils.isEmpty(smsContent)) {
            // The input's hint text doubles as the empty-content message.
            ToastUtil.show(etSmsContent.getHint().toString());
            return;
        }


        // Required in both modes, including when a filter was returned.
        if (selectedMember == null || selectedMember.size() == 0) {
            ToastUtil.show("请选择会员");
            return;
        }

        showLoading();
        Map<String, String> params = new HashMap<String, String>();

        String sendTime = tvSendTime.getText().toString();
        if (TextUtils.isEmpty(sendTime)) {
            sendTime = "0";
        } else {
            // Text in the form yyyy-MM-dd HH:mm becomes yyyyMMddHHmm followed by 00, giving 14
            // digits. An empty field sends "0".
            sendTime = sendTime.replace("-", "").replace(" ", "").replace(":", "") + "00";
        }

        String mobiles = "";
        int isFilter = 0;
        // Filter mode sends the filter fields, with null values replaced by "" or "0", leaves
        // Mobiles empty and sets IsFilter to 1.
        if (memberFilter != null) {// 筛选的会员
            isFilter = 1;
            params.put("LevelID", memberFilter.level == null ? "" : memberFilter.level);
            params.put("ShopID", memberFilter.shop == null ? "" : memberFilter.shop);
            params.put("State", memberFilter.state == null ? "0" : memberFilter.state);
            params.put("BirthdayMonth", memberFilter.birthdayMonth == null ? "" : memberFilter.birthdayMonth);
            params.put("CreateTime_BTime", memberFilter.createBeginTime == null ? "0" : memberFilter.createBeginTime);
            params.put("CreateTime_ETime", memberFilter.createEndTime == null ? "0" : memberFilter.createEndTime);
            params.put("PassDate_BTime", memberFilter.passBeginTime == null ? "0" : memberFilter.passBeginTime);
            params.put("PassDate_ETime", memberFilter.passEndTime == null ? "0" : memberFilter.passEndTime);
        } else {// 点选的会员
            // i marks whether a number has already been added, so commas go only between numbers;
            // three members give "a,b,c".
            int i = 0;
            for (MemCardBean cardBean : selectedMember) {
                if (i != 0) {
                    mobiles += ",";
                } else {
                    i++;
                }
                mobiles += cardBean.getMobile();
            }
            // An empty joined result is sent as a single comma.
            if (mobiles.equals("")) {
                mobiles = ",";
            }
            // Blank filter values are still sent, so the request has the same keys in both modes.
            params.put("LevelID", "");
            params.put("ShopID", "");
            params.put("State", "0");
            params.put("BirthdayMonth", "");
            params.put("CreateTime_BTime", "0");
            params.put("CreateTime_ETime", "0");
            params.put("PassDate_BTime", "0");
            params.put("PassDate_ETime", "0");
        }

        params.put("SendTime", sendTime);
        params.put("SendContent", smsContent);
        params.put("Mobiles", mobiles);
        params.put("IsFilter", isFilter + "");

        NetClient.postJsonAsyn("SmsSend", params, new NetClient.ResultCallback<BaseResult<Object, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<Object, String, String> response) {
                hideLoading();
                LogUtils.d("  成功了 ");
                ToastUtil.show("发送成功");
                // resetData clears the form and fetches the balance again.
                resetData();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // Shows the failure message from the callback; the form is kept so the user can
                // retry.
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open QR window before it leaves the screen.
        if(rlQrwindow.getVisibility() == View.VISIBLE) {
            rlQrwindow.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        if(qrBitmap != null){
            // Frees the QR bitmap's pixel memory before the activity is torn down.
            qrBitmap.recycle();
            qrBitmap = null;
        }
        super.onDestroy();
    }
}
