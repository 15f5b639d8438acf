/*
 * Lets the user pick commission staff for a sale line and hands the picks back to the caller.
 * onCreate reads the staff type, goods id and any earlier picks from the launching intent, builds
 * the view, then loads the staff of that type. The search box reloads the list with a name filter.
 * Each load rebuilds one flat row list, with a header row before each new staff class, which the
 * adapter draws and item taps toggle. selectedStaff is the shared state: taps edit it, each load
 * re-links it to the fresh server objects, and the confirm button returns it as the result.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommissionEmployeeBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.CommissionEmployeeAdapter;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择提成员工
 */
public class CommissionEmployeeActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    private CommissionEmployeeAdapter adapter;

    /**
     * Keys are the staff class ids that already have a header row in the current load; the stored
     * index of the first staff in that class is never read here.
     */
    private Map<String, Object> firstclass = new HashMap<>();
    /**
     * Row list shared with the adapter; it is cleared and refilled in place, so the adapter must
     * be notified after each change.
     */
    private List<CommissionEmployeeBean> commissionEmployeeBeans = new ArrayList<>();
    /**
     * Sent as StaffType on each request; 0 means single choice, and -1 stays when the intent lacks
     * the extra.
     */
    private int staffType = -1;
    private String goodsID = null;

    List<StaffAndClassBean> totalStaffList = new ArrayList<>();

    /**
     * An ArrayList because it is passed to putParcelableArrayListExtra as the result; it may hold
     * staff not in the current search results.
     */
    ArrayList<StaffAndClassBean> selectedStaff = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        ButterKnife.bind(this);
        staffType = getIntent().getIntExtra("StaffType", -1);
        goodsID = getIntent().getStringExtra("GoodsID");

        selectedStaff.clear();
        // Earlier picks, with their commission and remark, arrive as parcelled objects and are
        // later matched to loaded staff by id.
        ArrayList<StaffAndClassBean> staffBeans = getIntent().getParcelableArrayListExtra("StaffList");
        if (staffBeans != null && staffBeans.size() > 0) {
            selectedStaff.addAll(staffBeans);
        }
        iniview();
        getStaffList(null);
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("提成员工");
        LinearLayout ll_finsh_op = view.findViewById(R.id.ll_finsh_op);
        ll_finsh_op.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, using the trimmed text; returning false lets the
                // editor run its default handling too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();
                    String s = edit.getText().toString().trim();
                    getStaffList(s);
                    return false;
                }
                return false;
            }
        });

        adapter = new CommissionEmployeeAdapter(R.layout.commisson_content, R.layout.commission_head, commissionEmployeeBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the row list directly, headers included, and the bean is the
                // same object that selectedStaff holds after a load.
                CommissionEmployeeBean commissionEmployeeBean = commissionEmployeeBeans.get(position);
                StaffAndClassBean staffAndClassBean = commissionEmployeeBean.staffAndClassBean;
                staffAndClassBean.isSelected = !staffAndClassBean.isSelected;
                if (staffAndClassBean.isSelected) {
                    // Example with staffType 0: A is picked and B is tapped, so A is unmarked, the
                    // list emptied and only B kept; with any other type the list becomes A and B.
                    if (staffType == 0 && selectedStaff.size() > 0) {//staffType 为 0 时只能单选
                        for (StaffAndClassBean staffBean : selectedStaff) {
                            staffBean.isSelected = false;
                        }
                        selectedStaff.clear();
                    }
                    selectedStaff.add(staffAndClassBean);
                } else {
                    // List.remove(Object) matches by equals, so this finds the entry that the load
                    // swapped in for this row.
                    selectedStaff.remove(staffAndClassBean);
                }
                // A full refresh, because deselecting in single-choice mode changes another row as
                // well.
                adapter.notifyDataSetChanged();
            }
        });
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        if (loginInfo != null) {
            SysArgumentsBean data = loginInfo.getSysArguments();
            // For staff type 0 the adapter is told the type instead, and the commission permission
            // is not applied.
            if (staffType != 0) {//由系统参数决定能否修改提成
                adapter.canModifyCommission = data.getIsAllowModifyCommission() == 1;
            } else {
                adapter.staffType = 0;
            }
        }
    }

    /**
     * 获取员工信息
     */
    public void getStaffList(String likestaffname) {
        Map<String, String> post = new HashMap<>();
        // Both parameters go as strings, for example staffType 2 becomes "2", and a null name
        // becomes an empty filter.
        post.put("StaffType", staffType + "");
        post.put("StaffName", likestaffname == null ? "" : likestaffname);
        NetClient.postJsonAsyn("GetStaffList", post, new NetClient.ResultCallback<BaseResult<List<StaffAndClassBean>, String, String>>() {
            @Override
            public void onSuccess(int type, BaseResult<List<StaffAndClassBean>, String, String> response) {
                // All three collections are reset before refilling, so rows never pile up across
                // searches.
                totalStaffList.clear();
                commissionEmployeeBeans.clear();
                firstclass.clear();
                if (response.getData() != null) {
                    totalStaffList.addAll(response.getData());
                    if (totalStaffList.size() > 0) {
                        if (selectedStaff.size() > 0) {
                            // Each loaded staff starts unselected and takes isSelected,
                            // commissionMoney and remark from the pick with the same id.
                            for (StaffAndClassBean firstStaff : totalStaffList) {
                                firstStaff.isSelected = false;
                                for (int i = 0; i < selectedStaff.size(); i++) {
                                    StaffAndClassBean selectedStaffBean = selectedStaff.get(i);
                                    if (selectedStaffBean.getId().equals(firstStaff.getId())) {
                                        firstStaff.isSelected = true;
                                        firstStaff.commissionMoney = selectedStaffBean.commissionMoney;
                                        firstStaff.remark = selectedStaffBean.remark;
                                        // Swapping the fresh object into selectedStaff makes the
                                        // row and the result share one object, so later toggles
                                        // and edits on the row reach what onClick returns.
                                        selectedStaff.set(i, firstStaff);
                                        break;
                                    }
                                }
                            }
                        }

                        // The loop needs staff grouped by class: with A and C in class 1 and B in
                        // class 2 arriving as A, B, C, rows come out as header 1, A, header 2, B,
                        // C.
                        for (int i = 0; i < totalStaffList.size(); i++) {
                            StaffAndClassBean staffAndClassBean = totalStaffList.get(i);
                            // 每个分类第一次出现时先加入分类标题
                            if (!firstclass.containsKey(staffAndClassBean.getStaffClassId())) {
                                commissionEmployeeBeans.add(new CommissionEmployeeBean(true, staffAndClassBean.getClassName()));
                                firstclass.put(staffAndClassBean.getStaffClassId(), i);
                            }
                            CommissionEmployeeBean commissionEmployeeBean = new CommissionEmployeeBean(false);
                            commissionEmployeeBean.setName(staffAndClassBean.getStaffName());
                            commissionEmployeeBean.staffAndClassBean = staffAndClassBean;
                            commissionEmployeeBeans.add(commissionEmployeeBean);
                        }
                    } else {
                        // An empty result shows the no-data layout; a null data field just leaves
                        // the list cleared.
                        adapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast shows; earlier rows and picks stay as they were.
                ToastUtil.show(msg);
            }
        });
    }

    @OnClick(R.id.rtv_confirm)
    public void onClick() {
        Intent intent = new Intent();
        // GoodsID is echoed back so the caller can tell which goods line the staff list belongs
        // to.
        if (goodsID != null) {
            intent.putExtra("GoodsID", goodsID);
        }
        // selectedStaff is sent even when empty, so the caller receives an empty list once all
        // picks are undone.
        intent.putParcelableArrayListExtra("StaffList", selectedStaff);
        setResult(RESULT_OK, intent);
        finish();
    }
}
