/*
 * Shows a paged list of recharge records and lets the user narrow it by card number, date range,
 * shop and user. The card number can be typed, read from an NFC card, read by the swipe-card
 * reader, or scanned with the camera. Every search path resets pageIndex to 1 and calls getList,
 * which merges the filter map with the card text into one request. Pull-to-refresh and load-more
 * call getList without the loading dialog. Replies are checked against the page they asked for
 * before they touch the shared record list and refresh-layout state.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.RechargeRecordBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.RechargeRecordAdapter;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */

public class RechargeRecordActivity extends BaseActivity {
    /**
     * The toolbar and title ids come from com.fn.sdk.R while the other views use com.selsalor.shell.R.
     * The binding class must look each one up with the same R class.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clear_all)
    ImageView ivClear;
    //NFC
    private NfcManager nfcManager_ = null;
    //刷卡
    private SwipeCardFactory swipeCardFactory = null;
    /**
     * Backing list for the adapter and for item clicks. getList clears it for page 1 and appends
     * to it for later pages.
     */
    private List<RechargeRecordBean> rechargeRecordBeans = new ArrayList<>();
    //分页
    private int pageIndex = 1;
    private RechargeRecordAdapter rechargeRecordAdapter;
    //筛选条件
    private Map<String, String> fiterParams = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargerecord);
        ButterKnife.bind(this);
        // The NFC manager is built here so onResume, onPause and onNewIntent can use it. onDestroy
        // sets it back to null.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
        // Default range: the returned start and end strings get a start-of-day and end-of-day time
        // suffix, then lose their dashes. A yyyy-MM-dd value therefore becomes yyyyMMdd000000 for
        // the start and yyyyMMdd235959 for the end. If the call returns null, no time keys are set
        // and getList sends null times.
        String[] strings = TimeUtil.getPastDate(29, true, false);
        if (strings != null) {
            String startTime = strings[0] + "000000";
            String endTime = strings[1] + "235959";
            startTime = startTime.replace("-", "");
            endTime = endTime.replace("-", "");
            fiterParams.put("currentSelectTimeIndex", "4");
            fiterParams.put("OptMinTime", startTime);
            fiterParams.put("OptMaxTime", endTime);
            // Empty shop and user ids are sent as-is until the filter screen returns other values.
            fiterParams.put("UserID", "");
            fiterParams.put("ShopID", "");
        }
        iniview();
    }

    /**
     * With foreground dispatch enabled in onResume, the NFC card intent arrives here. A successful
     * read with a non-empty number replaces the search text and reloads from page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int modeM1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, modeM1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean b, String cardNo, int i, String s) {
                if (b && !TextUtils.isEmpty(cardNo)) {
                    LogUtils.i(" 卡号: " + cardNo);
                    edit.setText(cardNo);
                    pageIndex = 1;
                    getList(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Card input is only taken while the screen is in front: NFC dispatch and the swipe
        // callback are set up here and removed in onPause.
        nfcManager_.enableForegroundDispatch(RechargeRecordActivity.this);
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean b, String s, int i, String s1) {
                if (b) {
                    LogUtils.v("  从实例回调到页面 的  " + s);
                    edit.setText(s);
                    pageIndex = 1;
                    getList(true);
                } else {
                    // A failed swipe read restarts the check, so the reader keeps waiting for a
                    // card.
                    swipeCardFactory.startCheck();
                }
            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(RechargeRecordActivity.this);
        // The callback is cleared before stopping, so the paused screen gets no further card
        // results; onResume registers it again.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {
        // Content stays usable during refresh and load-more, so rows can still be tapped while a
        // request is running.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        View view = initToolbar(toolbar);
        TextView textView = view.findViewById(com.fn.sdk.R.id.title);
        textView.setText("充值记录");
        // right_lay_two opens the scanner (request 200). right_lay_one opens the filter screen
        // (request 201). onActivityResult handles both results.
        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.right_lay_two);
        LinearLayout lay2 = (LinearLayout) view.findViewById(R.id.right_lay_one);
        lay1.setVisibility(View.VISIBLE);
        lay2.setVisibility(View.VISIBLE);
        ImageView sao = (ImageView) view.findViewById(R.id.right_img_two);
        ImageView liebiao = (ImageView) view.findViewById(R.id.right_img_one);
        sao.setImageResource(R.mipmap.sao);
        liebiao.setImageResource(R.mipmap.rli);
        recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rechargeRecordAdapter = new RechargeRecordAdapter(R.layout.recharg_item, rechargeRecordBeans);
        recyclerView.setAdapter(rechargeRecordAdapter);
        // This empty view shows until the first successful reply. If the list is still empty then,
        // getList swaps in no_data_empty.
        rechargeRecordAdapter.setEmptyView(R.layout.record_empty, recyclerView);
        // The first load runs only after the adapter is attached, so the reply has somewhere to
        // show.
        getList(true);
        ivSearch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hintKeyBoard();
                pageIndex = 1;
                getList(true);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                edit.setText("");
                pageIndex = 1;
                getList(true);
            }
        });

        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(RechargeRecordActivity.this, RecordFilterActivity.class);
                mIntent.putExtra("title", "充值筛选");
                // The current filter map is passed as a Serializable extra so the filter screen
                // opens on the current values. The result comes back in onActivityResult under key
                // "params".
                mIntent.putExtra("params", (Serializable) fiterParams);
                startActivityForResult(mIntent, 201);
            }
        });

        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scanIntent = new Intent(RechargeRecordActivity.this, FullScreenScanActivity.class);
                startActivityForResult(scanIntent, 200);
            }
        });

        rechargeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("  点击了 " + position);
                // Position indexes rechargeRecordBeans, the list handed to the adapter. The record
                // id is sent as "OrderID" with orderType 100 to the details screen.
                RechargeRecordBean rechargeRecordBean = rechargeRecordBeans.get(position);
                Intent mIntent = new Intent(RechargeRecordActivity.this, ConsumptionDetailsActivity.class);
                mIntent.putExtra("OrderID", rechargeRecordBean.getId());
                mIntent.putExtra("orderType", 100);
                startActivity(mIntent);
            }
        });
        // Refresh and load-more pass false, so no loading dialog appears. finishRefresh then ends
        // the header or footer animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                pageIndex = 1;
                getList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                pageIndex = pageIndex + 1;
                getList(false);
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hintKeyBoard();
                        pageIndex = 1;
                        getList(true);
                        break;
                    default:
                        break;
                }
                // Returning false lets the system continue its default handling of the editor
                // action after the search starts.
                return false;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift as text appears.
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds the request from the filter map and the trimmed card text and fetches 20 rows of the
     * current page. The reply goes to onSuccess or onFailure, which update the shared list and the
     * refresh layout. The loading dialog is shown and hidden only when showLoadingDialog is true.
     */
    public void getList(final boolean showLoadingDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("BTime", fiterParams.get("OptMinTime"));
        params.put("ETime", fiterParams.get("OptMaxTime"));
        params.put("ShopID", fiterParams.get("ShopID"));
        params.put("UserID", fiterParams.get("UserID"));
        params.put("CardID", edit.getText().toString().trim());
        params.put("Page", String.valueOf(pageIndex));
        params.put("Rows", "20");
        // The page is captured at send time because pageIndex may change before the reply arrives.
        // For example, load-more sends page 3, then a refresh sets pageIndex to 1. The page-3
        // reply then sees 3 != 1 and is dropped.
        final int requestPage = pageIndex;
        if (showLoadingDialog) showLoading();
        NetClient.postJsonAsyn("GetTopUpOrderByPaged", params,
                new NetClient.ResultCallback<BaseResult<CommonListBean<RechargeRecordBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<CommonListBean<RechargeRecordBean>, String, String> response) {
                        if (showLoadingDialog) hideLoading();
                        // A response for a page that is no longer the current one is dropped.
                        if (requestPage != pageIndex) return;
                        // list stays null when any level of the reply is missing or the page is
                        // empty.
                        List<RechargeRecordBean> list = null;
                        if (response != null)
                            if (response.getData() != null)
                                if (response.getData().getList() != null)
                                    if (response.getData().getList().size() > 0)
                                        list = response.getData().getList();
                        // The check reads the page the request was sent for.
                        if (requestPage == 1) {
                            rechargeRecordBeans.clear();
                            // A first page resets the no-more-data flag left by an earlier search,
                            // so load-more can work again.
                            refreshLayout.setNoMoreData(false);
                        }
                        if (list != null && list.size() > 0) {
                            rechargeRecordBeans.addAll(list);
                        }
                        rechargeRecordAdapter.notifyDataSetChanged();
                        refreshLayout.setEnableLoadMore(true);
                        // Fewer than 20 rows marks the last page. A page of 20 keeps load-more
                        // open, while a page of 7 or an empty page ends it.
                        if (list == null || (list != null && list.size() < 20))
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        if (rechargeRecordBeans.size() == 0) {
                            rechargeRecordAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        if (showLoadingDialog) hideLoading();
                        // After a failure, load-more stays disabled until the next successful
                        // load turns it back on.
                        refreshLayout.setEnableLoadMore(false);
                        finishRefresh();
                        ToastUtil.show(desc);
                    }
                });
    }

    /**
     * Only the animation that is actually running is ended: the header after pull-to-refresh, the
     * footer after load-more. A search with the dialog shows neither, so both checks are skipped.
     */
    private void finishRefresh() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and missing result data are ignored, so the current list stays as it
        // was.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case 200:
                    String result = data.getStringExtra("scan_result");
                    LogUtils.v("  result : " + result);
                    edit.setText(result);
                    pageIndex = 1;
                    getList(true);
                    break;
                case 201:
                    Map<String, String> filterMap = (Map<String, String>) data.getSerializableExtra("params");
                    // The map is cleared first, so an empty start or end time from the filter
                    // screen leaves that key out. getList then reads null for it instead of
                    // keeping the earlier value.
                    fiterParams.clear();
                    fiterParams.put("currentSelectTimeIndex", filterMap.get("currentSelectTimeIndex"));
                    if (!TextUtils.isEmpty(filterMap.get("OptMinTime"))) {
                        fiterParams.put("OptMinTime", filterMap.get("OptMinTime"));
                    }
                    if (!TextUtils.isEmpty(filterMap.get("OptMaxTime"))) {
                        fiterParams.put("OptMaxTime", filterMap.get("OptMaxTime"));
                    }
                    fiterParams.put("ShopID", filterMap.get("ShopID"));
                    fiterParams.put("UserID", filterMap.get("UserID"));
                    pageIndex = 1;
                    getList(true);
                    break;
            }
        }
    }
}
