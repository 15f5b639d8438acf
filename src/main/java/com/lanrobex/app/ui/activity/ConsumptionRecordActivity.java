/*
 * Lists consumption orders for the member id passed in the intent's MemID extra, 20 rows per page,
 * in a RecyclerView wrapped in a SmartRefreshLayout. onCreate inflates the layout and binds views,
 * then iniview builds the adapter over the shared consumptionRecordBeans list and requests page 1.
 * Pull-to-refresh resets to page 1, and load-more asks for pageIndex + 1. getConsumeOrderList
 * posts the query, and its callbacks first call finshloading to end whichever refresh or load-more
 * is running, then append rows or set an empty view.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ConsumeOrderBean;
import com.lanrobex.app.net.http.response.ConsumeOrderListBean;
import com.lanrobex.app.ui.adapter.ConsumptionRecordAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消费记录列表
 */
public class ConsumptionRecordActivity extends BaseActivity {
    /**
     * The toolbar id is taken from com.fn.sdk.R, while the other two come from
     * com.selsalor.shell.R.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ConsumptionRecordAdapter consumptionRecordAdapter;
    /**
     * Last page loaded; it moves only when a page comes back with rows.
     */
    int                      pageIndex             = 1;
    /**
     * The adapter is built over this same list, so adding to it or clearing it and then notifying
     * updates the rows on screen.
     */
    List<ConsumeOrderBean>   consumptionRecordBeans = new ArrayList<>();
    /**
     * Read from the MemID extra and sent as the MemID filter on every request.
     */
    String cardID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        Toolbar toolbar = initToolbar(this.toolbar);
        ((TextView) toolbar.findViewById(com.fn.sdk.R.id.title)).setText("历史消费记录");
        cardID=getIntent().getStringExtra("MemID");
        consumptionRecordAdapter = new ConsumptionRecordAdapter(R.layout.consumption_item, consumptionRecordBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(ConsumptionRecordActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(consumptionRecordAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and drops the old rows before the loading placeholder is shown and
                // page 1 is fetched.
                pageIndex = 1;
                consumptionRecordBeans.clear();
                listloading();
                getConsumeOrderList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one that loaded; if that request fails or
                // returns no rows, pageIndex stays put and the next load-more asks for the same
                // page again.
                getConsumeOrderList(pageIndex + 1);
            }
        });
        listloading();
        getConsumeOrderList(1);
    }
    public void getConsumeOrderList(final int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("OrderType","0");
        map.put("BillCode","");
        map.put("MemID",cardID);
        map.put("Remark","");
        map.put("RevokeState","0");
        map.put("PayMinQuota","");
        map.put("PayMaxQuota","");
        map.put("Page",String.valueOf(page));
        map.put("Rows", "20");
        // When TimeUtil gives a pair, hyphens are removed and 000000 is added to the start value
        // and 235959 to the end value to form the time bounds; with null, no time filter is sent.
        String[] pastDate = TimeUtil.getPastDate(30, true,false);
        if(pastDate!=null){
            String startTime=(pastDate[0]+"000000").replace("-","");
            String endtime=(pastDate[1]+"235959").replace("-","");
            map.put("OptMinTime", startTime);
            map.put("OptMaxTime", endtime);
        }
        NetClient.postJsonAsyn("GetConsumeOrderList", map, new NetClient.ResultCallback<BaseResult<ConsumeOrderListBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<ConsumeOrderListBean, String, String> result) {
                finshloading();
                LogUtils.d("  成功了 ");
                // A non-empty page is appended and pageIndex advances to the requested page; this
                // is the only place that moves pageIndex.
                if (result.getData() != null&&result.getData().getList().size() > 0) {
                    consumptionRecordBeans.addAll(result.getData().getList());
                    consumptionRecordAdapter.notifyDataSetChanged();
                    pageIndex =page;
                } else {
                    // With no data or an empty list, load-more is closed as having no more data
                    // and the record_empty layout becomes the empty view.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    consumptionRecordAdapter.setEmptyView(R.layout.record_empty, recyclerView);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                finshloading();
                // NewNakeApplication.isNewWork decides which empty view appears: when false, a
                // network hint toast and the network_empty layout are shown, otherwise
                // record_empty.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false, "请检查您的网络设置");
                    consumptionRecordAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                } else {
                    consumptionRecordAdapter.setEmptyView(R.layout.record_empty, recyclerView);
                }

            }
        });
    }

    /**
     * Shows the list_loading layout as the empty view while a request is pending.
     */
    void listloading() {
        consumptionRecordAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        consumptionRecordAdapter.notifyDataSetChanged();
    }

    /**
     * During pull-to-refresh the list is cleared again here, before onSuccess appends, so a
     * refresh replaces the rows instead of adding to them.
     */
    void finshloading() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
            consumptionRecordBeans.clear();
        }
        // Ends a running load-more; with neither state active, this method does nothing.
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }
}
