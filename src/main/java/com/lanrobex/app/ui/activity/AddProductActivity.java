/*
 * Shows a paged, searchable list of combo goods fetched from the "GetComboGoodsListPage" endpoint,
 * and lets the user confirm a selection kept in ActivityShareData. iniview wires the toolbar
 * header, the RecyclerView adapter, the search action and the refresh/load-more listeners, then
 * asks for page 1. Every fetch goes through getGoodsListByPage, whose callback writes into the
 * addProductBeans list that the adapter displays. Before display, each fetched item's quantity is
 * copied from the shared selection entry with the same id, so earlier choices show again after a
 * reload. Confirm succeeds only when the shared selection is not empty.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ComboGoodProductBean;
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.lanrobex.app.ui.adapter.AddProductAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StatusBarUtil;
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

public class AddProductActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built over addProductBeans; the list is changed in place and then notifyDataSetChanged is
     * called, so that field must keep pointing at the same list instance.
     */
    AddProductAdapter addProductAdapter;
    /**
     * Page of the last response that returned items; reset to 1 when a search starts, and
     * load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    List<ListGoodsBean> addProductBeans = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addproduct);
        ButterKnife.bind(this);
        iniview();
    }


    @Override
    protected View initToolbar(Toolbar toolbar) {
        // Stays null when there is no support action bar; otherwise it becomes the inflated custom
        // header that iniview searches for the title.
        View view = null;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            // The header fills the toolbar through the MATCH_PARENT params set below.
            view = getLayoutInflater().inflate(R.layout.universalhead, null);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
            getSupportActionBar().setCustomView(view, params);
            LinearLayout finsh_op = view.findViewById(R.id.ll_finsh_op);
            finsh_op.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.v("  按了返回键 ");
                    closeSoftKeyBoard();
                }
            });
        }
        StatusBarUtil.setGradientColor(this, toolbar);
        return view;
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        // The title TextView lives in the custom header returned by initToolbar, not in the
        // activity layout.
        TextView tl_title = view.findViewById(R.id.title);
        tl_title.setText("添加商品");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addProductAdapter = new AddProductAdapter(R.layout.addshop_item, addProductBeans);

        recyclerView.setAdapter(addProductAdapter);
        //设置空视图
        addProductAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action reacts. The key is trimmed and read before the box is
                // cleared, and resetting pageIndex to 1 makes the callback replace the list
                // instead of appending to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    hintKeyBoard();
                    String key = edit.getText().toString().trim();
                    pageIndex = 1;
                    getGoodsListByPage(pageIndex, key);
                    edit.setText("");
                }
                // Returning false leaves the event to the default editor handling as well.
                return false;
            }
        });
        addProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("  " + position);
                switch (view.getId()) {
                    case R.id.shop_add:
                        LogUtils.d("添加  ");
                        break;
                    case R.id.shop_del:
                        LogUtils.d("删除  ");
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads page 1 with an empty key, and page 1 clears the
                // list in the callback.
                getGoodsListByPage(1, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 load, pageIndex is 2, so load-more requests page 3.
                // If page 3 comes back empty, pageIndex stays 2 and the next load-more asks for
                // page 3 again.
                getGoodsListByPage(pageIndex + 1, "");
            }
        });
        getGoodsListByPage(1, "");

    }

    /**
     * Posts one page request of 20 rows with the search key and IsShowShelf "0". The reply is
     * handled asynchronously in the callback below, which captures page; that is why it is final.
     */
    public void getGoodsListByPage(final int page, String key) {
        Map<String, String> param = new HashMap<>();
        param.put("Page", String.valueOf(page));
        param.put("Rows", "20");
        // TextUtils.isEmpty is true for null as well, so a null key is sent as an empty string.
        if (TextUtils.isEmpty(key)) {
            param.put("Key", "");
        } else {
            param.put("Key", key);
        }
        param.put("IsShowShelf", "0");
        NetClient.postJsonAsyn("GetComboGoodsListPage", param, new NetClient.ResultCallback<BaseResult<ComboGoodProductBean, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<ComboGoodProductBean, String, String> result) {
                LogUtils.d("  成功了 ");
                // Page 1 replaces the current list, and later pages append to it.
                if (page == 1) {
                    addProductBeans.clear();
                }
                // Treats an empty page like a missing one. On page 1 the footer is marked as
                // having no more data. On later pages nothing is added and pageIndex does not
                // advance.
                if (result.getData() == null || result.getData().getList().size() == 0) {
                    if (page == 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        addProductAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
                    }
                } else {
                    List<ListGoodsBean> list = result.getData().getList();
                    addProductBeans.addAll(list);
                    // For each shared selection entry, the first item in this page with an equal
                    // id gets its quantity. Only the newly fetched page is scanned, not items from
                    // earlier pages.
                    List<ListGoodsBean> listGoodsBeans = ActivityShareData.getmInstance().getListGoods();
                    if (listGoodsBeans.size() > 0) {
                        for (int i = 0; i < listGoodsBeans.size(); i++) {
                            ListGoodsBean sharelistbean = listGoodsBeans.get(i);
                            for (ListGoodsBean goodsbean : list) {
                                if (sharelistbean.getId().equals(goodsbean.getId())) {
                                    goodsbean.setQty(sharelistbean.getQty());
                                    break;
                                }
                            }
                        }
                    }
                    // pageIndex moves only after a page actually delivered items.
                    pageIndex = page;
                }
                addProductAdapter.notifyDataSetChanged();
                // Header state means a pull-to-refresh is running and footer state means a
                // load-more is running; only the running animation is finished.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure keeps the items already loaded; the empty view is set only when
                // nothing is loaded.
                if (addProductBeans.size() == 0) {
                    addProductAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
                }
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.show(msg);
            }


        });
    }

    /**
     * One handler serves both the search icon and the confirm button, and view.getId() chooses the
     * branch.
     */
    @OnClick({R.id.iv_search, R.id.rtv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Same steps as the IME search action: capture the trimmed key, reset to page 1,
            // fetch, then clear the box.
            case R.id.iv_search:
                LogUtils.d(" 搜索 按下了  ");
                hintKeyBoard();
                String key = edit.getText().toString().trim();
                pageIndex = 1;
                getGoodsListByPage(pageIndex, key);
                edit.setText("");
                break;
            case R.id.rtv_confirm:
                // Confirm needs at least one entry in the shared selection. The result carries no
                // data intent, because the selection stays in ActivityShareData.
                List<ListGoodsBean> listGoods = ActivityShareData.getmInstance().getListGoods();
                if (listGoods.size() == 0) {
                    ToastUtil.show("请先选择商品再确认");
                    return;
                }
                setResult(Activity.RESULT_OK);
                closeSoftKeyBoard();
                break;
        }
    }
}
