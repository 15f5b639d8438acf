/*
 * Shows a paged, searchable list of member cards fetched from the server. The user can delete,
 * edit or view a member, add a new one, or scan a code to look one up. Rows live in memBerBeans,
 * the same list the adapter was built with, so every response changes that list and then notifies
 * the adapter. pageIndex tracks the last page requested: pull-to-refresh resets it to 1, load-more
 * increments it, and a failed later page rolls it back. Screens started with request codes 200
 * (scan) and 205 (add or edit) report back through onActivityResult, which either searches the
 * scanned text or refreshes the list.
 */
package com.lanrobex.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.activity.FullScreenScanActivity;
import com.lanrobex.app.ui.activity.MemberDetailsActivity;
import com.lanrobex.app.ui.activity.MemberRegistrationActivity;
import com.lanrobex.app.ui.adapter.MemBerListAdapter;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StatusBarUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  会员列表
 *
 */


public class MemberListFragement extends BaseFragment {


    @BindView(R.id.edit_lay)
    LinearLayout edit_lay;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls every bound
     * view field.
     */
    private Unbinder unbinder = null;
   @BindView(com.fn.sdk.R.id.toolbar)
   Toolbar toolbar;

    /**
     * Created in iniview with memBerBeans as its data, so changes to that list appear only after a
     * notify call.
     */
    MemBerListAdapter memBerListAdapter;

    /**
     * Backing data shared with the adapter; a page 1 result replaces it and later pages are
     * appended.
     */
    List<MemCardBean> memBerBeans = new ArrayList<>();

    /**
     * 1-based page of the last list request; searchMemCardList overwrites it with whatever page it
     * is asked for.
     */
    int  pageIndex = 1;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.v("  第一次可见 ");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtils.i(" 界面对用户是否可见 isVisible： " + isVisible);
        // Each time the fragment becomes visible it reloads page 1 with no search text, whatever
        // is typed in the search box.
        if (isVisible) {
            searchMemCardList(1,"");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("  会员列表 的 布局  ");
        View view = inflater.inflate(R.layout.fragment_memberlist, container, false);
        // Binding must happen before iniview, which uses the bound refreshLayout, toolbar, edit
        // and recyclerView.
        unbinder = ButterKnife.bind(this, view);
        iniview();
        return view;
    }

