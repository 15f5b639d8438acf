/*
 * Lets the user pick coupons from a paged server list and returns the picks to the caller.
 * onCreate binds the views, iniview sets up the list, item toggling and pull-to-refresh/load-more,
 * and getConponListPage(1) fetches the first page. Each fetch appends to couponManagementBeans,
 * which the adapter displays, and points selectedConponList at the newly loaded beans. pageIndex
 * records the last page that returned rows. The confirm button sends selectedConponList back
 * through the starting intent.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ConponListBean;
import com.lanrobex.app.net.http.response.ListConponBean;
import com.lanrobex.app.ui.adapter.CouponManagementAdapter;
import com.selsalor.modulebase.utils.LogUtils;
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

public class  ActivityCouponListActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * Backing list shown by the adapter; the row positions in click callbacks index into it.
     */
    List<ListConponBean> couponManagementBeans = new ArrayList<>();

    CouponManagementAdapter couponManagementAdapter;

    /**
     * Coupons currently ticked. The list survives refreshes and is sent back to the caller as a
     * Parcelable list.
     */
    ArrayList<ListConponBean>  selectedConponList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        iniview();
        getConponListPage(1);
    }




    private void iniview() {
        Toolbar toolbar = initToolbar(this.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("选择优惠券");

        couponManagementAdapter = new CouponManagementAdapter(R.layout.coupon_item, couponManagementBeans);
        rvCouponList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCouponList.setAdapter(couponManagementAdapter);
        // A loading view fills the empty list until the first successful response swaps in the
        // no-data view.
        couponManagementAdapter.setEmptyView(R.layout.list_loading, rvCouponList);
        couponManagementAdapter.setReceive(true);
        couponManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.optional:
                    case R.id.chosen:
                        LogUtils.v(" 点击了  ");
                        ListConponBean couponManagementBean = couponManagementBeans.get(position);
                        // XOR with true flips the flag: false becomes true and true becomes false.
                        couponManagementBean.isSelected ^= true;//异或运算
                        if(couponManagementBean.isSelected){
                            //选中了添加至选择集合中
                            selectedConponList.add(couponManagementBean);
                        }else {
                            //未选中了从选择集合中移除
                            selectedConponList.remove(couponManagementBean);
                        }
                        // Redraws every row so each tick shown matches its bean's flag.
                        couponManagementAdapter.notifyDataSetChanged();

                        break;

                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getConponListPage(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned rows; with pages 1 and 2
                // loaded, this requests page 3.
                getConponListPage(pageIndex + 1);
            }
        });

    }


    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        // An empty selection keeps the screen open and shows a prompt.
        if(selectedConponList.size()==0){
            ToastUtil.show("请选择优惠券");
        }else {
            // The picks are put on the intent that started this activity under the key CouponList
            // and returned with RESULT_OK.
            Intent  intent=getIntent();
            intent.putParcelableArrayListExtra("CouponList",selectedConponList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }



    /**
     * Last page that delivered rows. It starts at 0 and changes only when a fetch returns a
     * non-empty list.
     */
    private int pageIndex = 0;

    /**
     * Pages are numbered from 1 and hold 20 rows each. Page 1 clears the shown list first, so a
     * pull-to-refresh replaces the rows instead of appending them.
     */
    public void getConponListPage(final int loadPageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("Page", loadPageIndex + "");
        params.put("Rows", "20");
        NetClient.postJsonAsyn("GetConponListPage", params, new NetClient.ResultCallback<BaseResult<ConponListBean, String, String>>() {
            @Override
            public void onSuccess(int errCode, BaseResult<ConponListBean, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Only the gesture in progress is ended: a header state ends the refresh and a
                // footer state ends the load-more.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                if (loadPageIndex == 1) {
                    couponManagementBeans.clear();
                }
                // A missing result or data body marks the list as having no more data; an empty
                // list inside a present body does not.
                if (null == result || null == result.getData()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    List<ListConponBean> list = result.getData().getList();
                    if (list != null && list.size() > 0) {
                        couponManagementBeans.addAll(list);
                        //遍历选中过的优惠券，替换为新加载列表中的同一优惠券
                        if(selectedConponList.size()>0){
                            // Each selected coupon is matched by id against the new page and
                            // replaced by the new instance, marked as selected. The displayed row
                            // then shows the tick, and a later untick removes that same object.
                            // Selections with no match on this page keep their old instance.
                            for(int i=0;i<selectedConponList.size();i++){
                                ListConponBean listConponBean=selectedConponList.get(i);
                                for (ListConponBean listBean:list) {
                                    if(listConponBean.getId().equals(listBean.getId())){
                                        listBean.isSelected=true;
                                        selectedConponList.set(i,listBean);
                                        break;
                                    }
                                }
                            }
                        }
                        // Updated only for a non-empty page, so an empty load-more leaves
                        // pageIndex unchanged and the next attempt asks for the same page again.
                        pageIndex = loadPageIndex;
                    }
                }
                couponManagementAdapter.setEmptyView(R.layout.no_data_empty, rvCouponList);
                couponManagementAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                // Any failure also stops further load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
                ToastUtil.show(msg);
            }
        });
    }

}
