/*
 * Shows a pageable list of goods fetched from the server and pre-fills each item's quantity from a
 * selection shared across screens. onCreate requests page 1 and then builds the list and refresh
 * controls. Pull-to-refresh asks for page 1 again, and load-more asks for page + 1. One response
 * callback merges the results into addProductBeans, which the adapter displays, and ends whichever
 * refresh animation is running. The page field records the last page that returned goods and
 * drives the next load-more request.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.adapter.RechargeCountGoodAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeCountGoodActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page number that returned goods. It is 0 until the first non-empty response and is
     * reset to 0 each time a page-1 response clears the list.
     */
    private int page = 0;
    private RechargeCountGoodAdapter countGoodAdapter = null;
    /**
     * Backing list given to the adapter. The callback clears or appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<ShowGoodsBean> addProductBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_count_good);
        ButterKnife.bind(this);
        // The request goes out before iniview runs. Its callback uses countGoodAdapter and
        // refreshLayout, which iniview sets up.
        getRechargeCountGoodsListPage("", 1);
        iniview();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView titleview = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        titleview.setText("添加商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        countGoodAdapter = new RechargeCountGoodAdapter(R.layout.addshop_item, addProductBeans);
        recyclerView.setAdapter(countGoodAdapter);
        // The empty layout shows whenever addProductBeans has no items, for example after a
        // refresh that returned no goods.
        countGoodAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRechargeCountGoodsListPage("", 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 loads with goods, page is 1 and this requests page 2. If
                // page 2 also returns goods, page becomes 2.
                getRechargeCountGoodsListPage("", page + 1);
            }
        });
    }

    public void getRechargeCountGoodsListPage(String ClassID, int pages) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Page", pages + "");
        // Each request asks for a fixed page size of 20 rows, and Key is always sent empty.
        maps.put("Rows", "20");
        maps.put("Key", "");
        // Every call in this activity passes an empty ClassID, so this parameter is never sent
        // from here.
        if (!TextUtils.isEmpty(ClassID)) {
            maps.put("ClassID", ClassID);
        }
        maps.put("IsCombo", "0");


        NetClient.postJsonAsyn("GetRechargeCountGoodsListPage", maps, new NetClient.ResultCallback<BaseResult<GoodProductBean, String,
                String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> response) {
                LogUtils.d("  通过分类查询 产品成功了 ");
                // A page-1 response replaces the list instead of appending to it, so a refresh
                // doesn't duplicate entries. Page is reset so that it returns to 1 only if goods
                // come back.
                if (pages == 1) {
                    addProductBeans.clear();
                    page = 0;
                }
                List<ShowGoodsBean> showGoodBeans = response.getData().getList();
                if (showGoodBeans != null && showGoodBeans.size() > 0) {
                    addProductBeans.addAll(showGoodBeans);
                    // Carry over quantities already chosen for goods in the shared selection
                    List<ShowGoodsBean> showGoodsBeanList = ActivityShareData.getmInstance().getShowGoods();
                    if (showGoodsBeanList != null && showGoodsBeanList.size() > 0) {
                        // For each shared selection entry, only the first item on this page with
                        // an equal id takes that entry's quantity. Items from earlier pages were
                        // matched when those pages arrived.
                        for (int i = 0; i < showGoodsBeanList.size(); i++) {
                            ShowGoodsBean mshowbean = showGoodsBeanList.get(i);
                            for (ShowGoodsBean listBean : showGoodBeans) {
                                if (listBean.getId().equals(mshowbean.getId())) {
                                    listBean.setCurrentQuantity(mshowbean.getCurrentQuantity());
                                    break;
                                }
                            }
                        }
                    }
                    // Advances only when goods came back, so an empty later page leaves the load-more
                    // position unchanged.
                    page = pages;
                }
                countGoodAdapter.notifyDataSetChanged();
                // Checking the state first ends only the header or footer animation that is
                // actually running.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the list and page stay as they were, so retrying load-more asks for
                // the same page number again.
                ToastUtil.show(msg);
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
