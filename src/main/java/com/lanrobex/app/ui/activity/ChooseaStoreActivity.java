/*
 * Shows a single-choice list of shops for the logged-in company. onCreate inflates the layout,
 * binds the views and calls iniview. iniview sets the toolbar title, attaches an adapter backed by
 * shopBeans, shows a loading view, wires row selection and then sends the GetShopList request. The
 * asynchronous callback either appends the returned shops to shopBeans and refreshes the adapter,
 * or replaces the loading view with a no-data or network-error layout.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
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
import com.lanrobex.app.net.http.response.ShopBean;
import com.lanrobex.app.ui.adapter.SelectStoreAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseaStoreActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    SelectStoreAdapter selectStoreAdapter;

    /**
     * The adapter is given this same list instance, so adding to it and then calling
     * notifyDataSetChanged is what updates the screen. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<ShopBean> shopBeans = new ArrayList<>();

    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosestore);
        // Binding must come after setContentView so the views exist, and before iniview, which
        // uses toolbar and recyclerView.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        View layout = initToolbar(toolbar);
        // The title view is found inside the layout returned by initToolbar rather than in the
        // activity's own layout.
        TextView title = (TextView) layout.findViewById(com.fn.sdk.R.id.title);
        title.setText("选择等级");

        selectStoreAdapter = new SelectStoreAdapter(R.layout.selectlevel_item,shopBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectStoreAdapter);
        // The loading layout serves as the adapter's empty view until the request callback swaps
        // it out or fills shopBeans.
        listloading();
        //单选
        selectStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view in any row marks that row as the single checked position.
                selectStoreAdapter.setCheckedPosition(position);
            }
        });

        // The request is sent last, so its callback always finds the adapter and recyclerView
        // already set up.
        getShopList();
    }


    /**
     * 获取门店列表
     */
    private void getShopList() {
        Map<String, String> params = new HashMap<>();
        // The only parameter is the company code taken from the current login info.
        params.put("CompCode", NewNakeApplication.getInstance().getLoginInfo().getCompCode());
        NetClient.postJsonAsyn("GetShopList", params, new NetClient.ResultCallback<BaseResult<List<ShopBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<ShopBean>, String, String> result) {
                LogUtils.d("  成功了 ");
                // A null or empty list swaps in the no-data layout. Otherwise the shops are
                // appended.
                if (result.getData() != null && result.getData().size() > 0) {
                    // addAll appends rather than replacing, so a second call would list every shop
                    // twice. Here it runs once, from iniview.
                    shopBeans.addAll(result.getData());
                    selectStoreAdapter.notifyDataSetChanged();
                } else {
                    selectStoreAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // When the isNewWork flag is false, the user is prompted about the network and the
                // network-error layout is shown. Any other failure shows the no-data layout.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false,"请检查您的网络设置");
                    selectStoreAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                }else{
                    selectStoreAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
            }
        });
    }

    void listloading(){
        selectStoreAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        selectStoreAdapter.notifyDataSetChanged();
    }

}