    private void iniview() {
        // Load-more fires by itself when the list is scrolled to the end. Keeping content enabled
        // lets the list be scrolled and tapped while a refresh or load is running.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // initToolbar returns the toolbar's content view. The title and the two right-hand
        // buttons, used here for add and scan, are looked up inside it.
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        LinearLayout right_lay_one = view.findViewById(R.id.right_lay_one);
        ImageView right_img_one = view.findViewById(R.id.right_img_one);
        LinearLayout right_lay_two = view.findViewById(R.id.right_lay_two);
        ImageView right_img_two = view.findViewById(R.id.right_img_two);
        right_lay_one.setVisibility(View.VISIBLE);
        right_lay_two.setVisibility(View.VISIBLE);
        right_img_one.setImageResource(R.mipmap.add);
         right_img_two.setImageResource(R.mipmap.sao);
        title.setText("会员列表");
        StatusBarUtil.setTransparentForWindow(this.getActivity());


        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, always from page 1 with the
                // trimmed text. Returning false leaves the event to the default editor handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                     LogUtils.d(" 搜索 按下了  ");
                     hintKeyBoard();
                     String text = edit.getText().toString().trim();
                     searchMemCardList(1,text);
                    return false;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 and emptying the list before the request lets the loading
                // placeholder show while the first page is fetched with the current search text.
                pageIndex = 1;
                memBerBeans.clear();
                memBerListAdapter.notifyDataSetChanged();
                listloading();
                String text = edit.getText().toString().trim();
                searchMemCardList(pageIndex,text);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails,
                // searchMemCardList's failure path steps it back, so the next load-more asks for
                // the same page again.
                pageIndex = pageIndex + 1;
                String text = edit.getText().toString().trim();
                searchMemCardList(pageIndex,text);
            }
        });

        memBerListAdapter = new MemBerListAdapter(R.layout.member_item, memBerBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(memBerListAdapter);


        LogUtils.v("  显示 list  loading ....");

        // Until the first response arrives, the empty list shows the loading layout as its empty
        // view.
        listloading();

        memBerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // The avatar is looked up for every child click but is used only as the shared
               // element when opening the details screen.
               AvatarImageView   ctiv_mem_header = (AvatarImageView) adapter.getViewByPosition(recyclerView, position, R.id.ctiv_mem_header);
                switch (view.getId()) {
                    //删除
                    case R.id.del:
                        // Each action checks the permission map for its own key; without that key
                        // only a toast is shown.
                        if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist.delete")){
                            MemCardBean memCardBean = memBerBeans.get(position);
                        if (memCardBean != null) {
                            // A member with a positive balance cannot be deleted, and canDoAction
                            // on the card's shop ID decides whether this shop may act on the
                            // member at all.
                            if(memCardBean.getMoney()>0){
                                ToastUtil.show("会员账户有余额，不能删除");
                                return;
                            }
                            if(!NewNakeApplication.getInstance().canDoAction(memCardBean.getShopID())){
                                ToastUtil.show("不是本店会员，无法删除");
                            }else{
                                new MaterialDialog.Builder(getActivity())
                                        .title("是否删除会员")
                                        .positiveText("确认")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // The ID comes from the row that was tapped, not
                                                // from whatever sits at this position in the
                                                // list at that moment.
                                                deleteMemData(memCardBean.getId());
                                            }
                                        })
                                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }


                         }
                        }else{
                            ToastUtil.show("没有该功能权限");
                        }


                        break;
                    //修改
                    case R.id.modify:
                        if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist.edit")){
                            MemCardBean  memCardBean = memBerBeans.get(position);
                            // Editing first fetches the full member record. Only a non-null record
                            // opens the registration screen, under request code 205, so the list
                            // refreshes when it returns OK.
                            if(!NewNakeApplication.getInstance().canDoAction(memCardBean.getShopID())){
                                ToastUtil.show("不是本店会员，无法修改");
                            }else{
                                // The loading indicator is hidden on both success and failure.
                                showLoading();
                                Map<String, String> map = new HashMap<>();
                                map.put("Id", memBerBeans.get(position).getId());
                                NetClient.postJsonAsyn("GetMemDataByID", map, new NetClient.ResultCallback<BaseResult<MemDetailsBean, String, String>>() {
                                    @Override
                                    public void onSuccess(int statusCode, BaseResult<MemDetailsBean, String, String> response) {
                                        hideLoading();
                                        LogUtils.d("  成功了 ");
                                        if (response.getData() != null) {
                                            Intent intent = new Intent(getActivity(), MemberRegistrationActivity.class);
                                            intent.putExtra("MemberDetail", response.getData());
                                            startActivityForResult(intent,205);
                                        }else{
                                            ToastUtil.show("获取会员详情失败");
                                        }
                                    }
                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        hideLoading();
                                        ToastUtil.show(error_msg);
                                    }
                                });

                            }
                        }else{
                            ToastUtil.show("没有该功能权限");
                        }


                        break;
                    //查看
                    case R.id.ray:
                        if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo")){
                            Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                            intent.putExtra("name", memBerBeans.get(position).getCardName());
                            intent.putExtra("path", memBerBeans.get(position).getAvatar());
                            intent.putExtra("memberId", memBerBeans.get(position).getId());
                            intent.putExtra("memcardinfo", memBerBeans.get(position));
                            // Animates the row's avatar into the details screen as a shared
                            // element named imgtext.
                            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(MemberListFragement.this.getActivity(), ctiv_mem_header, "imgtext");
                            MemberListFragement.this.startActivity(intent, compat.toBundle());
                        } else{
                          ToastUtil.show("没有该功能权限");
                        }

                        break;

                    default:
                        break;
                }
            }
        });


        right_lay_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist.add")){
                        // opType true opens the registration screen for a new member; request code
                        // 205 makes an OK result refresh the list.
                        startActivityForResult(new Intent(getActivity(), MemberRegistrationActivity.class).putExtra("opType", true),205);
                    } else{
                      ToastUtil.show("没有该功能权限");
                    }

            }
        });



        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only after camera permission is granted; a denial just shows a
                // toast.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    Toast.makeText(getActivity(), "权限授权失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent openCameraInent = new Intent(getActivity(), FullScreenScanActivity.class);
                                    startActivityForResult(openCameraInent, 200);
                                }
                            }
                        });


            }
        });
    }


    /**
     *  搜索会员列表
     */
    public void searchMemCardList(int page,String searchText) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty also accepts null, so a null search text is still sent as an empty
        // string.
        if (TextUtils.isEmpty(searchText)) {
            map.put("SearchCriteria", "");
        } else {
            map.put("SearchCriteria",searchText);
        }
         map.put("Type", "1");
        // pageIndex follows the requested page, so a direct page 1 call, such as the one on
        // visibility change, also resets paging.
        pageIndex = page;
        LogUtils.v(" 第几页 "+page);
        map.put("Page", String.valueOf(page));
        // Each request asks for 20 rows of the given page.
        map.put("Row", "20");
        NetClient.postJsonAsyn("SearchMemCardList", map, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<List<MemCardBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                // After onDestroyView the unbinder has nulled refreshLayout, so a response that
                // arrives for a destroyed view is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                // Ends any running refresh or load-more animation before the list changes.
                finshloading();
                if (response.getData() != null && response.getData().size() > 0) {
                    // Page 1 replaces the list and later pages are appended; for example, two full
                    // pages give 40 rows.
                    if(page==1){
                        memBerBeans.clear();
                    }
                    memBerBeans.addAll(response.getData());
                    memBerListAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.e(" 没有数据了,关闭 载入..loading.. ");
                    // An empty page 1 empties the list, while an empty later page keeps the rows
                    // already shown. In both cases load-more is switched off and the empty layout
                    // becomes the placeholder.
                    if(page==1){
                        memBerBeans.clear();
                        memBerListAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    memBerListAdapter.setEmptyView(R.layout.vipelistmpty_lay,recyclerView);
                }

            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Rolls the page back only if no newer request has changed pageIndex. A failed
                // page 3 sets it to 2, so the next load-more retries page 3; a failed page 1
                // leaves it at 1. This step runs even when the view is gone.
                if (page > 1 && pageIndex == page) {
                    pageIndex = page - 1;
                }
                if (refreshLayout == null) {
                    return;
                }

                finshloading();
                LogUtils.v(" statusCode: "+statusCode);
                // No toast is shown for status 990037; every other failure shows its message.
                if(statusCode!=990037 ){
                    ToastUtil.show(error_msg);
                }
                memBerListAdapter.setEmptyView(R.layout.vipelistmpty_lay,recyclerView);
            }
        });
    }

    void listloading() {
        memBerListAdapter.setEmptyView(R.layout.list_loading, recyclerView);
    }

    void finshloading() {
        // While the pull-down header is active, the refresh is finished and the list is emptied so
        // the arriving page replaces the old rows. While the footer is active, only the load-more
        // is finished.
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
            memBerBeans.clear();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled scan or registration changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 200:
                    if (null != data) {
                     // A scan with missing or empty text is ignored; otherwise the scanned text is
                     // looked up with searchMemCard.
                     String result = data.getStringExtra("scan_result");
                     LogUtils.v("  result : " + result);
                    if(!TextUtils.isEmpty(result)){
                    searchMemCard(result);
                    }

                    }

                    break;
                case 205:
                    // autoRefresh runs the refresh listener set in iniview, which reloads page 1
                    // after an add or edit.
                    refreshLayout.autoRefresh();
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 删除会员信息
     */

    public void deleteMemData(String memId) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", memId);
        NetClient.postJsonAsyn("DeleteMemberData", map, new NetClient.ResultCallback<BaseResult<String, String, String> >() {
            @Override
            public void onSuccess(int statusCode, BaseResult<String, String, String> response) {
                LogUtils.d("  删除会员成功了 ");
                ToastUtil.show("会员删除成功");
              // After a delete the list reloads page 1 without the text currently in the search
              // box.
              searchMemCardList(1,"");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtil.show(error_msg);
            }
        });
    }


    /**
     *  扫码查找会员
     */
    public void searchMemCard(String searchText) {
       // The scanned text is searched with Type 0 instead of 1, and unlike searchMemCardList this
       // does not touch pageIndex.
       showLoading();
        Map<String, String> map = new HashMap<>();

            map.put("SearchCriteria",searchText);


        map.put("Type", "0");
        map.put("Page", "1");
        map.put("Row", "20");
        NetClient.postJsonAsyn("SearchMemCardList", map, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<List<MemCardBean>, String, String> response) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Exactly one match opens that member's details directly, unless the card is
                // locked (state 1) or checkExpired reports its pass date as expired.
                if (response.getData() != null && response.getData().size() ==1) {


                    MemCardBean memCardBean = response.getData().get(0);

                    if (memCardBean.getState() ==1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    if(CommonUtils.checkExpired(String.valueOf(memCardBean.getPassDate()))){
                        ToastUtil.show("会员已过期!");
                        return;
                    }

                            Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                            intent.putExtra("name", memCardBean.getCardName());
                            intent.putExtra("path", memCardBean.getAvatar());
                            intent.putExtra("memcardinfo", memCardBean);
                            intent.putExtra("memberId", memCardBean.getId());
                            startActivity(intent);


                } else {

                    // No matches give a toast; several matches replace the list with all of them
                    // so the user can pick one.
                    if (response.getData() != null && response.getData().size() == 0) {
                        ToastUtil.show("未查询到会员信息");
                        return;
                    }
                    LogUtils.d("  成功了 ");
                    if (response.getData() != null && response.getData().size() > 0) {
                        memBerBeans.clear();
                        memBerBeans.addAll(response.getData());
                        memBerListAdapter.notifyDataSetChanged();
                    } else {
                        LogUtils.e(" 没有数据了,关闭 载入..loading.. ");
                        // Only a null data list reaches here. It ends load-more and shows the
                        // empty layout, unless the view is already destroyed.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        memBerListAdapter.setEmptyView(R.layout.vipelistmpty_lay,recyclerView);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideLoading();
                ToastUtil.show(error_msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view so that late network callbacks can see the view is
        // gone. The unbinder is then dropped because the binding cannot be reused.
        unbinder.unbind();
        unbinder = null;
    }
}
