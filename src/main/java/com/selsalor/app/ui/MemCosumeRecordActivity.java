/*
 * Lists one member's consumption orders, fetched 20 per page from the order-history endpoint and
 * optionally narrowed to a date range picked in StatisticsFiltrateActivity. initView builds the
 * list, sends item taps to MemCosumeDetailActivity and load-more to getOrderHistory, then requests
 * page one. getOrderHistory and its callback share PageIndex, startTime, endTime and
 * orderMsgeList. The callback clears the list only when page one returns, advances PageIndex, and
 * turns load-more on or off by comparing the server total with the rows requested so far. A date
 * filter result resets PageIndex to 1 and reloads.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.ConsumeRecordAdapter;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.OrderMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.OrderMessageResult;
import com.selsalor.app.interf.OnItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MemCosumeRecordActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_plus)
    ImageView imgPls;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView recyclerView;
    ConsumeRecordAdapter consumeRecordAdapter;
    ArrayList<OrderMessage> orderMsgeList;
    OperatorMessage loginInfo;
    /**
     * Next page to request: it starts at 1, advances after every successful response and is set
     * back to 1 before a filtered reload.
     */
    int PageIndex = 1;
    MemberMessage memberMessage;
    /**
     * An empty string means no bound, so the matching date parameter is left out of the request.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_cosume_list);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("会员消费记录");
        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // Read with the key "memberMessage", and getOrderHistory reads its card ID, so the
        // activity cannot load records without this extra.
        memberMessage = (MemberMessage) getIntent().getParcelableExtra("memberMessage");
        imgPls.setVisibility(View.VISIBLE);
        orderMsgeList = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is given orderMsgeList itself, so rows added in the request callback appear
        // after notifyDataSetChanged, and positions in the tap handler index the same list.
        consumeRecordAdapter = new ConsumeRecordAdapter(MemCosumeRecordActivity.this, orderMsgeList);
        View loadMore = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        consumeRecordAdapter.setCustomLoadMoreView(loadMore);
        recyclerView.setAdapter(consumeRecordAdapter);
        consumeRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(MemCosumeRecordActivity.this, MemCosumeDetailActivity.class);
                intent.putExtra("OrderCode", orderMsgeList.get(position).getBillCode());
                intent.putExtra("ShopName", orderMsgeList.get(position).getShopName());
                intent.putExtra("MasterName", orderMsgeList.get(position).getMasterName());
                startActivity(intent);
            }
        });

        //加载更多
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                getOrderHistory();
            }
        });
        getOrderHistory();
    }

    /**
     * 获取历史订单
     */
    private void getOrderHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        // Every value except CompCode is DES-encrypted before sending.
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardID", DESEncryption.encrypt(memberMessage.getCardID()));
        params.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        // Page size 20 must stay equal to the 20 used in the load-more check in onSuccess.
        params.put("PageSize", DESEncryption.encrypt(20 + ""));
        if (!"".equals(startTime)) {
            params.put("Startdate", DESEncryption.encrypt(startTime + ""));
        }
        if (!"".equals(endTime)) {
            params.put("Enddate", DESEncryption.encrypt(endTime + ""));
        }
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.OrderHistory));
        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), params, new SmartCallback<OrderMessageResult>() {
            @Override
            public void onSuccess(int statusCode, OrderMessageResult result) {
                // Progress is shown only before a filtered reload, but it is dismissed on every
                // response.
                dismissProgress();
                if (PageIndex == 1) {
                    orderMsgeList.clear();
                }
                // PageIndex advances even when the page comes back empty.
                PageIndex++;
                if (result.getData() != null && result.getData().size() > 0) {
                    orderMsgeList.addAll(result.getData());
                    consumeRecordAdapter.notifyDataSetChanged();
                } else {
                    consumeRecordAdapter.notifyDataSetChanged();
                    // The no-records message appears only when nothing has been loaded at all, not
                    // when a later page is merely empty.
                    if (orderMsgeList.isEmpty()) {
                        showMsg("暂无记录");
                    }
                }
                // Compares the total with the rows requested so far. With a total of 45, after
                // page 2 PageIndex is 3 and 40 < 45 keeps load-more on; after page 3 PageIndex is
                // 4 and 60 ≥ 45 turns it off.
                if (result.getTotal() <= (PageIndex - 1) * 20) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                } else {
                    recyclerView.reenableLoadmore();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                dismissProgress();
                // On failure, load-more is switched off only if rows are already shown; an empty
                // list keeps its current load-more state.
                if (orderMsgeList.size() > 0) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                }
                showMsg(response);
            }
        }, OrderMessageResult.class);

    }

    @OnClick(R.id.img_plus)
    void onClick(View v) {
        // Returns early when CommonUtils.isFastClick reports true, so the click is ignored.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_plus:
                Intent intent = new Intent(MemCosumeRecordActivity.this, StatisticsFiltrateActivity.class);
                intent.putExtra("type", 1);
                // Request code 200 is the one onActivityResult handles as a date filter.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //时间筛选
                case 200:
                    // The new range replaces the old one, and resetting PageIndex to 1 makes the
                    // next success clear the old rows instead of appending to them.
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    showProgress();
                    PageIndex = 1;
                    getOrderHistory();
                    break;
            }
        }
    }
}
