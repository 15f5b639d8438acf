/*
 * Shows a paged, pull-to-refresh list of consume orders inside BillManageActivity and opens
 * ConsumptionDetailsActivity for a tapped row when allowed. onCreateView binds the views and calls
 * initData, which builds the adapter over arrayList, loads page 1 with a loading dialog, and
 * routes the refresh and load-more gestures back into getData. getData checks a permission key in
 * the host activity's map, then writes the page number into the activity's shared consumeParams
 * map before posting, so whatever other entries the activity keeps there go with every page. Four
 * permission flags come in through the setters and are read only at tap time, when each row's
 * order type also picks the print type sent to the detail screen.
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

public class ConsumeFragment extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BillManageAdapter adapter;

    /**
     * The adapter is built over this same list object; getData clears and appends to it in place
     * and then notifies the adapter, so replacing the reference would leave the adapter showing
     * stale rows.
     */
    private List<BillManageBean> arrayList = new ArrayList<>();
    /**
     * Page to request, starting at 1; a refresh resets it and load-more increments it before
     * calling getData.
     */
    private int pageIndex = 1;
    /**
     * Assigned in initData by casting getActivity(), so any other host activity throws
     * ClassCastException; it supplies the permission map and consumeParams.
     */
    private BillManageActivity activity;
    /**
     * These flags stay false until their setters run; canViewDetails gates the tap and the others
     * are only forwarded as extras.
     */
    private boolean canViewDetails;
    private boolean canPrint;
    private boolean canRevokeorder;
    private boolean canReturn;

    public void setCanViewDetails(boolean canViewDetails) {
        this.canViewDetails = canViewDetails;
    }

    public void setCanPrint(boolean canPrint) {
        this.canPrint = canPrint;
    }

    public void setCanRevokeorder(boolean canRevokeorder) {
        this.canRevokeorder = canRevokeorder;
    }

    /**
     * The setter name differs from the field, and the value goes out as the "canReturn" extra.
     */
    public void setCanReturnGoods(boolean canReturn) {
        this.canReturn = canReturn;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used and the layout root's params
        // are not applied from it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_bill, null);
        // Views must be bound before initData touches refreshLayout and recyclerView.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        activity = (BillManageActivity) getActivity();
        adapter = new BillManageAdapter(R.layout.item_bill_consume, arrayList);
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
                // getData keeps pageIndex when isFreshen is false, so this increment sets the
                // page: after page 2, a swipe up sends Page "3".
                pageIndex++;
                getData(false, false);
            }
        });
    }

    public void getData(boolean isFreshen, boolean isShowDialog) {
        // Without this permission key nothing is requested, but finishRefresh still stops any
        // running header or footer.
        if (!activity.permmission.containsKey("app.workbench.order.cunsume.view")) {
            finishRefresh();
            return;
        }
        if (isFreshen) {
            pageIndex = 1;
        }
        // Stored as a string in the activity-owned map, e.g. 2 becomes "2", and it stays there
        // between calls.
        activity.consumeParams.put("Page", pageIndex + "");
        if (isShowDialog)
            ProgressDialogUtil.showLoading(getActivity(), false);
        NetClient.postJsonAsyn("GetConsumeOrderList",
                activity.consumeParams, new NetClient.ResultCallback<BaseResult<CommonListBean<BillManageBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<CommonListBean<BillManageBean>, String, String> response) {
                        if (isShowDialog)
                            ProgressDialogUtil.dismiss(getActivity());
                        // list stays null for a null response, null data, a null list or an empty
                        // list, so all four cases behave the same below.
                        List<BillManageBean> list = null;
                        if (response != null) {
                            if (response.getData() != null && response.getData().getList() != null
                                    && response.getData().getList().size() > 0)
                                list = response.getData().getList();
                        }
                        // Page 1 replaces the rows and re-enables load-more, which onFailure may
                        // have turned off.
                        if (pageIndex == 1) {
                            arrayList.clear();
                            refreshLayout.setEnableLoadMore(true);
                        }

                        if (list != null && list.size() > 0)
                            arrayList.addAll(list);

                        adapter.notifyDataSetChanged();
                        // Fewer than 20 rows, including none, ends paging: 20 rows keep load-more
                        // open, while 12 rows or a null list show the no-more-data footer.
                        if (list == null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (list != null && list.size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The empty view appears only when no rows have loaded at all.
                        if (arrayList.size() == 0) {
                            adapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isShowDialog)
                            ProgressDialogUtil.dismiss(getActivity());
                        // After a failure, load-more stays disabled until page 1 loads again. The
                        // server's message is shown as a toast.
                        refreshLayout.setEnableLoadMore(false);
                        finishRefresh();
                        ToastUtil.show(message);
                    }
                });
    }

    private void finishRefresh() {
        // Reads the current state so only the active header or footer is finished; on the first
        // load neither call runs.
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Inner rather than static so the tap handler can read the fragment's flags and activity.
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
            TextView tv_consume_money = helper.getView(R.id.tv_consume_money);
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tv_shop = helper.getView(R.id.tv_shop);
            TextView tv_jifen = helper.getView(R.id.tv_jifen);
            TextView tv_controller = helper.getView(R.id.tv_controller);
            StringUtil.glideLoadImg(getContext(), imageView, item.getAvatar(), R.mipmap.man_img, null);
            tv_name.setText(item.getCardName());
            tv_card_number.setText(item.getCardID());
            tv_time.setText(DateUtils.getDate(item.getCreateTime() + ""));
            tv_order_number.setText(item.getBillCode());
            // The money goes through formatFloatNumber with a "¥ " prefix, while points go through
            // formatFloatThreeNumber without one.
            tv_consume_money.setText("¥ " + CommonUtils.formatFloatNumber(item.getTotalMoney()));
            tv_shop.setText(item.getShopName());
            tv_jifen.setText(CommonUtils.formatFloatThreeNumber(item.getTotalPoint()));
            tv_type.setText(item.getTypeName());
            tv_controller.setText(item.getUserName());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored unless canViewDetails was set to true.
                    if (canViewDetails) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ConsumptionDetailsActivity.class);
                        // Unlike the top-up list, the row's own order type is forwarded, and it
                        // also picks printType below.
                        intent.putExtra("orderType", item.getOrderType());//订单类型
                        intent.putExtra("OrderID", item.getId());
                        intent.putExtra("Bill_Manage", true);
                        intent.putExtra("canPrint", canPrint);
                        intent.putExtra("canRevokeorder", canRevokeorder);
                        intent.putExtra("canReturn", canReturn);
                        // printType is picked by order type: 1 or 18 give 0, 2 gives 1, 4 gives
                        // 102, 5 gives 101, 9 gives 10, 10 gives 7, and any other type falls back
                        // to 1, the same as type 2.
                        if (item.getOrderType() == 1 || item.getOrderType() ==18) {
                            intent.putExtra("printType", 0);
                        } else if (item.getOrderType() == 2) {
                            intent.putExtra("printType", 1);
                        } else if (item.getOrderType() == 4) {
                            intent.putExtra("printType", 102);
                        } else if (item.getOrderType() == 5) {
                            intent.putExtra("printType", 101);
                        } else if (item.getOrderType() == 9) {
                            intent.putExtra("printType", 10);
                        } else if (item.getOrderType() == 10) {
                            intent.putExtra("printType", 7);
                        } else {
                            intent.putExtra("printType", 1);
                        }
                        startActivity(intent);
                    }
                }
            });
        }
    }

}
