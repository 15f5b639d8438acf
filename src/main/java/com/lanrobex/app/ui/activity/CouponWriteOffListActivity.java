/*
 * Lists the coupons GetWriteOffConponList returns for the code passed as the "searchInput" extra,
 * and writes them off one at a time. A tap on a coupon's write-off button opens a confirmation
 * dialog. Confirming sends WriteOffConpon with the coupon's Id and, on success, drops that coupon
 * from the local list without reloading. Pull-to-refresh repeats the search with the same code.
 * The list and the adapter share one List object, which both callbacks change in place.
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
import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCouponBean;
import com.lanrobex.app.ui.adapter.CouponWriteOffListAdapter;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.modulebase.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coupons found for the code CouponWriteOffActivity passes as "searchInput" (a coupon code,
 * or a member's card number or phone): GetWriteOffConponList. A coupon's write-off button asks,
 * then sends WriteOffConpon and takes the coupon off the list. Pull down to search again.
 */
public class CouponWriteOffListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.selsalor.shell.R.id.recy)
    RecyclerView recyclerView;
    @BindView(com.selsalor.shell.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String searchInput;
    private final List<MemCouponBean> coupons = new ArrayList<>();
    private CouponWriteOffListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_couponwriteoff_list);
        ButterKnife.bind(this);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(R.id.title)).setText("优惠券核销");
        // The search code is read once, so every refresh queries the same input.
        searchInput = getIntent().getStringExtra("searchInput");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CouponWriteOffListAdapter(com.selsalor.shell.R.layout.coupon_writeoff_item, coupons);
        recyclerView.setAdapter(adapter);
        // Only clicks on the rtv_write_off child are handled. Other child clicks in the row are
        // ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.selsalor.shell.R.id.rtv_write_off) {
                    // The position indexes the same list the adapter shows, so it maps straight to
                    // the tapped coupon.
                    confirmWriteOff(coupons.get(position));
                }
            }
        });
        // Load-more is off because the search returns the whole result in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCouponList();
            }
        });
        showLoading();
        getCouponList();
    }

    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        // The whole search is the one "Code" parameter, with no paging.
        params.put("Code", searchInput);
        NetClient.postJsonAsyn("GetWriteOffConponList", params, new NetClient.ResultCallback<BaseResult<List<MemCouponBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCouponBean>, String, String> result) {
                hideLoading();
                refreshLayout.finishRefresh();
                // The list is cleared before the null check, so a response without data shows no
                // coupons rather than the old ones.
                coupons.clear();
                if (result != null && result.getData() != null) {
                    coupons.addAll(result.getData());
                }
                if (coupons.isEmpty()) {
                    // The empty layout is attached only when a load or a write-off leaves the list
                    // empty.
                    adapter.setEmptyView(com.selsalor.shell.R.layout.couponempty, recyclerView);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                refreshLayout.finishRefresh();
                // On failure, the previous coupons stay listed and the server message is shown.
                ToastUtil.show(msg);
            }
        });
    }

    private void confirmWriteOff(final MemCouponBean coupon) {
        // The prompt names the coupon by its title. Nothing is sent until the dialog's confirm
        // listener runs.
        final CommonDialog dialog = new CommonDialog(this, "确定核销 " + coupon.getTitle() + " 吗?");
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so the loading indicator from
                // writeOff is not covered by it.
                dialog.dismiss();
                writeOff(coupon);
            }
        });
        dialog.show();
    }

    private void writeOff(final MemCouponBean coupon) {
        Map<String, String> params = new HashMap<>();
        // The coupon is written off by its Id alone.
        params.put("Id", coupon.getId());
        showLoading();
        NetClient.postJsonAsyn("WriteOffConpon", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                hideLoading();
                ToastUtil.show("核销成功");
                // The coupon is removed by object rather than by position, so the row that was
                // confirmed is dropped even if positions changed while the request ran. The
                // response body is not read.
                coupons.remove(coupon);
                if (coupons.isEmpty()) {
                    adapter.setEmptyView(com.selsalor.shell.R.layout.couponempty, recyclerView);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed write-off leaves the coupon in the list so it can be tried again.
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }
}
