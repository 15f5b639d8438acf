/*
 * Lets the user pick staff from a list fetched from the server and returns the picked staff to the
 * calling screen. onCreate wires the views, reads the "CommType" extra and runs an unfiltered
 * fetch. Pull-to-refresh, load-more, the search icon and the keyboard's enter or search key all
 * call searchStaff, which fetches again using the trimmed search text. Each successful fetch
 * replaces the contents of staffList, the list shared with the adapter. The confirm button gathers
 * the entries marked selected and finishes with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.StaffListAdapter;
import com.selsalor.app.bean.SelectStaffBean;
import com.selsalor.app.bean.StaffListBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.StaffListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MyItemDecoration;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择员工
 */

public class SelectEmployeActivity extends BaseActivity {
    String TAG = "SelectEmployeActivity";

    private TextView tvTitle;
    private Button btSure;
    private EditText etInputMemInfo;
    private UltimateRecyclerView mRecyclerView = null;

    private boolean isEnd = false;
    private int PageIndex = 1;

    private String PageSize = "20";

    private StaffListAdapter mDataAdapter = null;

    /**
     * Taken from the "CommType" extra and 0 when the extra is absent; getStaffListData uses it to
     * choose which staff query to send.
     */
    private int consumeType = 0;
    /**
     * Passed to StaffListAdapter at construction and afterwards only cleared and refilled, never
     * reassigned; the confirm button reads each entry's selection flag from it.
     */
    private ArrayList<StaffListBean> staffList = new ArrayList<>();
    /**
     * Kept as a field so the refresh listener and the fetch callback can scroll back to the first
     * row.
     */
    private LinearLayoutManager stafflayoutmanager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_employe_activity);
        initView();

        tvTitle.setText("选择员工");
        consumeType = getIntent().getIntExtra("CommType", 0);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A raw ArrayList resolves to the Serializable overload of putExtra, so the caller
                // reads "staff" back as a Serializable.
                ArrayList lists = new ArrayList();

                // Copies id and name only for entries whose getIsSel() is 1, with an empty remark;
                // if nothing is selected the result still carries an empty list.
                for (int i = 0; i < staffList.size(); i++) {
                    if (staffList.get(i).getIsSel() == 1) {
                        SelectStaffBean selectStaffBean = new SelectStaffBean();
                        selectStaffBean.setId(staffList.get(i).getID());
                        selectStaffBean.setStaffName(staffList.get(i).getStaffName());
                        selectStaffBean.setRemark("");
                        lists.add(selectStaffBean);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("staff", lists);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The empty key adds no StaffName filter, so the first load lists all staff that the query
        // returns.
        getStaffListData("");
    }

    private void initView() {
        // The title id comes from com.fn.sdk.R, not from the app's own R.
        tvTitle = (TextView) findViewById(com.fn.sdk.R.id.tv_title);
        btSure = (Button) findViewById(R.id.do_pay);
        etInputMemInfo = (EditText) findViewById(R.id.et_input_mem_info);
        ImageView ivSearch = (ImageView) findViewById(R.id.iv_search);

        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.list);

        mDataAdapter = new StaffListAdapter(SelectEmployeActivity.this, staffList);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addItemDecoration(new MyItemDecoration());
        stafflayoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(stafflayoutmanager);

        // Inflated without a parent and handed to the recycler view as the load-more footer.
        View bottomProgressBar = LayoutInflater.from(this).inflate(R.layout.custom_bottom_progressbar, null);
        mRecyclerView.setLoadMoreView(bottomProgressBar);

        mRecyclerView.setOnParallaxScroll(new UltimateRecyclerView.OnParallaxScroll() {
            @Override
            public void onParallaxScroll(float percentage, float offset, View parallax) {

            }
        });

        // Refreshing re-runs the current search; the fetch callback also scrolls to the top once
        // results arrive.
        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.v(" 刷 新一下 ");
                searchStaff();

                stafflayoutmanager.scrollToPosition(0);
            }
        });

        // Turns load-more on so the listener below can fire; each fetch that returns rows turns it
        // off again.
        mRecyclerView.reenableLoadmore();

        // No page number goes into the request, so load-more sends the same query again and
        // replaces the rows instead of appending to them.
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                LogUtils.d(" 加载更多。。。 ");
                LogUtils.v("  itemsCount:   " + itemsCount + "   maxLastVisiblePosition:  " + maxLastVisiblePosition);
                LogUtils.v(" pageindex: " + PageIndex);
                searchStaff();

            }
        });

        etInputMemInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下回车键（IME_NULL 且 ACTION_DOWN）或输入法搜索键时触发搜索
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (event != null) {
                    // Only ACTION_DOWN with IME_NULL is handled, so the ACTION_UP that follows a
                    // single enter press does not start a second search.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && actionId == EditorInfo.IME_NULL) {
                        //处理事件
                        LogUtils.v(" 向下按了 ,开始搜索 ");
                        hideKeyboard();
                        searchStaff();
                        return true;
                    }
                }

                if (event != null) {
                    int action = event.getAction();
                }

                // The IME search key is checked regardless of the event, which covers keyboards
                // that pass a null event for this action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    Log.i("---", "搜索操作执行");
                    hideKeyboard();
                    searchStaff();
                    return true;
                }
                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(" 搜索开始  ");
                searchStaff();
            }
        });

        mRecyclerView.setAdapter(mDataAdapter);
    }

    private void searchStaff() {
        // Trimming turns whitespace-only input into an empty key, which sends no StaffName filter.
        getStaffListData(etInputMemInfo.getText().toString().trim());
    }

    /**
     * Builds the request from the company code, the encrypted account name, an optional encrypted
     * StaffName and a "do" value chosen by consumeType, then posts it; the callback updates
     * staffList on the result.
     */
    private void getStaffListData(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));

        if (!StringUtils.isEmpty(key))
            params.put("StaffName", DESEncryption.encrypt(key));
        // 按消费类型选择接口，其他类型不指定 "do"
        switch (consumeType) {
            // Types 2 and 3 share the recharge staff query.
            case 2:
            case 3:
                params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetRechargeStaff));
                break;
            case 4:
                params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetQuickConsumeStaff));
                break;
            case 5:
                params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsConsumeStaff));
                break;
        }

        // Posts to HttpUrlConstant.Interface(); the response is parsed into StaffListResult before
        // the callback runs.
        new SmartClient(SelectEmployeActivity.this).post(
                HttpUrlConstant.Interface(), params, new SmartCallback<StaffListResult>() {
                    @Override
                    public void onSuccess(int statusCode, StaffListResult result) {
                        LogUtils.d("  toal :   " + result.getTotal());
                        LogUtils.v(" size : " + result.getRows().size());

                        // Clearing before adding makes every fetch a replacement, including the
                        // ones started by load-more.
                        staffList.clear();
                        stafflayoutmanager.scrollToPosition(0);


                        // When there are no rows the list stays empty and a message is shown;
                        // notifyDataSetChanged still runs, so earlier rows disappear.
                        if (result.getRows().size() >0 ) {
                            staffList.addAll(result.getRows());

                            // Once rows are shown, reaching the end of the list no longer calls
                            // searchStaff; only refresh or a new search fetches again.
                            if (mRecyclerView.isLoadMoreEnabled())
                                mRecyclerView.disableLoadmore();
                        } else {
                            showMsg("暂无员工信息");
                        }

                        mDataAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int statusCode, String error) {

                        // On failure the current rows are kept; load-more is turned off only if
                        // there are rows to keep.
                        if (staffList.size() > 0) {
                            if (mRecyclerView.isLoadMoreEnabled()) {
                                mRecyclerView.disableLoadmore();
                            }
                        }


                        dismissProgress();
                        showMsg(error);
                    }
                }, StaffListResult.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other screens are only logged here.
        LogUtils.d(" requestCode:  " + requestCode + "  resultCode: " + resultCode);

    }
}
