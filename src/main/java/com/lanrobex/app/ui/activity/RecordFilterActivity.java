/*
 * Collects filter criteria for a record or bill query and hands them back to the calling screen as
 * a string map. The caller passes its previous map as the "params" extra, and iniview reads it
 * back into the fields so the screen reopens in its last state. Flags in the intent choose which
 * rows show and whether dates carry a time of day. getShopList and getMasterList run
 * asynchronously after layout to fill the shop and operator dialogs, and getPointChangeType fills
 * the point change types for the point filter. Each dialog keeps a committed index and a pending
 * one that only its confirm button commits. The confirm button checks the date range, builds the
 * result map and finishes with RESULT_OK.
 */
package com.lanrobex.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.PointChangeTypeBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MasterBean;
import com.lanrobex.app.net.http.response.ShopBean;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordFilterActivity extends BaseActivity {

    @BindView(R.id.et_cardcode)
    EditText etCardcode;
    @BindView(R.id.start_edit)
    TextView startEdit;
    @BindView(R.id.end_edit)
    TextView endEdit;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.et_billcode)
    EditText etBillcode;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.sb_revoke_state)
    SwitchButton sbRevokeState;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.shop)
    TextView tvShop;
    @BindView(R.id.operator)
    TextView tvUser;
    @BindView(R.id.ll_vipinfo)
    LinearLayout ll_vipinfo; //会员信息查询
    @BindView(R.id.ll_order_number)
    LinearLayout ll_order_number;
    @BindView(R.id.ll_bottmon)
    LinearLayout ll_bottmon;
    @BindView(R.id.ll_changetype)
    LinearLayout llChangetype;
    @BindView(R.id.changetype)
    TextView pointChangetype;
    @BindView(R.id.tv_timetype)
    TextView tvTimetype;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set from the "isBillFilter" extra. When true, the card, bill number and bottom rows show,
     * and the start and end picker is limited to the last billSearchMonthLimit months.
     */
    private boolean isBillFilter = false;

    //是否是统计报表
    private boolean isStatisticalReport;
    /**
     * Holds "" before anything is chosen, "-1" after a date is picked by hand, or otherwise a
     * position in time as a string. It is sent back in the result so the next opening shows the
     * same preset.
     */
    private String currentSelectTimeIndex = "";
    /**
     * Shop of the logged-in account; operators are loaded for it directly when the shop row is
     * hidden.
     */
    private String currentShopID = "";
    /**
     * Filled by getShopList with a "全部门店" entry at position 0 whose id is empty, followed by those
     * server shops that have both an id and a name.
     */
    private List<ShopBean> shopList = new ArrayList<>();
    /**
     * Filled by getMasterList with a "全部操作员" entry at position 0 whose id is empty, followed by
     * those operators that have both an id and a user name.
     */
    private List<MasterBean> masterList = new ArrayList<>();
    /**
     * Position 0 is a "请选择" entry with value -1, which the confirm handler turns into an empty
     * PointType.
     */
    private List<PointChangeTypeBean> pointChangeTypeList = new ArrayList<>();
    /**
     * Order matters: the time range dialog's confirm handler switches on these positions.
     * Positions 1 and 4 go to TimeUtil.getPastDate, and positions 2 and 3 go to
     * TimeUtil.getPastMonthDate.
     */
    private String[] time = {"今日", "近七天", "本月", "上月", "近30天",};
    //账单查询月限制
    private int billSearchMonthLimit;
    /**
     * Format of the start and end texts for ordinary records. Stripping its separators on confirm
     * gives a fourteen digit yyyyMMddHHmmss number.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Date-only format used for statistical reports, which gives eight digits after stripping.
     */
    private SimpleDateFormat statisticalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Previous result passed in as "params". When it is null, no field is prefilled.
     */
    private Map<String, String> transeParams;
    /**
     * Each dialog uses a pair of indexes: the record* index holds the row ticked while the dialog
     * is open. Only the confirm button copies it into the matching committed index, so cancelling
     * leaves the committed choice untouched.
     */
    private int pointSelectIndex;
    private int recordSelectTimeIndex;
    private int recordSelectShopIndex;
    private int shopSelectIndex;
    private int recordSelectPointIndex;
    private int userSelectIndex;
    private int recordSelectUserIndex;
    /**
     * iniview must run before getShopList, because getShopList reads the shop row visibility that
     * iniview sets to choose between loading shops and loading operators directly.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordfilter);
        ButterKnife.bind(this);
        iniview();
        getShopList();
    }

    /**
     * Reads the intent and login info to decide which rows show, then restores the previous filter
     * from transeParams. Bill filters and other filters read their dates from different keys and
     * format them differently.
     */
    private void iniview() {
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        isStatisticalReport = getIntent().getBooleanExtra("isStatisticalReport", false);
        //默认会员信息无店铺选择
        rlShop.setVisibility(View.GONE);
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        if (loginInfo != null) {
            currentShopID = loginInfo.getShopID();
            String mShopID = loginInfo.getMShopID();
            // The shop row becomes visible only when the account's ShopID and MShopID are both
            // non-empty and equal. Otherwise operators are loaded for currentShopID alone.
            if (!TextUtils.isEmpty(currentShopID) && !TextUtils.isEmpty(mShopID)) {
                if (currentShopID.equals(mShopID)) {
                    rlShop.setVisibility(View.VISIBLE);
                }
            }
            billSearchMonthLimit = loginInfo.getBillSearchMonthLimit();
        }
        // All optional rows start hidden and are switched on below by the bill or point flags.
        ll_vipinfo.setVisibility(View.GONE);
        ll_order_number.setVisibility(View.GONE);
        ll_bottmon.setVisibility(View.GONE);
        llChangetype.setVisibility(View.GONE);
        //账单查询
        isBillFilter = getIntent().getBooleanExtra("isBillFilter", false);
        transeParams = (Map<String, String>) getIntent().getSerializableExtra("params");
        if (isBillFilter) {
            ll_vipinfo.setVisibility(View.VISIBLE);
            ll_order_number.setVisibility(View.VISIBLE);
            ll_bottmon.setVisibility(View.VISIBLE);
            if (getIntent().getBooleanExtra("hiddenRemark", false)) {
                rlRemark.setVisibility(View.GONE);
            }
            if (transeParams != null) {
                String optMinTime;
                String optMaxTime;
                // With currentIndex 0, the card and dates come from CardCode, OptMinTime and
                // OptMaxTime. Any other index reads CardID, BTime and ETime instead, while the map
                // written on confirm always uses the first three keys.
                if (getIntent().getIntExtra("currentIndex", 0) == 0) {
                    etCardcode.setText(transeParams.get("CardCode"));
                    optMinTime = transeParams.get("OptMinTime");
                    optMaxTime = transeParams.get("OptMaxTime");
                } else {
                    etCardcode.setText(transeParams.get("CardID"));
                    optMinTime = transeParams.get("BTime");
                    optMaxTime = transeParams.get("ETime");
                }
                startEdit.setText(DateUtils.getDate(optMinTime));
                endEdit.setText(DateUtils.getDate(optMaxTime));
                //带回的时间类型
                if (transeParams.get("currentSelectTimeIndex") != null && !TextUtils.isEmpty(transeParams.get("currentSelectTimeIndex"))) {
                    currentSelectTimeIndex = transeParams.get("currentSelectTimeIndex");
                } else {
                    currentSelectTimeIndex = "0";
                }
                //如果日期类型为自定义，则不显示
                if (currentSelectTimeIndex.equals("-1")) {
                    gender.setText("");
                } else {
                    gender.setText(time[Integer.parseInt(currentSelectTimeIndex)]);
                }
                // Seeds the pending choice of the time range dialog with the restored preset.
                recordSelectTimeIndex = Integer.parseInt(currentSelectTimeIndex);
                etBillcode.setText(transeParams.get("BillCode"));
                // The confirm button stores RevokeState as "1" or "0"; "1" turns the switch on.
                sbRevokeState.setChecked(Integer.parseInt(transeParams.get("RevokeState")) == 1);
                etRemark.setText(transeParams.get("Remark"));
            }
        } else {
            if (transeParams != null) {
                //积分流水
                boolean isPointFilter = getIntent().getBooleanExtra("isPointFilter", false);
                if (isPointFilter) {
                    llChangetype.setVisibility(View.VISIBLE);
                    tvTimetype.setText("变动时间");
                    gender.setHint("请选择变动时间范围");
                    getPointChangeType();
                }
                String optMinTime = transeParams.get("OptMinTime");
                String optMaxTime = transeParams.get("OptMaxTime");
                //统计报表
                if (isStatisticalReport) {
                    startEdit.setText(DateUtils.getYQDate(optMinTime));
                    endEdit.setText(DateUtils.getYQDate(optMaxTime));
                } else {
                    startEdit.setText(DateUtils.getDate(optMinTime));
                    endEdit.setText(DateUtils.getDate(optMaxTime));
                }
                //带回的时间类型
                if (transeParams.get("currentSelectTimeIndex") != null && !TextUtils.isEmpty(transeParams.get("currentSelectTimeIndex"))) {
                    currentSelectTimeIndex = transeParams.get("currentSelectTimeIndex");
                } else {
                    currentSelectTimeIndex = "0";
                }
                //如果日期类型为自定义，则不显示
                if (currentSelectTimeIndex.equals("-1")) {
                    gender.setText("");
                } else {
                    gender.setText(time[Integer.parseInt(currentSelectTimeIndex)]);
                }
                recordSelectTimeIndex = Integer.parseInt(currentSelectTimeIndex);
            }
        }
    }


    /**
     * One handler serves every clickable row. The view id picks the dialog or picker to open, and
     * the confirm button builds and returns the result.
     */
    @OnClick({R.id.start_edit, R.id.end_edit, R.id.rl_shop, R.id.rl_operator, R.id.rl_gender, R.id.rtv_confirm, R.id.rl_changetype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_edit:
                hintKeyBoard();
                selectRangTime(true);
                break;
            case R.id.end_edit:
                hintKeyBoard();
                selectRangTime(false);
                break;
            //店铺
            case R.id.rl_shop:
                hintKeyBoard();
                // Nothing opens while shopList is empty, for example before GetShopList has
                // answered or after it returned no shops.
                List<String> shopName = new ArrayList<>();
                for (int i = 0; i < shopList.size(); i++) {
                    shopName.add(shopList.get(i).getShopName());
                }
                if (shopName.size() > 0) {
                    // Resetting the pending index to the committed one makes the dialog open with
                    // the current shop ticked, even after an earlier cancel.
                    recordSelectShopIndex = shopSelectIndex;
                    String[] objects = shopName.toArray(new String[shopName.size()]);
                    new android.app.AlertDialog.Builder(RecordFilterActivity.this)
                            .setTitle("选择店铺")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    shopSelectIndex = recordSelectShopIndex;
                                    tvShop.setText(shopName.get(shopSelectIndex));
                                    // A new shop reloads its operators. Passing false resets the
                                    // operator to "全部操作员", and a toast appears if that shop has
                                    // none.
                                    getMasterList(false, shopList.get(shopSelectIndex).getId());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setSingleChoiceItems(objects, shopSelectIndex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    recordSelectShopIndex = which;
                                }
                            })
                            .show();
                }
                break;
            //操作员
            case R.id.rl_operator:
                hintKeyBoard();
                List<String> masterName = new ArrayList<>();
                for (int i = 0; i < masterList.size(); i++) {
                    masterName.add(masterList.get(i).getUserName());
                }
                if (masterName.size() > 0) {
                    // Same pending and committed pattern as the shop dialog. Nothing opens until
                    // getMasterList has filled masterList.
                    recordSelectUserIndex = userSelectIndex;
                    String[] objects = masterName.toArray(new String[masterName.size()]);
                    new android.app.AlertDialog.Builder(RecordFilterActivity.this)
                            .setTitle("选择操作员")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    userSelectIndex = recordSelectUserIndex;
                                    tvUser.setText(masterName.get(userSelectIndex));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setSingleChoiceItems(objects, userSelectIndex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    recordSelectUserIndex = which;
                                }
                            })
                            .show();
                }
                break;
            //时间选择
            case R.id.rl_gender:
                hintKeyBoard();
                new android.app.AlertDialog.Builder(RecordFilterActivity.this)
                        .setTitle("选择时间范围")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Any exception from the lookup or the date helpers is swallowed,
                                // which leaves the fields as they were at that point.
                                try {
                                    // The pending row becomes the committed preset. It is kept as
                                    // a string because it is returned in the result and restored
                                    // on the next opening.
                                    currentSelectTimeIndex = recordSelectTimeIndex + "";
                                    gender.setText(time[Integer.parseInt(currentSelectTimeIndex)]);
                                    switch (Integer.parseInt(currentSelectTimeIndex)) {
                                        case 0:
                                            //今日
                                            String[] todays = TimeUtil.getPastDate(0, false, true);
                                            if (todays != null) {
                                                //统计报表时间选择只有年月日
                                                if (isStatisticalReport) {
                                                    setSelectedTime(false, todays[0].replace("-", ""), true);
                                                    setSelectedTime(false, todays[0].replace("-", ""), false);
                                                } else {
                                                    // Ordinary records get whole days. The yyyyMMdd date
                                                    // gets "000000" appended for the start and "235959"
                                                    // for the end, giving fourteen digits that
                                                    // DateUtils.getDate formats for display.
                                                    setSelectedTime(false, todays[0].replace("-", "") + "000000", true);
                                                    setSelectedTime(false, todays[0].replace("-", "") + "235959", false);
                                                }

                                            }
                                            break;
                                        case 1:

                                        case 4:
                                            //近七天  近30天
                                            String[] weeks = TimeUtil.getPastDate(Integer.parseInt(currentSelectTimeIndex) == 1 ? 6 : 29, true, false);
                                            if (weeks != null) {
                                                if (isStatisticalReport) {
                                                    setSelectedTime(false, weeks[0].replace("-", ""), true);
                                                    setSelectedTime(false, weeks[1].replace("-", ""), false);
                                                } else {
                                                    setSelectedTime(false, weeks[0].replace("-", "") + "000000", true);
                                                    setSelectedTime(false, weeks[1].replace("-", "") + "235959", false);
                                                }
                                            }
                                            break;
                                        case 2:

                                        case 3:
                                            //本月  上月
                                            String[] months = TimeUtil.getPastMonthDate(Integer.parseInt(currentSelectTimeIndex) == 2 ? 0 : 1, false);
                                            if (months != null) {
                                                if (isStatisticalReport) {
                                                    setSelectedTime(false, months[0].replace("-", ""), true);
                                                    setSelectedTime(false, months[1].replace("-", ""), false);
                                                } else {
                                                    setSelectedTime(false, months[0].replace("-", "") + "000000", true);
                                                    setSelectedTime(false, months[1].replace("-", "") + "235959", false);
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setSingleChoiceItems(time, TextUtils.isEmpty(currentSelectTimeIndex) ? -1 : Integer.parseInt(currentSelectTimeIndex), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                recordSelectTimeIndex = which;
                            }
                        }).show();
                break;
            case R.id.rtv_confirm:
                // Both ends must be filled before the range is compared, because the text is
                // parsed as a number below.
                String start = startEdit.getText().toString();
                String end = endEdit.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    ToastUtil.show("请选择起始时间");
                    return;
                }
                if (TextUtils.isEmpty(end)) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }

                // Stripping '-', ' ' and ':' turns the shown text into a number whose digits run
                // from year down to second, so comparing the numbers orders the times. yyyy-MM-dd
                // HH:mm:ss gives fourteen digits and yyyy-MM-dd gives eight.
                long mStartValue = Long.parseLong(start.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""));
                long mEndValue = Long.parseLong(end.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""));
                Long mStartLongValue = mStartValue;
                Long mEndLongValue = mEndValue;
                // Equal start and end pass; only a start later than the end is rejected.
                if (mStartLongValue > mEndLongValue) {
                    ToastUtil.show("选择的结束时间小于起始时间");
                    return;
                } else {
                    // OptMinTime and OptMaxTime are sent as these digit strings. On the next
                    // opening, iniview passes them back through DateUtils for display.
                    Map<String, String> param = new HashMap<>();
                    //会员卡号
                    param.put("CardCode", etCardcode.getText().toString());
                    //当前时间选择类型
                    param.put("currentSelectTimeIndex", currentSelectTimeIndex);
                    //查询开始时间
                    param.put("OptMinTime", String.valueOf(mStartValue));
                    //查询结束时间
                    param.put("OptMaxTime", String.valueOf(mEndValue));

                    //账单号
                    param.put("BillCode", etBillcode.getText().toString());
                    //撤销状态  0未撤销，1已撤销
                    param.put("RevokeState", sbRevokeState.isChecked() ? "1" : "0");
                    //备注
                    param.put("Remark", etRemark.getText().toString());

                    //如果有店铺选择
                    try {
                        //店铺id
                        param.put("ShopID", shopList.get(shopSelectIndex).getId());
                        // A lookup failure in this block resets both shop keys. One example is an
                        // empty shopList when the shop row is hidden.
                        param.put("ShopName", shopList.get(shopSelectIndex).getShopName());
                    } catch (Exception e) {
                        // ShopID "" with "全部门店" matches the first entry of shopList, so a failed
                        // lookup returns the same values as choosing all shops.
                        param.put("ShopID", "");
                        param.put("ShopName", "全部门店");
                    }
                    try {
                        //操作员id
                        param.put("UserID", masterList.get(userSelectIndex).getId());
                    } catch (Exception e) {
                        // An empty UserID likewise matches the "全部操作员" entry at position 0.
                        param.put("UserID", "");
                    }
                    try {
                        // Index 0 is the "请选择" placeholder, so it yields an empty PointType rather
                        // than its value -1. An index the list cannot supply also yields an empty
                        // string.
                        if (pointSelectIndex != 0) {
                            param.put("PointType", String.valueOf(pointChangeTypeList.get(pointSelectIndex).getValue()));
                        } else {
                            param.put("PointType", "");
                        }
                    } catch (Exception e) {
                        param.put("PointType", "");
                    }

                    // The map goes back under the same "params" key that iniview reads, so passing
                    // it back in restores every field.
                    Intent intent = new Intent();
                    intent.putExtra("params", (Serializable) param);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            //积分变动方式
            case R.id.rl_changetype:
                hintKeyBoard();
                // The dialog opens only after getPointChangeType has filled the list, which is
                // requested only for the point filter.
                final List<String> pointName = new ArrayList<>();
                for (int i = 0; i < pointChangeTypeList.size(); i++) {
                    pointName.add(pointChangeTypeList.get(i).getDescKey());
                }
                if (pointName.size() > 0) {
                    recordSelectPointIndex = pointSelectIndex;
                    String[] objects = pointName.toArray(new String[pointName.size()]);

                    new android.app.AlertDialog.Builder(RecordFilterActivity.this)
                            .setTitle("选择积分变动类型")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    pointSelectIndex = recordSelectPointIndex;
                                    pointChangetype.setText(pointName.get(pointSelectIndex));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setSingleChoiceItems(objects, pointSelectIndex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    recordSelectPointIndex = which;
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes one end of the range from a digit string, using DateUtils.getYQDate for statistical
     * reports and DateUtils.getDate otherwise. With isSetTimeTip true, it also clears the preset
     * label and marks the range as hand-picked with "-1". Presets pass false so their index
     * survives.
     */
    private void setSelectedTime(boolean isSetTimeTip, String timeValue, boolean isStart) {
        if (isSetTimeTip) {
            gender.setText("");
            currentSelectTimeIndex = "-1";
        }
        if (isStart) {
            if (isStatisticalReport) {
                startEdit.setText(DateUtils.getYQDate(timeValue));
            } else {
                startEdit.setText(DateUtils.getDate(timeValue));
            }
        } else {
            if (isStatisticalReport) {
                endEdit.setText(DateUtils.getYQDate(timeValue));
            } else {
                endEdit.setText(DateUtils.getDate(timeValue));
            }
        }
    }

    /**
     * Opens a wheel picker for the start or the end, depending on isStartSet. Bill filters and
     * other filters use different ranges, initial values and fields, but a pick in either marks
     * the range as custom.
     */
    private void selectRangTime(final boolean isStartSet) {
        try {
            // Bill filters open at the current moment with every field from year to second.
            // Choices run from billSearchMonthLimit months ago up to now, so with a limit of 3 the
            // earliest selectable time is three months before this moment.
            if (isBillFilter) {
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                //时间跨度
                startDate.add(Calendar.MONTH, -billSearchMonthLimit);
                TimePickerView timePickerView = new TimePickerBuilder(RecordFilterActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick by hand clears the preset label and sets currentSelectTimeIndex
                        // to "-1", so the result reports a custom range.
                        String selectedTime = simpleDateFormat.format(date);
                        gender.setText("");
                        currentSelectTimeIndex="-1";
                        if (isStartSet) {
                            startEdit.setText(selectedTime);
                        } else {
                            endEdit.setText(selectedTime);
                        }
                    }
                })
                        .setSubmitColor(Color.parseColor("#6fe2b8"))
                        .setCancelColor(Color.parseColor("#6fe2b8"))
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build();
                timePickerView.show();
            } else {
                // Other filters open at the date already shown in the field, parsed with the
                // format that matches the report type. An empty or unparsable field throws, and
                // the catch below means no picker appears.
                Date curDate;
                if (isStatisticalReport) {
                    curDate = isStartSet ? statisticalDateFormat.parse(startEdit.getText().toString()) : statisticalDateFormat.parse(endEdit.getText().toString());
                } else {
                    curDate = isStartSet ? simpleDateFormat.parse(startEdit.getText().toString()) : simpleDateFormat.parse(endEdit.getText().toString());
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curDate);
                // The selectable range runs from ten years before the current moment to ten years
                // after it.
                Calendar startDate = Calendar.getInstance();
                startDate.add(Calendar.YEAR, -10);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 10);
                TimePickerView timePickerView = new TimePickerBuilder(RecordFilterActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String selectedTime;
                        if (isStatisticalReport) {
                            selectedTime = statisticalDateFormat.format(date);
                        } else {
                            selectedTime = simpleDateFormat.format(date);
                        }
                        gender.setText("");
                        currentSelectTimeIndex = "-1";
                        if (isStartSet) {
                            startEdit.setText(selectedTime);
                        } else {
                            endEdit.setText(selectedTime);
                        }
                    }
                })
                        .setSubmitColor(Color.parseColor("#6fe2b8"))
                        .setCancelColor(Color.parseColor("#6fe2b8"))
                        .setType(new boolean[]{true, true, true, !isStatisticalReport, !isStatisticalReport, !isStatisticalReport})
                        .setDate(calendar)
                        .setRangDate(startDate, endDate)
                        .build();
                timePickerView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the shop list when the shop row is visible and then chains into getMasterList. When
     * the row is hidden, it goes straight to operators for the logged-in shop.
     */
    public void getShopList() {
        //如果没有店铺选择，直接取已登录账号的店铺id
        if (rlShop.getVisibility() == View.GONE) {
            // Passing true lets getMasterList restore a previously chosen operator from
            // transeParams.
            getMasterList(true, currentShopID);
        } else {
            HashMap<String, String> params = new HashMap<>();
            NetClient.postJsonAsyn("GetShopList", params, new NetClient.ResultCallback<BaseResult<List<ShopBean>,
                    String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<List<ShopBean>, String, String> response) {
                    // Clearing first makes a repeated response replace the list rather than extend
                    // it. An empty response leaves the list empty, so the shop dialog stays
                    // closed.
                    shopList.clear();
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        //全部门店
                        ShopBean shopBean = new ShopBean();
                        shopBean.setId("");
                        shopBean.setShopName("全部门店");
                        shopList.add(shopBean);
                        for (int i = 0; i < response.getData().size(); i++) {
                            //过滤无效的值
                            if (!TextUtils.isEmpty(response.getData().get(i).getId())
                                    && !TextUtils.isEmpty(response.getData().get(i).getShopName())) {
                                shopList.add(response.getData().get(i));
                            }
                        }
                        // With no stored ShopID the first entry is chosen. A stored ShopID that is
                        // not in the list leaves shopSelectIndex unchanged, which is 0 on a fresh
                        // activity.
                        String storeID = transeParams == null ? "" : transeParams.get("ShopID");
                        //有上次查询的店铺
                        if (!TextUtils.isEmpty(storeID)) {
                            for (int i = 0; i < shopList.size(); i++) {
                                //找到店铺对应的位置
                                if (shopList.get(i).getId().equals(storeID)) {
                                    shopSelectIndex = i;
                                    break;
                                }
                            }
                        } else {
                            //第一次查询，选中第一个
                            shopSelectIndex = 0;
                        }
                        tvShop.setText(shopList.get(shopSelectIndex).getShopName());
                        recordSelectShopIndex = shopSelectIndex;
                        // Operators are loaded for the stored ShopID. When none was stored, that
                        // is an empty string, matching the id of the "全部门店" entry.
                        getMasterList(true, storeID);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    /**
     * Loads operators for curRenterID. isEnterSearch is true on the first load after opening, when
     * a stored UserID is restored. It is false after a shop change, when the choice resets to
     * "全部操作员" and an empty list shows a toast.
     */
    public void getMasterList(final boolean isEnterSearch, String curRenterID) {
        Map<String, String> params = new HashMap<>();
        params.put("ShopID", curRenterID);
        NetClient.postJsonAsyn("GetMasterList", params, new NetClient.ResultCallback<BaseResult<List<MasterBean>,
                String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MasterBean>, String, String> response) {
                // The list is rebuilt from scratch each time, so operators of a previously chosen
                // shop do not linger.
                masterList.clear();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    MasterBean roleBean = new MasterBean();
                    roleBean.setId("");
                    roleBean.setUserName("全部操作员");
                    masterList.add(roleBean);
                    for (int i = 0; i < response.getData().size(); i++) {
                        //过滤无效的值
                        if (!TextUtils.isEmpty(response.getData().get(i).getId())
                                && !TextUtils.isEmpty(response.getData().get(i).getUserName())) {
                            masterList.add(response.getData().get(i));
                        }
                    }

                    // A stored UserID is looked up by id. If it is not found, userSelectIndex and
                    // the label keep their earlier values.
                    if (isEnterSearch && transeParams != null && !TextUtils.isEmpty(transeParams.get("UserID"))) {
                        for (int i = 0; i < masterList.size(); i++) {
                            if (masterList.get(i).getId().equals(transeParams.get("UserID"))) {
                                userSelectIndex = i;
                                tvUser.setText(masterList.get(userSelectIndex).getUserName());
                                break;
                            }
                        }
                    } else {
                        //第一次查询，选中第一个
                        userSelectIndex = 0;
                        tvUser.setText("全部操作员");
                    }
                } else {
                    //防止初始化的时候显示全部操作员，但是实际获取的列表为空
                    userSelectIndex = 0;
                    tvUser.setText("");
                    if (!isEnterSearch) {
                        ToastUtil.show("未查询到操作员");
                    }
                }
                //同步对话框中的待选项
                recordSelectUserIndex = userSelectIndex;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Fetches the point change types for the point filter and appends them to pointChangeTypeList
     * without clearing it. It calls transeParams.get unchecked, so it relies on being called only
     * from the branch of iniview where transeParams is not null.
     */
    public void getPointChangeType() {
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("GetPointChangeType", params, new NetClient.ResultCallback<BaseResult<List<PointChangeTypeBean>,
                String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<PointChangeTypeBean>, String, String> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    PointChangeTypeBean pointChangeTypeBean = new PointChangeTypeBean();
                    pointChangeTypeBean.setValue(-1);
                    pointChangeTypeBean.setDescKey("请选择");
                    pointChangeTypeList.add(pointChangeTypeBean);
                    for (int i = 0; i < response.getData().size(); i++) {
                        //过滤无效的值
                        if (!TextUtils.isEmpty(response.getData().get(i).getDescKey())) {
                            pointChangeTypeList.add(response.getData().get(i));
                        }
                    }

                    // A stored PointType is parsed as an integer and matched against each entry's
                    // value. The placeholder's -1 never comes back from confirm, which writes an
                    // empty string for it, so an empty value selects the placeholder here instead.
                    if (!TextUtils.isEmpty(transeParams.get("PointType"))) {
                        for (int i = 0; i < pointChangeTypeList.size(); i++) {
                            if (pointChangeTypeList.get(i).getValue() == Integer.parseInt(transeParams.get("PointType"))) {
                                pointSelectIndex = i;
                                pointChangetype.setText(pointChangeTypeList.get(pointSelectIndex).getDescKey());
                                break;
                            }
                        }
                    } else {
                        //第一次查询，选中第一个
                        pointSelectIndex = 0;
                        pointChangetype.setText("请选择");
                    }
                    //同步对话框中的待选项
                    recordSelectPointIndex = pointSelectIndex;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
