/*
 * Shows a paged list of recharge-gift or consume-rebate activities, chosen by the boolean uitype
 * intent extra, and lets the user switch between enabled and disabled ones. Every load goes
 * through setMenuData, which picks the server activity type and calls getActivityListPage; that
 * request's callback fills rabateTurnedOnBeans, updates pageIndex and sets the adapter's empty
 * view. Pull-to-refresh, load-more, the two tab buttons and a successful return from
 * AddActivityActivity (request code 580) all re-enter setMenuData. Add, edit and delete are each
 * allowed only when a permission key is present in ActivityShareData's permission map, with
 * separate keys for the recharge and consume pages.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CommResponse;
import com.lanrobex.app.ui.adapter.RabateTurnedOnAdapter;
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

public class TopUpActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_add)
    RoundTextView vAdd;
    @BindView(R.id.tv_add_point)
    TextView tvAddPoint;
    @BindView(R.id.rl_add_point)
    RelativeLayout rlAddPoint;
    @BindView(R.id.v_deducte)
    RoundTextView vDeducte;
    @BindView(R.id.tv_deduction_point)
    TextView tvDeductionPoint;
    @BindView(R.id.rl_deducte_point)
    RelativeLayout rlDeductePoint;

    /**
     * The adapter is built on the same list object, so each change to rabateTurnedOnBeans needs a
     * notifyDataSetChanged call before it shows on screen.
     */
    RabateTurnedOnAdapter rabateTurnedOnAdapter;
    List<ActivityBean> rabateTurnedOnBeans = new ArrayList<>();


    /**
     * Last page number that returned at least one row; load more asks for pageIndex + 1.
     */
    int pageIndex = 1;
    /**
     * True when the next setMenuData call comes from a refresh, false when it comes from load
     * more; it decides which state setMenuData puts the refresh layout into.
     */
    boolean isLoading = true;
    /**
     * False until setMenuData has run once, so the first load from iniview skips driving the
     * refresh layout.
     */
    boolean isOne = false;
    //uitype 页面类型 true 代表充值页面 false代表消费页面
    private boolean isRecharge = false;

    //IsEnable 活动状态：1开启 0关闭
    private boolean isOpened = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumerrebate);
        ButterKnife.bind(this);
        iniview();

    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        //默认显示已开启的
        isOpened = true;
        // A missing extra gives false, so the page falls back to the consume view.
        isRecharge = getIntent().getBooleanExtra("uitype", false);

        if (isRecharge) {
            title.setText("充值有礼");
        } else {
            title.setText("消费返利");
        }
        // The second slot on the right of the toolbar becomes the add button.
        LinearLayout linearLayout = view.findViewById(R.id.right_lay_two);
        linearLayout.setVisibility(View.VISIBLE);
        ImageView imgicon = view.findViewById(R.id.right_img_two);
        imgicon.setImageResource(R.mipmap.add);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "";
                if (isRecharge) {
                    str = "app.workbench.acitvity.topup.add";
                } else {
                    str = "app.workbench.acitvity.consume.add";
                }
                // Only the presence of the key matters, not its value; with the permission,
                // AddActivityActivity is opened for result 580 so onActivityResult can reload the
                // list.
                if (ActivityShareData.getmInstance().getMapPermission().containsKey(str))
                    startActivityForResult(new Intent(TopUpActivity.this, AddActivityActivity.class).putExtra("isrecharge", isRecharge), 580);
                else
                    ToastUtil.show("没有该功能权限");

            }
        });
        rabateTurnedOnAdapter = new RabateTurnedOnAdapter(R.layout.rabate_item, rabateTurnedOnBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(rabateTurnedOnAdapter);
        // The loading layout shows while the list is empty, until a response replaces it with rows
        // or with a no-data or network layout.
        rabateTurnedOnAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        rabateTurnedOnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter draws from.
                ActivityBean activityBean = rabateTurnedOnBeans.get(position);
                if (view.getId() == R.id.tv_activity_modify) {
                    LogUtils.v("修改 点击 ");
                    String str = "";
                    if (isRecharge) {
                        str = "app.workbench.acitvity.topup.edit";
                    } else {
                        str = "app.workbench.acitvity.consume.edit";
                    }
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey(str)) {
                        Intent intent = new Intent(TopUpActivity.this, AddActivityActivity.class);
                        intent.putExtra("isrecharge", isRecharge);
                        // The current tab and the selected activity are passed along so the edit
                        // screen starts from the existing record.
                        intent.putExtra("IsEnabled", isOpened);
                        intent.putExtra("ActivityInfo", activityBean);
                        startActivityForResult(intent, 580);
                    } else
                        ToastUtil.show("没有该功能权限");

                } else if (view.getId() == R.id.tv_activity_del) {
                    LogUtils.v(" 删除点击 ");
                    String str = "";
                    if (isRecharge) {
                        str = "app.workbench.acitvity.topup.delete";
                    } else {
                        str = "app.workbench.acitvity.consume.delete";
                    }
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey(str)) {
                        // The deletion runs only from the positive button; delActivity then
                        // removes the row locally after the server reports success.
                        new MaterialDialog.Builder(TopUpActivity.this)
                                .title("是否删除" + activityBean.getActName() + "?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        delActivity(activityBean);
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else
                        ToastUtil.show("没有该功能权限");
                }
            }
        });

        // First load: page 1 of enabled activities. isOne is still false here, so only the request
        // is sent.
        setMenuData(isOpened, 1, true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before requesting, so the loading layout
                // shows meanwhile and page 1 does not append to old rows.
                isLoading = true;
                pageIndex = 1;
                rabateTurnedOnBeans.clear();
                listloading();
                loading(pageIndex);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoading false makes setMenuData take the load-more path; pageIndex itself
                // moves forward only when the response brings rows.
                isLoading = false;

                loading(pageIndex + 1);
            }
        });
    }

    private void delActivity(ActivityBean activityBean) {
        Map<String, String> map = new HashMap<>();
        // The server is given only the activity's Id.
        map.put("Id", activityBean.getId());
        NetClient.postJsonAsyn("DeleteActivity",
                map,
                new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<String, String, String> data) {
                        LogUtils.d("  成功了 ");
                        hideLoading();

                        ToastUtil.show("删除成功");
                        // Removes the item captured at click time by equals, not by position; when
                        // the last item goes, the no-data layout becomes the empty view.
                        rabateTurnedOnBeans.remove(activityBean);
                        if (rabateTurnedOnBeans.size() == 0) {
                            rabateTurnedOnAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                        }
                        rabateTurnedOnAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * pageparams is the page to fetch; the tab and the refresh or load-more choice come from the
     * current fields.
     */
    void loading(int pageparams) {
        setMenuData(isOpened, pageparams, isLoading);
    }

    /**
     * isenail selects enabled or disabled activities, actype is 2 for recharge or 1 for consume,
     * and pageParams is the 1-based page; each page holds 20 rows.
     */
    private void getActivityListPage(boolean isenail, int actype, int pageParams) {
        LogUtils.v(" 是否是已开启的  " + isenail + "  是充值 还是消费 " + actype + "  页码 " + pageParams);
        Map<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(pageParams));
        map.put("Rows", "20");
        map.put("ActType", String.valueOf(actype));
        if (isenail) {

            map.put("IsEnable", "1");
        } else {

            map.put("IsEnable", "0");
        }
        NetClient.postJsonAsyn("GetActivityListPage", map, new NetClient.ResultCallback<BaseResult<CommResponse<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int i, BaseResult<CommResponse<ActivityBean>, String, String> data) {
                // The response is dropped if the user switched tabs after sending it, so rows from
                // the old tab never land in the new list.
                if (isenail != isOpened) {
                    return;
                }

                finshloading();
                LogUtils.d("  成功了 ");
                // Page 1 replaces the list and later pages append. Example: with pageIndex 2, load
                // more asks for page 3; if 20 rows come back they append and pageIndex becomes 3,
                // but an empty page 3 leaves pageIndex at 2, so the next load more asks for page 3
                // again.
                if (pageParams == 1) {
                    rabateTurnedOnBeans.clear();
                }
                if (data.getData().getList() != null) {
                    //查询成功了
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        rabateTurnedOnBeans.addAll(data.getData().getList());
                        pageIndex = pageParams;
                    }

                }
                // No-more-data is set only when the whole list is empty, not when a later page
                // comes back short.
                if (rabateTurnedOnBeans.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    rabateTurnedOnAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                rabateTurnedOnAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int i, String s) {
                finshloading();
                ToastUtil.show(s);
                // After the server message is shown, a false NewNakeApplication.isNewWork selects
                // the network layout; otherwise the no-data layout is used.
                if (!NewNakeApplication.isNewWork) {
                    ToastUtil.show("请检查您的网络设置");
                    rabateTurnedOnAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                    rabateTurnedOnAdapter.notifyDataSetChanged();
                } else {
                    rabateTurnedOnAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                    rabateTurnedOnAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Swaps the empty view for the loading layout, which is visible only while the list is empty.
     */
    void listloading() {
        rabateTurnedOnAdapter.setEmptyView(R.layout.list_loading, recyclerView);
        rabateTurnedOnAdapter.notifyDataSetChanged();

    }

    /**
     * Closes whichever of the header refresh or the footer load-more is running; if neither state
     * is active, the layout is left as it is.
     */
    void finshloading() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }


    @OnClick({R.id.rl_add_point, R.id.tv_add_point, R.id.v_add, R.id.rl_deducte_point, R.id.tv_deduction_point, R.id.v_deducte})
    public void onViewClicked(View view) {
        LogUtils.i("  点击了 ");
        // Three views per tab act as one button: any of the first three selects the enabled tab,
        // and any of the last three selects the disabled tab.
        switch (view.getId()) {
            case R.id.tv_add_point:
            case R.id.v_add://开启
            case R.id.rl_add_point:
                changeStytle(true);
                break;
            case R.id.tv_deduction_point:
            case R.id.v_deducte://关闭
            case R.id.rl_deducte_point:
                changeStytle(false);
                break;
        }
    }

    //切换开启/未开启
    private void changeStytle(boolean b) {
        // Colors the chosen tab green and the other black on white, then empties the list and
        // reloads page 1 of that tab; changing isOpened also makes responses still pending for the
        // old tab be dropped.
        LogUtils.v("  是否 " + b);
        if (b) {
            LogUtils.v(" 开启 ");
            isOpened = true;
            tvAddPoint.setTextColor(Color.parseColor("#09DB8D"));
            vAdd.getDelegate().setBackgroundColor(Color.parseColor("#09DB8D"));
            tvDeductionPoint.setTextColor(Color.parseColor("#000000"));
            vDeducte.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            rabateTurnedOnBeans.clear();
            rabateTurnedOnAdapter.notifyDataSetChanged();
            setMenuData(isOpened, 1, true);

        } else {
            LogUtils.v(" 未开启 ");
            isOpened = false;
            tvAddPoint.setTextColor(Color.parseColor("#000000"));
            vAdd.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeductionPoint.setTextColor(Color.parseColor("#09DB8D"));
            vDeducte.getDelegate().setBackgroundColor(Color.parseColor("#09DB8D"));
            rabateTurnedOnBeans.clear();
            rabateTurnedOnAdapter.notifyDataSetChanged();
            setMenuData(isOpened, 1, true);
        }
    }

    void setMenuData(boolean state, int pageparams, boolean isRefreshloading) {
        LogUtils.v("  " + state + "   " + pageparams + "   " + isRefreshloading);
        //state 是否开启的
        //2充值 1消费
        int type = isRecharge == true ? 2 : 1;
        // The type maps the page to the server's ActType, 2 for recharge and 1 for consume; both
        // cases run the same steps.
        switch (type) {
            case 1://消费
                // After the first load, the layout is put into refresh or load-more state, chosen
                // by isRefreshloading, before the request, so finshloading has a header or footer
                // to close.
                if (isOne) {
                    if (isRefreshloading) {
                        refreshLayout.autoRefresh();
                    } else {
                        refreshLayout.autoLoadMore();
                    }
                }

                getActivityListPage(state, type, pageparams);
                // Set after the request, so only the very first call skips the layout step.
                isOne = true;

                break;
            case 2://充值
                if (isOne) {
                    if (isRefreshloading) {
                        refreshLayout.autoRefresh();
                    } else {
                        refreshLayout.autoLoadMore();
                    }
                }

                getActivityListPage(state, type, pageparams);
                isOne = true;

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode:  " + requestCode + "   resultCode: " + resultCode);
        // Only a successful return from the add or edit screen reloads page 1 of the current tab;
        // cancelling leaves the list as it was.
        if (requestCode == 580 && resultCode == RESULT_OK) {
            LogUtils.v(" 判断界面是  充值 还是消费，" + isRecharge + "  开启还是 未开启  " + isOpened);
            setMenuData(isOpened, 1, true);

        }
    }
}
