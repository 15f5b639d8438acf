/*
 * Lets the user pick discount activities for a member's purchase or recharge and returns the picks
 * to the caller. onCreate reads the member, activity type, amount, oil flag and any earlier picks
 * from the intent, builds the list UI, then posts BindActivityListSelect. The response is matched
 * against the earlier picks and handed to processData, which lays out a birthday section and a
 * regular section in chooseOfferBeans. Row taps edit selectedActionList, which keeps at most one
 * birthday (validType 4) activity and one regular activity; whether the two may coexist depends on
 * the login's system arguments. The confirm button sends selectedActionList back as the result.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.ChooseOfferBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GiveConponBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.ChooseOfferAdapter;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ 描述：选择优惠
 */

public class ChooseOfferActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * Adapter rows: section headers and activity rows in display order. processData rebuilds this
     * list in place, so the adapter, which was given this same list, sees the changes.
     */
    List<ChooseOfferBean> chooseOfferBeans = new ArrayList<>();
    ChooseOfferAdapter chooseOfferAdapter;

    private String memid = "";

    /**
     * Read from the intent extra "ActivityType" and sent as ActType unless isOilConsume is set. A
     * value of 2 selects the recharge-amount toast when the amount is too low.
     */
    private int activityType = 1;
    /**
     * Order amount that each activity's usage limit is checked against before a tap can change its
     * selection.
     */
    private double consumeAmount = 0;
    /**
     * Index in chooseOfferBeans of the last birthday row placed so far. Because the birthday
     * header sits at 0, this also equals the number of birthday rows. Reset by each processData
     * call.
     */
    private int birthdatDataIndex = 0;
    /**
     * Number of regular rows placed so far; added to the regular section's start to find the next
     * insertion index.
     */
    private int systemDataIndex = 0;
    /**
     * When true, the request sends ActType 5 with OilID instead of activityType.
     */
    private boolean isOilConsume = false;
    private String oilid = "";

    /**
     * Current picks, shared by the tap handler, the response handler and the confirm button. The
     * tap handler compares entries by reference, so they must be the same objects held by
     * chooseOfferBeans.
     */
    private ArrayList<ActivityBean> selectedActionList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseoffer);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // May be null when the extra is absent; BindActivityListSelect then sends an empty
            // MemID.
            memid = intent.getStringExtra("memberId");
            activityType = intent.getIntExtra("ActivityType", 1);
            consumeAmount = intent.getDoubleExtra("ConsumeAmount", 0.0);
            isOilConsume = intent.getBooleanExtra("isoil",false);
            oilid = intent.getStringExtra("oilid");
            ArrayList<ActivityBean> list = intent.getParcelableArrayListExtra("ActivityList");
            // Earlier picks are copied in so reopening the screen restores them; a missing or
            // empty list leaves no picks.
            selectedActionList.clear();
            if (list != null && list.size() > 0) {
                selectedActionList.addAll(list);
            }
        }

        iniview();

        // Runs after iniview because the response handler uses chooseOfferAdapter and
        // recyclerView.
        BindActivityListSelect();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(R.id.title);
        title.setText("选择优惠活动");
        LinearLayout llFinshOp = view.findViewById(R.id.ll_finsh_op);
        llFinshOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Uses two layouts: one for activity rows and one for the section headers that processData
        // creates.
        chooseOfferAdapter = new ChooseOfferAdapter(R.layout.chooseoffer_content, R.layout.chooseoffer_head, chooseOfferBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(chooseOfferAdapter);

        //勾选或取消活动，生日活动与普通活动的共存按系统参数处理
        chooseOfferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row's checkbox before any data change, so its current state decides
                // whether this tap selects or clears the activity.
                SmoothCheckBox smoothCheckBox = (SmoothCheckBox) adapter.getViewByPosition(recyclerView, position, R.id.box_view);
                switch (view.getId()) {
                    case R.id.box_view:
                    case R.id.item:
                        boolean fSelect = false;

                        ChooseOfferBean chooseOfferBean = chooseOfferBeans.get(position);
                        ActivityBean tmpAction = chooseOfferBean.activityBean;
                        // Both amounts are rounded to whole cents before comparing, so float noise
                        // cannot block an exact match. For example, 99.999 becomes 10000 and
                        // passes a 100 limit, while 49.99 (4999) fails a 50 limit (5000) and shows
                        // the toast below.
                        double need = Math.round(consumeAmount * 100.);
                        double limit = Math.round(tmpAction.getLimitUsedAmount() * 100.);
                        if (need >= limit) {
                            // The flag is set to the opposite of the checkbox state read above.
                            if (smoothCheckBox.isChecked()) {
                                tmpAction.isSelected = false;
                            } else {
                                tmpAction.isSelected = true;
                            }
                            ActivityBean sysAction = null;
                            ActivityBean birAction = null;
                            if(selectedActionList.size()>0){
                                // Scans for the tapped object by reference. Entries passed before
                                // a match are kept as the last birthday (validType 4) and the last
                                // regular activity seen; with no match, the whole list is scanned.
                                // A removal inside the loop is always followed by break, so the
                                // iterator never advances after it.
                                for (ActivityBean action : selectedActionList) {
                                    if (tmpAction == action) {
                                        //移除这个活动
                                        fSelect = true;
                                        // An already-picked activity that was just cleared leaves
                                        // the picks. One that is still selected stays, and nothing
                                        // else changes.
                                        if (action.isSelected == false) {
                                            selectedActionList.remove(action);
                                        }
                                        break;
                                    } else {
                                        if (action.getValidType() == 4) {
                                            birAction = action;
                                        } else {
                                            sysAction = action;
                                        }
                                    }

                                }
                            }


                            // Only a newly picked activity reaches the rules below. Clearing an
                            // activity that is not in the list just leaves its flag false.
                            if (fSelect == false) {
                                if (tmpAction.isSelected) {
                                    if (tmpAction.getValidType() == 4) {
                                        //生日活动
                                        boolean fok = true;
                                        // A second birthday activity replaces the first, so at
                                        // most one birthday activity is picked.
                                        if (birAction != null) {
                                            birAction.isSelected = false;
                                            selectedActionList.remove(birAction);
                                        } else {
                                            if (sysAction != null) {
                                                SysArgumentsBean listBean = null;
                                                LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
                                                if (loginBean != null) {
                                                    listBean = loginBean.getSysArguments();
                                                }
                                                if (listBean != null) {
                                                    // Rule 1: the birthday pick replaces the regular
                                                    // one. Rule 2: the birthday pick is refused and its
                                                    // flag is reset. Any other value leaves fok true, so
                                                    // both stay picked.
                                                    switch (listBean.getBirthdayActivityRule()) {
                                                        case 1:
                                                            sysAction.isSelected = false;
                                                            selectedActionList.remove(sysAction);
                                                            break;
                                                        case 2:
                                                            fok = false;
                                                            tmpAction.isSelected = false;
                                                            ToastUtil.show("已经选择了优惠活动，不能再选择生日活动了");
                                                            break;
                                                    }
                                                } else {
                                                    // With no login info or no system arguments, no rule
                                                    // applies and both kinds may be picked together.
                                                    fok = true;
                                                }
                                            } else {
                                                fok = true;
                                            }
                                        }
                                        if (fok) {
                                            selectedActionList.add(tmpAction);
                                        }
                                    } else {
                                        //普通活动
                                        boolean fok = true;
                                        // A second regular activity replaces the first, so at most
                                        // one regular activity is picked.
                                        if (sysAction != null) {
                                            sysAction.isSelected = false;
                                            selectedActionList.remove(sysAction);
                                        } else {
                                            if (birAction != null) {
                                                SysArgumentsBean listBean = null;
                                                LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
                                                if (loginBean != null) {
                                                    listBean = loginBean.getSysArguments();
                                                }
                                                if (listBean != null) {
                                                    // Mirrors the birthday case: rule 1 refuses the
                                                    // regular pick, rule 2 lets it replace the birthday
                                                    // one, and any other value keeps both.
                                                    switch (listBean.getBirthdayActivityRule()) {
                                                        case 1:
                                                            fok = false;
                                                            tmpAction.isSelected = false;
                                                            ToastUtil.show("已经选择了生日活动，不能再选择优惠活动了");
                                                            break;
                                                        case 2:
                                                            fok = true;
                                                            birAction.isSelected = false;
                                                            selectedActionList.remove(birAction);
                                                            break;
                                                    }
                                                } else {
                                                    fok = true;
                                                }
                                            } else {
                                                fok = true;
                                            }
                                        }
                                        if (fok) {
                                            selectedActionList.add(tmpAction);
                                        }
                                    }
                                }
                            }
                            // A full refresh is used because a tap can change two rows: the tapped
                            // one and the one it replaced.
                            chooseOfferAdapter.notifyDataSetChanged();
                        } else {
                            // Type 2 uses the recharge wording; every other type uses the
                            // consumption wording.
                            String fmtstr = activityType == 2 ? "充值金额未达到使用条件" :
                                    "消费金额未达到使用条件";
                            ToastUtil.show(fmtstr);
                        }
                        break;
                }
            }
        });
    }

    public void BindActivityListSelect(){
        // Request body for BindActivityListSelect; all values are sent as strings.
        Map<String, String> bindSelect = new HashMap<>();
        // Oil purchases send ActType 5 and the oil id, and ignore activityType.
        if(isOilConsume){
            bindSelect.put("ActType","5");
            bindSelect.put("OilID",oilid);
        }else {
            bindSelect.put("ActType", activityType + "");
        }
        // Turns a null or empty memid into an empty string, so MemID is never null in the map.
        if (TextUtils.isEmpty(memid)) {
            bindSelect.put("MemID", "");
        } else {
            bindSelect.put("MemID", memid);
        }
        // Read from the intent here rather than in onCreate; defaults to 0 when absent.
        bindSelect.put("IsDaughterCard",getIntent().getIntExtra("IsDaughterCard",0)+"");
        NetClient.postJsonAsyn("BindActivityListSelect", bindSelect,  new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<ActivityBean>, String, String> buyVoucherRes) {
                LogUtils.d("  成功了 " );
                // Null data only logs and leaves the rows as they were. An empty list shows the
                // no-data layout.
                if(buyVoucherRes.getData() == null){
                    LogUtils.e("  数据为空 " );

                }else{
                    LogUtils.e("  数据不 为空 " );
                    if(buyVoucherRes.getData().size() == 0){
                        chooseOfferAdapter.setEmptyView(R.layout.no_data_empty,recyclerView);
                    }
                }
                List<ActivityBean> actionList = buyVoucherRes.getData();
                if (actionList != null) {
                    if (actionList.size() > 0) {
                        // Restores earlier picks by id. Each returned activity starts unselected;
                        // on an id match it is marked selected and replaces the old object in
                        // selectedActionList. This lets the tap handler's reference check find the
                        // same instance that backs the row. Picks whose id is not returned keep
                        // their old objects.
                        if (selectedActionList != null && selectedActionList.size() > 0) {
                            for(ActivityBean tmpAction : actionList){
                                tmpAction.isSelected = false;
                                for(int n = 0;n<selectedActionList.size();n++){
                                    ActivityBean saction = selectedActionList.get(n);
                                    if(saction.getId().equals(tmpAction.getId())){
                                        tmpAction.isSelected = true;
                                        selectedActionList.set(n,tmpAction);
                                        break;
                                    }
                                }
                            }
                        }

                        // Only reached for a non-empty list, so an empty response leaves any
                        // previous rows in chooseOfferBeans.
                        processData(actionList);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * Rebuilds chooseOfferBeans from the server order into two sections: a birthday header at
     * index 0 followed by the validType 4 rows, then a regular header followed by the other rows.
     * Each header is added once, on the first row of its kind. Example for [N1, B1, N2]: N1 gives
     * [HR, N1]; B1 puts its header at 0 and itself at 1, giving [HB, B1, HR, N1]; N2 goes to index
     * birthdatDataIndex + 2 + systemDataIndex = 1 + 2 + 1 = 4.
     */
    private void processData(List<ActivityBean> activitys) {
        chooseOfferBeans.clear();
        birthdatDataIndex = 0;
        systemDataIndex = 0;
        int count = activitys.size();
        boolean fss = false;
        boolean fss1 = false;
        for (int n = 0; n < count; n++) {
            ActivityBean bean = activitys.get(n);
            if (bean.getValidType() == 4) {
                //生日活动
                if (!fss) {
                    fss = true;
                    chooseOfferBeans.add(0, new ChooseOfferBean(true, "会员生日优惠"));
                }
            } else {
                //普通活动
                if (!fss1) {
                    fss1 = true;
                    int index = 0;
                    // When the birthday section exists, the regular header goes right after its
                    // last row.
                    if (fss) {
                        index = birthdatDataIndex + 1;
                    }
                    chooseOfferBeans.add(index, new ChooseOfferBean(true, "会员优惠活动"));
                }
            }
            ChooseOfferBean chooseOfferBean = new ChooseOfferBean(false);
            chooseOfferBean.setName(bean.getActName());
            chooseOfferBean.activityBean = bean;
            // Remarks join the non-zero parts with commas in a fixed order: threshold, reduction,
            // money gift, points gift, then coupon count.
            String remarks = "";
            boolean f = false;
            double full = bean.getLimitUsedAmount();
            double reduce = bean.getReduceAmount();
            int reGiveMoeny = bean.getIsGiveMoney();
            int reducePoint = bean.getIsGivePoint();
            boolean haveCongon = (bean.getGiveConpon() != null && bean.getGiveConpon().size() > 0);
            if (full > 0) {
                f = true;
                remarks = "消费满" +
                        CommonUtils.formatFloatNumber(full) +
                        "元";
            }
            if (reduce > 0) {
                if (f) {
                    remarks += ",";
                }
                f = true;
                // The reduction uses Double.toString, so 10 shows as "10.0", unlike the other
                // amounts.
                remarks += "减" +
                        Double.toString(reduce)+
                        "元";
            }
            if (reGiveMoeny == 1) {
                if (f) {
                    remarks += ",";
                }
                f = true;
                remarks += "送" +
                        CommonUtils.formatFloatNumber(bean.getGiveMoney()) +
                        "元";
            }

            if (reducePoint == 1) {
                if (f) {
                    remarks += ",";
                }
                f = true;
                remarks += "送"  +
                        CommonUtils.formatFloatNumber(bean.getGivePoint())+
                        "积分";
            }

            // The coupon count is the sum of qty over every coupon entry. As the last part, it
            // does not need to set f.
            if (haveCongon) {
                int size = bean.getGiveConpon().size();
                int qty = 0;
                for (int nn = 0; nn < size; nn++) {
                    GiveConponBean giveCon = bean.getGiveConpon().get(nn);
                    qty += giveCon.getQty();

                }

                if (f) {
                    remarks += ",";
                }
                remarks += "赠送"  + qty+
                        "张优惠券";
            }


            chooseOfferBean.setRemarks(remarks);
            if (bean.getValidType() == 4) {

                // Pre-increment places the first birthday row at 1, right after the header at 0,
                // with each later one after the previous.
                chooseOfferBeans.add(++birthdatDataIndex, chooseOfferBean);
            } else {
                // The regular section starts at 1 (after its header at 0), or two past the last
                // birthday row when the birthday section exists. systemDataIndex then gives the
                // offset within the section.
                int index = 1;
                if (fss) {
                    index = birthdatDataIndex + 2;
                }
                chooseOfferBeans.add(index + systemDataIndex++, chooseOfferBean);
            }
        }
        chooseOfferAdapter.notifyDataSetChanged();
    }

    /**
     * Returns RESULT_OK in every case. With no picks the intent has no ActivityList extra, so
     * getParcelableArrayListExtra returns null, which onCreate already handles.
     */
    @OnClick(R.id.rtv_confirm)
    public void onClick() {
        Intent intent = new Intent();
        if (selectedActionList.size() > 0) {
            intent.putParcelableArrayListExtra("ActivityList", selectedActionList);
        }
        setResult(RESULT_OK, intent);
        finish();

    }
}
