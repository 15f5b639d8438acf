/*
 * Shows a paged, pull-to-refresh list of recharge-count orders inside BillManageActivity. That
 * activity's permission map and shared timesParams request map drive every fetch. initData builds
 * the adapter over arrayList and triggers the first load. A refresh resets to page 1, while
 * load-more advances pageIndex before calling getData, which posts the params with the current
 * page and merges the result into arrayList. The three setters decide what a row tap does, and
 * they are read at click time.
 */
package com.lanrobex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.BillManageBean;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.activity.BillManageActivity;
import com.lanrobex.app.ui.activity.ConsumptionDetailsActivity;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.ProgressDialogUtil;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TimesFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list by reference, and getData changes it in place and then
     * notifies, so it must not be swapped for a new list.
     */
    private List<BillManageBean> arrayList = new ArrayList<>();
    private BillManageAdapter adapter;
    /**
     * Page number starting at 1, sent as "Page". It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Cast from getActivity in initData. getData reads its permission map and timesParams, so
     * hosting this fragment in any other activity fails with a ClassCastException.
     */
    private BillManageActivity activity;
    /**
     * Checked when a row is tapped: the detail screen opens only when this is true, and it
     * defaults to false.
     */
    private boolean canViewDetails;

    public void setCanViewDetails(boolean canViewDetails) {
        this.canViewDetails = canViewDetails;
    }

    private boolean canPrint;

    public void setCanPrint(boolean canPrint) {
        this.canPrint = canPrint;
    }

    private boolean canRevokeorder;

    public void setCanRevokeorder(boolean canRevokeorder) {
        this.canRevokeorder = canRevokeorder;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the container's layout params are not applied, and the
        // passed-in inflater and container go unused.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_bill, null);
        // Binding has to come before initData, which uses recyclerView and refreshLayout.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        activity = (BillManageActivity) getActivity();
        adapter = new BillManageAdapter(R.layout.item_bill_times, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load shows the progress dialog, while later pulls pass false and rely on the
        // refresh header and footer animations instead.
        getData(true, true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, after page 1 a load-more
                // asks for page 2, and because onSuccess clears arrayList only when pageIndex is
                // 1, page 2 is appended.
                pageIndex++;
                getData(false, false);
            }
        });
    }

    public void getData(boolean isRefresh, final boolean showLoadingDialog) {
        // Without this permission key no request is sent, but finishRefresh still stops any
        // running header or footer so the layout does not stay in a loading state.
        if (!activity.permmission.containsKey("app.order.center.order.rechargecount.view")) {
            finishRefresh();
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        // Writes the page into the activity's shared map, so any other entries already in
        // timesParams go out with the same request.
        activity.timesParams.put("Page", "" + pageIndex);
        if (showLoadingDialog) {
            ProgressDialogUtil.showLoading(getActivity(), false);
        }
        NetClient.postJsonAsyn("GetRechargeCountOrderByPaged", activity.timesParams, new NetClient.ResultCallback<BaseResult<CommonListBean<BillManageBean>, String, String>>() {
            @Override
            public void onSuccess(int errorCode, BaseResult<CommonListBean<BillManageBean>, String, String> result) {
                if (showLoadingDialog) {
                    ProgressDialogUtil.dismiss(getActivity());
                }
                List<BillManageBean> list = null;
                // A null result, null data, null list and empty list all collapse to list == null,
                // so the checks below handle them alike.
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    list = result.getData().getList();
                }
                // A pageIndex of 1 means a refresh or first load, so existing rows are replaced
                // rather than appended to.
                if (pageIndex == 1) {
                    arrayList.clear();
                }
                if (list != null && list.size() > 0) {
                    arrayList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Re-enabled on every success because onFailure turns load-more off.
                refreshLayout.setEnableLoadMore(true);

                // a page shorter than 20 items means there is nothing more to load
                if (list == null || (list != null && list.size() < 20)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty layout is attached only when no rows remain after the merge.
                if (arrayList.size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (showLoadingDialog) {
                    ProgressDialogUtil.dismiss(getActivity());
                }
                // After a failure, load-more stays off until the next successful response turns it
                // back on.
                refreshLayout.setEnableLoadMore(false);
                finishRefresh();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Ends whichever gesture is running: a header state means pull-to-refresh and a footer state
     * means load-more. When idle, neither branch runs.
     */
    private void finishRefresh() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    class BillManageAdapter extends BaseQuickAdapter<BillManageBean, BaseViewHolder> {

        public BillManageAdapter(int layoutResId, @Nullable List<BillManageBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BillManageBean item) {
            // Fills one recycled item_bill_times row from a BillManageBean, looking each view up
            // by id on every bind.
            LinearLayout llItem = helper.getView(R.id.ll_item);
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCardNumber = helper.getView(R.id.tv_card_number);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
            TextView tvConsumeMoney = helper.getView(R.id.tv_consume_money);
            TextView tvPoint = helper.getView(R.id.tv_point);
            TextView tvShop = helper.getView(R.id.tv_shop);
            TextView tvController = helper.getView(R.id.tv_controller);

            StringUtil.glideLoadImg(getContext(), ivAvatar, item.getAvatar(), R.mipmap.man_img, null);
            tvName.setText(item.getCardName());
            tvCardNumber.setText(item.getCardID());
            // CreateTime is turned into a string before DateUtils.getDate formats it.
            tvTime.setText(DateUtils.getDate(item.getCreateTime() + ""));
            tvOrderNumber.setText(item.getBillCode());
            // The total money is formatted by formatFloatNumber and prefixed with the ¥ sign.
            tvConsumeMoney.setText("¥ " + CommonUtils.formatFloatNumber(item.getTotalMoney()));
            // Points use the three-digit formatter while money above uses formatFloatNumber; points
            // get no ¥ prefix.
            tvPoint.setText(CommonUtils.formatFloatThreeNumber(item.getTotalPoint()));
            tvShop.setText(item.getShopName());
            tvController.setText(item.getUserName());

            // A new listener is set on each bind and captures this row's item, so a recycled view
            // opens the order it currently shows.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canViewDetails) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ConsumptionDetailsActivity.class);
                        // This list always sends orderType 200 and printType 3, together with the
                        // print and revoke flags as they stand at click time.
                        intent.putExtra("orderType", 200);
                        intent.putExtra("OrderID", item.getId());
                        intent.putExtra("Bill_Manage", true);
                        intent.putExtra("canPrint", canPrint);
                        intent.putExtra("canRevokeorder", canRevokeorder);
                        intent.putExtra("printType", 3);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
