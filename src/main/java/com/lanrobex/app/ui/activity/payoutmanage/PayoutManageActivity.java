/*
 * Shows a paged list of expense records grouped by date, for a date range picked with four tabs:
 * today, yesterday, this month and a custom range. onCreate sets up the adapter and then fetches
 * category icon data into GeneralUtils.markBean. Whether that request succeeds or fails, it
 * selects the today tab, which sets STime/ETime and calls getList. getList posts the range and
 * page, merges the returned date groups and items into totalList, and PayoutAdapter renders
 * totalList with a nested ItemAdapter per date. Pull-to-refresh, load-more, the custom-range
 * picker's result and an EventBus event of type 1 all set or advance currentPageIndex and call
 * getList again.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.MarkBean;
import com.lanrobex.app.data.bean.NoticeMessageEvent;
import com.lanrobex.app.data.bean.PayoutListBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.activity.SelectTimeActivity;
import com.lanrobex.app.ui.view.WrapListView;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.utils.DateUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife.bind in onCreate, and the activity stays registered with EventBus
 * from onCreate until onDestroy.
 */
public class PayoutManageActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_do)
    TextView tvDo;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Wraps totalList itself, so getList edits totalList in place and then calls
     * notifyDataSetChanged to redraw.
     */
    private PayoutAdapter payoutAdapter;

    /**
     * 1-based page number sent as "Page". It is reset to 1 for each new range, refresh or event,
     * incremented by load-more, and stepped back by onFailure.
     */
    private int currentPageIndex = 1;
    /**
     * Tab index (0 to 3) from the previous setTitleShowState call, starting at 0; it tells a
     * second tap on the custom tab apart from the first.
     */
    private int currentShowPosition ;
    /**
     * STime and ETime are the range sent to the server: DateUtils or picker date strings with
     * every '-' removed.
     */
    private String STime = "";
    private String ETime = "";

    /**
     * Last custom range returned by SelectTimeActivity, kept with its dashes. Both stay empty
     * until the first pick and are handed back to the picker when it reopens.
     */
    private String otSelectStart = "";
    private String otSelectEnd = "";

    /**
     * Date groups being shown; matching items from each response are appended to a group's own
     * ItemObj list.
     */
    private ArrayList<PayoutListBean.TimeObjBean> totalList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that onMessageEvent works for the whole life of the screen;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_payoutmanage);
        // Must follow setContentView, otherwise the bound views would not exist yet.
        ButterKnife.bind(this);
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("支出管理");
        LinearLayout llRightLay = view.findViewById(R.id.ll_right_lay);
        TextView tvRighttitle = view.findViewById(R.id.tv_righttitle);
        llRightLay.setVisibility(View.VISIBLE);
        tvRighttitle.setText("分类\n管理");

        // The adapter is attached before getMarkbean, so the list exists when getList's callback
        // notifies it.
        payoutAdapter = new PayoutAdapter(R.layout.item_payoutlist, totalList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(payoutAdapter);
        // This request also triggers the first list load, through setTitleShowState(0) in both of
        // its callbacks.
        getMarkbean();

        llRightLay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(PayoutManageActivity.this, ClassManageActivity.class));

            }
        });

        tvDo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(PayoutManageActivity.this, PayoutAddEditActivity.class));
            }
        });

        // Page 1 makes getList clear totalList before refilling it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPageIndex = 1;
                getList();
            }
        });
        // Requests the next page; if it fails, onFailure undoes this increment.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ++currentPageIndex;
                getList();
            }
        });


    }

    /**
     * Stores the category icon data in the static GeneralUtils.markBean. The list load is chained
     * after this call, so it waits for the request to finish and still runs if the request fails.
     */
    private void getMarkbean() {
        NetClient.postJsonAsyn("GetOutlayCateIcon", new HashMap<>(), new NetClient.ResultCallback<BaseResult<MarkBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<MarkBean, String, String> response) {
                if (response != null && response.getData() != null) {
                    GeneralUtils.markBean = response.getData();



                }
                setTitleShowState(0);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                setTitleShowState(0);

            }
        });
    }

    /**
     * Maps the four tabs to positions 0 to 3; ButterKnife's binding routes clicks on these ids
     * here.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_month, R.id.tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                setTitleShowState(0);
                break;
            case R.id.tv_yesterday:
                setTitleShowState(1);
                break;
            case R.id.tv_month:
                setTitleShowState(2);
                break;
            case R.id.tv_other:
                setTitleShowState(3);
                break;
        }
    }

    /**
     * Clears all four tab selections, then selects the one for position. Positions 0 to 2 compute
     * the range and load it. For position 3: with no saved range, the picker opens; with a saved
     * range while another tab was active, that range loads (today → custom reloads the previous
     * pick); tapping custom again while already on it reopens the picker.
     */
    private void setTitleShowState(int position) {
        currentPageIndex = 1;
        tvToday.setSelected(false);
        tvYesterday.setSelected(false);
        tvMonth.setSelected(false);
        tvOther.setSelected(false);
        if (position == 0) {
            tvToday.setSelected(true);
            STime = DateUtils.getToday().replaceAll("-", "");
            ETime = DateUtils.getToday().replaceAll("-", "");
            getList();
        }
        if (position == 1) {
            tvYesterday.setSelected(true);
            STime = DateUtils.getYestoday().replaceAll("-", "");
            ETime = DateUtils.getYestoday().replaceAll("-", "");
            getList();
        }
        if (position == 2) {
            tvMonth.setSelected(true);
            STime = DateUtils.getMonthStart().replaceAll("-", "");
            ETime = DateUtils.getMonthEnd().replaceAll("-", "");
            getList();
        }
        if (position == 3) {
            tvOther.setSelected(true);
            if (TextUtils.isEmpty(otSelectStart) || TextUtils.isEmpty(otSelectEnd)) {
                gotoFilter();
            } else {
                // currentShowPosition still holds the previous tab here, because it is only
                // updated at the end of this method.
                if (currentShowPosition == position) {
                    gotoFilter();

                } else {
                    STime = otSelectStart.replaceAll("-", "");
                    ETime = otSelectEnd.replaceAll("-", "");
                    getList();
                }
            }

        }
        // Recorded even when the picker opened, so a tap on custom right after cancelling the
        // picker reopens it.
        currentShowPosition = position;
    }

    /**
     * Passes the saved range so the picker can show it. Request code 200 is the one
     * onActivityResult checks for.
     */
    private void gotoFilter() {
        Intent intent = new Intent(this, SelectTimeActivity.class);
        intent.putExtra("condition", "day");
        intent.putExtra("isPayoutFilter", true);
        intent.putExtra("otSelectStart", otSelectStart);
        intent.putExtra("otSelectEnd", otSelectEnd);
        startActivityForResult(intent, 200);
    }

    /**
     * Sends the current range with a fixed page size of 20. The loading indicator shown here is
     * hidden in both callbacks.
     */
    private void getList() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("STime", STime);
        map.put("ETime", ETime);
        map.put("PageSize", "20");
        map.put("Page", currentPageIndex + "");
        showLoading();

        NetClient.postJsonAsyn("GetOutlayLogPageList", map, new NetClient.ResultCallback<BaseResult<PayoutListBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<PayoutListBean, String, String> response) {
                hideLoading();
                // Totals are updated only when TotalObj is present; otherwise the previous figures
                // stay on screen.
                if (response != null && response.getData() != null && response.getData().getTotalObj() != null) {
                    PayoutListBean.TotalObjBean totalObj = response.getData().getTotalObj();
                    tvTotal.setText(CommonUtils.formatFloatNumber(totalObj.getTotal()));
                    tvTotalCount.setText(totalObj.getQuanity() + "");

                }
                // Page 1 replaces the list; later pages append to it.
                if (currentPageIndex == 1) {

                    totalList.clear();
                }
                if (response != null && response.getData() != null && response.getData().getTimeObj() != null && response.getData().getTimeObj().size() > 0) {
                    List<PayoutListBean.TimeObjBean> temlist = response.getData().getTimeObj();
                    // The first batch is added whole. Later batches skip any group whose getDate
                    // equals that of an existing group, so a date spanning two pages keeps one
                    // header.
                    if (totalList.size() == 0) {
                        totalList.addAll(response.getData().getTimeObj());
                    } else {
                        for (PayoutListBean.TimeObjBean timebean : temlist) {
                            boolean isRepeat = false;
                            for (PayoutListBean.TimeObjBean totaltimebean : totalList) {
                                if (totaltimebean.getDate() == timebean.getDate()) {
                                    isRepeat = true;
                                    break;
                                }
                            }
                            if (!isRepeat) {
                                totalList.add(timebean);
                            }

                        }
                    }

                    // Each returned item is appended to every group in totalList with the same
                    // date, including groups added on earlier pages.
                    List<PayoutListBean.ItemObjBean> itemlist = response.getData().getItemObj();
                    if (itemlist != null && itemlist.size() > 0) {
                        for (PayoutListBean.TimeObjBean temtime : totalList) {
                            for (PayoutListBean.ItemObjBean temitem : itemlist) {
                                if (temtime.getDate() == temitem.getDate()) {
                                    temtime.getItemObj().add(temitem);
                                }
                            }
                        }
                    }

                    // Drops groups that got no items. After a removal, i-- and count-- re-check
                    // the same index. Example: [A(empty), B] → i=0 removes A, count becomes 1, i
                    // returns to 0 and checks B.
                    int count = totalList.size();

                    for (int i = 0; i < count; i++) {
                        PayoutListBean.TimeObjBean temTime = totalList.get(i);
                        if (temTime.getItemObj().size() == 0) {
                            totalList.remove(temTime);
                            count--;
                            i--;
                        }
                    }


                } else {
                    // Reached when the response holds no date groups; on page 1 the list has
                    // already been cleared above.
                    payoutAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
                payoutAdapter.notifyDataSetChanged();
                finishRefresh();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                hideLoading();
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 never goes below 1.
                if (currentPageIndex > 1) {
                    currentPageIndex--;
                }
                finishRefresh();
                ToastUtil.show(errorMsg);
            }
        });

    }

    /**
     * Ends only the animation that is running: the header after a pull-to-refresh, the footer
     * after a load-more. A load started by a tab or event has neither.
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
     * One row per date group, showing the date text, the group's total and a WrapListView of that
     * group's items.
     */
    class PayoutAdapter extends BaseQuickAdapter<PayoutListBean.TimeObjBean, BaseViewHolder> {

        public PayoutAdapter(int layoutResId, @Nullable List<PayoutListBean.TimeObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayoutListBean.TimeObjBean item) {
            TextView tv_date = helper.getView(R.id.tv_date);
            TextView tv_total = helper.getView(R.id.tv_total);
            WrapListView wrap_list_view = helper.getView(R.id.wlv_list);
            tv_date.setText(item.getDateCh());
            tv_total.setText("合计支出：" + CommonUtils.formatFloatNumber(item.getTotal()));
            // A fresh ItemAdapter is built on every bind, backed by the group's own item list.
            ItemAdapter itemAdapter = new ItemAdapter(PayoutManageActivity.this, item.getItemObj(), R.layout.item_item_payoutlist);
            wrap_list_view.setAdapter(itemAdapter);

        }
    }

    /**
     * Keeps its own reference to the item list so convert can tell which row is last.
     */
    class ItemAdapter extends CommonAdapter<PayoutListBean.ItemObjBean> {
        List<PayoutListBean.ItemObjBean> mDatas;

        public ItemAdapter(Context context, List<PayoutListBean.ItemObjBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
            this.mDatas = mDatas;
        }

        @Override
        public void convert(CommonVHolder holder, PayoutListBean.ItemObjBean item, final int listPosition) {
            LinearLayout llItem = holder.getView(R.id.ll_item);
            ImageView iv_icon = holder.getView(com.fn.sdk.R.id.iv_icon);
            TextView tv_name = holder.getView(com.fn.sdk.R.id.tv_name);
            TextView tv_money = holder.getView(com.fn.sdk.R.id.tv_money);
            View v_line = holder.getView(R.id.v_line);

            tv_name.setText(item.getCateName());
            // Amounts get a leading '-' because every row is an expense.
            tv_money.setText("-" + CommonUtils.formatFloatNumber(item.getMoney()));


            v_line.setVisibility(View.VISIBLE);
            // Hides the divider under the last item of the group; the explicit VISIBLE first
            // resets recycled rows.
            if (listPosition == mDatas.size() - 1) {
                v_line.setVisibility(View.GONE);
            }
            GeneralUtils.IconSet(iv_icon, item.getIcon(), 0);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the item id under the extra "Id".
                    startActivity(new Intent(PayoutManageActivity.this, PayoutDetailsActivity.class).putExtra("Id", item.getId()));

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request (200) is handled. Whatever the outcome, it reloads from page 1.
        if (requestCode == 200) {
            // No result data: it falls back to the saved custom range, or to today if none has
            // been picked.
            if (data == null) {
                if (TextUtils.isEmpty(otSelectStart) || TextUtils.isEmpty(otSelectEnd)) {
                    STime = DateUtils.getToday().replaceAll("-", "");
                    ETime = DateUtils.getToday().replaceAll("-", "");
                } else {
                    STime = otSelectStart.replaceAll("-", "");
                    ETime = otSelectEnd.replaceAll("-", "");
                }
            } else {
                // The picker returns its range under "start_time" and "end_time"; both are saved
                // for the next time the picker opens.
                otSelectStart = data.getStringExtra("start_time");
                otSelectEnd = data.getStringExtra("end_time");
                STime = otSelectStart.replaceAll("-", "");
                ETime = otSelectEnd.replaceAll("-", "");
            }
            currentPageIndex = 1;
            getList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; type 1 reloads page 1 with the current range and tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeMessageEvent event) {

        if (event.type == 1) {
            currentPageIndex=1;
            getList();

        }

    }
}
