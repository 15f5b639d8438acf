/*
 * Shows a paged list of redeem orders that refreshes on pull and loads more on scroll, inside a
 * BillManageActivity host. initData ties the adapter to arrayList and asks for page 1; the refresh
 * and load-more listeners set pageIndex and call getData. getData checks the host's permmission
 * map, writes the page into the host's shared convertParams map and posts the request, and the
 * callback replaces or extends arrayList. The host's setters set the flags that decide whether
 * tapping a row opens the order details screen.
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

public class ConvertFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the adapter, which holds this same reference, so clearing or appending here
     * and then calling notifyDataSetChanged is how rows change.
     */
    private List<BillManageBean> arrayList = new ArrayList<>();
    private BillManageAdapter adapter;
    /**
     * Page number starting at 1: refresh sets it back to 1, and load-more raises it before the
     * request goes out.
     */
    private int pageIndex = 1;

    private BillManageActivity activity;
    /**
     * The three flags start false and are read only when a row is tapped, so the host can set them
     * any time before the user taps.
     */
    private boolean canViewDetails;//查看详情
    private boolean canPrint;//消费单打印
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_bill, null);
        ButterKnife.bind(this, view);
        // Runs each time the view is created, so a new view gets a new adapter and page 1 is
        // loaded again.
        initData();
        return view;
    }

    private void initData() {
        // The cast needs the host to be BillManageActivity, because getData reads its permmission
        // map and convertParams.
        activity = (BillManageActivity) getActivity();
        adapter = new BillManageAdapter(R.layout.item_bill_convert, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load shows a blocking loading dialog; later pulls pass false because the
        // refresh header already shows progress.
        getData(true,true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true,false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call, so after page 1 the next load-more asks for page 2.
                pageIndex += 1;
                getData(false,false);
            }
        });
    }

    /**
     * 获取兑换单数据
     *
     * @param isRefresh 是否从第一页重新加载
     */
    public void getData(boolean isRefresh,boolean showLoadingDialog) {
        // Without the view permission key no request is sent, but finishRefresh still stops any
        // header or footer animation the user started.
        if (!activity.permmission.containsKey("app.order.center.order.redeem.view")){
            finishRefresh();
            return;
        }
        if (isRefresh){
            pageIndex = 1;
        }
        // Writes the page into the host's map in place, so the request carries whatever other
        // entries the host keeps there.
        activity.convertParams.put("Page", pageIndex + "");
        if (showLoadingDialog){
            ProgressDialogUtil.showLoading(getActivity(),false);
        }
        NetClient.postJsonAsyn("GetRedeemOrderByPaged", activity.convertParams, new NetClient.ResultCallback<BaseResult<CommonListBean<BillManageBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<CommonListBean<BillManageBean>, String, String> result) {
                if (showLoadingDialog){
                    ProgressDialogUtil.dismiss(getActivity());
                }
                List<BillManageBean> data = null;
                // An empty list is treated the same as a null result, so data stays null.
                if (result != null && result.getData()!=null && result.getData().getList()!=null && result.getData().getList().size()>0){
                    data = result.getData().getList();
                }
                // Page 1 replaces the old rows and turns load-more back on, since onFailure turns
                // it off.
                if (pageIndex == 1){
                    arrayList.clear();
                    refreshLayout.setEnableLoadMore(true);
                }
                if (data!=null && data.size()>0){
                    arrayList.addAll(data);
                }
                adapter.notifyDataSetChanged();
                //底部更多监听
                if (data==null || (data!=null && data.size()<20)){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty layout is attached only when the whole list is empty, not when only a
                // later page comes back empty.
                if (arrayList.size()==0){
                    adapter.setEmptyView(R.layout.no_data_empty,recyclerView);
                }//添加空布局
                finishRefresh();
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (showLoadingDialog){
                    ProgressDialogUtil.dismiss(getActivity());
                }
                // After a failure load-more stays off until the next page-1 success turns it back
                // on.
                refreshLayout.setEnableLoadMore(false);
                finishRefresh();
                ToastUtil.show(errorMsg);
            }
        });
    }
    /**
     * Finishes whichever animation is running, judged by the layout's current state, so it can be
     * called safely from every exit path.
     */
    private void finishRefresh() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Binds each BillManageBean to one item_bill_convert row and sets the tap handler that opens
     * the order details.
     */
    class BillManageAdapter extends BaseQuickAdapter<BillManageBean, BaseViewHolder> {

        public BillManageAdapter(int layoutResId, @Nullable List<BillManageBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillManageBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ImageView iv_avatar = helper.getView(R.id.iv_avatar);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_card_number = helper.getView(R.id.tv_card_number);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_order_number = helper.getView(R.id.tv_order_number);
            TextView tv_consume_point = helper.getView(R.id.tv_consume_point);
            TextView tv_shop = helper.getView(R.id.tv_shop);
            TextView tv_controller = helper.getView(R.id.tv_controller);
            StringUtil.glideLoadImg(ConvertFragment.this.getContext(), iv_avatar, item.getAvatar(), R.mipmap.man_img, null);
            tv_name.setText(item.getCardName());
            tv_card_number.setText(item.getCardID());
            // Concatenation turns the create time into a string before DateUtils.getDate formats
            // it.
            tv_time.setText(DateUtils.getDate(item.getCreateTime()+""));
            tv_order_number.setText(item.getBillCode());
            // The total money is formatted by CommonUtils.formatFloatThreeNumber and shown after a
            // yuan sign.
            tv_consume_point.setText("¥ "+ CommonUtils.formatFloatThreeNumber(item.getTotalMoney()));
            tv_shop.setText(item.getShopName());
            tv_controller.setText(item.getUserName());
            // Rows are recycled, so a new listener is set on every bind to capture the bean now
            // shown.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canViewDetails){
                        Intent intent = new Intent();
                        intent.setClass(activity, ConsumptionDetailsActivity.class);
                        // Passes fixed orderType and printType values along with the order id and
                        // this fragment's print and revoke flags, so the details screen gets the
                        // permissions the host set.
                        intent.putExtra("orderType", 300);
                        intent.putExtra("OrderID", item.getId());
                        intent.putExtra("Bill_Manage", true);
                        intent.putExtra("canPrint", canPrint);
                        intent.putExtra("canRevokeorder", canRevokeorder);
                        intent.putExtra("printType", 5);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
