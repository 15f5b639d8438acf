/*
 * Lists coupons in a vertical RecyclerView and offers an add button in the toolbar. onCreate binds
 * the views, then iniview sets up the toolbar and gives the adapter the couponManagementBeans
 * list. getConponListPage then fetches the coupons once, appends them to that same list and
 * notifies the adapter. Failures and empty replies only mark the refresh layout as having no more
 * data.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ConponListBean;
import com.lanrobex.app.net.http.response.ListConponBean;
import com.lanrobex.app.ui.adapter.CouponManagementAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponManagementActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * List handed to the adapter; fetched coupons are appended and never cleared, so each call to
     * getConponListPage adds to what is already there.
     */
    List<ListConponBean> couponManagementBeans = new ArrayList<>();
    CouponManagementAdapter couponManagementAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponmanagement);
        ButterKnife.bind(this);
        iniview();
        getConponListPage();
    }

    private void iniview() {
        View toolbarView = initToolbar(toolbar);
        TextView title = (TextView) toolbarView.findViewById(com.fn.sdk.R.id.title);
        LinearLayout rightlayout = (LinearLayout) toolbarView.findViewById(R.id.right_lay_two);
        ImageView rightbtn = (ImageView) toolbarView.findViewById(R.id.right_img_two);
        rightbtn.setImageResource(R.mipmap.add);
        // The second right-hand toolbar slot becomes an add button that passes AddCouponActivity
        // to the base class's startActivity helper; the slot is then made visible.
        rightlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddCouponActivity.class);
            }
        });
        rightlayout.setVisibility(View.VISIBLE);

        title.setText("优惠券管理");
        couponManagementAdapter = new CouponManagementAdapter(R.layout.coupon_item, couponManagementBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(couponManagementAdapter);
        // The list_loading layout becomes the adapter's empty view, shown while the list has no
        // coupons, including after a reply with no items.
        couponManagementAdapter.setEmptyView(R.layout.list_loading, recyclerView);
    }

    public void getConponListPage() {
        // Posts an empty JSON body, so the request carries no page arguments.
        NetClient.postJsonAsyn("GetConponListPage", new HashMap<>(), new NetClient.ResultCallback<BaseResult<ConponListBean, String, String>>() {
            @Override
            public void onSuccess(final int code, final BaseResult<ConponListBean, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Items are added only when total is above 0; a missing result or data instead
                // marks the refresh layout as having no more data. The adapter is notified in
                // every success case.
                if (result != null && result.getData() != null) {
                    if (result.getData().getTotal() > 0)
                        couponManagementBeans.addAll(result.getData().getList());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                couponManagementAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(final int code, final String msg) {
                // A failure only marks the refresh layout as having no more data; the list keeps
                // its current items.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }
}
