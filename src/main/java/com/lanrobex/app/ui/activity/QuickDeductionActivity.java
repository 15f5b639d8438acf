/*
 * Deducts one use of a selected fixed-count item from a member card, taking the card number from
 * NFC, a polled swipe-card reader, a camera scan or typed input. Every one of these sources calls
 * doConsume. doConsume needs a selected item, may first ask for the member password in a dialog,
 * and then posts SaveSpeedCountOrder with the card, the item and any chosen staff. The item and
 * staff choices come back through onActivityResult and are kept in fields that doConsume reads
 * later. A successful deduction can print a ticket and puts the new record at the top of the
 * recent-record list, which holds at most 20 entries. NFC foreground dispatch and swipe polling
 * run only between onResume and onPause.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.bean.QuickDeductionRecordBean;
import com.lanrobex.app.data.bean.QuickDeductionRecordListBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.QuickDeductionBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.QuickDeductionRecordAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SoundUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.SwipeCardFactory;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen controller; the fields below carry the user's choices between the picker screens and the
 * deduction request.
 */
public class QuickDeductionActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.fn.sdk.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.rl_card_number)
    RoundRelativeLayout rlCardNumber;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_staffsname)
    TextView tvStaffsname;
    @BindView(R.id.sb_printticket)
    SwitchButton sb_printticket;
    @BindView(R.id.tv_printtitle)
    TextView tvPrinttitle;
    @BindView(R.id.tv_recordtitle)
    TextView tvRecordtitle;
    /**
     * Stays null until the item picker returns one; while it is null, doConsume refuses every card
     * with a toast.
     */
    private ShowGoodsBean selectedGoods = null;
    /**
     * Request-side copy of the chosen staff, rebuilt from the picker result and serialized as
     * Staffs; an empty list means the field is left out of the request.
     */
    private ArrayList<HXStasffBean> toServiceStaff = new ArrayList<>();
    /**
     * Picker-side copy of the chosen staff, sent back to the staff picker so it opens with the
     * current selection.
     */
    private ArrayList<StaffAndClassBean> selectStaffList = new ArrayList<>();
    // 是否需要密码验证
    private boolean isNeedPassword = false;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    QuickDeductionRecordAdapter quickDeductionRecordAdapter;
    /**
     * The adapter shares this list, so it is changed in place and then notifyDataSetChanged is
     * called; it is not replaced.
     */
    List<QuickDeductionRecordBean> recordBeans = new ArrayList<>();

    /**
     * nfc设备管理器
     */
    private NfcManager nfcManager_ = null;
    /**
     * Shared reader instance; this screen owns its callback only between onResume and onPause.
     */
    private SwipeCardFactory swipeCardFactory = null;

    /**
     * After a successful swipe, this handler and runnable restart polling 3400 ms later, so the
     * same card is not read again at once.
     */
    private Handler mHandler = new Handler();
    private Runnable mScanningFishedRunnable = new Runnable() {
        @Override
        public void run() {
            performDelayCheck();
        }
    };

    private void performDelayCheck() {
        LogUtils.i("==============================>  内容 ");
        swipeCardFactory.startCheck();
    }

    /**
     * ButterKnife must bind before iniview because iniview uses the bound views. The NFC adapter
     * is set up here so that onResume can enable dispatch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickdeduction);
        ButterKnife.bind(this);
        iniview();
        getQuickDeductionRecord();
        // 初始化NFC函数
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
    }

    /**
     * While foreground dispatch is on, a detected tag arrives here as a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The M1 card type comes from the login info, or hex without it, and tells the reader how
        // to read the tag.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        int m1Type = loginInfo == null ? NfcManager.TYPE_HEX : loginInfo.getM1Type();
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean status, final String cardNumber, int code, String msg) {
                // A failed read or an empty number is dropped without any message.
                if (status && !TextUtils.isEmpty(cardNumber)) {
                    LogUtils.i( " 卡号: " + cardNumber);
                    doConsume(cardNumber, true, null, null);
                }
            }
        });
    }

    /**
     * Sets the callback before startCheck so the first swipe result has a listener to reach.
     */
    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this); // 打开感应
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean status, String card, int code, String msg) {
                // A good read stops polling right away and schedules a restart. A failed read
                // restarts polling at once, so the reader keeps listening.
                if (status) {
                    LogUtils.v("  从实例回调到页面 的  " + card);
                    doConsume(card, true, null, null);
                    swipeCardFactory.stopCheck();
                    mHandler.postDelayed(mScanningFishedRunnable, 3400);

                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });

        swipeCardFactory.startCheck();
    }

    /**
     * Undoes onResume in reverse order, so a backgrounded screen gets neither tags nor swipe
     * callbacks.
     */
    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(this); // 关闭感应
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a restart that may still be pending, so startCheck is not called after the
        // screen is gone.
        if (mScanningFishedRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mScanningFishedRunnable);
            mScanningFishedRunnable = null;
            mHandler = null;
        }
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    /**
     * Sets up the toolbar scan button, the print switch, the record list, the card field listeners
     * and the password flag from the login info.
     */
    private void iniview() {
        View view = initToolbar(toolbar);
        LinearLayout right_lay_two = view.findViewById(R.id.right_lay_two);
        right_lay_two.setVisibility(View.VISIBLE);
        ImageView right_img_two = view.findViewById(R.id.right_img_two);
        right_img_two.setImageResource(R.mipmap.sao);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("快速扣次");
        // The print switch is shown only when local printing is enabled, and its checked state
        // matches that setting. With no cached setting, the switch keeps its layout default.
        LocalPrintParams printParams = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
        if (null != printParams) {
            if (printParams.isLocalPrint()) {
                tvPrinttitle.setVisibility(View.VISIBLE);
                sb_printticket.setVisibility(View.VISIBLE);
            }
            sb_printticket.setChecked(printParams.isLocalPrint());
        }

        QuickDeductionActivity activity = this;
        // Asks for camera permission on each tap. The scanner is opened only if permission is
        // granted, and its result comes back under request code 205.
        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(activity, FullScreenScanActivity.class);
                                    startActivityForResult(intent, 205);
                                } else {
                                    Toast.makeText(activity, "权限授权失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        quickDeductionRecordAdapter = new QuickDeductionRecordAdapter(R.layout.quickdeductionrecord_item, recordBeans);
        recyclerView.setAdapter(quickDeductionRecordAdapter);

        etCardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits the number. Returning false keeps the keyboard's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hintKeyBoard();
                    final String cardNumber = etCardNumber.getText().toString().trim();
                    doConsume(cardNumber, true, null, null);
                }
                return false;
            }
        });
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel label shows only while the field has text, so an empty field shows no
                // cancel action.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvCancel.setText("    取消    ");
                } else {
                    tvCancel.setText("");
                }
            }
        });
        // The password flag is true only when the login's system arguments report 1; with no login
        // info or no arguments it keeps its default of false.
        LoginBean operator = NewNakeApplication.getInstance().getLoginInfo();
        SysArgumentsBean sysArgumentsBean = null;
        if (null != operator)
            sysArgumentsBean = operator.getSysArguments();
        if (sysArgumentsBean != null) {
            isNeedPassword = sysArgumentsBean.getIsEnableSecurityPwd() == 1;
        }
    }

    @OnClick({R.id.iv_search, com.fn.sdk.R.id.tv_cancel, R.id.tv_goodsname, R.id.tv_staffsname, 2131297150})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // Submits the trimmed text; an empty field reaches doConsume's empty check and shows
            // the hint.
            case R.id.iv_search:
                hintKeyBoard();
                final String cardNumber = etCardNumber.getText().toString().trim();
                doConsume(cardNumber, true, null, null);
                break;
            case com.fn.sdk.R.id.tv_cancel:
                // Clears both the field and the label; afterTextChanged would also clear the
                // label.
                tvCancel.setText("");
                etCardNumber.setText("");
                hintKeyBoard();
                break;
            case R.id.tv_goodsname:
                Intent intent = new Intent(this, SelectQuickDeductionGoodsActivity.class);
                startActivityForResult(intent, 206);
                break;
            case R.id.tv_staffsname:
                // StaffType 2 is passed to the picker with the current selection; the result
                // returns under 207.
                Intent staffintent = new Intent(this, CommissionEmployeeActivity.class);
                staffintent.putParcelableArrayListExtra("StaffList", selectStaffList);
                staffintent.putExtra("StaffType", 2);
                startActivityForResult(staffintent, 207);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
        // A cancelled picker returns early, so the earlier item and staff choices stay as they
        // were.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 205:
                if (data != null) {
                    // A null scan result makes doConsume fall back to the text field.
                    String cardNumner = data.getStringExtra("scan_result");
                    LogUtils.v("  扫描结果 : " + cardNumner);
                    doConsume(cardNumner, true, null, null);
                }
                break;
            case 206:
                if (data != null) {
                    // A result without an item resets the selection to null, and the label goes
                    // back to the 去设置 prompt.
                    selectedGoods = data.getParcelableExtra("SelectedGoods");
                    if (selectedGoods != null) {
                        tvGoodsname.setText(selectedGoods.getGoodsName());
                    } else {
                        tvGoodsname.setText("去设置");
                    }
                }
                break;
            case 207:
                if (data != null) {
                    // Both lists are cleared first, so a returned empty list removes all staff and
                    // the label falls back to the prompt.
                    selectStaffList.clear();
                    toServiceStaff.clear();
                    String staffName = "去设置";
                    ArrayList<StaffAndClassBean> list = data.getParcelableArrayListExtra("StaffList");
                    if (list != null && list.size() > 0) {
                        selectStaffList.addAll(list);
                        StringBuilder builder = new StringBuilder();
                        // Joins names with commas only between entries, for example three staff A,
                        // B, C give "A,B,C", and builds one request entry per staff from id,
                        // commission and remark.
                        for (int i = 0; i < list.size(); i++) {
                            builder.append(list.get(i).getStaffName());
                            if (i != list.size() - 1) {
                                builder.append(",");
                            }
                            HXStasffBean hxStasffBean = new HXStasffBean();
                            hxStasffBean.setStaffId(list.get(i).getId());
                            // The commission is turned into text by string concatenation, for
                            // example 12.5 becomes "12.5".
                            hxStasffBean.setCommissionMoney("" + list.get(i).commissionMoney);
                            hxStasffBean.setRemark(list.get(i).remark);
                            toServiceStaff.add(hxStasffBean);
                        }
                        staffName = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
                    }
                    tvStaffsname.setText(staffName);
                }
                break;
        }
    }

    /**
     * Loads the recent deductions once, at creation, with an empty request body; later successes
     * are added locally by doConsume.
     */
    private void getQuickDeductionRecord() {
        NetClient.postJsonAsyn("GetFixedCountOrderList", new HashMap<String, String>(), new NetClient.ResultCallback<BaseResult<QuickDeductionRecordListBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<QuickDeductionRecordListBean, String, String> response) {
                if (response != null && response.getData() != null) {
                    List<QuickDeductionRecordBean> records = response.getData().getList();
                    // An empty list leaves the record list and its title unchanged. Otherwise the
                    // title shows the count, for example 7 records give "刷卡记录（近7笔）".
                    if (records.size() > 0) {
                        recordBeans.addAll(records);
                        quickDeductionRecordAdapter.notifyDataSetChanged();
                        tvRecordtitle.setText("刷卡记录（近" + recordBeans.size() + "笔）");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
                int size = recordBeans.size();
            }
        });
    }

    /**
     * Shared by all card sources, which pass needverify true. When a password is required, the
     * first call only opens the dialog. Its OK button calls back with needverify false, the typed
     * password and the dialog, and that second call sends the request. The dialog is closed on
     * success or when the password rule flips.
     */
    private void doConsume(String cardNumber, boolean needverify, final String password, final MDialog middleDialog) {
        if (selectedGoods == null) {
            ToastUtil.show("请选择扣次项目");
            return;
        }
        // A null number falls back to the raw, untrimmed text of the card field.
        if (cardNumber == null) {
            cardNumber = etCardNumber.getText().toString();
        }
        final String memCardID = cardNumber;
        // An empty number shows the field's hint as the message and sends nothing.
        if (memCardID.length() == 0) {
            ToastUtil.show(etCardNumber.getHint().toString());
            return;
        }
        // The password is asked for only on a call from a card source (needverify true) and only
        // while the flag is on.
        if (needverify && isNeedPassword) {
            final MDialog inputDialog = new MDialog(this, R.style.MyDialog);
            inputDialog.show();
            Window window = inputDialog.getWindow();
            window.setContentView(R.layout.dialog_input);
            TextView tv_title = (TextView) window.findViewById(com.fn.sdk.R.id.tv_title);
            TextView tv_handcode = (TextView) window.findViewById(R.id.tv_handcode);
            final EditText et_handcode = (EditText) window.findViewById(R.id.et_handcode);
            RelativeLayout rl_remark = (RelativeLayout) window.findViewById(R.id.rl_remark);
            tv_title.setText("安全验证");
            tv_handcode.setText("密码");
            et_handcode.setHint("请输入会员密码");
            rl_remark.setVisibility(View.GONE);
            et_handcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_handcode.setTransformationMethod(new PasswordTransformationMethod());//实现密文显示隐藏
            // Limits the password to 20 characters and hides it while typed.
            et_handcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            RoundTextView cancel = (RoundTextView) window.findViewById(R.id.cancel);
            RoundTextView ok = (RoundTextView) window.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pwd = et_handcode.getText().toString().trim();
                    // An empty password shows the hint, and the dialog stays open.
                    if (pwd.length() == 0) {
                        ToastUtil.show(et_handcode.getHint().toString());
                    } else {
                        doConsume(memCardID, false, pwd, inputDialog);
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the dialog; nothing is sent.
                    if (inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                }
            });
        } else {
            Map<String, String> params;
            params = new HashMap<>();
            params.put("CardID", memCardID);
            params.put("GoodsID", selectedGoods.getId());
            // IsPass follows the current flag, and MemberPwd is an empty string when there was no
            // dialog. Source is always "3".
            params.put("IsPass", isNeedPassword ? "1" : "0");
            params.put("MemberPwd", password == null ? "" : password);
            params.put("Source", "3");
            if (toServiceStaff.size() > 0) {
                // Staffs is a JSON array of the request-side staff entries and is left out when no
                // staff is chosen.
                params.put("Staffs", new Gson().toJson(toServiceStaff));
            }
            // Every showLoading here is matched by hideLoading in both callbacks.
            showLoading();
            NetClient.postJsonAsyn("SaveSpeedCountOrder", params, new NetClient.ResultCallback<BaseResult<QuickDeductionBean, String, String>>() {
                @Override
                public void onSuccess(int status, BaseResult<QuickDeductionBean, String, String> response) {
                    SoundUtils.playSound(QuickDeductionActivity.this, R.raw.swipecard_success);
                    hideLoading();
                    // The field is cleared only on success, so a failed number stays for a retry.
                    etCardNumber.setText("");
                    if (middleDialog != null && middleDialog.isShowing()) {
                        middleDialog.dismiss();
                    }
                    // A ticket prints only when the switch is on and the response includes a
                    // ticket; its order, details and template go to the shared print helper.
                    if (sb_printticket.isChecked()) {
                        QuickDeductionBean.TicketBean ticket = response.getData().getTicket();
                        if (ticket != null) {
                            String template = ticket.getTemplate();
                            String orderParam = ticket.getOrder();
                            ActivityShareData.getmInstance().GenernalPrint(false, orderParam, null, ticket.getDetails(), template, 101, 0);
                        }
                    }
                    QuickDeductionRecordBean record = response.getData().getFixedOrder();
                    if (record != null) {
                        // Keeps at most 20 records, newest first. At 5 records the new one is put
                        // first, giving 6. At 20 the oldest is removed and the new one put first,
                        // so there are still 20.
                        int size = recordBeans.size();
                        if (size < 20) {
                            recordBeans.add(0, record);
                        } else {
                            recordBeans.remove(size - 1);
                            recordBeans.add(0, record);
                        }
                        quickDeductionRecordAdapter.notifyDataSetChanged();
                        tvRecordtitle.setText("刷卡记录（近" + recordBeans.size() + "笔）");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading();
                    // Code 990041 makes the screen reverse its password requirement. The stored
                    // login arguments are changed too, so later reads of the login info agree. The
                    // dialog is closed and the call is repeated with needverify true. If a
                    // password is now required the dialog opens; if not, the request is sent again
                    // with no password.
                    if (990041 == code) {
                        //修改当前登录信息中的安全密码设置
                        LoginBean operator = NewNakeApplication.getInstance().getLoginInfo();
                        SysArgumentsBean sysArgumentsBean = null;
                        if (null != operator)
                            sysArgumentsBean = operator.getSysArguments();
                        //取相反效果
                        if (null != sysArgumentsBean) {
                            if (isNeedPassword) {
                                sysArgumentsBean.setIsEnableSecurityPwd(0);
                            } else {
                                sysArgumentsBean.setIsEnableSecurityPwd(1);
                            }
                        }
                        isNeedPassword = !isNeedPassword;
                        if (middleDialog != null && middleDialog.isShowing()) {
                            middleDialog.dismiss();
                        }
                        doConsume(memCardID, true, null, null);
                    } else {
                        // Any other failure plays the fail sound and shows the server message. A
                        // password dialog stays open so the password can be typed again.
                        SoundUtils.playSound(QuickDeductionActivity.this, R.raw.swipecard_fail);
                        ToastUtil.show(msg);
                    }
                }
            });
        }
    }
}
