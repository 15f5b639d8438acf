/*
 * Shows either the goods specification list or the values of one specification, fetched through
 * NetClient into a pull-to-refresh RecyclerView. The boolean extra IsSettingSpecificationValue
 * sets the mode once in onCreate. The mode decides the title, the header button label, which fetch
 * runs, whether load-more is enabled and which delete call a row uses. Every fetch and delete
 * shows the loading indicator and changes the shared specificationBean list in its success
 * callback. The adapter is then notified. Add, edit and value screens are opened through
 * permission-checked clicks, and a successful result for request 201 reloads page 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodsSpecificationManageBean;
import com.lanrobex.app.ui.adapter.GoodsSpecificationSettingAdapter;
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

public class GoodsSpecificationSettingActivity extends  BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Last page number that returned at least one row in list mode, and load-more asks for
     * pageIndex+1. For example, after pages 1 and 2 return rows it is 2, so the next load-more
     * requests page 3. If page 3 comes back empty it stays 2.
     */
    private   int pageIndex = 0;
    /**
     * Rows behind the adapter in both modes. Fetches clear it and append to it, deletes remove
     * from it, and each change is followed by an adapter notify.
     */
    List<GoodsSpecificationBean> specificationBean = new ArrayList<>();
    GoodsSpecificationSettingAdapter specificationSettingAdapter;
    /**
     * True when this screen shows the values of one specification rather than the specification
     * list. It is read from the intent once in onCreate and never changed after that.
     */
    private boolean isSettingValue = false;
    /**
     * Parent specification whose values are shown. It is read from the intent only in value mode
     * and stays null otherwise, so each use first checks for null or isSettingValue.
     */
    private GoodsSpecificationBean goodsSpecificationBean =null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsspecificationsetting);
        ButterKnife.bind(this);
        // The mode must be known before iniview runs, because iniview uses it for the title, the
        // button label and the adapter.
        isSettingValue = getIntent().getBooleanExtra("IsSettingSpecificationValue",false);
        if(isSettingValue)goodsSpecificationBean = getIntent().getParcelableExtra("GoodsSpecification");

        iniview();

        // Value mode gets the whole value list in one request, so load-more is turned off. List
        // mode starts at page 1 and loads more pages through the footer.
        if(isSettingValue){
            getGoodsSpecificationValueList(1);
            refreshLayout.setEnableLoadMore(false);
        }else {
            getGoodsSpecificationList(1);
        }
    }

    private void iniview() {
        // The title and the right-hand header button are looked up in the view returned by
        // initToolbar. The right button is always shown; only its label changes with the mode.
        View view=initToolbar(toolbar);
        TextView title=view.findViewById(com.fn.sdk.R.id.title);
        LinearLayout ll_right_lay=view.findViewById(R.id.ll_right_lay);
        TextView tv_righttitle=view.findViewById(R.id.tv_righttitle);
        ll_right_lay.setVisibility(View.VISIBLE);
        if(isSettingValue){
            String specName = "";
            if(goodsSpecificationBean!=null){
                specName =goodsSpecificationBean.getSpecsName();
                // A long name is cut to its first 8 characters, so a 10-character name shows
                // characters 0 to 7. A null name skips the cut.
                if(specName !=null&&specName.length()>8){
                    specName=specName.substring(0,8);
                }
            }
            title.setText(specName);
            tv_righttitle.setText("新增属性");
        }else{
            title.setText("规格设置");
            tv_righttitle.setText("新增规格");
        }
        ll_right_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header button always passes a null bean, so it opens the screen for adding,
                // never editing. In value mode, modifyGoodsSpecification also attaches the parent
                // specification. Both modes check the same add permission key.
                if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.goodspecs.manager.goodspecslist.add")){
                    modifyGoodsSpecification(null);
                }else{
                    ToastUtil.show("没有该功能权限");
                }
            }
        });


            // The adapter is given specificationBean, the list that every fetch and delete later
            // changes before calling notifyDataSetChanged.
            specificationSettingAdapter =new GoodsSpecificationSettingAdapter( R.layout.goodsspecificationsetting_item,specificationBean,isSettingValue);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(specificationSettingAdapter);
            // Inside the anonymous listeners, this refers to the listener, so the activity is
            // captured here to serve as the Context for the dialog builders.
            final GoodsSpecificationSettingActivity activity=this;
            specificationSettingAdapter.setOnItemChildClickListener(new   BaseQuickAdapter.OnItemChildClickListener(){
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // position indexes specificationBean directly. The bean is final so the dialog
                    // callbacks below delete exactly the row that was clicked.
                    final GoodsSpecificationBean  bean=specificationBean.get(position);
                    switch (view.getId()){
                        case R.id.del:
                            LogUtils.v(" 删除 商品规格  ");
                            // Deleting requires the delete permission. In value mode the confirm
                            // dialog names the value and calls the value delete; otherwise it
                            // names the specification and calls the specification delete. Without
                            // the permission, only a toast is shown.
                            if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.goodspecs.manager.goodspecslist.delete")){
                                if(isSettingValue){
                                    new MaterialDialog.Builder(activity)
                                            .title("是否删除商品规格值"+bean.getSpecsValue()+"?")
                                            .positiveText("确认")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog,
                                                                    @NonNull DialogAction which) {
                                                    deleteGoodsSpecificationValue(bean);
                                                }
                                            })
                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                                else {
                                    new MaterialDialog.Builder(activity)
                                            .title("是否删除商品规格"+bean.getSpecsName()+"?")
                                            .positiveText("确认")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog,
                                                                    @NonNull DialogAction which) {
                                                    deleteGoodsSpecification(bean);
                                                }
                                            })
                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }else{
                                ToastUtil.show("没有该功能权限");
                            }

                            break;
                        case R.id.modify:
                            LogUtils.v(" 修改商品规格  ");
                            // Edit passes the clicked bean as the ModifyGoodsSpecification extra,
                            // unlike the header button, which passes null.
                            if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.goodspecs.manager.goodspecslist.edit")) {
                                modifyGoodsSpecification(bean);
                            }else{
                                ToastUtil.show("没有该功能权限");
                            }
                            break;
                        case R.id.rtv_specification_values:
                            if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.goodspecs.manager.goodspecslist.specsvalue")) {
                                // Opens this same activity in value mode for the clicked
                                // specification. onActivityResult reacts only to 201, so returning
                                // from request 202 leaves this list as it was.
                                Intent intent = new Intent(GoodsSpecificationSettingActivity.this, GoodsSpecificationSettingActivity.class);
                                intent.putExtra("IsSettingSpecificationValue", true);
                                intent.putExtra("GoodsSpecification", bean);
                                startActivityForResult(intent, 202);
                            }else{
                                ToastUtil.show("没有该功能权限");
                            }
                            break;
                     }
                }
            });
         // Pull-to-refresh always reloads page 1 in the current mode, and that fetch's success
         // callback replaces the list.
         refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if(isSettingValue){
                    getGoodsSpecificationValueList(1);
                } else
                    getGoodsSpecificationList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Only list mode pages. Load-more is already disabled in value mode, and this
                // check also stops a fetch there.
                if(!isSettingValue){
                    getGoodsSpecificationList(pageIndex+1);
                }
            }
        });
    }

   /**
    * A null bean means add; a non-null bean is sent as ModifyGoodsSpecification for editing. In
    * value mode the parent specification is always attached as well. Request code 201 is the one
    * onActivityResult checks before reloading.
    */
   private void modifyGoodsSpecification(GoodsSpecificationBean bean){
        Intent intent = new Intent(this, AddSpecificationValueActivity.class);
       if(isSettingValue){
           intent.putExtra("IsAddSpecificationValue",true);
           intent.putExtra("GoodsSpecification",goodsSpecificationBean);
       }
       if(bean!=null){
           intent.putExtra("ModifyGoodsSpecification",bean);
       }
       startActivityForResult(intent,201);
   }

    /**
     * Runs after every fetch, whether it succeeded or failed. An empty list gets an empty view:
     * network_empty plus a toast only when the fetch failed and NewNakeApplication.isNewWork is
     * false, and no_data_empty otherwise. It then notifies the adapter and stops whichever of the
     * refresh header or the load-more footer is active, so its spinner ends even when no new rows
     * arrived.
     */
    private void loadFinish(boolean isError) {
        if (specificationBean.size() == 0) {
            if (isError) {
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
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();                       //结束刷新
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore(); //结束加载
        }
    }




    /**
     * Requests one page of 20 specifications from GetGoodsSpecsKeyPage. Page 1 replaces the list,
     * later pages append to it, and pageIndex moves forward only when the page had rows.
     */
    public  void getGoodsSpecificationList( final int loadPageIndex) {
        Map<String,String> map = new HashMap<>();
        map.put("Page",loadPageIndex+"");
        map.put("Rows","20");
        showLoading();
        NetClient.postJsonAsyn("GetGoodsSpecsKeyPage", map, new NetClient.ResultCallback<BaseResult<GoodsSpecificationManageBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodsSpecificationManageBean, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // The list is cleared in the callback rather than before the request, so the old
                // rows stay visible until the reply arrives. A page-1 reply with no rows therefore
                // leaves the list empty.
                if(loadPageIndex ==1){
                    specificationBean.clear();
                }
                if (result != null) {
                    if (result.getData() != null) {
                        List<GoodsSpecificationBean> list =  result.getData().getList();
                        if (list != null && list.size() > 0) {
                            pageIndex = loadPageIndex;
                            specificationBean.addAll(list);
                        }
                    }
                }
                // loadFinish also runs when the result or its data is null, so the refresh or
                // footer spinner always stops.
                loadFinish(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the rows are left as they were; loadFinish(true) only chooses an
                // empty view if the list is already empty.
                hideLoading();
                loadFinish(true);
               ToastUtil.show(msg);
            }
        });
    }

    /**
     * Gets every value of goodsSpecificationBean from GetGoodsSpecsValueList in one unpaged
     * request. loadPageIndex is only copied into pageIndex.
     */
    public  void getGoodsSpecificationValueList( final int loadPageIndex) {
        Map<String,String> map = new HashMap<>();
        map.put("SpecsID",goodsSpecificationBean!=null?goodsSpecificationBean.getId():"");
        showLoading();
        NetClient.postJsonAsyn("GetGoodsSpecsValueList", map, new NetClient.ResultCallback<BaseResult<List<GoodsSpecificationBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsSpecificationBean>, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                    // Always cleared, since each reply holds the full value list rather than one
                    // page.
                    specificationBean.clear();
                if (result != null) {
                    if (result.getData() != null) {
                        List<GoodsSpecificationBean> list =  result.getData();
                        if (list != null && list.size() > 0) {
                            pageIndex = loadPageIndex;
                            specificationBean.addAll(list);
                        }
                    }
                }
                loadFinish(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                loadFinish(true);
                ToastUtil.show(msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: "+ requestCode+"   resultCode: "+resultCode);
        // Only a successful result for request 201, from the add/edit screen, reloads page 1 in
        // the current mode. Cancelled results and other request codes change nothing.
        if (resultCode == RESULT_OK) {   //返回
            if(requestCode == 201){
                if(isSettingValue){
                    getGoodsSpecificationValueList(1);
                }else {
                    getGoodsSpecificationList(1);
                }
             }
        }
    }


    /**
     * Deletes a specification by sending its id as SpecsID. On success it removes the bean from
     * the local list instead of fetching again, and shows the no-data view if that leaves the list
     * empty. On failure it only shows the server message. The parameter hides the field of the
     * same name.
     */
    public  void deleteGoodsSpecification(final GoodsSpecificationBean goodsSpecificationBean) {
        Map<String,String> map = new HashMap<>();
        map.put("SpecsID",goodsSpecificationBean.getId());
        showLoading();
        NetClient.postJsonAsyn("DeleteGoodsSpecsKeyInfo", map, new NetClient.ResultCallback<BaseResult<GoodsSpecificationManageBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodsSpecificationManageBean, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                ToastUtil.show("商品规格删除成功");
                // remove(Object) drops the first element equal to the clicked bean. Nothing is
                // fetched again, so the other rows keep their current data.
                specificationBean.remove(goodsSpecificationBean);
                if (specificationBean.size() == 0) {
                    specificationSettingAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                specificationSettingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Works like deleteGoodsSpecification but for one value, whose id is sent as ID to
     * DeleteGoodsSpecsValueInfo. The parameter hides the field of the same name, so here it is the
     * clicked value, not the parent specification.
     */
    public  void deleteGoodsSpecificationValue(final GoodsSpecificationBean goodsSpecificationBean) {
        Map<String,String> map = new HashMap<>();
        map.put("ID",goodsSpecificationBean.getId());
        showLoading();
        NetClient.postJsonAsyn("DeleteGoodsSpecsValueInfo", map, new NetClient.ResultCallback<BaseResult<GoodsSpecificationManageBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodsSpecificationManageBean, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                ToastUtil.show("商品规格值删除成功");
                specificationBean.remove(goodsSpecificationBean);
                if (specificationBean.size() == 0) {
                    specificationSettingAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                specificationSettingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }



}
