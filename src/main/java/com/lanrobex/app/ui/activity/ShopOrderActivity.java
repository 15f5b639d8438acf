/*
 * Shows a paged list of shop orders that can be filtered by status tab and by a searched bill
 * code. Tab clicks, the search box, pull-to-refresh and load-more each set the shared fields
 * currentStatus, currentBillCode and currentPageIndex, then call getMallOrderList. That method
 * posts those fields and merges the returned rows into arrayList, which ShoppingAdapter renders in
 * place. requestSerial makes sure only the newest response changes the list. Tapping a row opens
 * the detail screen for a result, and a returned result reloads the current tab.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.MallOrderBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.app.common.util.ProgressDialogUtil;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.modulebase.utils.TimeUtil;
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

public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_order_input)
    EditText et_order_input;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_dai)
    TextView tv_dai;
    @BindView(R.id.tv_yi)
    TextView tv_yi;
    @BindView(R.id.tv_he)
    TextView tv_he;
    @BindView(R.id.tv_done)
    TextView tv_done;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Right-hand area of the toolbar; initView finds it and initClick attaches the write-off
     * launcher to it, so initView must run first.
     */
    private LinearLayout lay;

    private ShoppingAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in place
     * and never reassigned.
     */
    private List<MallOrderBean> arrayList = new ArrayList<>();
    //当前页码
    private int currentPageIndex = 1;
    //当前标题索引
    private int currentTitleIndex = 0;
    //当前选中状态
    private String currentStatus = "";
    //当前选中订单
    private String currentBillCode = "";
    // Counts requests so that only the latest response is applied.
    private int requestSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recrefresh);
        ButterKnife.bind(this);
        initView();
        initClick();
    }

    private void initView() {
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        title.setText("商城订单");
        lay = (LinearLayout) view.findViewById(R.id.ll_right_lay);
        TextView righttitle = (TextView) view.findViewById(R.id.tv_righttitle);
        lay.setVisibility(View.VISIBLE);
        righttitle.setText("单据核销");

        adapter = new ShoppingAdapter(R.layout.item_shopping_order, arrayList);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);

        // The first load uses tab 0, which sends an empty status filter.
        getData(currentTitleIndex);
    }

    private void initClick() {
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopOrderActivity.this, CouponWriteOffActivity.class);
                intent.putExtra("tagMark", 1);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and skips the dialog, because the refresh
                // header already shows progress.
                currentPageIndex = 1;
                getMallOrderList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the call because getMallOrderList reads
                // currentPageIndex when it builds the request.
                currentPageIndex++;
                getMallOrderList(false);
            }
        });
        et_order_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击软键盘上的搜索
                    //让软键盘消失即可
                    InputMethodManager imm = (InputMethodManager) et_order_input.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_order_input.getWindowToken(), 0);
                    //刷新表格...
                    currentPageIndex = 1;
                    // The text is used exactly as typed; an empty box sends an empty bill code.
                    currentBillCode = et_order_input.getText().toString();
                    getMallOrderList(true);
                    return true;
                }
                return false;
            }
        });

        et_order_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //刷新
                if (s.length() == 0) {
                    // Only a fully emptied box reloads here. Typed characters wait for the search
                    // key, so clearing the box drops the bill-code filter and returns to page 1.
                    currentPageIndex = 1;
                    currentBillCode = "";
                    getMallOrderList(true);
                }
            }
        });

        tv_all.setOnClickListener(this);
        tv_dai.setOnClickListener(this);
        tv_yi.setOnClickListener(this);
        tv_he.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case keeps the current index, and the reload below still runs.
        switch (v.getId()) {
            case R.id.tv_all:
                currentTitleIndex = 0;
                break;
            case R.id.tv_dai:
                currentTitleIndex = 1;
                break;
            case R.id.tv_yi:
                currentTitleIndex = 2;
                break;
            case R.id.tv_he:
                currentTitleIndex = 3;
                break;
            case R.id.tv_done:
                currentTitleIndex = 4;
                break;
        }
        getData(currentTitleIndex);
    }

    /**
     * The parameter shadows the field of the same name. Every tab is deselected first, then only
     * the tab matching the index is selected and its status filter is stored. An index outside 0–4
     * selects no tab and keeps the previous status. Each call restarts at page 1 with the loading
     * dialog.
     */
    private void getData(int currentTitleIndex) {
        tv_all.setSelected(false);
        tv_dai.setSelected(false);
        tv_yi.setSelected(false);
        tv_he.setSelected(false);
        tv_done.setSelected(false);
        if (currentTitleIndex == 0) {
            tv_all.setSelected(true);
            currentStatus = "";
        }
        if (currentTitleIndex == 1) {
            tv_dai.setSelected(true);
            currentStatus = "1";
        }
        if (currentTitleIndex == 2) {
            tv_yi.setSelected(true);
            // The filter is a comma-separated list of status codes. For example, "2,8" covers the
            // codes the adapter labels 已发货 and 待核销.
            currentStatus = "2,8";
        }
        if (currentTitleIndex == 3) {
            tv_he.setSelected(true);
            currentStatus = "6,7,9,10";
        }
        if (currentTitleIndex == 4) {
            tv_done.setSelected(true);
            currentStatus = "3,4";
        }
        currentPageIndex = 1;
        getMallOrderList(true);
    }

    //获取商城订单列表
    public void getMallOrderList(boolean showLoadingDialog) {
        // The request parameters are built from the current field values when the call is made, so
        // callers must set the page, bill code and status first.
        final Map map = new HashMap<>();
        // The serial is incremented before sending. Any later call bumps it again, which makes
        // this request's id stale when its response arrives.
        final int requestId = ++requestSerial;
        // The page is captured now because a load-more can change currentPageIndex before this
        // response returns.
        final int requestPage = currentPageIndex;
        if (requestPage == 1) {
            // Starting from page 1 clears any "no more data" state, and re-enables the load-more
            // that an earlier last page or failure turned off.
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }
        map.put("Page", currentPageIndex + "");
        // The page size sent here must match the 20 compared against below, or the end of the list
        // is detected wrongly.
        map.put("Rows", "20");
        map.put("BillCode", this.currentBillCode);
        map.put("Status", this.currentStatus);
        if (showLoadingDialog) {
            ProgressDialogUtil.showLoading(this);
        }
        NetClient.postJsonAsyn("GetMallOrderListPage", map, new NetClient.ResultCallback<BaseResult<CommonListBean<MallOrderBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<CommonListBean<MallOrderBean>, String, String> response) {
                // The dialog is dismissed before the staleness check, so a shown dialog still
                // closes when its response is ignored.
                if (showLoadingDialog) {
                    ProgressDialogUtil.dismiss(ShopOrderActivity.this);
                }
                if (requestId != requestSerial) {
                    return;
                }
                // list stays null when the response, its data or its list is missing, and also
                // when the list is empty. The code after this point treats those cases the same
                // way.
                List<MallOrderBean> list = null;
                if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    list = response.getData().getList();
                }
                // This uses the page number the request was sent with. Page 1 replaces the
                // rows, and later pages append.
                if (requestPage == 1) {
                    arrayList.clear();
                }
                if (list != null && list.size() > 0) {
                    arrayList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // With 45 matching orders, the pages return 20, 20 and 5 rows; 5 < 20 ends loading
                // on page 3. With exactly 40, page 3 returns nothing, list is null, and loading
                // ends there instead.
                if (list == null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                else if (list != null && list.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty view is only attached when no rows remain after merging; a page that
                // comes back empty after earlier pages keeps the existing rows.
                if (arrayList.size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_empty, recycler_view);
                }
                finishRefresh();
            }

            @Override
            public void onFailure(int code, String code2) {
                if (showLoadingDialog) {
                    ProgressDialogUtil.dismiss(ShopOrderActivity.this);
                }
                if (requestId != requestSerial) {
                    return;
                }
                // After a failure, load-more stays disabled until the next page-1 load, and the
                // server message in code2 is shown as a toast.
                refreshLayout.setEnableLoadMore(false);
                finishRefresh();
                ToastUtil.show(code2);
            }
        });
    }
    /**
     * Closes whichever animation is running. The state shows whether the header (refresh) or
     * footer (load more) is active, so calling both finish methods blindly is avoided.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data reloads the current tab from page 1, whatever the request
        // code was.
        if(data != null){
            getData(currentTitleIndex);
        }
    }

    /**
     * Binds one MallOrderBean per row. Every label is reset before it is filled because row views
     * are reused.
     */
    class ShoppingAdapter extends BaseQuickAdapter<MallOrderBean, BaseViewHolder> {
        public ShoppingAdapter(int layoutResId, @Nullable List<MallOrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallOrderBean item) {
            LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
            AvatarImageView iv_avatar = (AvatarImageView) holder.getView(com.fn.sdk.R.id.iv_avatar);
            TextView tv_name = (TextView) holder.getView(com.fn.sdk.R.id.tv_name);
            TextView tv_card_number = (TextView) holder.getView(R.id.tv_card_number);
            TextView tv_time = (TextView) holder.getView(com.fn.sdk.R.id.tv_time);
            TextView tv_money = (TextView) holder.getView(com.fn.sdk.R.id.tv_money);
            TextView tv_order_number = (TextView) holder.getView(R.id.tv_order_number);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            LinearLayout ll_ptstatus = (LinearLayout) holder.getView(R.id.ll_ptstatus);
            TextView tv_pt = (TextView) holder.getView(R.id.tv_pt);
            TextView tv_ptstatus = (TextView) holder.getView(R.id.tv_ptstatus);
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);


            // The default avatar is set first so a reused row never shows another order's picture
            // while the image loads.
            iv_avatar.setImageResource(R.mipmap.man_img);
            StringUtil.glideLoadImg(mContext, iv_avatar, item.getAvatar(), R.mipmap.man_img, null);

            // Cleared so a row whose order lacks a value does not keep text from the previous
            // order bound to it.
            tv_name.setText("");
            tv_card_number.setText("");
            tv_time.setText("");
            tv_money.setText("");
            tv_order_number.setText("");


            if (!TextUtils.isEmpty(item.getCardName())) {
                // Names longer than 8 characters are cut. For example, a 10-character name shows
                // its first 8 characters plus "...".
                if (item.getCardName().length() > 8) {
                    tv_name.setText(item.getCardName().substring(0, 8) + "...");
                }
                else {
                    tv_name.setText(item.getCardName());
                }
            }
            tv_card_number.setText(item.getCardID());
            tv_time.setText(TimeUtil.getTimeByLong(item.getCreateTime()));
            tv_money.setText("¥" + StringUtil.formatMoney(item.getDiscountMoney()));
            tv_order_number.setText(item.getBillCode());

            // Both status areas are hidden first, then the branch below shows only the one it
            // fills.
            tv_status.setVisibility(View.GONE);
            ll_ptstatus.setVisibility(View.GONE);
            // Order type 17 gets the two-part label: tv_pt for the group outcome and tv_ptstatus
            // for the order stage. Both depend on the status code and on getGroupState.
            if (item.getOrderType() == 17) {
                tv_type.setText("拼团订单");

                ll_ptstatus.setVisibility(View.VISIBLE);
                tv_pt.setText("");
                tv_ptstatus.setText("");
                // A status and group-state pair not listed leaves both labels blank, because they
                // were cleared just above.
                switch (item.getStatus()) {
                    case 0:
                        tv_ptstatus.setText("(待付款)");
                        if (item.getGroupState() == 0) {
                            if (item.getIsTroupe() == 1) {
                                tv_pt.setText("待开团");
                            }
                            else {
                                tv_pt.setText("待成团");
                            }
                        }
                        //拼团失败
                        if (item.getGroupState() == 1) {
                            // Group state 1 overrides the "(待付款)" set at the top of this case, so
                            // only the failure text remains.
                            tv_ptstatus.setText("");
                            tv_pt.setText("拼团失败");
                        }
                        if (item.getGroupState() == 2) {
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 1:
                        if (item.getGroupState() == 0) {
                            tv_ptstatus.setText("(已付款)");
                            tv_pt.setText("待成团");
                        }
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(待发货)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(已付款)");
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFFFF514C);
                        tv_ptstatus.setTextColor(0xFFFF514C);
                        break;
                    case 2:
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(已发货)");
                            tv_pt.setText("已成团");
                        }
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 3:
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(待评价)");
                            tv_pt.setText("已成团");
                        }
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 4: {
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(已完成)");
                            tv_pt.setText("已成团");
                        }
                        tv_pt.setTextColor(0xFF35CD94);
                        tv_ptstatus.setTextColor(0xFF35CD94);
                        break;
                    }
                    case 5:
                        // Status 5 shows failure whatever the group state is.
                        tv_ptstatus.setText("");
                        tv_pt.setText("拼团失败");
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 6:
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(已退款)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(已退款)");
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 7:
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(待退款)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(待退款)");
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFFFF514C);
                        tv_ptstatus.setTextColor(0xFFFF514C);
                        break;
                    case 8:
                        if (item.getGroupState() == 0) {
                            tv_ptstatus.setText("(已付款)");
                            tv_pt.setText("待成团");
                        }
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(待核销)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(已付款)");
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFFFF514C);
                        tv_ptstatus.setTextColor(0xFFFF514C);
                        break;
                    case 9:
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(退款中)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(退款中)");
                            tv_pt.setText("未成团");
                        }
                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    case 10: {
                        if (item.getGroupState() == 1) {
                            tv_ptstatus.setText("(退款失败)");
                            tv_pt.setText("已成团");
                        }
                        if (item.getGroupState() == 2) {
                            tv_ptstatus.setText("(退款失败)");
                            tv_pt.setText("未成团");
                        }

                        tv_pt.setTextColor(0xFF18B6DE);
                        tv_ptstatus.setTextColor(0xFF18B6DE);
                        break;
                    }
                }
            }
            else {
                // Non-group orders show a single status label. Type 7 gets its own heading, and
                // every other type shares the generic one.
                if (item.getOrderType() == 7) {
                    tv_type.setText("微商城订单");
                }
                else {
                    tv_type.setText("商城订单");
                }
                tv_status.setVisibility(View.VISIBLE);
                // Cleared so a status code not handled below shows nothing rather than a reused
                // row's old text.
                tv_status.setText("");
                switch (item.getStatus()) {
                    case 0:
                        tv_status.setText("待付款");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 1:
                        tv_status.setText("待发货");
                        tv_status.setTextColor(0xFFFF514C);
                        break;
                    case 2:
                        tv_status.setText("已发货");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 3:
                        tv_status.setText("待评价");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 4:
                        tv_status.setText("已完成");
                        tv_status.setTextColor(0xFF35CD94);
                        break;
                    case 5:
                        tv_status.setText("已取消");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 6:
                        tv_status.setText("已退款");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 7:
                        tv_status.setText("待退款");
                        tv_status.setTextColor(0xFFFF514C);
                        break;
                    case 8:
                        tv_status.setText("待核销");
                        tv_status.setTextColor(0xFFFF514C);
                        break;
                    case 9:
                        tv_status.setText("退款中");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                    case 10:
                        tv_status.setText("退款失败");
                        tv_status.setTextColor(0xFF18B6DE);
                        break;
                }
            }

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read from the launch intent on each click. When the launcher did
                    // not pass it, it defaults to false, and row taps do nothing.
                    final boolean isCanViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
                    if (isCanViewDetails) {
                        Intent intent = new Intent();
                        intent.putExtra("orderID", item.getId());
                        intent.putExtra("orderSource", item.getSource());
                        intent.setClass(ShopOrderActivity.this, ShopOrderDetailsAc.class);
                        // Opened for a result so that onActivityResult can reload the list when
                        // the detail screen returns data.
                        startActivityForResult(intent, 1000);
                    }
                }
            });
        }
    }



}
