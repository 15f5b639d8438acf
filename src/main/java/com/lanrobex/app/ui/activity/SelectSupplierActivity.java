/*
 * Shows a supplier list loaded from the "GetSupplierList" request and lets the user check one row,
 * then returns that supplier's ID and name to the caller. An incoming "SelectedSupplierID" extra
 * is matched against each freshly loaded list to re-check the right row, and taps keep that ID and
 * the checked index in step. Both network outcomes end by hiding the loading indicator and closing
 * any pull-to-refresh header. The confirm button is the only exit that returns a result.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.SupplierBean;
import com.lanrobex.app.ui.adapter.SelectSupplierAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSupplierActivity extends BaseActivity {
    /**
     * Holds the page number handed to getSupplierList; a pull-to-refresh resets it to 1 before
     * reloading.
     */
    int page = 1;

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    SelectSupplierAdapter singleLineAdapter;
    /**
     * Index into supplierList of the checked row, or -1 when none is checked; onViewClicked
     * refuses to finish while it is -1, and every successful load resets it before re-matching.
     */
    private int selected = -1;
    /**
     * The adapter is built on this same list instance, so clear, addAll and notifyDataSetChanged
     * are enough to update the rows; reassigning the field would detach it from the adapter.
     */
    List<SupplierBean> supplierList = new ArrayList<>();
    private String supplierID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectsupplier);
        ButterKnife.bind(this);
        // getStringExtra returns null when the caller passed no ID, which is why the match after
        // loading is guarded by a null check.
        supplierID = getIntent().getStringExtra("SelectedSupplierID");
        // Must run before getSupplierList, because the network callbacks use singleLineAdapter and
        // refreshLayout, which are set up here.
        iniview();
        getSupplierList(1);
    }

    private void iniview() {
        Toolbar toobar = initToolbar(toolbar);
        TextView tvTitle = toobar.findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("选择供应商");
        singleLineAdapter = new SelectSupplierAdapter(R.layout.supplier_item, supplierList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(singleLineAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getSupplierList(page);
            }
        });
        // Fires for clickable child views inside a row, not for the row itself; the position it
        // gives indexes supplierList directly.
        singleLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Updating selected and supplierID together lets a later refresh re-check the same
                // supplier by ID, even if its index changes.
                selected = position;
                singleLineAdapter.setCheckedPosition(position);
                supplierID = supplierList.get(position).getId();
            }
        });
    }

    private void getSupplierList(int page) {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<String, String>();
        showLoading();
        NetClient.postJsonAsyn("GetSupplierList", map, new NetClient.ResultCallback<BaseResult<List<SupplierBean>, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<List<SupplierBean>, String, String> supplierListBaseResult) {
                hideLoading();
                finshloading();
                LogUtils.d("  成功了 ");
                // Clearing first keeps repeated loads from stacking duplicates, and selected is
                // reset because an old index may now point at another supplier.
                supplierList.clear();
                selected = -1;
                List<SupplierBean> lstUserCode = supplierListBaseResult.getData();
                if (lstUserCode != null && lstUserCode.size() > 0) {
                    supplierList.addAll(lstUserCode);
                    // Re-checks the incoming supplier by ID. i tracks its index in supplierList.
                    // If nothing matches, selected stays -1.
                    if (supplierID != null) {
                        int i = 0;
                        for (SupplierBean bean : supplierList) {
                            if (bean.getId() != null && bean.getId().equals(supplierID)) {
                                selected = i;
                                singleLineAdapter.setCheckedPosition(i);
                                break;
                            }
                            i++;
                        }
                    }
                } else {
                    // Empty or null data shows the no-data layout; notifyDataSetChanged below
                    // still runs so the cleared rows disappear.
                    singleLineAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                singleLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String flag) {
                hideLoading();
                finshloading();
                ToastUtil.show(flag);
                // When NewNakeApplication.isNewWork is false, a network warning and the network
                // empty layout are shown; otherwise the no-data layout is shown.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false, "请检查您的网络设置");
                    singleLineAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                } else {
                    singleLineAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
            }
        });
    }

    /**
     * Finishes the refresh only while the layout is in a header state, i.e. a pull-to-refresh is
     * running; the first load from onCreate leaves it untouched.
     */
    void finshloading() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
    }


    @OnClick({R.id.rtv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_confirm) {
            if (selected == -1) {
                ToastUtil.show("请选择供应商");
                return;
            }
            // selected is a valid index here, because it only comes from a tapped row position or
            // from the matching loop on the current list.
            SupplierBean bean = supplierList.get(selected);
            // Reuses the launching intent, so its other extras go back unchanged while the two
            // supplier extras are overwritten.
            Intent inten = getIntent();
            inten.putExtra("SelectedSupplierID", bean.getId());
            inten.putExtra("SelectedSupplierName", bean.getName());
            setResult(RESULT_OK, inten);
            finish();
        }
    }
}
