/*
 * Lets the user choose a new membership level for one member and submit it. onCreate reads the
 * member id and current level id from the intent, prepares the toolbar and list, and requests page
 * 1 of the levels. Further pages load when the refresh layout asks for more; each one appends up
 * to 20 rows to listMemLeveBeans, which the SingleLineAdapter shows. Tapping an item stores its
 * position in selected, and the confirm button sends that item's id with the member id, then
 * closes the screen on success. The load-more listener and the request callbacks share the page
 * counter and the needRefresh flag.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.lanrobex.app.net.http.response.MemLevelManageBean;
import com.lanrobex.app.ui.adapter.SingleLineAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyMembershipLevelActivity extends BaseActivity {
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SingleLineAdapter singleLineAdapter;
    /**
     * The page number is 1-based. It is rolled back by one when a page comes back empty or fails.
     */
    private int page=1;
    /**
     * Set to false once a page comes back empty; after that, load-more only shows the end-of-data
     * state and sends no request.
     */
    private boolean  needRefresh=true;
    /**
     * Position of the tapped item, used as an index into listMemLeveBeans; -1 means no level has
     * been picked yet.
     */
    private int selected=-1;
    List<ListMemLeveBean> listMemLeveBeans=new ArrayList<>();
    private  String memberid="";
    private  String  memLevId="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modiftmeber);
        ButterKnife.bind(this);
        memberid=getIntent().getStringExtra("memberid");
        // Without a member id the screen shows a toast and stops setup, so no list is built and
        // nothing is loaded.
        if(TextUtils.isEmpty(memberid)){
            ToastUtil.show("未获取到会员ID");
            return;
        }
        // May be null if the extra is absent; it is passed to the adapter as the level to
        // highlight at first.
        memLevId=getIntent().getStringExtra("memLeveId");
        iniview();
        getMemLevelList(1);
    }

    private void iniview() {
        TextView textView=initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        textView.setText("修改会员等级");
        singleLineAdapter=new SingleLineAdapter(R.layout.level_item,listMemLeveBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(singleLineAdapter);
        singleLineAdapter.setSelectLevel(memLevId);
        // Shows the loading placeholder while the list is still empty, until the first page
        // arrives.
        listloading();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if(needRefresh){
                            // The counter is raised before the request; an empty page or a failure
                            // lowers it again, so page 2 becomes 3 and drops back to 2 if page 3
                            // is empty.
                            page++;

                            LogUtils.d("   page: "+page);
                            getMemLevelList(page);
                        }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        singleLineAdapter.setEmptyView(R.layout.vipelistmpty_lay,recyclerView);
                        }
                    }
                });
        singleLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is stored here; the level id is read from listMemLeveBeans
                // when confirm is pressed.
                singleLineAdapter.setCheckedPosition(position);
                selected=position;
            }
        });

    }


    /**
     * The parameter hides the page field, so the callbacks refer to the counter through
     * ModifyMembershipLevelActivity.this.page.
     */
    private void getMemLevelList(int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Page", String.valueOf(page));
        paramsMap.put("Rows", "20");
        NetClient.postJsonAsyn("GetMemLevelList", paramsMap, new NetClient.ResultCallback<BaseResult<MemLevelManageBean, String, String>>() {
            @Override
            public void onSuccess(int first_time, BaseResult<MemLevelManageBean, String, String> memLevelBaseResult) {
                LogUtils.d("  成功了 ");
                // Null data and an empty list are both treated as the end of the levels.
                if (memLevelBaseResult.getData()==null||memLevelBaseResult.getData().getList().size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ModifyMembershipLevelActivity.this.page--;
                    singleLineAdapter.setEmptyView(R.layout.vipelistmpty_lay,recyclerView);
                    needRefresh=false;
                } else {
                    // finshloading runs before addAll because during a pull-to-refresh it clears
                    // the list, so the new page replaces the old rows instead of being appended to
                    // them.
                    finshloading();
                    listMemLeveBeans.addAll(memLevelBaseResult.getData().getList());
                    singleLineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int first_time, String error_msg) {
                finshloading();
                // On failure the counter is lowered only above 1, so it never drops below the
                // first page here.
                if (ModifyMembershipLevelActivity.this.page > 1) {
                    ModifyMembershipLevelActivity.this.page--;
                }
                ToastUtil.show( error_msg);
                // The application's isNewWork flag decides which empty view appears: the network
                // one when it is false, the no-data one otherwise.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false, "请检查您的网络设置");
                    singleLineAdapter.setEmptyView(R.layout.network_empty,recyclerView);
                } else {
                    singleLineAdapter.setEmptyView(R.layout.no_data_empty,recyclerView);
                }
            }
        });
    }



    void listloading(){
        singleLineAdapter.setEmptyView(R.layout.list_loading,recyclerView);
    }
    void finshloading(){
        // A header state means a pull-to-refresh is running, so the old rows are dropped before
        // fresh data is added; a footer state only ends the load-more indicator.
        if(refreshLayout.getState().isHeader){
            refreshLayout.finishRefresh();
            listMemLeveBeans.clear();
        }
        if(refreshLayout.getState().isFooter){
            refreshLayout.finishLoadMore();
        }

    }

    @OnClick({ R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_confirm:
//尚未选择等级
                if(selected==-1){
                     ToastUtil.show("请先选择等级");
                     return;
                }

                // selected indexes the same list the adapter was built from, so the id sent is
                // that of the tapped row.
                UpdateMemberLevel(listMemLeveBeans.get(selected).getId());
                break;

        }
    }


    /**
     * The loading indicator is hidden on both outcomes; on success the server's message is shown
     * and the screen closes.
     */
    private void UpdateMemberLevel(String levelId) {
        showLoading();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("MemID", memberid);
        paramsMap.put("LevelID",levelId);
        NetClient.postJsonAsyn("UpdateMemberLevel", paramsMap, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int first_time, BaseResult<String, String, String> memLevelBaseResult) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show( memLevelBaseResult.getMsg());
                closeActivity();
            }
            @Override
            public void onFailure(int first_time, String error_msg) {
                hideLoading();
                ToastUtil.show( error_msg);
            }
        });
    }

}
