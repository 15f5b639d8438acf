/*
 * Loads member cards from the server 20 rows per page into a pull-to-refresh list. The user can
 * tick single members that have a mobile number, or tick all, and the choice goes back to the
 * caller. Search text from the keyboard and a filter returned by MemberScreeningActivity (request
 * 200) both feed searchMemCardList, which rebuilds page 1 or appends a later page.
 * selectMemberbeans backs the adapter, and selectedMember holds the ticked beans across reloads,
 * with each bean's isSelected flag keeping the two in step. The confirm button puts SelectedMember
 * and MemberFilter extras on the start intent and finishes.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.MemberFilter;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.adapter.SelectMemberAdapter;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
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

public class SelectMemberActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.coupon_box)
    SmoothCheckBox couponBox;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)//SmartRefreshLayout控件
    SmartRefreshLayout refreshLayout;
    /**
     * Built over selectMemberbeans itself, so clear/addAll on that list followed by
     * notifyDataSetChanged is how rows change on screen.
     */
    SelectMemberAdapter selectMemberAdapter;
    List<MemCardBean> selectMemberbeans = new ArrayList<>();
    @BindView(R.id.rl_select_all)
    RelativeLayout rlSelectAll;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_slected_num)
    TextView tvSlectedNum;
    @BindView(R.id.rtv_member_selected)
    RoundTextView rtvMemberSelected;
    @BindView(R.id.rl_bottmon)
    RelativeLayout rlBottmon;
    /**
     * Last page that actually returned rows, which load-more adds one to; onSuccess sets it, so an
     * empty page leaves it unchanged.
     */
    int pageIndex = 1;

    private MemberFilter memberFilter = null;//条件筛选

    /**
     * Text of the last search. Refresh and load-more reuse it together with memberFilter.
     */
    private String searchCriteria = "";

    /**
     * Ticked members, kept across searches and filters, so it can hold beans not in the current
     * list; onSuccess swaps in fresh instances with the same id.
     */
    private ArrayList<MemCardBean> selectedMember = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmember);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {

        // initToolbar returns the toolbar's content view, in which the title and the right-hand
        // button slots are looked up.
        View toolbar1 = initToolbar(toolbar);
        TextView title = toolbar1.findViewById(com.fn.sdk.R.id.title);
        title.setText("选择会员");

        // The second right-hand slot opens the filter screen with request code 200, the code
        // onActivityResult matches.
        final LinearLayout right_lay_two = toolbar1.findViewById(R.id.right_lay_two);
        ImageView right_img2 = toolbar1.findViewById(R.id.right_img_two);
        right_img2.setImageResource(R.mipmap.shaixuan);
        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SelectMemberActivity.this, MemberScreeningActivity.class), 200);
            }
        });
        right_lay_two.setVisibility(View.VISIBLE);

        selectMemberAdapter = new SelectMemberAdapter(R.layout.selectvip_item, selectMemberbeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectMemberAdapter);

        // Shown by the adapter while selectMemberbeans is empty, and set again after loads that
        // leave it empty.
        selectMemberAdapter.setEmptyView(R.layout.vipelistmpty_lay, recyclerView);
        selectMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The checkbox and the row body do the same toggle.
                    case R.id.coupon_box:
                    case R.id.slide_itemView:
                        MemCardBean memCardBean = selectMemberbeans.get(position);
                        // A member with no mobile number can't be ticked, and nothing changes.
                        if (TextUtils.isEmpty(memCardBean.getMobile())) {
                            ToastUtil.show("该会员没有手机号");
                            return;
                        }

                        // Unticking any row also unticks the select-all box, since not all rows
                        // are ticked any more.
                        if (memCardBean.isSelected) {
                            couponBox.setChecked(false);
                            selectedMember.remove(memCardBean);
                        } else {
                            selectedMember.add(memCardBean);
                        }
                        memCardBean.isSelected = !memCardBean.isSelected;
                        selectMemberAdapter.notifyDataSetChanged();
                        // After a tick the box is checked only if every loaded row is ticked, e.g.
                        // 19 of 20 ticked plus this one gives checked, while 18 of 20 leaves it as
                        // it was.
                        if (memCardBean.isSelected) {
                            boolean clickALl = true;
                            for (MemCardBean selectMemberbean : selectMemberbeans) {
                                if (!selectMemberbean.isSelected) {
                                    clickALl = false;
                                    break;
                                }
                            }
                            couponBox.setChecked(clickALl);
                        }

                        // The count is selectedMember's size, which can include members picked
                        // under an earlier search.
                        tvSlectedNum.setText(String.format("已选择: %d人", selectedMember.size()));
                        break;
                }
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search drops the filter, restarts at page 1 and stores the query so
                // refresh and load-more repeat it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    hintKeyBoard();
                    String query = edit.getText().toString().trim();
                    searchCriteria = query;
                    memberFilter = null;
                    pageIndex = 1;
                    searchMemCardList(pageIndex, query, null);
                    // Clearing the field leaves the query only in searchCriteria.
                    edit.setText("");
                    // Returning false lets the editor go on with its default handling of the
                    // action.
                    return false;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current criteria and filter.
                searchMemCardList(1, searchCriteria, memberFilter);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one that returned rows, with the
                // current criteria and filter.
                searchMemCardList(pageIndex + 1, searchCriteria, memberFilter);
            }
        });

        // First load: page 1, no text, no filter.
        searchMemCardList(pageIndex, "", null);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v(" requestCode:  " + requestCode + "   resultCode:  " + resultCode);
        // Only an OK result from the filter screen with data is used; a cancel keeps the current
        // list and filter.
        if (resultCode == RESULT_OK && requestCode == 200) {
            if (data != null) {
                memberFilter = data.getParcelableExtra("MemberFilter");
                // Search text is dropped so the new filter alone decides the rows.
                searchCriteria = "";
                // Page 1 is requested here, and the field pageIndex follows once onSuccess gets
                // rows.
                int pageIndex = 1;
                searchMemCardList(pageIndex, "", memberFilter);
            }
        }
    }

    /**
     * Posts SearchMemCardList with the page, the criteria and any filter, shows the loading
     * indicator until either callback, then merges the rows and closes the refresh or load-more
     * spinner.
     */
    public void searchMemCardList(final int page, String Criteria, MemberFilter memberFilter) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Null or empty criteria go as "".
        params.put("SearchCriteria", TextUtils.isEmpty(Criteria) ? "" : Criteria);
        params.put("Type", "1");
        params.put("Page", String.valueOf(page));
        // Fixed page size of 20 rows.
        params.put("Row", "20");

        // Filter fields go only with a filter, and null fields default to "" for level, shop and
        // birthday month, and to "0" for state and the four time bounds.
        if (memberFilter != null) {
            params.put("LevelID", memberFilter.level == null ? "" : memberFilter.level);
            params.put("ShopID", memberFilter.shop == null ? "" : memberFilter.shop);
            params.put("State", memberFilter.state == null ? "0" : memberFilter.state);
            params.put("BirthdayMonth", memberFilter.birthdayMonth == null ? "" : memberFilter.birthdayMonth);
            params.put("CreateTime_BTime", memberFilter.createBeginTime == null ? "0" : memberFilter.createBeginTime);
            params.put("CreateTime_ETime", memberFilter.createEndTime == null ? "0" : memberFilter.createEndTime);
            params.put("PassDate_BTime", memberFilter.passBeginTime == null ? "0" : memberFilter.passBeginTime);
            params.put("PassDate_ETime", memberFilter.passEndTime == null ? "0" : memberFilter.passEndTime);
        }

        NetClient.postJsonAsyn("SearchMemCardList", params, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Page 1 replaces the list even when it comes back empty, and later pages append.
                if (page == 1) {
                    selectMemberbeans.clear();
                }
                // Closes whichever spinner started this call, the header for refresh or the footer
                // for load-more.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }

                // Rows present means append them and record this page; none means the footer is
                // told there is no more data.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    List<MemCardBean> memCardBeans = result.getData();
                    selectMemberbeans.addAll(memCardBeans);
                    pageIndex = page;

                    // Re-marks ticked members among the new rows and recomputes the select-all
                    // box; with nothing ticked, both are left alone.
                    if (selectedMember.size() > 0) {
                        boolean clickAll = true;


                        //显示已经被选择的会员的选中状态
                        for (int i = 0; i < selectedMember.size(); i++) {
                            MemCardBean selected = selectedMember.get(i);
                            for (MemCardBean newMemCardBean : memCardBeans) {
                                if (selected.getId().equals(newMemCardBean.getId())) {
                                    newMemCardBean.isSelected = true;
                                    selectedMember.set(i, newMemCardBean);
                                    break;
                                }
                            }
                        }

                        //设置全选状态
                        for (MemCardBean selectMemberbean : selectMemberbeans) {
                            if (!selectMemberbean.isSelected) {
                                clickAll = false;
                                break;
                            }
                        }
                        couponBox.setChecked(clickAll);

                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                selectMemberAdapter.notifyDataSetChanged();
                // Resets the empty view when the list ends up empty.
                if (selectMemberbeans.size() == 0)
                    selectMemberAdapter.setEmptyView(R.layout.vipelistmpty_lay, recyclerView);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                // The application's network flag picks the no-network layout or the ordinary
                // empty-list layout.
                if (!NewNakeApplication.isNewWork) {
                    MToast.message(false, "请检查您的网络设置");
                    selectMemberAdapter.setEmptyView(R.layout.network_empty, recyclerView);
                } else {
                    selectMemberAdapter.setEmptyView(R.layout.vipelistmpty_lay, recyclerView);
                }
            }
        });
    }


    /**
     * Called through the bindings for the select-all area, the checkbox and the confirm button.
     */
    @OnClick({R.id.v_selectall, R.id.coupon_box, R.id.rtv_member_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_selectall:
            case R.id.coupon_box:
                //勾选
                if (couponBox.isChecked()) {
                    if (selectedMember.size() > 0) {
                        for (MemCardBean memCardBean : selectedMember) {
                            memCardBean.isSelected = false;
                        }
                        selectedMember.clear();
                    }
                    couponBox.setChecked(false);
                } else {
                    // Ticking makes the selection exactly the loaded rows, so picks from an
                    // earlier search that aren't loaded are dropped.
                    couponBox.setChecked(true);

                    selectedMember.clear();
                    selectedMember.addAll(selectMemberbeans);

                    if (selectedMember.size() > 0) {
                        for (MemCardBean memCardBean : selectedMember) {
                            memCardBean.isSelected = true;
                        }
                    }
                }
                selectMemberAdapter.notifyDataSetChanged();
                tvSlectedNum.setText(String.format("已选择: %d人", selectedMember.size()));
                break;
            case R.id.rtv_member_selected:
                if (selectedMember.size() == 0) {
                    ToastUtil.show("请选择会员");
                    return;
                }

                // The starting intent is reused as the result, so its own extras return with the
                // new ones.
                Intent selectMember = getIntent();
                selectMember.putExtra("SelectedMember", selectedMember);

                // Ticked with no filter and no search text gives an empty MemberFilter, so the
                // extra isn't null. With search text but no filter, null goes back.
                if (couponBox.isChecked() && memberFilter == null && TextUtils.isEmpty(searchCriteria)) {
                    memberFilter = new MemberFilter();
                }
                // Ticked: all members the filter finds (SmsSendActivity sends by it); else the picked ones.
                selectMember.putExtra("MemberFilter", couponBox.isChecked() ? memberFilter : null);
                setResult(RESULT_OK, selectMember);
                finish();
                break;
        }
    }
}
