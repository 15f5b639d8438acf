/*
 * Shows the paged list of member levels and lets a user with the matching permission add, edit or
 * delete a level, or set special discounts on it. onCreate binds the views and wires the adapter
 * and listeners in iniview. It then fetches page 1 through getMemLevelList, which fills the
 * levelBeans list that the adapter renders. Add and edit open AddMemLevelActivity with request
 * code 380, and a successful return reloads page 1. Discounts open SpecialDiscountActivity with
 * code 201, and the returned rules are written back into one bean. Deletion calls the server, then
 * drops the bean locally.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.lanrobex.app.net.http.response.MemLevelManageBean;
import com.lanrobex.app.ui.adapter.VipLevelAdapter;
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

//会员等级
public class VipLevelActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    /**
     * Highest page number that returned rows; 0 until the first non-empty response. Load-more asks
     * for page + 1, so with pages 1 and 2 loaded the next request is page 3. An empty page 3
     * leaves page at 2, so the next pull asks for 3 again.
     */
    private int page = 0;
    /**
     * Rows shown by the list; the code changes this list and then calls notifyDataSetChanged on
     * the adapter built from it.
     */
    List<ListMemLeveBean> levelBeans = new ArrayList<>();
    VipLevelAdapter vipLevelAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_swipe);
        // Binding must follow setContentView so the ids resolve, and must come before iniview,
        // which uses toolbar, recyclerView and refreshLayout.
        ButterKnife.bind(this);
        iniview();
        getMemLevelList(1);
    }

    private void iniview() {
        // initToolbar returns a view in which the title and the second right-hand slot are looked
        // up; that slot is made visible here with the add icon.
        View mListLayout = initToolbar(toolbar);
        TextView title = mListLayout.findViewById(com.fn.sdk.R.id.title);
        LinearLayout mRightLayout = mListLayout.findViewById(R.id.right_lay_two);
        ImageView mRightImg = mListLayout.findViewById(R.id.right_img_two);
        mRightLayout.setVisibility(View.VISIBLE);
        mRightImg.setImageResource(R.mipmap.add);
        title.setText("会员等级");

        vipLevelAdapter = new VipLevelAdapter(R.layout.viplevel_item, levelBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(VipLevelActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(vipLevelAdapter);
        vipLevelAdapter.notifyDataSetChanged();

        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each action checks for its own permission key in the shared permission map; a
                // missing key shows a toast and nothing else happens.
                if (ActivityShareData.getmInstance().getMapPermission()
                        .containsKey("app.workbench.member.level.add")) {
                    // Request code 380 is shared with the edit action, so onActivityResult reloads
                    // the list the same way after either one.
                    startActivityForResult(new Intent(VipLevelActivity.this, AddMemLevelActivity.class), 380);
                } else {
                    ToastUtil.show("没有该功能权限");

                }
            }
        });
        vipLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes levelBeans directly, which relies on the adapter showing this
                // list in the same order.
                ListMemLeveBean hashMap = levelBeans.get(position);
                switch (view.getId()) {
                    case R.id.rtv_special_discount:
                        if (ActivityShareData.getmInstance().getMapPermission()
                                .containsKey("app.workbench.member.level.discount")) {
                            Intent intent = new Intent(VipLevelActivity.this, SpecialDiscountActivity.class);
                            // levelIndex is handed back by SpecialDiscountActivity, so the result
                            // can be written to the right row without a search.
                            intent.putExtra("levellId",hashMap.getId());
                            intent.putExtra("levelIndex",position);
                            // Rules are attached only when present; the cast needs the stored list
                            // to be an ArrayList of Parcelable items, or a ClassCastException is
                            // thrown.
                            if (hashMap.getClassDiscountRules() != null)
                                intent.putParcelableArrayListExtra("specialdiscount", (ArrayList<? extends Parcelable>) hashMap.getClassDiscountRules());
                            startActivityForResult(intent, 201);
                        } else {
                            ToastUtil.show("没有该功能权限");
                        }
                        break;
                    case R.id.modify:
                        LogUtils.v(" 修改会员等级  ");
                        if (ActivityShareData.getmInstance().getMapPermission()
                                .containsKey("app.workbench.member.level.edit")) {
                            // The whole bean is passed as LevelInfo, so the edit screen starts
                            // from the row's current values.
                            startActivityForResult(new Intent(VipLevelActivity.this, AddMemLevelActivity.class).putExtra("LevelInfo", hashMap),
                                    380);
                        } else {
                            ToastUtil.show("没有该功能权限");

                        }

                        break;
                    case R.id.del:
                        LogUtils.v(" 删除 会员等级  ");
                        if (ActivityShareData.getmInstance().getMapPermission()
                                .containsKey("app.workbench.member.level.delete")) {

                            // Only levels whose isDefault is 0 can be deleted; any other value
                            // shows a toast instead of the dialog.
                            if (hashMap.getIsDefault() == 0) {
                                new MaterialDialog.Builder(VipLevelActivity.this)
                                        .title("是否删除会员等级" + hashMap.getLevelName() + "?")
                                        .positiveText("确认")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // The bean captured at click time is passed, so the
                                                // deletion still targets that level even if the list
                                                // is refreshed while the dialog is open.
                                                deleteMemLevel(hashMap);
                                            }
                                        })
                                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                ToastUtil.show("默认等级不能删除");
                            }
                        } else {
                            ToastUtil.show("没有该功能权限");
                        }


                        break;
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Pull-to-refresh always restarts from page 1, and the list is cleared when that
                // response arrives.
                getMemLevelList(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                getMemLevelList(page + 1);
            }
        });
    }

    /**
     * Posts Page and Rows, with Rows fixed at 20, to GetMemLevelList. On success, page 1 clears
     * the list first, even if the response then carries no data, so a refresh with an empty result
     * leaves the list empty. Other pages append to the list, and page advances only when rows
     * arrive.
     */
    public void getMemLevelList(int pageIndex) {

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("Page", pageIndex + "");
        stringStringMap.put("Rows", "20");
        NetClient.postJsonAsyn("GetMemLevelList", stringStringMap, new NetClient.ResultCallback<BaseResult<MemLevelManageBean, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<MemLevelManageBean, String, String> result) {
                LogUtils.d("  成功了 ");
                if (pageIndex == 1) {
                    levelBeans.clear();
                }
                // A null result or null data leaves the list as it is (already cleared for page
                // 1), but the refresh animation is still stopped.
                if ( result != null &&result.getData() != null){
                    List<ListMemLeveBean> list = result.getData().getList();
                    if (list.size()>0){
                        page = pageIndex;
                        levelBeans.addAll(list);
                    }
                }
                vipLevelAdapter.notifyDataSetChanged();
                // Called on both success and failure so neither the header nor the footer stays
                // spinning.
                finishRefresh();
            }

            @Override
            public void onFailure(int code, String message) {
                finishRefresh();
                ToastUtil.show(message);
            }


        });
    }

    /**
     * Checks the layout state so only the running animation is ended: header state ends the
     * refresh, footer state ends the load-more.
     */
    private void finishRefresh() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: "+requestCode+"   resultCode: "+ resultCode);
        // Results other than RESULT_OK, such as a cancelled screen, change nothing.
        if (Activity.RESULT_OK == resultCode) {
        switch(requestCode){
            case 201:
                int levelIndex = data.getIntExtra("levelIndex", -1);
                // Guards against the default of -1, and against an index that no longer fits
                // because the list was reloaded while the discount screen was open.
                if (levelIndex < 0 || levelIndex >= levelBeans.size()) {
                    return;
                }
                ArrayList specialdiscount =
                        data.getParcelableArrayListExtra("specialdiscount");
                if (specialdiscount != null) {
                    // Updates only the bean held in memory; no list reload is made for this
                    // request code.
                    levelBeans.get(levelIndex).setClassDiscountRules(specialdiscount);
                }

                break;
            case 380:
                // After an add or edit succeeds, the first page is fetched again to show the
                // server's current list.
                getMemLevelList(1);
                break;
        }

    }

}

    /**
     * Sends the level's Id to DeleteMemLevel and removes the bean from the list only after the
     * server reports success; List.remove(Object) matches by equals.
     */
    public void deleteMemLevel(ListMemLeveBean memLeveBean) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("Id", memLeveBean.getId());

        NetClient.postJsonAsyn("DeleteMemLevel", stringStringMap, new NetClient.ResultCallback<BaseResult<MemLevelManageBean, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<MemLevelManageBean, String, String> result) {
                ToastUtil.show("会员等级删除成功");
                levelBeans.remove(memLeveBean);
                vipLevelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the list is left untouched and the server's message is shown.
                ToastUtil.show(message);

            }


        });
    }
}
