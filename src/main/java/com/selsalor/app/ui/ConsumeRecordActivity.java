/*
 * Shows a paged list of order records from a remote interface, filtered by a card number and
 * optional start and end dates. The card number comes from the text field, a card swiped on the
 * device reader, a camera scan, or the text field when the filter screen returns. Each of these
 * routes resets the page to 1 and calls getOrderHistory. getOrderHistory posts encrypted
 * parameters built from the shared fields scanResult, startTime, endTime and pageindex. On success
 * it replaces or appends to orderMsgeList and turns load-more on or off from the reported total.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.selsalor.app.adapter.ConsumeRecordAdapter;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.OrderMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.OrderMessageResult;
import com.selsalor.app.interf.OnItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：消费记录界面
 */

public class ConsumeRecordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_plus)
    ImageView imgPls;

    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.et_input_goods_info)
    EditText etCardNum;

    /**
     * The adapter is built on the same list object as orderMsgeList, so the screen shows changes
     * to that list once notifyDataSetChanged runs.
     */
    ConsumeRecordAdapter consumeRecordAdapter;

    ArrayList<OrderMessage> orderMsgeList;

    String startTime;
    String endTime;

    private SwipeCardFactory swipeCardFactory;

    /**
     * Card number used as the filter; when it is empty a CardID parameter is still sent, made by
     * encrypting an empty string.
     */
    String scanResult = "";
    /**
     * Next page to request, starting at 1; after each successful response it points one past the
     * page just loaded.
     */
    int pageindex = 1;
    OperatorMessage loginInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_record);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("消费记录");
        etCardNum.setHint("请输入卡号");
        loginInfo = NaKeApplication.getInstance().getLoginInfo();

        imgPls.setVisibility(View.VISIBLE);
        orderMsgeList = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        consumeRecordAdapter = new ConsumeRecordAdapter(this, orderMsgeList);

        View view = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        consumeRecordAdapter.setCustomLoadMoreView(view);
        recyclerView.setAdapter(consumeRecordAdapter);
        recyclerView.reenableLoadmore();

        consumeRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(ConsumeRecordActivity.this,
                        MemCosumeDetailActivity.class);
                // Passes the tapped record's bill code, master name and shop name to the detail
                // screen under these keys.
                intent.putExtra("OrderCode", orderMsgeList.get(position).getBillCode());
                intent.putExtra("MasterName", orderMsgeList.get(position).getMasterName());
                intent.putExtra("ShopName", orderMsgeList.get(position).getShopName());
                startActivity(intent);
            }
        });

        etCardNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action starts a new search from the field text. Date filters are
                // cleared and paging restarts at 1, so the next success replaces the list rather
                // than appending.
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                showProgress();
                pageindex = 1;
                getOrderHistory();
                hideKeyboard();
                return true;
            }
        });

        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {

            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Requests the page in pageindex, which already points past the last loaded page,
                // so the results are appended.
                getOrderHistory();
            }
        });
        showProgress();
        getOrderHistory();

        swipeCardFactory = SwipeCardFactory.getInstance();
        swipeCardFactory.startCheck();
        // On a failed read the check is started again; on success the card number fills the field
        // with the cursor at its end, dates are cleared, and page 1 is fetched.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String result, int code, String msg) {
                if (!isSuccess) {
                    swipeCardFactory.startCheck();
                } else {
                    LogUtils.v("  从实例回调到页面 的  " + result);
                    scanResult = result;
                    startTime = null;
                    endTime = null;
                    etCardNum.setText(scanResult);
                    etCardNum.setSelection(scanResult.length());
                    pageindex = 1;
                    getOrderHistory();
                }
            }
        });
    }

    private void getOrderHistory() {
        // Every value except CompCode is DES-encrypted before sending, including the page number,
        // the fixed page size of 20, and the interface name sent as "do".
        HashMap params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(scanResult)) {
            params.put("CardID", DESEncryption.encrypt(scanResult));

        } else {
            params.put("CardID", DESEncryption.encrypt(""));
        }
        params.put("PageIndex", DESEncryption.encrypt(pageindex + ""));
        params.put("PageSize", DESEncryption.encrypt("20"));

        // Dates are sent only when set. Text, swipe and search-button searches clear them, but a
        // camera scan keeps any dates already chosen.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("Startdate", DESEncryption.encrypt(startTime));
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("Enddate", DESEncryption.encrypt(endTime));
        }

        params.put("do", DESEncryption.encrypt(HttpUrlConstant.OrderHistory));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<OrderMessageResult>() {
            @Override
            public void onSuccess(int requestCode, OrderMessageResult response) {
                dismissProgress();
                // A first-page response replaces the list; later pages are appended.
                if (pageindex == 1) {
                    orderMsgeList.clear();
                }
                // Incremented even when the page comes back empty, so pageindex - 1 counts the
                // pages loaded since the last reset.
                pageindex++;
                if (response.getData() != null && response.getData().size() > 0) {
                    orderMsgeList.addAll(response.getData());
                    consumeRecordAdapter.notifyDataSetChanged();
                } else {
                    consumeRecordAdapter.notifyDataSetChanged();
                    if (orderMsgeList.isEmpty()) {
                        showMsg("暂无记录");
                    }
                }
                // Load-more stops once the fetched pages cover the total. With a total of 45, page
                // 3 leaves pageindex at 4, and 45 <= 60, so it is disabled. After page 2, 45 > 40,
                // so it stays on.
                if (response.getTotal() <= (pageindex - 1)  * 20)
                {
                    if (recyclerView.isLoadMoreEnabled())
                        recyclerView.disableLoadmore();
                }
                else
                {
                    recyclerView.reenableLoadmore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissProgress();
                // After a failure, load-more is turned off only when records are already shown;
                // with an empty list it is left as it was.
                if (orderMsgeList.size() > 0) {
                    if (recyclerView.isLoadMoreEnabled())
                        recyclerView.disableLoadmore();
                }
                showMsg(msg);
            }
        }, OrderMessageResult.class);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.img_plus, R.id.iv_scan_goods, R.id.iv_search_goods})
    void onClick(View view) {

        // A tap that follows another too closely, as judged by CommonUtils.isFastClick, is
        // ignored.
        if (CommonUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.img_plus:
                Intent intent = new Intent(this, StatisticsFiltrateActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_search_goods:
                // Same reset as the editor action: field text, no dates, page 1.
                scanResult = etCardNum.getText().toString().trim();
                startTime = null;
                endTime = null;
                showProgress();
                pageindex = 1;
                getOrderHistory();
                hideKeyboard();
                break;
            case R.id.iv_scan_goods:
                // Camera permission is checked first. If granted, the scanner starts with request
                // code 201; otherwise a message is shown and no scan happens.
                PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean pass) {
                        if (pass) {
                            Intent intent2 = new Intent(activity, NewMipCaptureActivity.class);
                            startActivityForResult(intent2, 201);
                        } else {
                            showMsg("未提供授权");
                        }
                    }
                }, Manifest.permission.CAMERA);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the current list stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                //更新数据
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                scanResult = etCardNum.getText().toString().trim();
                showProgress();
                pageindex = 1;
                getOrderHistory();
            } else if (requestCode == 201) {

                /**
                 * 扫码用户信息
                 */

                showProgress();
                // A scan sets the card number but keeps any dates from an earlier filter, since
                // startTime and endTime are not cleared here.
                scanResult = data.getStringExtra("result");
                LogUtils.d("扫描结果：" + scanResult);
                etCardNum.setText(scanResult);
                pageindex = 1;
                getOrderHistory();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed and checking stopped, so the reader no longer calls back into
        // this screen after it is destroyed.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }
}
