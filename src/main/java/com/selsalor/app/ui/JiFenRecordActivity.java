/*
 * Shows a paged list of point records for a card number, optionally limited to a date range. A
 * search starts from the text field's keyboard action, the search icon, the card reader callback,
 * the camera scanner result or the filter screen result; each resets PageIndex to 1 and calls
 * PointHistory. PointHistory posts the page request, and its callback clears the shared list on
 * page 1, appends rows, advances PageIndex and decides whether load-more stays on. Scrolling to
 * the end calls PointHistory again with the stored card number and dates, so paging continues the
 * last search. The card reader is started in initView and stopped in onDestroy.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.selsalor.app.adapter.JiFenRecordAdapter;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.PointBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.PointHistoryResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenRecordActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_plus)
    ImageView imgPls;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.et_input_goods_info)
    EditText etCardNum;
    /**
     * Date range from the filter screen; null or empty leaves the date parameters out of the
     * request.
     */
    String startTime;
    String endTime;
    private SwipeCardFactory swipeCardFactory;
    JiFenRecordAdapter jiFenRecordAdapter;
    OperatorMessage loginInfo;
    /**
     * The adapter is given this list object, so clearing and refilling it here changes what is
     * shown once notifyDataSetChanged runs.
     */
    ArrayList<PointBean> pointHisList;
    /**
     * Next page to request, starting at 1; only a successful response advances it.
     */
    int PageIndex = 1;
    /**
     * Card number of the current search, reused by every load-more request.
     */
    String scanResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_record);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("积分记录");
        etCardNum.setHint("请输入卡号");
        imgPls.setVisibility(View.VISIBLE);

        recyclerView.setHasFixedSize(false);
        pointHisList = new ArrayList<PointBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        jiFenRecordAdapter = new JiFenRecordAdapter(JiFenRecordActivity.this, pointHisList);
        View customLoadMoreView = LayoutInflater.from(JiFenRecordActivity.this).inflate(R.layout.refresh_listview_footer, null);
        jiFenRecordAdapter.setCustomLoadMoreView(customLoadMoreView);
        recyclerView.setAdapter(jiFenRecordAdapter);
        recyclerView.reenableLoadmore();
        // loadMore passes the stored scanResult, and PointHistory reads startTime, endTime and
        // PageIndex from fields, so the next page belongs to the same search.
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                PointHistory(scanResult);
            }
        });
        showProgress();
        // The first load has no card number, so an encrypted empty CardID is sent.
        PointHistory(null);

        etCardNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A hardware key sends down and up events; the up event is consumed without
                // searching so one press gives one search, while IME actions with a null event go
                // straight through.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                PageIndex = 1;
                showProgress();
                PointHistory(scanResult);
                hideKeyboard();
                return true;
            }
        });

        // A successful card read fills the field and searches page 1 with no dates; a failed read
        // restarts the check so the reader keeps listening.
        swipeCardFactory = SwipeCardFactory.getInstance();
        swipeCardFactory.startCheck();
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, final String numberCard, int len, String msg) {
                if (isSuccess) {
                    LogUtils.v("  从实例回调到页面 的  " + numberCard);
                    scanResult = numberCard;
                    startTime = null;
                    endTime = null;
                    etCardNum.setText(scanResult);
                    // Moves the cursor to the end of the inserted card number.
                    etCardNum.setSelection(scanResult.length());
                    PageIndex = 1;
                    PointHistory(scanResult);
                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });
    }

    /**
     * CompCode is sent as is while every other value goes through DESEncryption.encrypt; PageSize
     * is fixed at 20, which the paging check in onSuccess relies on.
     */
    private void PointHistory(String scanResult) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(scanResult)){
            map.put("CardID", DESEncryption.encrypt(scanResult));
        }else {
            map.put("CardID", DESEncryption.encrypt(""));
        }
        map.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        map.put("PageSize", DESEncryption.encrypt("20"));
        if (!TextUtils.isEmpty(startTime)){
            map.put("Startdate", DESEncryption.encrypt(startTime));
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("Enddate", DESEncryption.encrypt(endTime));
        }
        // The "do" value selects the point history operation at the shared endpoint returned by
        // HttpUrlConstant.Interface().
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.PointHistory));
        SmartClient smartClient = new SmartClient(JiFenRecordActivity.this);
        smartClient.post(HttpUrlConstant.Interface(), map, new SmartCallback<PointHistoryResult>() {

            @Override
            public void onSuccess(int statusCode, PointHistoryResult pointHistoryResult) {
                dismissProgress();
                // A page-1 response replaces the list; later pages append to it.
                if (PageIndex == 1) {
                    pointHisList.clear();
                }

                // After this increment PageIndex - 1 equals the pages loaded; with a total of 45,
                // pages 1 and 2 leave 45 > 20 and 45 > 40 so load-more stays on, and page 3 gives
                // 45 <= 60 so it is disabled.
                PageIndex++;
                if (pointHistoryResult.getData() != null && pointHistoryResult.getData().size() > 0) {

                    pointHisList.addAll(pointHistoryResult.getData());
                    jiFenRecordAdapter.notifyDataSetChanged();
                } else if (pointHisList.isEmpty()) {
                    jiFenRecordAdapter.notifyDataSetChanged();
                    showMsg("暂无记录");
                }
                // Stop paging once all records (20 per page) have been loaded
                if (pointHistoryResult.getTotal() <= (PageIndex - 1) * 20) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                } else {
                    recyclerView.reenableLoadmore();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                dismissProgress();
                // After a failure with rows present, load-more is switched off and stays off until
                // a successful response re-enables it.
                if (pointHisList.size() > 0) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                }
                showMsg(errorMsg);
            }
        }, PointHistoryResult.class);
    }

    @TargetApi(23)
    @OnClick({R.id.img_plus, R.id.iv_scan_goods, R.id.iv_search_goods})
    void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_plus:
                Intent intent = new Intent(JiFenRecordActivity.this, StatisticsFiltrateActivity.class);
                // Request code 200 is matched in onActivityResult to read the chosen date range.
                startActivityForResult(intent, 200);
                break;

            case R.id.iv_scan_goods:
                // Camera permission is checked first; only when it is granted does the scanner
                // open with request code 201.
                PermissionChecker.checkPermission(1, this,
                        this, new PermissionChecker.PermissionCheckerCallback() {
                            @Override
                            public void setPermission(final Activity activity, Context context, boolean isPermissionEnable) {
                                if (isPermissionEnable) {
                                    Intent intent = new Intent(activity, NewMipCaptureActivity.class);
                                    startActivityForResult(intent, 201);
                                } else {
                                    showMsg("未提供授权");
                                }
                            }
                        }, Manifest.permission.CAMERA);

                break;

            case R.id.iv_search_goods:
                // Same as the keyboard action: the date range is cleared and the search restarts
                // at page 1.
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                showProgress();
                PageIndex = 1;
                PointHistory(scanResult);
                hideKeyboard();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The filter keeps the card number currently typed and applies the returned date
                // range.
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                scanResult = etCardNum.getText().toString().trim();
                showProgress();
                PageIndex = 1;
                PointHistory(scanResult);
            } else if (requestCode == 201) {
                // A scan replaces the card number but keeps any date range already set.
                scanResult = data.getStringExtra("result");
                LogUtils.d("扫描结果：" + scanResult);
                etCardNum.setText(scanResult);
                showProgress();
                PageIndex = 1;
                PointHistory(scanResult);
            }
            
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener before stopping means no later card read reaches this destroyed
        // activity.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }
}
