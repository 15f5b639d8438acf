/*
 * Shows one member's recharge history as a paged list, requesting 20 rows per page from
 * GetTopUpOrderByPaged with the member id taken from the launching intent. The adapter is built on
 * the activity's own record list, so adding to or clearing that list and then notifying updates
 * the screen. Pull-to-refresh resets to page 1 and clears the list, while load-more asks for the
 * page after pageIndex. pageIndex moves forward only when a page actually returns rows.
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
import com.lanrobex.app.data.bean.RechargeRecordBean;
import com.lanrobex.app.data.bean.RechargeRecordList;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.HistoricalRechargeAdapter;
import com.selsalor.modulebase.utils.LogUtils;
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
 * 历史充值记录
 */
public class HistoricalRechargeActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Created in iniview, so none of its methods can be called before onCreate has run.
     */
    HistoricalRechargeAdapter historicalRechargeAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The last page that returned rows, starting at 1. After pages 1 and 2 have loaded it is 2, so
     * the next load-more asks for page 3.
     */
    int pageIndex = 1;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    List<RechargeRecordBean> rechargeRecordBeans = new ArrayList<>();

    String cardID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical);
        // Binding must follow setContentView so the bound views exist before iniview uses them.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        // Read before the first request, because every request sends it as the MemID parameter.
        cardID = getIntent().getStringExtra("MemID");
        ((TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title)).setText("历史充值记录");
        historicalRechargeAdapter = new HistoricalRechargeAdapter(R.layout.historical_item, rechargeRecordBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoricalRechargeActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(historicalRechargeAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over: it resets the page, empties the list, shows the loading
                // placeholder and fetches the first page again.
                pageIndex = 1;
                rechargeRecordBeans.clear();
                listloading();
                getMemLevelList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is not advanced here, so an empty or failed response leaves it
                // unchanged and the same page is asked for next time.
                getMemLevelList(pageIndex + 1);
            }
        });
        listloading();
        // The first load shows the loading placeholder before any rows arrive.
        getMemLevelList(1);
    }

    private void getMemLevelList(final int page) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string, counting from 1, with a fixed page size of 20 rows.
        params.put("Page", String.valueOf(page) );
        params.put("Rows", "20");
        params.put("MemID",cardID);
        NetClient.postJsonAsyn("GetTopUpOrderByPaged", params, new NetClient.ResultCallback<BaseResult<RechargeRecordList, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<RechargeRecordList, String, String> baseResult) {
                // Stops the refresh or load-more indicator first. During a refresh this also
                // clears the list, so the new first page replaces the old rows.
                finshloading();
                LogUtils.d("  成功了 ");
                if (baseResult.getData() != null && baseResult.getData().getList().size() > 0) {
                    rechargeRecordBeans.addAll(baseResult.getData().getList());
                    historicalRechargeAdapter.notifyDataSetChanged();
                    // Only a page that returns rows is recorded as loaded.
                    pageIndex = page;
                }else {
                    // No data or an empty page ends load-more for good and puts the empty-record
                    // layout in place.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    historicalRechargeAdapter.setEmptyView(R.layout.record_empty, recyclerView);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                finshloading();
                // A failure with the network flag off shows a network hint and the network
                // placeholder. Any other failure shows the plain empty-record layout.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false, "请检查您的网络设置");
                    historicalRechargeAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                } else {
                    historicalRechargeAdapter.setEmptyView(R.layout.record_empty, recyclerView);
                }
            }
        });
    }

    void listloading() {
        // The loading layout is installed as the empty view, so it shows only while the list has
        // no rows.
        historicalRechargeAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        historicalRechargeAdapter.notifyDataSetChanged();
    }

    /**
     * 结束刷新
     */
    void finshloading() {
        //刷新状态
        if (refreshLayout.getState().isHeader) {
            // A header state means a pull-to-refresh is in progress. Ending it also clears the
            // list before the new rows are added.
            refreshLayout.finishRefresh();
            rechargeRecordBeans.clear();
        }
        if (refreshLayout.getState().isFooter) {
            // A footer state means a load-more is in progress, and only that indicator is stopped
            // here.
            refreshLayout.finishLoadMore();
        }
    }
}
