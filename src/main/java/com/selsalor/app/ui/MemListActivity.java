/*
 * Shows a paged list of members that can be searched by card number or phone and narrowed by
 * filters, and doubles as a member picker when started with the "IsSelect" extra set to true. A
 * search term can come from typing, the camera scanner, an NFC tag on two device types, or a card
 * swipe through SwipeCardFactory. Each route fills the input box and then calls getNewMemInfo in
 * picker mode, or getMemberList or getMemInfo in browse mode. PageIndex, memName and the filter
 * fields are shared state that getMemberList reads, and callers set PageIndex to 1 first so the
 * next result replaces the list. In browse mode the first page loads on start; in picker mode
 * nothing loads until a lookup.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.MemberListAdapter;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.TagReader;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.MemListResult;
import com.selsalor.app.http.reponse.impl.MemberMessageResult;
import com.selsalor.app.interf.OnVipMenuItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 会员列表信息的页面
 */

public class MemListActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until that call has run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_goods_info)
    EditText etMemInfo;

    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView recyclerView;

    OperatorMessage loginInfo;
    MemberListAdapter memberListAdapter;

    /**
     * This same list instance is passed to the adapter in initView, and each change to it is
     * followed by notifyDataSetChanged.
     */
    ArrayList<MemberMessage> memList;
    /**
     * One-based number of the next page to request. It is raised by one after each non-empty page,
     * so after the first page arrives it is 2.
     */
    int PageIndex = 1;

    /**
     * Picker mode, read from the "IsSelect" extra. When true, a chosen member is returned to the
     * caller under "mem" instead of opening its details.
     */
    boolean IsSel = false;

    /**
     * Search term sent as CardID; the empty string means no term is sent.
     */
    String memName = "";
    @BindView(R.id.img_plus)
    ImageView imgPlus;

    //////筛选条件////////
    String Level;
    /**
     * Level, ShopID and the fields below hold filters returned by MemberShaiXuanActivity under
     * request 200. getMemberList sends only the ones that are neither null nor empty.
     */
    String ShopID;
    String State;
    String Sex;
    String Point;
    /**
     * Each *_Opt field is the comparison operator for its value; when the value is set but the
     * operator is empty, getMemberList sends ">".
     */
    String Point_Opt;
    String Money;
    String Money_Opt;
    String TotalBuy;
    String TotalBuy_Opt;
    String TotalPay;
    String TotalPay_Opt;
    /**
     * Bounds of a creation-time range and, below, a pass-date range. Each bound is sent on its
     * own, so either one may be missing.
     */
    String CreateTime_BTime;
    String CreateTime_ETime;
    String PassDate_BTime;
    String PassDate_ETime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        ButterKnife.bind(this);
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();


        // NFC is set up only when SunMi_Type is one of these two values. Elsewhere isEnabled stays
        // false, and onPause, onResume and onNewIntent skip their NFC work.
        if (NaKeApplication.getInstance().getSunMi_Type() == 12 || NaKeApplication.getInstance().getSunMi_Type() == 30) {
            initNFC();
        }
    }

    private NfcAdapter mNfcAdapter = null;// NFC适配器
    /**
     * True only when the device has an NFC adapter and it was switched on when initNFC ran. It is
     * not checked again later.
     */
    private boolean isEnabled = false;

    private void initNFC() {

        mNfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        if (mNfcAdapter == null) {
            isEnabled = false;
            return;
        }

        if (!mNfcAdapter.isEnabled()) {
            isEnabled = false;
        } else {
            isEnabled = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isEnabled) {

            // Foreground dispatch is turned off on pause to pair with the enable call in onResume;
            // the platform expects the two calls in these lifecycle methods.
            mNfcAdapter.disableForegroundDispatch(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEnabled) {
            // 当该Activity显示在前台时，由当前Activity优先接收NFC标签
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            IntentFilter[] filters = new IntentFilter[]{};
            // The PendingIntent targets this class with FLAG_ACTIVITY_SINGLE_TOP, so a scanned tag
            // is delivered to the running instance through onNewIntent rather than starting a new
            // one.
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, null);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any of the three discovery actions is accepted. The card number is not taken from the
        // return value of readTag; it arrives through the callback.
        if (isEnabled) {
            // 当该Activity显示在前台时，响应NFC标签扫描，读取NFC标签中的卡号
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                    || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                    || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {

                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                Log.v("nfc", " ->  " + TagReader.readTag(tag, intent, new OnEventListener() {
                    @Override
                    public void onCardResultListener(boolean isNum, String message, int extension, String postCardNo) {
                        // A read with isNum false is ignored with no message.
                        if (isNum) {

                            LogUtils.d("  memCard: " + message);
                            if (!TextUtils.isEmpty(message)) {
                                etMemInfo.setText(message);
                                etMemInfo.setSelection(etMemInfo.length());
                                // Unlike typed search and swipe, this path leaves PageIndex and
                                // memName as they are. In browse mode it opens the member's
                                // details through getMemInfo instead of filtering the list.
                                if (IsSel) {
                                    getNewMemInfo(message);
                                } else {
                                    getMemInfo(message);
                                }

                            } else {
                                ToastUtil.show("未获取到卡号");
                            }
                        }
                    }
                }));
            }
        }
    }

    void initView() {
        tvTitle.setText("会员列表");
        etMemInfo.setHint("请输入会员卡号/手机号");

        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // Missing extra defaults to browse mode.
        IsSel = getIntent().getBooleanExtra("IsSelect", false);

        // The icon is set to search and shown only in browse mode; tapping it opens the filter
        // screen under request 200.
        if (!IsSel) {
            imgPlus.setImageResource(R.mipmap.icon_search);
            imgPlus.setVisibility(View.VISIBLE);
        }

        memList = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        memberListAdapter = new MemberListAdapter(memList, this);
        // Footer view that the adapter shows while the next page is loading.
        View customView = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        memberListAdapter.setCustomLoadMoreView(customView);
        recyclerView.setAdapter(memberListAdapter);

        // Only item taps do anything; modify and delete callbacks are left empty.
        memberListAdapter.setOnItemClickListener(new OnVipMenuItemClickListener() {
            @Override
            public void onModifyClickListener(int position) {

            }

            @Override
            public void onDelClickListener(int position) {

            }

            @Override
            public void onItemClickListener(View view, int position) {
                // Browse mode opens the details under request 1001, and an OK result there reloads
                // the list from page 1. Picker mode hands the tapped member straight back to the
                // caller.
                if (!IsSel) {
                    Intent intent = new Intent(MemListActivity.this, ChaKanMemInfoActivity.class);
                    intent.putExtra("memberMessage", memList.get(position));
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mem", memList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        etMemInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String memStr = etMemInfo.getText().toString().trim();

                // Accepts a hardware Enter, which reaches this listener as a key-down with
                // actionId 0 (KEYCODE_UNKNOWN and IME_NULL are both 0), or the keyboard's search
                // action.
                boolean isSend = (event != null && event.getAction() == KeyEvent.ACTION_DOWN && actionId == KeyEvent.KEYCODE_UNKNOWN) || actionId == EditorInfo.IME_ACTION_SEARCH;

                // Returning false for an empty box or another action leaves the key event to the
                // default handling.
                if (isSend && !TextUtils.isEmpty(memStr)) {
                    // PageIndex is reset so that getMemberList's success clears the old list
                    // instead of appending to it.
                    PageIndex = 1;
                    memName = memStr;

                    if (IsSel) {
                        getNewMemInfo(memStr);
                    } else {
                        getMemberList();
                    }
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        //加载更多
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // No reset here: PageIndex was already advanced by the last successful page, so
                // this requests the next page with the same memName and filters.
                getMemberList();
            }
        });
        recyclerView.reenableLoadmore();


        if (!IsSel) {
            showProgress();
            getMemberList();
        } else {
            // When IsManual is 1, picker mode blocks typing. Card swipe, NFC and the scan button
            // still fill in the box.
            if (NaKeApplication.getInstance().getLoginInfo().getIsManual() == 1) {
                etMemInfo.setEnabled(false);
                etMemInfo.setHint("当前设置为不能手动输入会员卡号");
            }
        }

        swipeCardFactory = SwipeCardFactory.getInstance();

        // Starts the card reader; the listener below receives each read.
        swipeCardFactory.startCheck();

        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean readRight, String result, int type, String postCardNo) {
                // Same flow as a typed search: reset the page, store the term, show it, then look
                // it up.
                if (readRight) {
                    LogUtils.v("  从实例回调到页面 的  " + result);
                    if (!TextUtils.isEmpty(result)) {
                        PageIndex = 1;
                        memName = result;
                        etMemInfo.setText(memName);
                        etMemInfo.setSelection(etMemInfo.length());

                        if (IsSel) {
                            getNewMemInfo(result);
                        } else {
                            getMemberList();
                        }
                        hideKeyboard();
                    }
                } else {
                    // After a failed read the reader is started again so it keeps listening for
                    // the next card.
                    swipeCardFactory.startCheck();
                }
            }
        });
    }

    /**
     * Set in initView and released in onDestroy.
     */
    private SwipeCardFactory swipeCardFactory;


    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.iv_scan_goods, R.id.iv_search_goods, R.id.img_plus})
    void onClick(View view) {
        // A second tap that comes too soon after the last one is dropped.
        if (CommonUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_scan_goods:
                // The scanner opens only once camera permission is granted; its text comes back
                // under request 201.
                PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean isOK) {
                        if (isOK) {
                            Intent sImap = new Intent(activity, NewMipCaptureActivity.class);
                            startActivityForResult(sImap, 201);
                        } else {
                            showMsg("未提供授权");
                        }
                    }
                }, Manifest.permission.CAMERA);
                break;

            case R.id.iv_search_goods:

                String memStr = etMemInfo.getText().toString().trim();
                if (TextUtils.isEmpty(memStr)) {
                    // An empty box does nothing, and the list is left unchanged.
                    return;
                }
                PageIndex = 1;
                memName = memStr;

                if (IsSel) {
                    getNewMemInfo(memStr);
                } else {
                    getMemberList();
                }
                hideKeyboard();
                break;

            case R.id.img_plus:
                //筛选
                Intent intent = new Intent(MemListActivity.this, MemberShaiXuanActivity.class);
                // Results come back in onActivityResult under request 200.
                startActivityForResult(intent, 200);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK is ignored, so cancelling the filter screen keeps the old
        // filters and list.
        if (resultCode == RESULT_OK) {

            if (requestCode == 200) {
                // Every filter is replaced. getStringExtra returns null for a missing key, and
                // getMemberList then leaves that filter out.
                Level = data.getStringExtra("Level");
                ShopID = data.getStringExtra("ShopID");
                State = data.getStringExtra("State");
                Sex = data.getStringExtra("Sex");
                Point = data.getStringExtra("Point");
                Point_Opt = data.getStringExtra("Point_Opt");
                Money = data.getStringExtra("Money");
                Money_Opt = data.getStringExtra("Money_Opt");
                TotalBuy = data.getStringExtra("TotalBuy");
                TotalBuy_Opt = data.getStringExtra("TotalBuy_Opt");
                TotalPay = data.getStringExtra("TotalPay");
                TotalPay_Opt = data.getStringExtra("TotalPay_Opt");
                CreateTime_BTime = data.getStringExtra("CreateTime_BTime");
                CreateTime_ETime = data.getStringExtra("CreateTime_ETime");
                PassDate_BTime = data.getStringExtra("PassDate_BTime");
                PassDate_ETime = data.getStringExtra("PassDate_ETime");
                PageIndex = 1;
                // The typed term is cleared so the new filters are not also narrowed by an earlier
                // card number.
                etMemInfo.setText("");
                memName = "";
                getMemberList();
            } else if (requestCode == 1001) {
                PageIndex = 1;
                etMemInfo.setText("");
                memName = "";
                getMemberList();


            } else if (requestCode == 201) {
                // A scanned code in browse mode opens that member's details directly instead of
                // filtering the list.
                String result = data.getStringExtra("result");
                LogUtils.d("扫描结果：" + result);
                etMemInfo.setText(result);
                if (IsSel) {
                    getNewMemInfo(result);
                } else {
                    getMemInfo(result);
                }
            }

        }
    }

    /**
     * Looks up one member by card or phone and opens its details. The result is not awaited, so
     * the list is not reloaded on return. CompCode is sent as is while the other values pass
     * through DESEncryption.encrypt.
     */
    private void getMemInfo(String cardNo) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardIDorMobile", DESEncryption.encrypt(cardNo));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemInfo()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemberMessageResult>() {
            @Override
            public void onSuccess(int flag, MemberMessageResult response) {
                MemberMessage memberMessage = response.getData();
                Intent inflater = new Intent(MemListActivity.this, ChaKanMemInfoActivity.class);
                inflater.putExtra("memberMessage", memberMessage);
                startActivity(inflater);
                // The progress dialog is closed only after the detail screen has been started.
                dismissProgress();
            }

            @Override
            public void onFailure(int flag, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, MemberMessageResult.class);

    }

    /**
     * Picker-mode lookup. A single match is checked for expiry and returned to the caller. Several
     * matches replace the list so the user can pick one by tapping. A null or empty result only
     * closes the progress dialog, with no message.
     */
    private void getNewMemInfo(String cardNo) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardIDorMobile", DESEncryption.encrypt(cardNo));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemInfoByConsume));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemListResult>() {
            @Override
            public void onSuccess(int flag, MemListResult response) {
                dismissProgress();
                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        if (response.getData().size() == 1) {
                            MemberMessage message = response.getData().get(0);

                            // An expired member is refused with a toast, and the page stays open.
                            if (checkExpired(message.getPassDate())) {
                                ToastUtil.show("当前会员已过期不能消费!");
                                return;
                            }

                            Intent intent = new Intent();
                            intent.putExtra("mem", message);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            memList.clear();
                            memList.addAll(response.getData());
                            memberListAdapter.notifyDataSetChanged();
                            // Paging is turned off because these rows all come from this one
                            // lookup, not from getMemberList.
                            recyclerView.disableLoadmore();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, MemListResult.class);
    }

    /**
     * Requests page PageIndex of the member list, 20 rows per page, using memName and any filters
     * set. On success it replaces or extends memList and decides whether more pages can load.
     */
    private void getMemberList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        // This page size must match the 20 used in the total check below, or paging will stop
        // early or run on.
        params.put("PageSize", DESEncryption.encrypt("20"));
        if (!"".equals(memName)) {
            params.put("CardID", DESEncryption.encrypt(memName));
        }

        if (!TextUtils.isEmpty(Level)) {
            params.put("Level", DESEncryption.encrypt(Level));
        }
        if (!TextUtils.isEmpty(ShopID)) {
            params.put("ShopID", DESEncryption.encrypt(ShopID));
        }
        if (!TextUtils.isEmpty(State)) {
            params.put("State", DESEncryption.encrypt(State));
        }
        if (!TextUtils.isEmpty(Sex)) {
            params.put("Sex", DESEncryption.encrypt(Sex));
        }
        if (!TextUtils.isEmpty(Point)) {
            params.put("Point", DESEncryption.encrypt(Point));
            if (TextUtils.isEmpty(Point_Opt)) {
                params.put("Point_Opt", DESEncryption.encrypt(">"));
            } else {
                params.put("Point_Opt", DESEncryption.encrypt(Point_Opt));
            }
        }
        if (!TextUtils.isEmpty(Money)) {
            params.put("Money", DESEncryption.encrypt(Money));
            if (TextUtils.isEmpty(Money_Opt)) {
                params.put("Money_Opt", DESEncryption.encrypt(">"));
            } else {
                params.put("Money_Opt", DESEncryption.encrypt(Money_Opt));
            }
        }
        if (!TextUtils.isEmpty(TotalBuy)) {
            params.put("TotalBuy", DESEncryption.encrypt(TotalBuy));
            if (TextUtils.isEmpty(TotalBuy_Opt)) {
                params.put("TotalBuy_Opt", DESEncryption.encrypt(">"));
            } else {
                params.put("TotalBuy_Opt", DESEncryption.encrypt(TotalBuy_Opt));
            }
        }
        if (!TextUtils.isEmpty(TotalPay)) {
            params.put("TotalPay", DESEncryption.encrypt(TotalPay));
            if (TextUtils.isEmpty(TotalPay_Opt)) {
                params.put("TotalPay_Opt", DESEncryption.encrypt(">"));
            } else {
                params.put("TotalPay_Opt", DESEncryption.encrypt(TotalPay_Opt));
            }
        }
        if (!TextUtils.isEmpty(CreateTime_BTime)) {
            params.put("CreateTime_BTime", DESEncryption.encrypt(CreateTime_BTime));
        }
        if (!TextUtils.isEmpty(CreateTime_ETime)) {
            params.put("CreateTime_ETime", DESEncryption.encrypt(CreateTime_ETime));
        }
        if (!TextUtils.isEmpty(PassDate_BTime)) {
            params.put("PassDate_BTime", DESEncryption.encrypt(PassDate_BTime));
        }
        if (!TextUtils.isEmpty(PassDate_ETime)) {
            params.put("PassDate_ETime", DESEncryption.encrypt(PassDate_ETime));
        }

        // The list request sends isConsume "0" and the GetMemberList action, while getNewMemInfo
        // uses GetMemInfoByConsume.
        params.put("isConsume", DESEncryption.encrypt("0"));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemberList));

        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemListResult>() {
            @Override
            public void onSuccess(int flag, MemListResult response) {
                dismissProgress();
                if (response.getData() != null && response.getData().size() > 0) {

                    // A first page replaces the list; later pages append to it.
                    if (PageIndex == 1) {
                        memList.clear();
                    }

                    // PageIndex is raised before the total check, so (PageIndex - 1) * 20 is the
                    // number of rows asked for so far.
                    PageIndex++;

                    memList.addAll(response.getData());
                    memberListAdapter.notifyDataSetChanged();

                    // Example with total 45: after page 1 the count is 20 and after page 2 it is
                    // 40, so both keep paging. After page 3 the count is 60, which is at least 45,
                    // so load-more is turned off.
                    if (response.getTotal() <= (PageIndex - 1) * 20) {
                        if (recyclerView.isLoadMoreEnabled()) recyclerView.disableLoadmore();
                    } else {
                        recyclerView.reenableLoadmore();
                    }

                } else {

                    // An empty first page clears the list and shows "暂无会员". An empty later page
                    // only stops load-more.
                    if (PageIndex == 1) {
                        memList.clear();
                        memberListAdapter.notifyDataSetChanged();
                        showMsg("暂无会员");
                    } else recyclerView.disableLoadmore();
                }
            }

            @Override
            public void onFailure(int flag, String msg) {

                // When rows are already shown, a failure stops load-more. Paging restarts only
                // when a later successful page calls reenableLoadmore.
                if (memList.size() > 0) {
                    if (recyclerView.isLoadMoreEnabled()) recyclerView.disableLoadmore();
                }

                dismissProgress();
                showMsg(msg);
            }
        }, MemListResult.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is detached before the reader stops, so a late read cannot call back into
        // this destroyed page.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    /**
     * Returns true when passDate, in yyyyMMdd form, is before today. An empty value or "0" means
     * no expiry and returns false.
     */
    private boolean checkExpired(String passDate) {

        LogUtils.v("  PassDate:  " + passDate);

        if (TextUtils.isEmpty(passDate)) {
            LogUtils.e(" 这里 ");
            return false;
        }

        if ("0".equals(passDate)) {
            LogUtils.e(" 这里 ");
            return false;
        }

        // Today is formatted and then parsed with the same pattern, so both dates are midnight and
        // the time of day plays no part.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        String currDate = format.format(new Date());

        Date bd, nowd = null;

        try {
            bd = format.parse(passDate);
            nowd = format.parse(currDate);
        } catch (ParseException e) {
            e.printStackTrace();
            bd = null;
        }

        // A passDate that fails to parse counts as expired.
        if (bd == null) {

            LogUtils.e(" 这里 ");
            return true;
        }

        int result = bd.compareTo(nowd);
        LogUtils.v(" result: " + result);

        // A pass date one day before today compares below 0 and is expired. The same day compares
        // as 0 and is still valid.
        if (result >= 0) {
            LogUtils.e(" 这里 ");
            return false;
        } else {
            LogUtils.e(" 这里 ");
            return true;
        }
    }
}
