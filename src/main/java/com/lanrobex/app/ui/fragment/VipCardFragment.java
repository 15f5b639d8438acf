/*
 * Shows a paged, pull-to-refresh list of member-card orders inside BillManageActivity, using that
 * activity's permission map and its shared vipParams request map. initData wires the adapter to
 * arrayList and starts the first load. Refresh resets pageIndex to 1, while load-more increments
 * it before getData posts vipParams with the page and merges the returned rows. The three flags
 * set through the setters control whether a tapped row opens the detail screen and what that
 * screen may do.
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

public class VipCardFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter shares this list by reference, so getData clears and appends to it in place
     * before notifying rather than replacing it.
     */
    private List<BillManageBean> arrayList = new ArrayList<>();
    private BillManageAdapter adapter;
    /**
     * Current page, starting at 1, written into vipParams as "Page" for each request.
     */
    private int pageIndex = 1;
    /**
     * Assigned by casting getActivity in initData. getData depends on its permmission and
     * vipParams fields, so this fragment must be hosted by BillManageActivity.
     */
    private BillManageActivity activity;

    /**
     * Row taps open nothing unless this is true. It is read inside the click listener, so later
     * setter calls take effect on the next tap.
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
        // Inflated without a parent, so container layout params are ignored, and the supplied
        // inflater is not used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_bill, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        activity = (BillManageActivity) getActivity();
        // Uses the item_bill_vip row layout, which has the type label, type and points views that
        // convert fills.
        adapter = new BillManageAdapter(R.layout.item_bill_vip, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Only this first load passes true and so shows the blocking progress dialog, while pull
        // gestures show their own header or footer.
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
                // The increment happens before the request. For example, with pageIndex at 2,
                // load-more fetches page 3, and onSuccess appends it because pageIndex is not 1.
                pageIndex++;
                getData(false, false);
            }
        });
    }

    public void getData(boolean isRefresh, final boolean showLoadingDialog) {
        // Without the member-card view permission key nothing is fetched, but any header or footer
        // animation is still ended.
        if (!activity.permmission.containsKey("app.cashier.order.memcardorder.view")) {
            finishRefresh();
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        // The page is stored as a string in the activity's map, overwriting the previous page
        // while keeping the other entries that are sent with it.
        activity.vipParams.put("Page", "" + pageIndex);
        if (showLoadingDialog) {
            ProgressDialogUtil.showLoading(getActivity(), false);
        }
        NetClient.postJsonAsyn("GetMemCardOrderByPaged", activity.vipParams, new NetClient.ResultCallback<BaseResult<CommonListBean<BillManageBean>, String, String>>() {
            @Override
            public void onSuccess(int errorCode, BaseResult<CommonListBean<BillManageBean>, String, String> result) {
                if (showLoadingDialog) {
                    ProgressDialogUtil.dismiss(getActivity());
                }
                List<BillManageBean> list = null;
                // Any missing level or an empty list leaves list null, so null and empty are
                // handled the same below.
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    list = result.getData().getList();
                }
                // Page 1 replaces the current rows, and any later page is added after them.
                if (pageIndex == 1) {
                    arrayList.clear();
                }
                if (list != null && list.size() > 0) {
                    arrayList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Turned back on after a success, since a failed request disables load-more.
                refreshLayout.setEnableLoadMore(true);

                // a page shorter than 20 items means there is nothing more to load
                if (list == null || (list != null && list.size() < 20)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty layout is set only when the merged list ends up with no rows at all.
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
                // A failure disables load-more, so the user has to pull to refresh before paging
                // again.
                refreshLayout.setEnableLoadMore(false);
                finishRefresh();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Stops the header if a refresh is running and the footer if a load-more is running, and does
     * nothing when the layout is idle.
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

        /**
         * Fills one item_bill_vip row from a BillManageBean, showing the card amount rather than
         * the total money.
         */
        @Override
        protected void convert(BaseViewHolder helper, final BillManageBean item) {
            LinearLayout llItem = helper.getView(R.id.ll_item);
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCardNumber = helper.getView(R.id.tv_card_number);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
            TextView tvConsumeMoney = helper.getView(R.id.tv_consume_money);
            TextView tv_typeName = helper.getView(R.id.tv_typename);
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tvShop = helper.getView(R.id.tv_shop);
            TextView tv_jifen = helper.getView(R.id.tv_jifen);
            TextView tvController = helper.getView(R.id.tv_controller);

            StringUtil.glideLoadImg(getContext(), ivAvatar, item.getAvatar(), R.mipmap.man_img, null);
            tvName.setText(item.getCardName());
            tvCardNumber.setText(item.getCardID());
            // CreateTime is concatenated into a string before DateUtils.getDate formats it.
            tvTime.setText(DateUtils.getDate(item.getCreateTime() + ""));
            tvOrderNumber.setText(item.getBillCode());
            tvConsumeMoney.setText("¥ " + CommonUtils.formatFloatNumber(item.getCardMoney()));
            tvShop.setText(item.getShopName());
            // Points use formatFloatThreeNumber without a currency prefix, while the amount above
            // uses formatFloatNumber with ¥.
            tv_jifen.setText(CommonUtils.formatFloatThreeNumber(item.getTotalPoint()));
            // The type label and type text are set here only for order types 19 and 20, and
            // neither call runs for any other type.
            if (item.getOrderType() == 19) {
                tv_typeName.setText("延期金额");
                tv_type.setText("延期");
            }
            if (item.getOrderType() == 20) {
                tv_typeName.setText("售卡金额");
                tv_type.setText("售卡");
            }
            tvController.setText(item.getUserName());
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canViewDetails) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ConsumptionDetailsActivity.class);
                        // Unlike the fixed values in the other bill list, this one forwards the
                        // item's own orderType and uses printType 103, together with the print and
                        // revoke flags read at tap time.
                        intent.putExtra("orderType", item.getOrderType());
                        intent.putExtra("OrderID", item.getId());
                        intent.putExtra("Bill_Manage", true);
                        intent.putExtra("canPrint", canPrint);
                        intent.putExtra("canRevokeorder", canRevokeorder);
                        intent.putExtra("printType", 103);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
