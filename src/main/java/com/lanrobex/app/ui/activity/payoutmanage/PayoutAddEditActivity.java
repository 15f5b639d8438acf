/*
 * Holds the form for creating or editing one expense record. onCreate builds the form and prefills
 * it from the serialized record when one is passed, then starts the category load. The category
 * grid's click handler shares cateList and selectCateId with save, and save reads them along with
 * outlayTime when the toolbar's right-hand button is tapped. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, so while it is open a category-change event reloads
 * the grid.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.ClassBean;
import com.lanrobex.app.data.bean.NoticeMessageEvent;
import com.lanrobex.app.data.bean.PayoutDetailBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.view.WrapGridView;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds an expense, or edits the one passed as "item" (from PayoutDetailsActivity): pick a
 * sub-category, enter the amount, day and remark. Saving sends AddOutlayLog, or UpdateOutlayLog
 * with the Id, then tells the expense list to reload (NoticeMessageEvent type 1).
 */
public class PayoutAddEditActivity extends BaseActivity {

    private EditText etMoney;
    private EditText etRemark;
    private TextView tvDate;
    private CateAdapter cateAdapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private final List<ClassBean> cateList = new ArrayList<>();

    /**
     * When null the screen adds a new record; otherwise save switches to the update call and sends
     * this record's Id.
     */
    private PayoutDetailBean transeItem;
    /**
     * The selected sub-category's id; the edited record's category until another is picked.
     */
    private String selectCateId = "";
    /**
     * The expense day as sent, yyyyMMdd.
     */
    private String outlayTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so a type 0 event posted while the screen is open reaches
        // onMessageEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_payout_addedit);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View root = initToolbar(toolbar);
        TextView tvTitle = root.findViewById(com.fn.sdk.R.id.title);
        LinearLayout llRightLay = root.findViewById(R.id.ll_right_lay);
        ((TextView) root.findViewById(R.id.tv_righttitle)).setText("保存");
        llRightLay.setVisibility(View.VISIBLE);

        etMoney = findViewById(R.id.et_money);
        etRemark = findViewById(R.id.et_remark);
        tvDate = findViewById(R.id.tv_date);
        CommonUtils.setPricePoint(etMoney);
        WrapGridView wgvCate = findViewById(R.id.wgv_cate);
        cateAdapter = new CateAdapter(this, cateList, R.layout.item_payout_cate);
        wgvCate.setAdapter(cateAdapter);

