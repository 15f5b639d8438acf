/*
 * Lists promotional activities page by page from the server, with keyword search,
 * swipe-to-refresh, load-more paging, and add, edit and delete actions gated by permissions. Each
 * way into the list sets PageIndex and then calls GetActivity: first open, search, refresh, load
 * more, a successful return from the editor and a finished delete. GetActivity posts the request,
 * and its callback either replaces or appends to couponList. couponList is shared by reference
 * with FavourableAdapter, so it is changed in place and followed by notifyDataSetChanged. The
 * refresh flag decides whether the progress dialog or the swipe spinner is the indicator to close
 * when the response arrives.
 */
package com.selsalor.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.FavourableAdapter;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.CouponListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.CommomDialog;
import com.selsalor.app.widget.MyItemDecoration;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠活动
 */
public class FavourableActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.falist)
    UltimateRecyclerView fallist;
    @BindView(R.id.et_core_word)
    EditText etCoreWord;
    FavourableAdapter favourableAdapter;
    /**
     * Same list instance handed to the adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    ArrayList<CouponBean> couponList;
    /**
     * True only while a swipe refresh is in flight; GetActivity then skips the progress dialog,
     * and both callbacks stop the spinner and reset this to false.
     */
    boolean refresh = false;
    /**
     * Page requested next; 1 means the response replaces the list, and higher values append to it.
     */
    int PageIndex = 1;
    /**
     * Keyword of the last search; null until one is made, in which case no KeyWord is sent and all
     * activities are listed.
     */
    String actname;
    /**
     * Permission flags, 0 or 1, set in initView from the Setup.Activity.Index permission list and
     * checked before add, edit and delete.
     */
    int add = 0;
    int edit = 0;
    int del = 0;
    ArrayList<String> permit;

    CommomDialog commomDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourable);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("优惠活动");
        // Each matching entry turns its flag on; entries other than Add, Delete or Edit are
        // ignored, and an empty list leaves all three flags at 0.
        permit = CommonUtils.GetPermision("Setup.Activity.Index");
        for (int i = 0; i < permit.size(); i++) {
            if ("Add".equals(permit.get(i))) {
                add = 1;
            }
            if ("Delete".equals(permit.get(i))) {
                del = 1;
            }
            if ("Edit".equals(permit.get(i))) {
                edit = 1;
            }
        }

        tvTitleRight.setText("新增");
        tvTitleRight.setVisibility(View.VISIBLE);

        couponList = new ArrayList<>();
        favourableAdapter = new FavourableAdapter(this, couponList);
        // Footer the adapter shows while the next page is loading.
        View view = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        favourableAdapter.setCustomLoadMoreView(view);

        fallist.setLayoutManager(new LinearLayoutManager(this));
        fallist.setAdapter(favourableAdapter);
        fallist.setHasFixedSize(false);
        fallist.addItemDecoration(new MyItemDecoration());
        // Load more advances the page before fetching, so the response is appended after the rows
        // already shown.
        fallist.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisibleItem) {
                PageIndex = PageIndex + 1;
                GetActivity(actname);
            }
        });
        etCoreWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action only searches when text is present; returning false for
                // empty input leaves the event unconsumed, so the default editor action runs.
                actname = etCoreWord.getText().toString().trim();
                if (!TextUtils.isEmpty(actname)) {
                    PageIndex = 1;
                    GetActivity(actname);
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Load more is enabled before the first fetch; GetActivity's callback turns it off once
        // the total fits within the pages already loaded.
        fallist.reenableLoadmore();
        GetActivity(actname);
        fallist.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                refresh = true;
                GetActivity(actname);
            }
        });

        favourableAdapter.setCallBack(new FavourableAdapter.OnClickCallBack() {
            @Override
            public void onChangeClick(int position) {
                // Editing passes the tapped coupon to AddFavourActivity as an extra, which
                // requires CouponBean to be Serializable or Parcelable; request code 201 makes
                // onActivityResult reload the list on return.
                if (edit == 1) {
                    startActivityForResult(new Intent(FavourableActivity.this, AddFavourActivity.class)
                            .putExtra("coupon", couponList.get(position))
                            .putExtra("isChange", true), 201);
                } else {
                    ToastUtil.show(FavourableActivity.this, "未获取权限");
                }
            }

            @Override
            public void onDelClick(int position) {
                // Delete goes through DelActivity's confirmation dialog instead of calling the
                // server directly.
                if (del == 1) {
                    DelActivity(couponList.get(position).getId());
                } else {
                    ToastUtil.show(FavourableActivity.this, "未获取权限");
                }

            }
        });
    }

    @OnClick({R.id.tv_title_right, R.id.iv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (add == 1) {
                    startActivityForResult(new Intent(FavourableActivity.this, AddFavourActivity.class), 200);
                } else {
                    ToastUtil.show(this, "未获取权限");
                }

                break;
            // Unlike the keyboard action, the search icon also runs with an empty box, which
            // clears the keyword and lists everything again.
            case R.id.iv_search:
                actname = etCoreWord.getText().toString().trim();
                PageIndex = 1;
                GetActivity(actname);
                hideKeyboard();
                break;
        }
    }

    /**
     * Posts one page request of 20 rows. CompCode is sent as is, while every other value,
     * including the method name in do, goes through DESEncryption.encrypt.
     */
    private void GetActivity(String keyword) {
        if (!refresh) {
            showProgress();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // KeyWord is left out entirely when keyword is null or empty.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("KeyWord", DESEncryption.encrypt(keyword));
        }
        map.put("PageSize", DESEncryption.encrypt("20"));
        map.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.ActivityList));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<CouponListResult>() {
            @Override
            public void onSuccess(int statusCode, CouponListResult result) {
                if (refresh) {
                    fallist.setRefreshing(false);
                    refresh = false;
                } else {
                    dismissProgress();
                }
                // A first page replaces the rows; later pages append to them.
                if (PageIndex == 1) {
                    couponList.clear();
                }
                if (result.getData() != null) {
                    couponList.addAll(result.getData());
                    favourableAdapter.notifyDataSetChanged();
                } else {
                    showMsg("暂无记录");
                }
                // Load more stays on only while rows remain beyond the pages fetched. With a total
                // of 45, page 2 gives 45 <= 40, which is false, so it stays on; page 3 gives 45 <=
                // 60, which turns it off.
                if (result.getTotal() <= PageIndex * 20) {
                    if (fallist.isLoadMoreEnabled())
                        fallist.disableLoadmore();
                } else {
                    fallist.reenableLoadmore();
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                if (refresh) {
                    fallist.setRefreshing(false);
                    refresh = false;
                } else {
                    dismissProgress();
                }
                // Any failure switches load more off; only a later successful response with rows
                // remaining switches it back on.
                if (fallist.isLoadMoreEnabled()) {
                    fallist.disableLoadmore();
                }
                showMsg(message);
            }
        }, CouponListResult.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 200 comes from the add button and 201 from an edit; when the editor returns
        // RESULT_OK, either one reloads from page 1 with the current keyword.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                case 201:
                    PageIndex = 1;
                    GetActivity(actname);
                    break;
            }
        }
    }

    private void DelActivity(final String id) {
        // The listener reads the commomDialog field, which is assigned before show is called, so
        // it is set by the time a button is tapped. Both buttons dismiss the dialog; only confirm
        // goes on to DeleteActivity.
        commomDialog = new CommomDialog(FavourableActivity.this,
                R.style.new_dialog, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    commomDialog.dismiss();
                    DeleteActivity(id);
                } else {
                    commomDialog.dismiss();
                }
            }
        });
        commomDialog.setTitle("您确定删除吗？");
        commomDialog.setPositiveButton("确定");
        commomDialog.setNegativeButton("取消");
        commomDialog.setCanceledOnTouchOutside(true);

        commomDialog.show();
    }

    /**
     * Deletes by ID and, on success, reloads from page 1 so the removed row disappears; refresh is
     * false here, so the reload shows the progress dialog.
     */
    private void DeleteActivity(String id) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));//当前登录用户
        map.put("ID", DESEncryption.encrypt(id));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.ActivityDelete));//传方法名称
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int statusCode, Result result) {
                dismissProgress();
                showMsg("删除成功");
                PageIndex = 1;
                GetActivity(actname);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                dismissProgress();
                showMsg(message);
            }
        }, Result.class);
    }
}
