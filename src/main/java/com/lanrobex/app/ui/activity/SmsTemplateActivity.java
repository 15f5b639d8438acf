/*
 * Shows a paged, pull-to-refresh list of SMS templates loaded from the server and returns the one
 * the user picks to the calling screen. onCreate binds the views, and iniview wires the toolbar
 * add button, the adapter and the item and refresh listeners; only then is page 1 requested. Add,
 * edit and delete only run when the shared permission map holds the matching key; otherwise a
 * toast is shown. The add and edit screens are started with request code 700. A successful result
 * from them, like a successful delete, reloads page 1, which also clears the current selection.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.SmsTemplateBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CommResponse;
import com.lanrobex.app.ui.adapter.SmsTemplateAdapter;
import com.lanrobex.app.ui.widget.SlideRecyclerView;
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

public class SmsTemplateActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    SlideRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rtv_sms_selected)
    RoundTextView rtvSmsSelected;

    SmsTemplateAdapter smsTemplateAdapter;
    /**
     * Backing list handed to the adapter by reference; it is changed in place and the adapter is
     * then told to redraw.
     */
    List<SmsTemplateBean> smsTemplateBeans=new ArrayList<>();
    /**
     * Index into smsTemplateBeans of the chosen template, or -1 when nothing is chosen.
     */
    private int selected = -1;
    /**
     * Last page number that returned at least one row. Load more asks for pageIndex + 1: after
     * pages 1 and 2, pageIndex is 2 and page 3 is requested; if page 3 comes back empty, pageIndex
     * stays 2 and the next load more asks for page 3 again.
     */
    private int pageIndex=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smstemplate);
        ButterKnife.bind(this);

        // The adapter and the refresh listeners must exist before the first load, because the load
        // callback uses both.
        iniview();

        getSMSMsgTemplateList(1);
    }

    private void iniview() {
        // initToolbar returns the toolbar's view, which holds the title and the right-hand action
        // icon looked up here.
        View toolbarView = initToolbar(toolbar);
        TextView textView = toolbarView.findViewById(com.fn.sdk.R.id.title);
        textView.setText("短信模板");
        LinearLayout right_lay_two = toolbarView.findViewById(R.id.right_lay_two);
        ImageView right_img_two = toolbarView.findViewById(R.id.right_img_two);
        right_lay_two.setVisibility(View.VISIBLE);
        right_img_two.setImageResource(R.mipmap.add);

        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.sms.template.add")) {
                    // Request code 700 is matched in onActivityResult, which reloads the list when
                    // this screen reports success.
                    startActivityForResult(new Intent(SmsTemplateActivity.this, AddSmsTemplateActivity.class),700);
                }
                else {
                    ToastUtil.show("没有该功能权限");
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        smsTemplateAdapter = new SmsTemplateAdapter(R.layout.selectsms_item,smsTemplateBeans);
        recyclerView.setAdapter(smsTemplateAdapter);
        // The empty layout shows whenever the backing list has no rows, for example before the
        // first page arrives or when the server returns none.
        smsTemplateAdapter.setEmptyView(R.layout.no_data_empty,recyclerView);

        smsTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.modify://修改
                        LogUtils.v("  修改  ");
                        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.sms.template.edit")) {
                            // The template at the tapped row is passed under the "modify" extra,
                            // so the same screen opens in edit mode.
                            startActivityForResult(new Intent(SmsTemplateActivity.this, AddSmsTemplateActivity.class)
                                    .putExtra("modify",smsTemplateBeans.get(position)),700);
                        }
                        else {
                            ToastUtil.show("没有该功能权限");
                        }

                        break;
                    case R.id.del://删除
                        LogUtils.v("  删除 ");
                        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.sms.template.delete")) {
                            // The deletion asks for confirmation first; the id is read from the
                            // row at the captured position only when the confirm button is
                            // pressed.
                            new MaterialDialog.Builder(SmsTemplateActivity.this)
                                    .title("是否删除短信模版")
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            deleteSMSMsgTemplate(smsTemplateBeans.get(position).getId());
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
                        else {
                            ToastUtil.show("没有该功能权限");
                        }
                        break;
                }
            }
        });
        smsTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v(" 点击了 "+ position);
                // The selection is stored here for the confirm button, and the adapter is given
                // the same index so it can mark the row.
                selected = position;
                smsTemplateAdapter.setSlected(position);
                // A full redraw is used so the previously selected row loses its mark as well.
                smsTemplateAdapter.notifyDataSetChanged();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pulling down always restarts from page 1, which replaces the list rather than
            // appending to it.
            getSMSMsgTemplateList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSMSMsgTemplateList(pageIndex+1);
            }
        });
    }

    /**
     * Requests one page of templates, 20 rows per page, and either replaces the list (page 1) or
     * appends to it (any other page).
     */
    private void getSMSMsgTemplateList(final int loadPageIndex){

        Map<String,String> map=new HashMap<>();
        map.put("Page",""+loadPageIndex);
        map.put("Rows","20");
        NetClient.postJsonAsyn("GetSMSMsgTemplateList", map, new NetClient.ResultCallback<BaseResult<CommResponse<SmsTemplateBean>, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<CommResponse<SmsTemplateBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                // Page 1 replaces the list, so the old selection no longer points at the same row
                // and is cleared in both places.
                if (loadPageIndex==1){
                    smsTemplateBeans.clear();
                    selected = -1;
                    smsTemplateAdapter.setSlected(-1);
                }
                // Whichever indicator started this load, the refresh header or the load-more
                // footer, is the one that gets stopped.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }

                // Only a non-empty page is appended and advances pageIndex, so an empty reply
                // leaves the page counter where it was.
                if (response.getData().getList()!=null && response.getData().getList().size()>0){
                    smsTemplateBeans.addAll(response.getData().getList());
                    pageIndex=loadPageIndex;
                }


                smsTemplateAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int statusCode, String responseMsg) {
                // On failure the list, the selection and pageIndex stay unchanged; only the
                // message is shown and the indicators are stopped.
                ToastUtil.show(responseMsg);
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens, or results for other request codes, leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == 700) {
            getSMSMsgTemplateList(1);
        }
    }

    @OnClick(R.id.rtv_sms_selected)
    public void onViewClicked() {
        // Guards the lookup below, since -1 would be an invalid index.
        if (selected == -1){
            ToastUtil.show("请先选择模板");
            return;
        }

        // The chosen template goes back to the caller under "smsTemplate" with RESULT_OK. The
        // screen closes in every case past the guard, but the result is only set when the element
        // is not null.
        SmsTemplateBean smsTemplateBean = smsTemplateBeans.get(selected);
            if (smsTemplateBean!=null){
                LogUtils.v("  "+smsTemplateBean.getTempName());
                Intent intent = new Intent();
                intent.putExtra("smsTemplate",smsTemplateBean);
                setResult(RESULT_OK,intent);

            }

        finish();
    }

    private void deleteSMSMsgTemplate(String id){
        // The loading indicator is hidden on both the success and the failure path.
        showLoading();
        Map<String,String> map=new HashMap<>();
        map.put("Id",id);
        NetClient.postJsonAsyn("DeleteSMSMsgTemplate", map, new NetClient.ResultCallback<BaseResult<CommResponse<String>, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<CommResponse<String>, String, String> response) {
                hideLoading();
                LogUtils.d("  成功了 ");
                ToastUtil.show("删除模板成功");
                // Reloading page 1 refreshes the rows and also clears the selection, since
                // positions shift after a row is removed.
                getSMSMsgTemplateList(1);

            }

            @Override
            public void onFailure(int statusCode, String responseMsg) {
                hideLoading();
                ToastUtil.show(responseMsg);
            }
        });
    }
}