        Calendar calendar = Calendar.getInstance();
        // Today is set before anything else, so outlayTime is never null when the date picker or
        // save reads it, even if an edited record's day is unusable. Calendar.MONTH is zero-based,
        // so month index 2 becomes 3.
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        transeItem = (PayoutDetailBean) getIntent().getSerializableExtra("item");
        if (transeItem == null) {
            tvTitle.setText("新增支出");
        } else {
            tvTitle.setText("编辑支出");
            // The id is preset before getCateList runs, so the edited record's category comes back
            // already marked as selected.
            selectCateId = transeItem.getCateId();
            // Locale.US keeps a dot as the decimal separator on any device; a stored 12.5 shows as
            // "12.50".
            etMoney.setText(String.format(Locale.US, "%.2f", transeItem.getMoney()));
            etRemark.setText(transeItem.getRemark());
            String day = transeItem.getOutlayTime();
            // Only an eight-character yyyyMMdd value replaces today's date; any other length keeps
            // today.
            if (day != null && day.length() == 8) {
                setDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)), Integer.parseInt(day.substring(6)));
            }
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePickerDialog takes a zero-based month, so the stored 1-based month has 1
                // subtracted here, and onDateSet adds 1 back before calling setDate.
                new DatePickerDialog(PayoutAddEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        setDate(year, month + 1, dayOfMonth);
                    }
                }, Integer.parseInt(outlayTime.substring(0, 4)), Integer.parseInt(outlayTime.substring(4, 6)) - 1,
                        Integer.parseInt(outlayTime.substring(6))).show();
            }
        });
        llRightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                save();
            }
        });
        // Loaded last, after selectCateId may have been set from the edited record.
        getCateList();
    }

    private void setDate(int year, int month, int day) {
        // One call keeps the sent value and the shown text in step; year y, month 3, day 5 give
        // "y0305" and "y-03-05", with the year padded to four digits.
        outlayTime = String.format(Locale.US, "%04d%02d%02d", year, month, day);
        tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
    }

    /**
     * Loads the categories (GetOutLayCateList) and keeps the sub-categories (ParentId other than
     * "0"), the ones an expense is booked under.
     */
    private void getCateList() {
        Map<String, String> params = new HashMap<>();
        params.put("Default", "1");
        showLoading();
        NetClient.postJsonAsyn("GetOutLayCateList", params, new NetClient.ResultCallback<BaseResult<List<ClassBean>, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<List<ClassBean>, String, String> data) {
                hideLoading();
                // Clearing first stops a reload from a type 0 event from adding duplicates. A null
                // response leaves the grid empty.
                cateList.clear();
                if (data != null && data.getData() != null) {
                    for (ClassBean classBean : data.getData()) {
                        if (!"0".equals(classBean.getParentId())) {
                            // Each kept entry's selected flag is reset from selectCateId, so after
                            // a reload the highlight follows the current pick.
                            classBean.setSelected(classBean.getId().equals(selectCateId));
                            cateList.add(classBean);
                        }
                    }
                }
                cateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void save() {
        // A category is required before the amount is even checked.
        if (TextUtils.isEmpty(selectCateId)) {
            ToastUtil.show("请选择支出分类");
            return;
        }
        String moneyStr = etMoney.getText().toString().trim();
        // Empty text counts as 0, so it falls into the same "enter amount" message as a zero or
        // negative value.
        double money = TextUtils.isEmpty(moneyStr) ? 0 : CommonUtils.getDouble(moneyStr);
        if (money <= 0) {
            ToastUtil.show("请输入支出金额");
            return;
        }
        String url = "AddOutlayLog";
        Map<String, String> params = new HashMap<>();
        if (transeItem != null) {
            url = "UpdateOutlayLog";
            params.put("Id", transeItem.getId());
        }
        params.put("CateId", selectCateId);
        // String.valueOf sends the plain double text, e.g. 12.5 as "12.5", not the two-decimal
        // form shown in the field.
        params.put("Money", String.valueOf(money));
        params.put("OutlayTime", outlayTime);
        // The remark is sent untrimmed and may be empty.
        params.put("Remark", etRemark.getText().toString());
        showLoading();
        NetClient.postJsonAsyn(url, params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                hideLoading();
                ToastUtil.show("保存成功");
                // The event is posted before the screen closes, so the list reloads whether this
                // was an add or an edit.
                EventBus.getDefault().post(new NoticeMessageEvent(1, "刷新支出列表"));
                closeActivity();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * An inner, non-static class, so each cell's click handler can rewrite the activity's cateList
     * and selectCateId directly.
     */
    class CateAdapter extends CommonAdapter<ClassBean> {

        public CateAdapter(Context context, List<ClassBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ClassBean item, int position) {
            LinearLayout llCate = holder.getView(R.id.ll_cate);
            ImageView ivIcon = holder.getView(com.fn.sdk.R.id.iv_icon);
            TextView tvName = holder.getView(com.fn.sdk.R.id.tv_name);
            tvName.setText(item.getName());
            // The row's selected state comes from the bean's flag, which getCateList and the click
            // handler maintain.
            llCate.setSelected(item.isSelected());
            GeneralUtils.IconSet(ivIcon, item.getIcon(), 1);
            llCate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: the entries are compared by reference, so exactly the
                    // tapped entry ends up flagged and all others are cleared.
                    for (ClassBean classBean : cateList) {
                        classBean.setSelected(classBean == item);
                    }
                    selectCateId = item.getId();
                    // Redraws every cell so the previously highlighted one loses its selected
                    // state.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the closed screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 0 (the categories changed in the category screens) reloads the category grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeMessageEvent event) {
        // Any other type is ignored, including the type 1 refresh event that save itself posts.
        if (event.type == 0) {
            getCateList();
        }
    }
}
