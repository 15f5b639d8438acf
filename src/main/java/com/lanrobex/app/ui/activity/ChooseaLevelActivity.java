/*
 * Shows the member level list for single selection. iniview sets up the adapter, shows a loading
 * placeholder, then requests page 1 from GetMemLevelList. The callback either appends the returned
 * levels or swaps in an empty, no-data or network placeholder. finshloading closes whichever
 * refresh or load-more indicator is active, and during a pull refresh it clears old rows before
 * new ones are appended. A tap passes the row position to the adapter as its checked position.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.lanrobex.app.net.http.response.MemLevelManageBean;
import com.lanrobex.app.ui.adapter.SelectLevelAdapter;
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
 * @ 描述：选择会员等级
 */

public class ChooseaLevelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SelectLevelAdapter selectLevelAdapter;
    /**
     * Backing list shared with selectLevelAdapter. Rows are appended in the callback and cleared
     * only by finshloading during a header refresh.
     */
    List<ListMemLeveBean> listMemLeveBeans = new ArrayList<>();

    /**
     * Page passed to the first request; nothing in this class changes it.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosestore);

        ButterKnife.bind(this);

        iniview();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(R.id.title);
        title.setText("选择等级");

        selectLevelAdapter = new SelectLevelAdapter(R.layout.selectlevel_item, listMemLeveBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectLevelAdapter);

        // The loading layout is set as the empty view first, so it shows while the list is empty
        // until the response replaces it.
        listloading();
        getMemLevelList(page);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        //单选
        selectLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                selectLevelAdapter.setCheckedPosition(position);
            }
        });

    }

    private void getMemLevelList(int page) {
        Map<String, String> memLevelList = new HashMap<>();
        // Page and row count are sent as strings; each request asks for 20 rows.
        memLevelList.put("Page", String.valueOf(page));
        memLevelList.put("Rows", "20");

        NetClient.postJsonAsyn("GetMemLevelList", memLevelList, new NetClient.ResultCallback<BaseResult<MemLevelManageBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<MemLevelManageBean, String, String> buyVoucherRes) {
                LogUtils.d("  成功了 ");
                // finshloading runs before addAll, so a header refresh clears the old rows and the
                // new page replaces them rather than being appended after them.
                if (buyVoucherRes.getData() != null && buyVoucherRes.getData().getList().size() > 0) {
                    finshloading();
                    listMemLeveBeans.addAll(buyVoucherRes.getData().getList());
                    selectLevelAdapter.notifyDataSetChanged();
                } else {
                    finshloading();
                    selectLevelAdapter.notifyDataSetChanged();
                    // An empty or missing page also ends load-more for good and shows the
                    // empty-level layout.
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                    selectLevelAdapter.setEmptyView(R.layout.vipelistmpty_lay, recyclerView);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                finshloading();
                // The network flag picks the placeholder: with a connection the failure shows the
                // no-data layout, otherwise a toast plus the network layout.
                if (NewNakeApplication.isNewWork) {
                    selectLevelAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                } else {
                    MToast.message(false, "请检查您的网络设置");
                    selectLevelAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                }

            }
        });
    }

    /**
     * Used before the first request; the loading layout shows only while the adapter has no rows.
     */
    void listloading() {
        selectLevelAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        selectLevelAdapter.notifyDataSetChanged();

    }

    void finshloading() {
        // Only an active header refresh clears the rows, so a load-more page is appended to what
        // is already shown.
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
            listMemLeveBeans.clear();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();

        }
    }
}
