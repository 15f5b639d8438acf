/*
 * Shows a paged list of recharge records for the logged-in account, filtered by card number and an
 * optional date range. A card number can come from a card-reader callback, typed text or a camera
 * scan, and the date range comes from a filter screen. Each new search resets PageIndex to 1 and
 * calls getRechargeHistory. That method posts encrypted parameters and, on success, replaces or
 * appends to payLogList, which the adapter shares. Scrolling to the end loads the next page while
 * load-more stays enabled, and onDestroy releases the card reader.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.RechargeRecordAdapter;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.PayLogMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.PayLogMessageResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargeRecordActivity extends BaseActivity{
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_plus)
    ImageView imgPls;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.et_input_goods_info)
    EditText etCardNum;

    /**
     * Card reader singleton, started in initView and stopped in onDestroy.
     */
    private SwipeCardFactory swipeCardFactory;
    OperatorMessage loginInfo;

    /**
     * Backing list shared by reference with recordAdapter; getRechargeHistory changes it and then
     * notifies the adapter.
     */
    ArrayList<PayLogMessage> payLogList;
    RechargeRecordAdapter recordAdapter;
    /**
     * Next page to request, counted from 1; reset to 1 for a new search and incremented after each
     * successful response.
     */
    int PageIndex = 1;
    /**
     * Card number for the current search, sent as CardID.
     */
    String scanResult = "";

    /**
     * Date range set only by a filter result; every other kind of search clears it.
     */
    String startTime,endTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_record);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after ButterKnife.bind because it uses the bound views; it ends by loading page 1 with
     * no card number and no dates.
     */
    void initView(){
        tvTitle.setText("充值记录");
        etCardNum.setHint("请输入卡号");
        imgPls.setVisibility(View.VISIBLE);
        payLogList = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recordAdapter = new RechargeRecordAdapter(this, payLogList);
        View customCustomLoadMoreView = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        recordAdapter.setCustomLoadMoreView(customCustomLoadMoreView);
        recyclerView.setAdapter(recordAdapter);

        //设置加载监听
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                getRechargeHistory();
            }
        });

        swipeCardFactory = SwipeCardFactory.getInstance();
        // The reader is started here and restarted after a failed read, so it keeps listening for
        // the next card.
        swipeCardFactory.startCheck();
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isReadSuccess, String scanInfo, int readerType, String errorMsg) {
                // A successful read starts a fresh search for that card and drops any date filter.
                if (isReadSuccess) {
                    LogUtils.v("  从实例回调到页面 的  " + scanInfo);
                    scanResult = scanInfo;
                    startTime = null;
                    endTime = null;
                    etCardNum.setText(scanResult);
                    // Puts the cursor after the inserted card number.
                    etCardNum.setSelection(scanResult.length());

                    PageIndex = 1;
                    getRechargeHistory();
                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });
        etCardNum.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The up half of a key event is consumed without searching, so a hardware Enter
                // searches once, on its down action. Editor actions with a null event also search.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                showProgress();
                PageIndex = 1;
                getRechargeHistory();
                hideKeyboard();
                return true;
            }
        });
        showProgress();
        getRechargeHistory();
    }

    /**
     * Builds the request for page PageIndex with 20 rows. Every value except CompCode goes through
     * DESEncryption.encrypt, including the operation name sent under do.
     */
    private void getRechargeHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // CardID is sent in both branches, so the key is present even when no card number is set.
        if (!TextUtils.isEmpty(scanResult)) {
            map.put("CardID", DESEncryption.encrypt(scanResult));
        } else {
            map.put("CardID", DESEncryption.encrypt(""));
        }
        map.put("PageIndex", DESEncryption.encrypt("" + PageIndex));
        map.put("PageSize", DESEncryption.encrypt("20"));
        // Dates are added only when a filter result has set them.
        if(!TextUtils.isEmpty(startTime)){
            map.put("Startdate", DESEncryption.encrypt(startTime));
        }
        if(!TextUtils.isEmpty(endTime)){
            map.put("Enddate", DESEncryption.encrypt(endTime));
        }
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.RechargeHistory));
        new SmartClient(RechargeRecordActivity.this).post(HttpUrlConstant.Interface(), map, new SmartCallback<PayLogMessageResult>() {
            @Override
            public void onSuccess(int code, PayLogMessageResult result) {
                dismissProgress();
                // Page 1 replaces the list; later pages append to it.
                if (PageIndex == 1) {
                    payLogList.clear();
                }
                // Advances even when the page comes back empty.
                PageIndex++;
                if (result.getData() != null && result.getData().size()>0) {
                    payLogList.addAll(result.getData());
                    recordAdapter.notifyDataSetChanged();
                } else if (payLogList.isEmpty()) {
                    recordAdapter.notifyDataSetChanged();
                    showMsg("暂无记录");
                }
                // After the increment, (PageIndex - 1) * 20 is the number of rows requested so
                // far. With a total of 35, page 1 gives 20, which is below 35, so load-more stays
                // on; page 2 gives 40, so it is turned off.
                if (result.getTotal() <= ((PageIndex - 1) * 20)) {
                    if (recyclerView.isLoadMoreEnabled())
                        recyclerView.disableLoadmore();
                } else {
                    recyclerView.reenableLoadmore();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                // When rows are already shown, a failure turns off load-more so that scrolling
                // stops requesting; the message is shown either way.
                if (payLogList.size(
                ) > 0) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                }
                showMsg(msg);
            }
        }, PayLogMessageResult.class);

    }

    @OnClick({R.id.img_plus, R.id.iv_scan_goods, R.id.iv_search_goods})
    @RequiresApi(api = Build.VERSION_CODES.M)
    void onClick(View view) {
        // Rapid repeat taps are ignored.
        if (CommonUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.img_plus:
                // Request code 200 marks the filter screen's result in onActivityResult.
                Intent intent = new Intent(this,StatisticsFiltrateActivity.class);
                startActivityForResult(intent,200);
                break;
            case R.id.iv_scan_goods: {
                // Opens the scanner with request code 201, and only once camera permission is
                // granted.
                PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean isGranted) {
                        if (isGranted) {
                            startActivityForResult(new Intent(activity,NewMipCaptureActivity.class),201);
                        } else {
                            showMsg("未提供授权");
                        }
                    }
                }, Manifest.permission.CAMERA);

                break;
            }
            case R.id.iv_search_goods: {
                // Same search as the keyboard action: the typed card number, no dates, page 1.
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                showProgress();
                PageIndex = 1;
                getRechargeHistory();
                hideKeyboard();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the current list and filters unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if(requestCode==200){
            //筛选后的回调
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            scanResult = etCardNum.getText().toString().trim();
            showProgress();
            PageIndex = 1;
            getRechargeHistory();
        }else if(requestCode==201){
            //扫描回调
            String result = data.getStringExtra("result");
            LogUtils.d("扫描结果：" + result);
            // The scanned text goes into the field first, and the search then uses the trimmed
            // field text.
            etCardNum.setText(result);
            scanResult = etCardNum.getText().toString().trim();
            showProgress();
            PageIndex = 1;
            getRechargeHistory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached before the reader stops, so no later read calls back into this
        // destroyed activity.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }
}
