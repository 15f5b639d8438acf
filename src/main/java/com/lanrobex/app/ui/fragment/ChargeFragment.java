/*
 * Shows a paged, pull-to-refresh list of top-up orders inside BillManageActivity and opens
 * ConsumptionDetailsActivity for a tapped row when allowed. onCreateView binds the views and calls
 * initData, which builds the adapter over arrayList, loads page 1 with a loading dialog, and
 * routes the refresh and load-more gestures back into getData. getData checks the host activity's
 * permission map, then writes the page number into the activity's shared chargeParams map before
 * posting, so whatever other entries the activity keeps there go with every page. The three
 * permission flags are set from outside through the setters and are read only when a row is
 * tapped.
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

public class ChargeFragment extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BillManageAdapter adapter;

    /**
     * Backing list that the adapter is built over; getData clears and appends to this same object
     * and then notifies the adapter, so swapping in a new list would leave the adapter showing the
     * old one.
     */
    private List<BillManageBean> arrayList = new ArrayList<>();
    /**
     * Page to request, starting at 1; a refresh resets it to 1 and load-more increments it before
     * calling getData.
     */
    private int pageIndex = 1;
    /**
     * Assigned in initData by casting getActivity(), so hosting this fragment in any other
     * activity throws ClassCastException; getData reads its permission map and chargeParams.
     */
    private BillManageActivity activity;
    /**
     * These flags stay false until the matching setter is called; canViewDetails gates the row tap
     * and the other two are only forwarded as intent extras.
     */
    private boolean canViewDetails;
    private boolean canPrint;
    private boolean canRevokeorder;

    public void setCanViewDetails(boolean canViewDetails) {
        this.canViewDetails = canViewDetails;
    }

    public void setCanPrint(boolean canPrint) {
        this.canPrint = canPrint;
    }

    public void setCanRevokeorder(boolean canRevokeorder) {
        this.canRevokeorder = canRevokeorder;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used and the layout
        // root's own layout params are not applied from it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_bill, null);
        // Binding has to happen before initData, which uses refreshLayout and recyclerView
        // straight away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        activity = (BillManageActivity) getActivity();
        adapter = new BillManageAdapter(R.layout.item_bill_charge, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load resets to page 1 and shows the blocking dialog; the gesture handlers
        // below pass false for the dialog.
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
                // getData leaves pageIndex alone when isFreshen is false, so this increment
                // decides the page: after page 1 has loaded, a swipe up sends Page "2".
                pageIndex++;
                getData(false, false);
            }
        });
    }

    public void getData(boolean isFreshen, boolean isShowDialog) {
        // Without the top-up view permission no request is made, but finishRefresh still stops a
        // running header or footer so the gesture does not stay spinning.
        if (!activity.permmission.containsKey("app.workbench.order.topup.view")) {
            finishRefresh();
            return;
        }
        if (isFreshen) {
            pageIndex = 1;
        }
        // Stored as a string in the activity-owned map, e.g. pageIndex 3 becomes "3", and it stays
        // there between calls.
        activity.chargeParams.put("Page", pageIndex + "");
        if (isShowDialog)
            ProgressDialogUtil.showLoading(getActivity(), false);
        NetClient.postJsonAsyn("GetTopUpOrderByPaged",
                activity.chargeParams, new NetClient.ResultCallback<BaseResult<CommonListBean<BillManageBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<CommonListBean<BillManageBean>, String, String> response) {
                        if (isShowDialog)
                            ProgressDialogUtil.dismiss(getActivity());
                        // list stays null for a null response, null data, a null list or an empty
                        // list, so the checks below treat all four cases alike.
                        List<BillManageBean> list = null;
                        if (response != null) {
                            if (response.getData() != null && response.getData().getList() != null
                                    && response.getData().getList().size() > 0)
                                list = response.getData().getList();
                        }
                        // Page 1 replaces the rows instead of appending, and turns load-more back
                        // on in case an earlier failure turned it off.
                        if (pageIndex == 1) {
                            arrayList.clear();
                            refreshLayout.setEnableLoadMore(true);
                        }

                        if (list != null && list.size() > 0)
                            arrayList.addAll(list);

                        adapter.notifyDataSetChanged();
                        // Any page with fewer than 20 rows, including none, ends paging: a page of
                        // 20 keeps load-more open, while a page of 7 or a null list shows the
                        // no-more-data footer.
                        if (list == null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (list != null && list.size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The empty view is set only when nothing at all has loaded, not when a
                        // later page comes back empty.
                        if (arrayList.size() == 0) {
                            adapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isShowDialog)
                            ProgressDialogUtil.dismiss(getActivity());
                        // Load-more stays off after a failure until a later page-1 success turns
                        // it back on; the callback's message is shown as a toast.
                        refreshLayout.setEnableLoadMore(false);
                        finishRefresh();
                        ToastUtil.show(message);
                    }
                });
    }

    private void finishRefresh() {
        // Reads the layout's current state so only the active header or footer is finished; when
        // neither gesture is running, as on the first load, both calls are skipped.
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Inner rather than static so convert can read the fragment's permission flags and activity
     * when a row is tapped.
     */
    class BillManageAdapter extends BaseQuickAdapter<BillManageBean, BaseViewHolder> {

        public BillManageAdapter(int layoutResId, @Nullable List<BillManageBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillManageBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ImageView imageView = helper.getView(R.id.iv_avatar);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_card_number = helper.getView(R.id.tv_card_number);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_order_number = helper.getView(R.id.tv_order_number);
            TextView tv_charge_money = helper.getView(R.id.tv_charge_money);
            TextView tv_givenamount = helper.getView(R.id.tv_givenamount);
            TextView tv_shop = helper.getView(R.id.tv_shop);
            TextView tv_controller = helper.getView(R.id.tv_controller);
            // man_img is passed to the helper as the fallback avatar resource.
            StringUtil.glideLoadImg(getContext(), imageView, item.getAvatar(), R.mipmap.man_img, null);
            tv_name.setText(item.getCardName());
            tv_card_number.setText(item.getCardID());
            tv_time.setText(DateUtils.getDate(item.getCreateTime() + ""));
            tv_order_number.setText(item.getBillCode());
            // Both amounts go through formatFloatNumber and get a "¥ " prefix.
            tv_charge_money.setText("¥ " + CommonUtils.formatFloatNumber(item.getTotalMoney()));
            tv_givenamount.setText("¥ " + CommonUtils.formatFloatNumber(item.getGiveMoney()));
            tv_shop.setText(item.getShopName());
            tv_controller.setText(item.getUserName());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping does nothing unless canViewDetails was set to true.
                    if (canViewDetails) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ConsumptionDetailsActivity.class);
                        // Top-up rows always send orderType 100 and printType 2, whatever the row
                        // holds; only the order id comes from the item.
                        intent.putExtra("orderType", 100);//订单类型
                        intent.putExtra("OrderID", item.getId());
                        intent.putExtra("Bill_Manage", true);
                        intent.putExtra("canPrint", canPrint);
                        intent.putExtra("canRevokeorder", canRevokeorder);
                        intent.putExtra("printType", 2);
                        startActivity(intent);
                    }
                }
            });
        }
    }

}
