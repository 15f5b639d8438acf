/*
 * Runs a fixed-amount consumption screen where a member card number can come from NFC foreground
 * dispatch, a polling card reader, a camera scan result or manual entry, and every path ends in
 * doConsume, which posts a FixedConsume request. When the login's system arguments turn on the
 * security password, doConsume first opens a password dialog and then calls itself again with
 * isPay false, so the request carries the password. Staff picked in another screen are kept in two
 * forms: the picked list itself, passed back to that screen, and converted HXStasffBean entries,
 * which are serialized into the request. Each successful order is placed at the top of the
 * recent-records list loaded from GetFixedMoneyOrderList at creation, and it can start a local
 * ticket print when the switch is on. The reader and NFC dispatch are enabled in onResume and
 * released in onPause and onDestroy.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.FixedAmountBean;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.FixedConsumeBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.view.WrapListView;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SoundUtils;
import com.selsalor.modulebase.utils.TimeUtil;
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
 * <pre>
 *     desc   : 刷卡进行 固额消费
 * </pre>
 */

public class FixedAmountActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_printset)
    LinearLayout llPrintset;
    @BindView(R.id.sb_local_opner)
    SwitchButton sbLocalOpner;
    @BindView(R.id.tv_record_title)
    TextView tvRecordTitle;
    @BindView(R.id.lv_list)
    WrapListView lvList;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(com.fn.sdk.R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Set to true only while the cancel handler clears the field, so afterTextChanged skips its
     * visibility toggle during that programmatic change; the handler then hides the cancel view
     * itself.
     */
    private boolean cardNumberNotAutoChange;

    /**
     * Tapping this row opens the staff picker with request code 201, and the result is handled in
     * onActivityResult.
     */
    @BindView(R.id.hd_ray)
    RoundRelativeLayout hdRay;
    /**
     * Binds rows to fixedAmountBeanArrayList; the list is changed in place and then
     * notifyDataSetChanged is called, so the adapter and the activity share one list object.
     */
    private InnerAdapter fixedAmountAdapter;
    private ArrayList<FixedAmountBean> fixedAmountBeanArrayList = new ArrayList<>();

    /**
     * selectStaffList holds the picker's own beans so they can be passed back to the picker on the
     * next open. toServiceStaff holds the same staff, in the same order, as HXStasffBean entries
     * that are sent as the Staffs JSON.
     */
    private ArrayList<StaffAndClassBean> selectStaffList = new ArrayList<>();
    private ArrayList<HXStasffBean> toServiceStaff = new ArrayList<>();


    /**
     * Created in onCreate and set to null in onDestroy; onNewIntent, onResume and onPause call it
     * without a null check, so they rely on running between those two points.
     */
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;
    private SysArgumentsBean sysArguments;
    /**
     * Decides whether doConsume opens the password dialog first. It is taken from the login's
     * system arguments and is flipped in place when FixedConsume fails with error code 990041.
     */
    private boolean isNeedPassword = false;


    //延时检卡
    private Handler mHandler = new Handler();
    /**
     * Posted 3400 ms after a successful reader callback in onResume, so polling resumes only after
     * that pause; it is removed and set to null in onDestroy.
     */
    private Runnable mScanningFishedRunnable = new Runnable() {
        @Override
        public void run() {
            performDelayCheck();
        }
    };

    /**
     * Restarts card polling on the shared SwipeCardFactory instance; this runs when the delayed
     * runnable fires.
     */
    private void performDelayCheck() {
        LogUtils.i("==============================>  内容 ");
        swipeCardFactory.startCheck();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fixed_amount);
        ButterKnife.bind(this);

        // When cached print settings under the "localprint" key exist, they drive both the print
        // row's visibility and the switch state. Without them, both keep their layout defaults.
        // The switch is read again after each successful consume to decide whether to print.
        LocalPrintParams localPrintParams = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
        if (localPrintParams != null) {
            if (localPrintParams.isLocalPrint()) {
                llPrintset.setVisibility(View.VISIBLE);
            }
            sbLocalOpner.setChecked(localPrintParams.isLocalPrint());
        }

        nfcManager_ = new NfcManager();// 实例化Nfc
        nfcManager_.initAdapter(this);//Nfc 初始化
        swipeCardFactory = SwipeCardFactory.getInstance();

        // isNeedPassword becomes true only when getIsEnableSecurityPwd() returns exactly 1; if
        // there is no login info, it stays false.
        LoginBean mLoginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (mLoginBean != null) {
            sysArguments = mLoginBean.getSysArguments();
            isNeedPassword = sysArguments.getIsEnableSecurityPwd() == 1;
        }

        // initToolbar returns the toolbar's root view. The second right-hand slot is made visible
        // here and given the scan icon, which the click listener below uses.
        View rootView = initToolbar(toolbar);
        LinearLayout right_lay_two = rootView.findViewById(R.id.right_lay_two);
        right_lay_two.setVisibility(View.VISIBLE);
        ImageView right_img_two = rootView.findViewById(R.id.right_img_two);
        right_img_two.setImageResource(R.mipmap.sao);
        TextView tv_title = rootView.findViewById(com.fn.sdk.R.id.title);
        tv_title.setText("固额消费");

        // The list is loaded right after the adapter is attached, so the records that arrive fill
        // the adapter's backing list.
        fixedAmountAdapter = new InnerAdapter(this, fixedAmountBeanArrayList, R.layout.item_fixed_amount);
        lvList.setAdapter(fixedAmountAdapter);
        getFixedAmountList();


        FixedAmountActivity mActivity = this;
        // Each tap asks RxPermissions for the camera permission again. Only when it is granted
        // does the full-screen scanner open with request code 202; otherwise a toast reports the
        // failure.
        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermission = new RxPermissions(mActivity);
                rxPermission
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent scanIntent = new Intent(mActivity, FullScreenScanActivity.class);
                                    startActivityForResult(scanIntent, 202);
                                } else {
                                    Toast.makeText(mActivity, "权限授权失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        hdRay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection goes to the picker under "StaffList", with StaffType 2, so
                // reopening it shows the staff already chosen.
                Intent intent = new Intent(FixedAmountActivity.this, CommissionEmployeeActivity.class);
                intent.putParcelableArrayListExtra("StaffList", selectStaffList);//传递列表数据
                intent.putExtra("StaffType", 2);
                startActivityForResult(intent, 201);
            }
        });


        // The keyboard's search action hides the keyboard and consumes the trimmed field text. An
        // empty field reaches doConsume as an empty string, and doConsume then shows the field's
        // hint as a toast. The method returns false, so the default editor action handling still
        // runs.
        etCardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();
                    String Ma_str;
                    Ma_str = etCardNumber.getText().toString().trim();
                    doConsume(Ma_str, true, null, null);
                }

                return false;
            }
        });

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel view is shown whenever the field has text and hidden when it is
                // empty. The check is skipped while cardNumberNotAutoChange is true.
                if (!cardNumberNotAutoChange) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        tvCancel.setVisibility(View.GONE);
                    } else {
                        tvCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The flag brackets setText("") so the text watcher ignores this change; the cancel view
        // is then hidden directly.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNumberNotAutoChange = true;
                etCardNumber.setText("");
                cardNumberNotAutoChange = false;
                tvCancel.setVisibility(View.GONE);
            }
        });

        // Does the same work as the keyboard search action: it hides the keyboard and consumes the
        // trimmed text in the field.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                String Ma_str;
                Ma_str = etCardNumber.getText().toString().trim();
                doConsume(Ma_str, true, null, null);
            }
        });

    }


    /**
     * Posts GetFixedMoneyOrderList with an empty parameter map and replaces the whole backing list
     * with the response. The title shows the count only when at least one record arrives; an empty
     * or missing list, or a failure, hides the list view. The loading indicator is hidden in both
     * callbacks.
     */
    public void getFixedAmountList() {
        showLoading();
        lvList.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap();
        NetClient.postJsonAsyn("GetFixedMoneyOrderList", map, new NetClient.ResultCallback<BaseResult<CommonListBean<FixedAmountBean>, String, String>>() {
            @Override
            public void onSuccess(int errorCode, BaseResult<CommonListBean<FixedAmountBean>, String, String> response) {
                hideLoading();
                fixedAmountBeanArrayList.clear();
                if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    List<FixedAmountBean> listBean = response.getData().getList();
                    fixedAmountBeanArrayList.addAll(listBean);
                    tvRecordTitle.setText("刷卡记录（近" + fixedAmountBeanArrayList.size() + "笔）");
                } else {
                    lvList.setVisibility(View.GONE);
                }
                fixedAmountAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String error) {
                hideLoading();
                lvList.setVisibility(View.GONE);
                ToastUtil.show(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent returns at once, so a picker or scanner that closes without data
        // leaves the staff selection and the card field unchanged.
        if (data == null) return;
        if (requestCode == 201) {
            // The picker's result replaces the earlier selection completely. For example, if staff
            // A and B come back, the label reads "A,B" and toServiceStaff holds two entries in
            // that order.
            selectStaffList.clear();
            toServiceStaff.clear();
            ArrayList list = data.getParcelableArrayListExtra("StaffList");
            StringBuilder builder = new StringBuilder();
            if (list != null && list.size() > 0) {
                selectStaffList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    builder.append(((StaffAndClassBean) (list.get(i))).getStaffName());
                    if (i != list.size() - 1) {
                        builder.append(",");
                    }
                    HXStasffBean hxStasffBean = new HXStasffBean();
                    hxStasffBean.setStaffId(((StaffAndClassBean) (list.get(i))).getId());
                    // commissionMoney is turned into a string by concatenation, because
                    // HXStasffBean stores it as text for the JSON request.
                    hxStasffBean.setCommissionMoney(((StaffAndClassBean) (list.get(i))).commissionMoney + "");
                    hxStasffBean.setRemark(((StaffAndClassBean) (list.get(i))).remark);
                    toServiceStaff.add(hxStasffBean);
                }
            }
            // An empty result clears both lists and resets the label to the "去设置" prompt.
            if (TextUtils.isEmpty(builder.toString())) {
                tvStaff.setText("去设置");
            } else {
                tvStaff.setText(builder.toString());
            }
        } else if (requestCode == 202) {
            // The scanned text is passed unchanged. If the extra is missing, doConsume receives
            // null and falls back to the card field's current text.
            String scanResult = data.getStringExtra("scan_result");
            LogUtils.v("  扫描结果 : " + scanResult);
            doConsume(scanResult, true, null, null);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The M1 card type from the login info, or hex without it, tells the NFC manager how to
        // read the tag.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        int m1Type = loginInfo == null ? NfcManager.TYPE_HEX : loginInfo.getM1Type();
        // Only a successful read with a non-empty card number starts a consume; failed reads are
        // ignored.
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String result, int typeCode, String errorMsg) {
                if (isSuccess && !TextUtils.isEmpty(result)) {
                    LogUtils.i(" 卡号: " + result);
                    doConsume(result, true, null, null);
                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch sends NFC tags to this activity, and they arrive through
        // onNewIntent.
        nfcManager_.enableForegroundDispatch(this);//前台调度

        // The listener must be set before startCheck so the first read has a target. On success it
        // consumes the card, stops polling and schedules a restart after 3400 ms, which keeps one
        // card from being read again right away. On failure it restarts polling at once.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String result, int typeCode, String errorMsg) {
                if (isSuccess) {
                    LogUtils.v("  从实例回调到页面 的  " + result);
                    doConsume(result, true, null, null);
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
     * Clears the reader listener and stops polling, so no card read reaches doConsume while the
     * activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        // The pending restart is removed before the handler and runnable are set to null, so it
        // cannot call startCheck after the activity is destroyed.
        if (mScanningFishedRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mScanningFishedRunnable);
            mScanningFishedRunnable = null;
            mHandler = null;
        }

        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }


    //当前会员卡号
    private String currentMmeId = "";

    /**
     * ID is the card number, and null means use the card field's raw text. With isPay true and the
     * password enabled, this method only opens the dialog; the dialog's OK button calls it again
     * with isPay false and the entered password. inputDialog is the dialog to close once the
     * request returns, or null. An empty ID shows the field's hint, clears currentMmeId and sends
     * nothing.
     */
    private void doConsume(String ID, boolean isPay, String MemberPwd, MDialog inputDialog) {
        if (ID == null) {
            ID = etCardNumber.getText().toString();
        }
        if (ID.length() == 0) {
            ToastUtil.show(etCardNumber.getHint().toString());
            currentMmeId = "";
            return;
        } else {
            currentMmeId = ID;
        }

        //需要会员密码时，先弹出密码输入框
        if (isPay && isNeedPassword) {
            // The password dialog reuses the generic dialog_input layout: it relabels the title
            // and field and hides the remark row.
            final MDialog inputDialogTemp = new MDialog(FixedAmountActivity.this, R.style.MyDialog);
            inputDialogTemp.show();
            Window window = inputDialogTemp.getWindow();
            window.setContentView(R.layout.dialog_input);
            TextView tvTitle = (TextView) window.findViewById(com.fn.sdk.R.id.tv_title);
            TextView tv_handcode = (TextView) window.findViewById(R.id.tv_handcode);
            EditText etHandcode = (EditText) window.findViewById(R.id.et_handcode);
            RelativeLayout rl_remark = (RelativeLayout) window.findViewById(R.id.rl_remark);

            tvTitle.setText("安全验证");
            tv_handcode.setText("密码");
            etHandcode.setHint("请输入会员密码");
            rl_remark.setVisibility(View.GONE);
            etHandcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etHandcode.setTransformationMethod(new PasswordTransformationMethod());
            // The password input is masked and limited to 20 characters.
            etHandcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

            RoundTextView btnCancel = (RoundTextView) window.findViewById(R.id.cancel);
            RoundTextView btnOK = (RoundTextView) window.findViewById(R.id.ok);
            final String dialogCardId = ID;

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String handcode = etHandcode.getText().toString().trim();
                    // An empty password shows the hint as a toast and leaves the dialog open;
                    // nothing is sent.
                    if (handcode.length() == 0) {
                        ToastUtil.show(etHandcode.getHint().toString());
                        return;
                    }
                    // This charges the card this dialog was opened for, even if another card was
                    // swiped while the dialog was open.
                    doConsume(dialogCardId, false, handcode, inputDialogTemp);
                }
            });
            // Cancel only closes the dialog; currentMmeId keeps the card number set when the
            // dialog was opened.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputDialogTemp.isShowing()) {
                        inputDialogTemp.dismiss();
                    }
                }
            });

        } else {
            // This branch runs when no password is needed or when the call comes from the dialog
            // with isPay false. IsPass reports the current password flag, MemberPwd is sent as an
            // empty string when null, and Staffs is added only when staff were picked.
            showLoading();
            Map<String, String> map = new HashMap();
            map.put("CardID", ID);
            map.put("IsPass", isNeedPassword ? "1" : "0");
            map.put("MemberPwd", MemberPwd == null ? "" : MemberPwd);
            map.put("Source", "3");
            if (toServiceStaff.size() > 0) {
                map.put("Staffs", new Gson().toJson(toServiceStaff));
            }
            NetClient.postJsonAsyn("FixedConsume", map, new NetClient.ResultCallback<BaseResult<FixedConsumeBean, String, String>>() {
                @Override
                public void onSuccess(int errorCode, BaseResult<FixedConsumeBean, String, String> response) {
                    // On success the sound plays, the loading indicator is hidden, the card field
                    // is cleared and any password dialog passed in is closed. Printing and the
                    // list update follow.
                    SoundUtils.playSound(FixedAmountActivity.this, R.raw.swipecard_success);
                    hideLoading();
                    etCardNumber.setText("");
                    if (inputDialog != null && inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    // A ticket prints only when the local-print switch is on and the response
                    // carries a ticket. The ticket's order and template are passed to the shared
                    // print helper.
                    if (sbLocalOpner.isChecked()) {
                        FixedConsumeBean.TicketBean ticket = response.getData().getTicket();
                        if (ticket != null) {
                            ActivityShareData.getmInstance().GenernalPrint(false, ticket.getOrder(), null, null, ticket.getTemplate(), 102, 0);
                        }
                    }


                    // A list with 20 or more entries drops its last item before the new order is
                    // inserted at the top. For example, 20 entries become 19 and then 20 again,
                    // while 5 entries become 6. The title and visibility are refreshed to match.
                    FixedAmountBean fixedAmountBean = response.getData().getFixedOrder();
                    if (fixedAmountBean != null) {
                        int size = fixedAmountBeanArrayList.size();
                        if (size >= 20) {
                            fixedAmountBeanArrayList.remove(size - 1);
                        }
                        fixedAmountBeanArrayList.add(0, fixedAmountBean);
                        fixedAmountAdapter.notifyDataSetChanged();
                        tvRecordTitle.setText("刷卡记录（近" + fixedAmountBeanArrayList.size() + "笔）");
                        lvList.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    SoundUtils.playSound(FixedAmountActivity.this, R.raw.swipecard_fail);
                    hideLoading();
                    // For error code 990041 the password requirement is flipped, both on the
                    // login's system arguments object and in isNeedPassword. Any open dialog is
                    // closed, and currentMmeId is consumed again with isPay true. If no password
                    // was needed, the retry now opens the dialog; if one was needed, the retry
                    // sends at once with IsPass "0". Any other code only shows the error as a
                    // toast.
                    if (990041 == errorCode) {
                        LoginBean mLoginBean = NewNakeApplication.getInstance().getLoginInfo();
                        SysArgumentsBean sysArgumentsBean = null;
                        if (mLoginBean != null) {
                            sysArgumentsBean = mLoginBean.getSysArguments();
                        }
                        if (sysArgumentsBean != null) {
                            if (isNeedPassword) {
                                sysArgumentsBean.setIsEnableSecurityPwd(0);
                            } else {
                                sysArgumentsBean.setIsEnableSecurityPwd(1);
                            }
                        }
                        isNeedPassword = !isNeedPassword;
                        if (inputDialog != null && inputDialog.isShowing()) {
                            inputDialog.dismiss();
                        }
                        doConsume(currentMmeId, true, null, null);
                    } else {
                        ToastUtil.show(error);
                    }
                }
            });
        }
    }


    /**
     * 自定义列表适配器
     */
    class InnerAdapter extends CommonAdapter<FixedAmountBean> {

        public InnerAdapter(Context context, List<FixedAmountBean> bList, int IdLayout) {
            super(context, bList, IdLayout);
        }

        /**
         * Fills one record row. The avatar loads through Glide only when its path starts with "/";
         * the path is prefixed with the application's ImageAddr and shown center-cropped with
         * rounded corners and a default placeholder. The remaining fields show the card holder's
         * name, card number, formatted creation time and discount amount.
         */
        @Override
        public void convert(CommonVHolder holder, FixedAmountBean bean, int position) {
            AvatarImageView ivAvater = holder.getView(R.id.iv_avater);
            TextView tvName = holder.getView(com.fn.sdk.R.id.tv_name);
            TextView tvKh = holder.getView(R.id.tv_kh);
            TextView tvTime = holder.getView(com.fn.sdk.R.id.tv_time);
            TextView tvAmount = holder.getView(R.id.tv_amount);


            String url = bean.getAvatar();
            if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.transforms(new CenterCrop(), new RoundedCorners(22));
                requestOptions.placeholder(R.mipmap.header_default);
                String path = "";
                path = NewNakeApplication.ImageAddr + bean.getAvatar();
                Glide.with(mContext).load(path).apply(requestOptions).into(ivAvater);
            }

            tvName.setText(bean.getCardName());
            tvKh.setText(bean.getCardID());
            tvTime.setText(TimeUtil.getTimeByLong(bean.getCreateTime()));
            tvAmount.setText(CommonUtils.convertNumberToString(bean.getDiscountMoney(), 2));
        }
    }
}
