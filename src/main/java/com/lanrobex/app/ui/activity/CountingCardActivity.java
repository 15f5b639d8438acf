/*
 * Lists the count goods held by the member whose id arrives as the "memberid" extra, fetched from
 * GetCashierGoodsListPage with Type 3. The list is loaded once on create, again on
 * pull-to-refresh, and again after CountingCardDetailsAct returns RESULT_OK. Tapping a card opens
 * that detail screen with the card and the member id. Every load replaces the whole list, which
 * the adapter shares by reference.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.adapter.CountingCardAdapter;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's count cards (计次卡查询), by the "memberid" extra: the count goods the member holds
 * (GetCashierGoodsListPage, Type 3), with total and remaining uses and expiry. A card opens
 * CountingCardDetailsAct; after its expiry is extended the list reloads.
 */
public class CountingCardActivity extends BaseActivity {

    private String memberId;
    /**
     * The adapter is built on this same list object, so it is filled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private final List<ShowGoodsBean> cards = new ArrayList<>();
    private CountingCardAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countingcard);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(com.fn.sdk.R.id.title)).setText("计次卡");
        memberId = getIntent().getStringExtra("memberid");

        RecyclerView recyclerView = findViewById(R.id.recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CountingCardAdapter(R.layout.countingcard_item, cards);
        // The empty layout is attached before any data arrives, so a member without cards sees it
        // once the load finishes empty.
        adapter.setEmptyView(R.layout.record_empty, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setCountingCallBack(new CountingCardAdapter.CountingCallBack() {
            @Override
            public void itemClick(ShowGoodsBean item) {
                // Request code 100 ties the detail screen's result to the reload in
                // onActivityResult. The member id goes along as "MemID".
                startActivityForResult(new Intent(CountingCardActivity.this, CountingCardDetailsAct.class)
                        .putExtra("item", item).putExtra("MemID", memberId), 100);
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-down refresh is enabled, because every load fetches the single first page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCountingCards();
            }
        });
        // The loading indicator is shown only for the first load. Pull-to-refresh shows its own
        // header instead.
        showLoading();
        getCountingCards();
    }

    private void getCountingCards() {
        Map<String, String> params = new HashMap<>();
        // The request asks for page 1 with 200 rows, so a member's cards beyond the first 200 are
        // not listed.
        params.put("Page", "1");
        params.put("Rows", "200");
        params.put("MemID", memberId);
        params.put("Key", "");
        // Type "3" selects the count goods, with an empty key and class so that the search is not
        // narrowed.
        params.put("Type", "3");
        params.put("ClassID", "");
        NetClient.postJsonAsyn("GetCashierGoodsListPage", params, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> result) {
                hideLoading();
                refreshLayout.finishRefresh();
                // The old cards are cleared before the null checks, so a response with no data
                // leaves an empty list and shows the empty layout.
                cards.clear();
                if (result != null && result.getData() != null && result.getData().getList() != null) {
                    cards.addAll(result.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // Both the refresh header and the loading indicator are closed on failure as well,
                // and the previous cards stay on screen.
                refreshLayout.finishRefresh();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen opened with code 100 triggers a reload. Backing
        // out without a change keeps the current list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoading();
            getCountingCards();
        }
    }
}
