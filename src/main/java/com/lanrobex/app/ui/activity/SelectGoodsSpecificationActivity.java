/*
 * Shows the goods specifications fetched from the server, leaves out those the caller already
 * selected, and when a row is tapped fetches that specification's values and returns both to the
 * caller. onCreate reads the selected list from the launching intent, sets up the list and
 * pull-to-refresh, then starts the first load. Both requests go through NetClient.postJsonAsyn and
 * end in loadFinish, which picks an empty view and stops any running refresh animation. The
 * adapter is built over the specificationBean field itself, so the callbacks change that list in
 * place and then notify the adapter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.SelectGoodsSpecificationAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsSpecificationActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    /**
     * Set only when a list response has data, to the page index passed to that request.
     */
    private int pageIndex = 0;
    SelectGoodsSpecificationAdapter specificationSettingAdapter;

    /**
     * Shared with the adapter as its data, so it must be changed in place rather than replaced, or
     * the adapter stops seeing updates.
     */
    List<GoodsSpecificationBean> specificationBean=new ArrayList<>();

    /**
     * Declared as ArrayList because putParcelableArrayListExtra needs one; refilled for each
     * tapped specification.
     */
    ArrayList<GoodsSpecificationBean> specificationValueList=new ArrayList<>();

    /**
     * Stays null when the caller passed no such extra, in which case every fetched specification
     * is shown.
     */
    List<SelectedSpecificationBean> selectedSpecificationBean=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsspecificationsetting);
        ButterKnife.bind(this);
        selectedSpecificationBean=getIntent().getParcelableArrayListExtra("SelectedSpecification");
        // Must run before loading, since loadFinish uses the adapter and refreshLayout that
        // iniview sets up.
        iniview();
        getGoodsSpecificationList(1);
    }

    private void iniview(){
        View view= initToolbar(toolbar);
        TextView titile=view.findViewById(com.fn.sdk.R.id.title);
        titile.setText("添加规格");
        specificationSettingAdapter = new SelectGoodsSpecificationAdapter(R.layout.selectgoodsspecification_item,
                specificationBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView
                .VERTICAL, false));
        recyclerView.setAdapter(specificationSettingAdapter);
        specificationSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes specificationBean directly because that list is the adapter's
                // data.
                GoodsSpecificationBean goodsSpecificationBean = specificationBean.get(position);
                getGoodsSpecificationValueList(goodsSpecificationBean);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodsSpecificationList(1);
            }
        });
        // Only pull-to-refresh is offered; the request sends no paging parameters, so the whole
        // list arrives in one response.
        refreshLayout.setEnableLoadMore(false);

    }

    /**
     * With an empty list, a failed load shows the network view plus a toast when
     * NewNakeApplication.isNewWork is false, and the no-data view otherwise; a successful empty
     * load always shows no-data.
     */
    private void loadFinish(boolean loadError) {
        if (specificationBean.size() == 0) {
            if (loadError) {
                if (!NewNakeApplication.isNewWork) {
                    ToastUtil.show("请检查您的网络设置");
                    specificationSettingAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                } else {
                    specificationSettingAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
            } else {
                specificationSettingAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
            }
        }
        specificationSettingAdapter.notifyDataSetChanged();
        // Checking the state means the first load from onCreate, which runs without a pull
        // gesture, finishes no refresh.
        if (refreshLayout.getState().isHeader)
            refreshLayout.finishRefresh();
        if (refreshLayout.getState().isFooter)
            refreshLayout.finishLoadMore();
    }

    /**
     * 获取商品规格
     */
    public void  getGoodsSpecificationList(final int loadPageIndex){
        // No parameters are sent, so the server is asked for the full key list.
        Map<String, String> paramsMap = new HashMap<String, String>();
        showLoading();
        NetClient.postJsonAsyn("GetGoodsSpecsKeyList", paramsMap, new NetClient.ResultCallback<BaseResult<List<GoodsSpecificationBean>,  String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<List<GoodsSpecificationBean>,  String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Clearing here, not before the request, keeps the old rows on screen until a
                // response arrives; on failure they stay.
                if (loadPageIndex == 1)
                    specificationBean.clear();
                if (result != null && result.getData()!=null) {
                    List<GoodsSpecificationBean> cashListBean = result.getData();
                    if (cashListBean != null) {
                        if (cashListBean.size() > 0) {
                            pageIndex = loadPageIndex;
                            // skip specifications that are already selected
                            if(selectedSpecificationBean!=null && selectedSpecificationBean.size()>0){
                                for(GoodsSpecificationBean bean:cashListBean){
                                    boolean isShow=true;
                                    // This loop variable hides the field of the same name only
                                    // inside the inner loop; the add below targets the field
                                    // again.
                                    for(SelectedSpecificationBean specificationBean:selectedSpecificationBean){
                                        if(bean.getId().equals(specificationBean.Id)){
                                            isShow=false;
                                        }
                                    }
                                    if(isShow){
                                        specificationBean.add(bean);
                                    }
                                }
                            }else{
                                specificationBean.addAll(cashListBean);
                            }
                        }
                    }
                }
                // Runs even for a null or empty result so the empty view and refresh state still
                // get updated.
                loadFinish(false);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                hideLoading();
                loadFinish(true);
                ToastUtil.show(error);
            }
        });
    }
    public void  getGoodsSpecificationValueList(final GoodsSpecificationBean goodsSpecificationBean){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("SpecsID",goodsSpecificationBean.getId());
        showLoading();
        // Cleared before the request so values from an earlier tap cannot leak into this result.
        specificationValueList.clear();
        NetClient.postJsonAsyn("GetGoodsSpecsValueList", paramsMap, new NetClient.ResultCallback<BaseResult<List<GoodsSpecificationBean>,  String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<List<GoodsSpecificationBean>,  String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                if (result != null && result.getData()!=null) {
                    List<GoodsSpecificationBean> cashListBean = result.getData();
                    if (cashListBean.size() > 0) {
                        specificationValueList.addAll(cashListBean);
                    }
                }
                loadFinish(false);
                if(specificationValueList.size()>0){
                    // Reuses the launching intent, so the result also carries its original extras,
                    // such as SelectedSpecification, alongside the two added here.
                    Intent data = getIntent();
                    data.putExtra("GoodsSpecification",goodsSpecificationBean);
                    data.putParcelableArrayListExtra("SpecificationValueList",specificationValueList);
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    // With no values the screen stays open, so the user can pick another
                    // specification.
                    ToastUtil.show("规格还没有属性，请添加规格属性");
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                hideLoading();
                loadFinish(true);
                ToastUtil.show(error);
            }
        });
    }
}
