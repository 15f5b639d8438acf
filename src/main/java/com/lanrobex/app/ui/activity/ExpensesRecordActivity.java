/*
 * Lists consume orders for the current query, loaded from the GetConsumeOrderList endpoint at 20
 * rows per page into a pull-to-refresh list. Each query combines the trimmed card number in the
 * search box with the time, shop and user values held in fiterParams. A card number can be typed,
 * read from an NFC tag, reported by the swipe-card reader or returned by the scan screen, and each
 * of these resets pageIndex to 1 and reloads. The filter screen returns new filter values under
 * request code 201 and the scan screen its text under 200. Tapping a row opens that order's detail
 * screen.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ConsumeOrderBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.ui.adapter.ExpensesRecordAdapter;
import com.lanrobex.app.ui.widget.SlideRecyclerView;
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
 * 消费记录
 */
public class ExpensesRecordActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.recy)
    SlideRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page sent as Page; every new query resets it to 1, and load-more increments it
     * before fetching.
     */
    private int pageIndex = 1;
    /**
     * Counts sent queries, so that only the latest response updates the list.
     */
    private int requestCounter = 0;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clear_all)
    ImageView ivClear;
    /**
     * Created in onCreate and used by onNewIntent, onResume and onPause; onDestroy nulls it.
     */
    private NfcManager nfcManager_ = null;//nfc卡处理管理
    /**
     * Shared card-reader instance; its callback is set in onResume and cleared in onPause and
     * onDestroy, so a screen that is not in front gets no card events.
     */
    private SwipeCardFactory swipeCardFactory = null;
    private ExpensesRecordAdapter expensesRecordAdapter;
    /**
     * Backing list handed to the adapter; getConsumeOrderList changes it in place and then
     * notifies the adapter, and item clicks look rows up in it by position.
     */
    private List<ConsumeOrderBean> expensesRecordBeans = new ArrayList<>();
    /**
     * Filter values read by each query and passed to the filter screen; onCreate fills the time
     * range only when getPastDate returns non-null, otherwise those keys are absent and the query
     * sends null for them.
     */
    private Map<String ,String> fiterParams = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expensesrecord);
        ButterKnife.bind(this);
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);

        swipeCardFactory = SwipeCardFactory.getInstance();
        String[] pastDate = TimeUtil.getPastDate(29, true, false);
        if (pastDate!=null){
            // The start gets 000000 and the end 235959 appended, and dashes are then stripped,
            // giving two plain digit strings for the range bounds.
            String OptMinTime = (pastDate[0] + "000000").replace("-","");
            String OptMaxTime = (pastDate[1] + "235959").replace("-","");
            fiterParams.put("currentSelectTimeIndex","4");
            fiterParams.put("OptMinTime", OptMinTime);
            fiterParams.put("OptMaxTime",OptMaxTime);
            fiterParams.put("UserID","");
            fiterParams.put("ShopID","");
        }
        iniview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        // Without login info the tag is read as TYPE_HEX; otherwise the logged-in account's M1
        // type decides how the card number is read.
        int m1Type = loginInfo == null ? NfcManager.TYPE_HEX : loginInfo.getM1Type();
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean readCardSuccess, String cardNumber, int type, String message) {
                // A failed read or an empty number leaves the search box and the list unchanged.
                if (readCardSuccess && !TextUtils.isEmpty(cardNumber)) {
                    LogUtils.i(" 卡号: " + cardNumber );
                    edit.setText(cardNumber);
                    pageIndex = 1;
                    getConsumeOrderList(true);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch makes NFC tag intents arrive at onNewIntent while this screen is in
        // front; onPause turns it off again.
        nfcManager_.enableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String cardNo, int type, String message) {
                if (success) {
                    LogUtils.v("  从实例回调到页面 的  " + cardNo);
                    edit.setText(cardNo);
                    pageIndex = 1;
                    getConsumeOrderList(true);
                } else {
                    // A failed read restarts checking, so the reader keeps polling until a card is
                    // read or onPause stops it.
                    swipeCardFactory.startCheck();
                }
            }
        });
        swipeCardFactory.startCheck();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销读卡
        nfcManager_.disableForegroundDispatch(this);
        // The callback is cleared together with stopping the check, so the reader holds no
        // reference to this screen while it is paused.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_=null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
      }

    private void iniview() {
        View initToolbar = initToolbar(toolbar);
        TextView   tv= (TextView) initToolbar.findViewById(com.fn.sdk.R.id.title);
        LinearLayout rightLayTwo = (LinearLayout)initToolbar. findViewById(R.id.right_lay_two);
        ImageView rightImgTwo = (ImageView)initToolbar. findViewById(R.id.right_img_two);
        rightLayTwo.setVisibility(View.VISIBLE);
        rightImgTwo.setImageResource(R.mipmap.sao);

        LinearLayout rightLayOne = (LinearLayout)initToolbar. findViewById(R.id.right_lay_one);
        ImageView rightImgOne = (ImageView)initToolbar. findViewById(R.id.right_img_one);
        rightLayOne.setVisibility(View.VISIBLE);
        rightImgOne.setImageResource(R.mipmap.rli);


        tv.setText("消费记录");
        recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // record_empty is the empty view until a loaded query yields no rows, after which
        // onSuccess switches it to no_data_empty.
        expensesRecordAdapter = new ExpensesRecordAdapter(R.layout.record_item, expensesRecordBeans);
        recyclerView.setAdapter(expensesRecordAdapter);
        expensesRecordAdapter.setEmptyView(R.layout.record_empty,recyclerView);
        // The first load shows the loading dialog; pull-to-refresh and load-more rely on the
        // refresh layout's own indicators instead.
        getConsumeOrderList(true);
        ivSearch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hintKeyBoard();
                pageIndex = 1;
                getConsumeOrderList(true);
            }
        });
        // Clear empties the card number before reloading, so the next query sends an empty
        // CardCode; like search, it hides the keyboard and restarts at page 1.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                edit.setText("");
                pageIndex = 1;
                getConsumeOrderList(true);
            }
        });
        rightLayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(ExpensesRecordActivity.this,RecordFilterActivity.class);
                intent.putExtra("title","消费筛选");
                // HashMap is Serializable, so the current filter can travel in the intent; the
                // edited values come back under params in onActivityResult for request 201.
                intent.putExtra("params",(Serializable)fiterParams);
                startActivityForResult(intent,201);
            }
        });
        rightLayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ExpensesRecordActivity.this, FullScreenScanActivity.class);
                startActivityForResult(intent,200);

            }
        });
        expensesRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                LogUtils.v("  点击了 "+position);
                ConsumeOrderBean consumeOrderBean = expensesRecordBeans.get(position);
                // The row's id and order type are passed to the detail screen as OrderID and
                // orderType.
                Intent intent = new Intent(ExpensesRecordActivity.this,ConsumptionDetailsActivity.class);
                intent.putExtra("OrderID",consumeOrderBean.getId());
                intent.putExtra("orderType",consumeOrderBean.getOrderType());
                startActivity(intent);

            }
        });


        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {//设置搜索按钮回调
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; false is returned in both branches,
                // so the action is never reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();
                    pageIndex = 1;
                    getConsumeOrderList(true);
                    return false;
                }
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
                // The clear icon shows only while there is text; INVISIBLE keeps its space in the
                // layout, so the row does not shift.
                if (editable.length()>0){
                    ivClear.setVisibility(View.VISIBLE);
                }else {
                    ivClear.setVisibility(View.INVISIBLE);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 without the loading dialog, since the header
                // already shows progress.
                pageIndex = 1;
                getConsumeOrderList(false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex is raised before the request, and getConsumeOrderList captures that
                // value as the page this response belongs to.
                pageIndex++;
                getConsumeOrderList(false);
            }
        });

    }

    /**
     * 获取消费订单
     */

    private void getConsumeOrderList(final boolean showLoadingDialog) {
        // Every value is sent as a string, including the fixed OrderType and RevokeState and the
        // empty fields; CardCode is the trimmed text of the search box.
        Map map = new HashMap();
        map.put("OrderType", "0");
        map.put("BillCode", "");
        map.put("CardCode", edit.getText().toString().trim());
        map.put("Remark", "");
        map.put("RevokeState", "0");
        map.put("PayMinQuota", "");
        map.put("PayMaxQuota", "");
        map.put("OptMinTime",fiterParams.get("OptMinTime"));
        map.put("OptMaxTime", fiterParams.get("OptMaxTime"));
        map.put("ShopID", fiterParams.get("ShopID"));
        map.put("UserID", fiterParams.get("UserID"));
        map.put("Page", "" + String.valueOf(pageIndex));
        // Rows 20 must match the 20 checked at the end of onSuccess, which decides when the list
        // has reached its last page.
        map.put("Rows", "20");
        //请求数据网路
        if (showLoadingDialog) {
            showLoading();
        }
        // The page is captured now because pageIndex may change before the response arrives; only
        // a response for page 1 clears the list.
        final int requestPage = pageIndex;
        // Each call takes the next serial; for example, two quick searches send serials 3 and 4,
        // and if 3 answers last it is dropped.
        final int requestSerial = ++requestCounter;
        NetClient.postJsonAsyn("GetConsumeOrderList", map, new NetClient.ResultCallback<BaseResult<CommonListBean<ConsumeOrderBean>, String, String>>() {
            @Override
            public void onSuccess(int returnCode, BaseResult<CommonListBean<ConsumeOrderBean>, String, String> response) {
                //请求成功
                if (showLoadingDialog){
                    // The dialog is hidden before the staleness check, so a superseded request
                    // still closes the dialog it opened.
                    hideLoading();
                }
                if (requestSerial != requestCounter) {
                    return;
                }
                List<ConsumeOrderBean> result = null;

                // result stays null when the response, its data or its list is missing or the list
                // is empty, so all these cases are handled alike below.
                if (response != null && response.getData() != null && response.getData().getList() != null  && response.getData().getList().size() > 0)
                    result = response.getData().getList();

                // A first-page response replaces the list and clears the no-more-data state left
                // by a previous query.
                if (requestPage == 1) {
                    expensesRecordBeans.clear();
                    refreshLayout.setNoMoreData(false);
                }
                // Turns load-more back on, undoing what onFailure does.
                refreshLayout.setEnableLoadMore(true);

                if (result != null && result.size() > 0)
                    expensesRecordBeans.addAll(result);

                expensesRecordAdapter.notifyDataSetChanged();

                // A short page ends paging: 12 rows or no rows show the no-more-data footer, while
                // exactly 20 rows keep load-more on, and an empty page after that ends it.
                if (result == null || (result != null && result.size() < 20))
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                // Switches the empty view once a query leaves the list with no rows.
                if (expensesRecordBeans.size()==0){
                    expensesRecordAdapter.setEmptyView(R.layout.no_data_empty,recyclerView);
                }
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (showLoadingDialog){
                    hideLoading();
                }
                // A failed request turns load-more off until the next successful response.
                refreshLayout.setEnableLoadMore(false);
                finishRefresh();
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * Checks the layout state before each finish call, so only a running animation is stopped; a
     * load started by search with no gesture active changes nothing.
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
        // Only OK results that carry data are handled; a cancelled scan or filter leaves the
        // current query as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 200:
                    // The scanned text becomes the card number, and the list reloads from page 1.
                    String result = data.getStringExtra("scan_result");
                    LogUtils.v("  result : " + result);
                    edit.setText(result);
                    pageIndex = 1;
                    getConsumeOrderList(true);
                    break;
                case 201:
                    Map<String,String> params = (Map<String, String>) data.getSerializableExtra("params");
                    // The filter is rebuilt from the returned map; after clear, an empty
                    // OptMinTime or OptMaxTime leaves that key absent, so the next query sends
                    // null for it, while ShopID and UserID are copied as they are.
                    fiterParams.clear();
                    fiterParams.put("currentSelectTimeIndex",params.get("currentSelectTimeIndex"));
                    if (!TextUtils.isEmpty((CharSequence) params.get("OptMinTime"))){
                        fiterParams.put("OptMinTime", params.get("OptMinTime"));
                     }
                    if (!TextUtils.isEmpty((CharSequence) params.get("OptMaxTime"))){
                        fiterParams.put("OptMaxTime",params.get("OptMaxTime"));
                    }
                    fiterParams.put("ShopID",params.get("ShopID"));
                    fiterParams.put("UserID",params.get("UserID"));
                    pageIndex = 1;
                    getConsumeOrderList(true);
                    break;

                default:
                    break;
            }
        }
    }
}
