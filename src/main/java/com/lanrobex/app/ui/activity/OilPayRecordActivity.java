/*
 * Shows a member's oil purchase records as a paged list that supports pull-to-refresh and
 * load-more. onCreate inflates the layout and binds the views, then iniview sets the toolbar
 * title, the adapter and the listeners and asks for page 1 with a loading dialog. The refresh
 * listener resets pageIndex to 1 and the load-more listener increments it, and both call
 * getRecordList. Its callback replaces or extends oilpayRecordBeanList, the list the adapter
 * displays. The member id and the daughter-card flag come from the intent extras "MemID" and
 * "isDaughter".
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.OilpayRecordBean;
import com.selsalor.app.common.util.ProgressDialogUtil;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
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

public class OilPayRecordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * The 1-based page number sent as "Page". It is moved forward before a load-more request and
     * moved back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * This list is the adapter's backing data. It is changed in place and then
     * notifyDataSetChanged is called, so do not give it a new reference.
     */
    private List<OilpayRecordBean> oilpayRecordBeanList = new ArrayList<>();
    private OilPayRecordAdapter oilPayRecordAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oilpay_record);
        // The bind call must come after setContentView, so that the bound views exist before
        // iniview uses them.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        //初始化头部
        View view = initToolbar(toolbar);
        TextView tvTitle = view.findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("历史消费记录");
        oilPayRecordAdapter = new OilPayRecordAdapter(R.layout.consumption_item, oilpayRecordBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(oilPayRecordAdapter);
        // Only this first load shows the progress dialog. Refresh and load-more pass false,
        // because the refresh layout shows its own header or footer.
        getRecordList(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the list before adding results, so a
                // refresh replaces the data instead of appending to it.
                pageIndex = 1;
                getRecordList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, and onFailure undoes it. For
                // example, at page 2 a load-more asks for page 3, and if that fails pageIndex goes
                // back to 2.
                pageIndex++;
                getRecordList(false);
            }
        });
    }

    private void getRecordList(final boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(pageIndex));
        // The page size of 20 must match the 20 checked in onSuccess, which decides when no more
        // data remains.
        map.put("Rows", 20 + "");
        map.put("MemID", getIntent().getStringExtra("MemID"));
        // "1" is sent only when the isDaughter extra is true. An absent extra defaults to false
        // and sends "0".
        if (getIntent().getBooleanExtra("isDaughter", false)) {
            map.put("IsDaughterCard", "1");
        } else {
            map.put("IsDaughterCard", "0");
        }
        if (isShowDialog) {
            ProgressDialogUtil.showLoading(this);
        }
        NetClient.postJsonAsyn("GetOilsConsumeOrderInfoPageByMember", map, new NetClient.ResultCallback<BaseResult<CommonListBean<OilpayRecordBean>, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<CommonListBean<OilpayRecordBean>, String, String> baseResult) {
                if (isShowDialog) {
                    ProgressDialogUtil.dismiss(OilPayRecordActivity.this);
                }
                // A null result, null data, a null list or an empty list all leave this variable
                // null, so the later checks treat them as no rows.
                List<OilpayRecordBean> oilpayRecordBeans = null;
                if (baseResult != null && baseResult.getData() != null && baseResult.getData().getList() != null && baseResult.getData().getList().size() > 0) {
                    oilpayRecordBeans = baseResult.getData().getList();
                }
                if (pageIndex == 1) {
                    oilpayRecordBeanList.clear();
                }
                if (oilpayRecordBeans != null && oilpayRecordBeans.size() > 0) {
                    oilpayRecordBeanList.addAll(oilpayRecordBeans);
                }
                oilPayRecordAdapter.notifyDataSetChanged();
                // A short page ends load-more. For example, 13 rows, or a null or empty response,
                // calls finishLoadMoreWithNoMoreData, while a full page of 20 leaves load-more
                // enabled.
                if (oilpayRecordBeans == null || oilpayRecordBeans != null && oilpayRecordBeans.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty view is set only when the whole list is empty, not when a later page
                // comes back empty.
                if (oilpayRecordBeanList.size() == 0) {
                    oilPayRecordAdapter.setEmptyView(R.layout.no_data_empty,recyclerView);
                }
                // This is called on both success and failure, so the refresh header or load-more
                // footer never stays spinning.
                finishLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isShowDialog) {
                    ProgressDialogUtil.dismiss(OilPayRecordActivity.this);
                }
                // The page is only decremented above 1, so it never drops below 1. A failed first
                // page keeps pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishLoading();
                ToastUtil.show(msg);
            }
        });
    }

    class OilPayRecordAdapter extends BaseQuickAdapter<OilpayRecordBean, BaseViewHolder> {

        public OilPayRecordAdapter(int layoutResId, @Nullable List<OilpayRecordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OilpayRecordBean item) {
            // Each record fills one consumption_item row. The payment label is always the fixed
            // oil-purchase text, whatever the record holds.
            helper.setText(R.id.ordernumber_tv, item.getBillCode());
            // The discount amount goes through formatFloatNumber and then deletePoopZero before
            // the ¥ prefix is added. Points use formatFloatThreeNumber and then the same
            // deletePoopZero.
            String money = CommonUtils.formatFloatNumber(item.getDiscountMoney());
            money = CommonUtils.deletePoopZero(money);
            helper.setText(R.id.amount, "¥" + money);
            String point = CommonUtils.formatFloatThreeNumber(item.getTotalPoint());
            point = CommonUtils.deletePoopZero(point);
            helper.setText(R.id.earnpoints, point);
            helper.setText(R.id.payment, "油品消费");
            helper.setText(R.id.shopname, item.getShopName());
            // The create time is converted to text by TimeUtil.getTimeByLong.
            helper.setText(R.id.consumption, TimeUtil.getTimeByLong(item.getCreateTime()));
            helper.setText(R.id.operator, item.getUserName());
        }
    }

    /**
     * Only the action that is actually running gets finished. The layout state tells whether the
     * header (refresh) or the footer (load-more) is active.
     */
    private void finishLoading() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }
}
