/*
 * Screen for creating or editing a promotional activity: the user enters a name, a time rule, an
 * activity type with its amounts, a share flag and a remark, then submits them to the server.
 * onCreate binds the views and calls initView, which, when the intent extra "isChange" is true,
 * parses the passed CouponBean's JSON fields and shapes the form to its saved time rule and type.
 * Two bottom popups change timePosition and typePosition, and those two indexes decide which rows
 * are visible, which inputs checkdata requires and which time fields are sent. The add button runs
 * checkdata, which copies the inputs into the String fields and, only when every required value is
 * present, calls addrechargeactivity to post them as an add or an edit request.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.selsalor.app.bean.ActInfo;
import com.selsalor.app.bean.ActTime;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.CustomDatePickerDialog;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Form state is kept in two places: the bound views, and the String fields below, which checkdata
 * fills just before addrechargeactivity reads them.
 */
public class AddFavourActivity extends BaseActivity {
    @BindView(R.id.et_act_name)
    EditText etActName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.rel_type)
    RelativeLayout relType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    EditText tvDate;
    @BindView(R.id.rel_date)
    RelativeLayout relDate;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_end_money)
    EditText tvEndMoney;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_start_money)
    EditText tvStartMoney;
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.sw_double)
    Switch swDouble;
    @BindView(R.id.sw_gongxiang)
    Switch swGongxiang;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_double)
    RelativeLayout relDouble;
    @BindView(R.id.rel_send_point)
    RelativeLayout relSendPoint;
    /**
     * Popup for the time rule, created anew on every chooseTime call and dismissed by its own item
     * listener.
     */
    SelectPopupWindow popupWindow;
    /**
     * Index into R.array.choose_time; initView labels 0 as a fixed period with start and end
     * dates, 1 as weekly, 2 as monthly and 3 as the member's birthday.
     */
    int timePosition = 0;
    /**
     * Index into R.array.choose_type; types 0 to 4 use the threshold and value amounts, type 5
     * uses only the point multiple in etPoint.
     */
    int typePosition = 0;
    String[] time;
    String[] type;
    SelectPopupWindow popupWindow1;

    /**
     * Set only by checkdata from the current inputs and read only by addrechargeactivity, so they
     * hold nothing useful before the first submit attempt.
     */
    String name;
    String startTime;
    String endTime;
    String date;
    String startMoney;
    String endMoney;
    String isDouble;
    String isShare;
    String remark;
    String point;
    /**
     * True in edit mode, in which couponBean supplies the initial values and its ID is sent with
     * the edit request.
     */
    boolean isChange;
    CouponBean couponBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favour);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Always sets the "add" title; in edit mode it replaces the title and rebuilds the rows the
     * same way the popups would, but fills them with the saved values instead of clearing them.
     */
    void initView() {
        tvTitle.setText("新增优惠活动");
        isChange = getIntent().getBooleanExtra("isChange", false);
        couponBean = getIntent().getParcelableExtra("coupon");
        if (isChange) {
            tvTitle.setText("修改优惠活动");
            etActName.setText(couponBean.getActName());
            Gson gson = new Gson();
            ActInfo actInfo = gson.fromJson(couponBean.getActInfo(), ActInfo.class);
            ActTime actTime = null;
            // If the ActTime JSON fails to parse or its time type is not a number, the exception
            // is caught, timePosition stays 0 and, when nothing was parsed, an empty ActTime is
            // used, so the form falls back to the fixed-period view.
            try {
                actTime = gson.fromJson(couponBean.getActTime(), ActTime.class);
                timePosition = Integer.valueOf(actTime.getTimeType());
            } catch (Exception e) {
                e.printStackTrace();
                if (actTime == null) actTime = new ActTime();
            }
            // A time type outside 0 to 3 matches no case and leaves the rows as the layout defines
            // them.
            switch (timePosition) {
                case 0://时间段
                    relTime.setVisibility(View.VISIBLE);
                    relDate.setVisibility(View.GONE);
                    tvStartTime.setText(actTime.getStart());
                    tvEndTime.setText(actTime.getEnd());
                    tvTime.setText("固定时间段");
                    break;
                case 1://周
                    relTime.setVisibility(View.GONE);
                    relDate.setVisibility(View.VISIBLE);
                    Spanned fromHtml1 = Html.fromHtml("当优惠期限按每周或每月时，必须填写具体日期，<font color=#35CD94>例如：设置每周一、三、七开展活动，则填写“1,3,7”即可。</font>");
                    tvText.setText(fromHtml1);
                    // The stored day list is cleaned by processDate, so a saved ",1,3," is shown
                    // as "1,3".
                    tvDate.setText(processDate(actTime.getValue()));
                    tvTime.setText("每周");
                    break;
                case 2://月
                    relTime.setVisibility(View.GONE);
                    relDate.setVisibility(View.VISIBLE);
                    Spanned fromHtml2 = Html.fromHtml("当优惠期限按每周或每月时，必须填写具体日期，<font color=#35CD94>例如：设置每周一、三、七开展活动，则填写“1,3,7”即可。</font>");
                    tvText.setText(fromHtml2);
                    tvDate.setText(processDate(actTime.getValue()));
                    tvTime.setText("每月");
                    break;
                case 3://生日
                    relTime.setVisibility(View.GONE);
                    relDate.setVisibility(View.GONE);
                    tvTime.setText("会员生日当天");
                    break;
            }

            // The saved type is used directly as the popup index; a value outside 0 to 5 matches
            // no case and leaves the type rows untouched.
            typePosition = couponBean.getActType();
            switch (typePosition) {
                case 0://充值送金额
                    relType.setVisibility(View.VISIBLE);
                    relSendPoint.setVisibility(View.GONE);
                    relDouble.setVisibility(View.VISIBLE);
                    tv5.setText("充值满");
                    tv4.setText("元，送");
                    tv6.setText("金额");
                    // value2e fills the given or reduced amount and value1e the threshold;
                    // appending "" turns the numbers into text.
                    tvEndMoney.setText(actInfo.getValue2e() + "");
                    tvStartMoney.setText(actInfo.getValue1e() + "");
                    tvType.setText("充值送金额");
                    // Only a stored value of 1 turns the switch on; any other value leaves it at
                    // its layout default.
                    if (actInfo.getIsDouble() == 1) {
                        swDouble.setChecked(true);
                    }
                    break;
                case 1://充值送积分
                    relType.setVisibility(View.VISIBLE);
                    relSendPoint.setVisibility(View.GONE);
                    relDouble.setVisibility(View.VISIBLE);
                    tv5.setText("充值满");
                    tv4.setText("元，送");
                    tv6.setText("积分");
                    tvEndMoney.setText(actInfo.getValue2e() + "");
                    tvStartMoney.setText(actInfo.getValue1e() + "");
                    tvType.setText("充值送积分");
                    if (actInfo.getIsDouble() == 1) {
                        swDouble.setChecked(true);
                    }
                    break;
                case 2://消费满就减金额
                    relType.setVisibility(View.VISIBLE);
                    relSendPoint.setVisibility(View.GONE);
                    relDouble.setVisibility(View.VISIBLE);
                    tv5.setText("消费满");
                    tv4.setText("元，减");
                    tv6.setText("金额");
                    tvStartMoney.setText(actInfo.getValue1e() + "");
                    tvEndMoney.setText(actInfo.getValue2e() + "");
                    tvType.setText("消费满就减金额");
                    if (actInfo.getIsDouble() == 1) {
                        swDouble.setChecked(true);
                    }
                    break;
                case 3://消费满就送余额
                    relType.setVisibility(View.VISIBLE);
                    relSendPoint.setVisibility(View.GONE);
                    relDouble.setVisibility(View.VISIBLE);
                    tv5.setText("消费满");
                    tv4.setText("元，送");
                    tv6.setText("余额");
                    tvEndMoney.setText(actInfo.getValue2e() + "");
                    tvStartMoney.setText(actInfo.getValue1e() + "");
                    tvType.setText("消费满就送余额");
                    if (actInfo.getIsDouble() == 1) {
                        swDouble.setChecked(true);
                    }
                    break;
                case 4://消费满就送积分
                    relType.setVisibility(View.VISIBLE);
                    relSendPoint.setVisibility(View.GONE);
                    relDouble.setVisibility(View.VISIBLE);
                    tv5.setText("消费满");
                    tv4.setText("元，送");
                    tv6.setText("积分");
                    tvEndMoney.setText(actInfo.getValue2e() + "");
                    tvStartMoney.setText(actInfo.getValue1e() + "");
                    tvType.setText("消费满就送积分");
                    if (actInfo.getIsDouble() == 1) {
                        swDouble.setChecked(true);
                    }
                    break;
                case 5://积分翻倍
                    relType.setVisibility(View.GONE);
                    relSendPoint.setVisibility(View.VISIBLE);
                    relDouble.setVisibility(View.GONE);
                    tvType.setText("积分翻倍");
                    // For point doubling, value2e holds the multiple shown in etPoint.
                    etPoint.setText(actInfo.getValue2e() + "");
                    break;
            }
            etRemark.setText(couponBean.getRemark());

            // The shared flag is compared as the string "1", so any other value, including null,
            // leaves the switch off.
            if ("1".equals(couponBean.getIsShared())) {
                swGongxiang.setChecked(true);
            }
        }
    }


    /**
     * Routes the two popup rows, the two date fields and the submit button; each handler reads and
     * changes the shared state described above.
     */
    @OnClick({R.id.rel_choose_time, R.id.rel_choose_type, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_add_activity})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_choose_time:
                chooseTime();
                break;
            case R.id.rel_choose_type:
                chooseType();
                break;
            case R.id.tv_start_time:
                selectDate(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectDate(tvEndTime);
                break;
            case R.id.btn_add_activity:
                checkdata();
                break;
        }
    }

    /**
     * 对日期类型进行处理：
     * 去掉首尾多余的 ","，处理成 xx,xx,xx
     */
    private String processDate(String date) {
        // Null or empty input is returned unchanged; commas and spaces inside the list are never
        // touched, so "1,,3" stays as it is.
        if (!TextUtils.isEmpty(date)) {
            //处理","
            while (true) {
                boolean start = false;
                if (date.indexOf(",") == 0) {
                    date = date.substring(1);
                    start = true;
                }
                if (!start) {
                    break;
                }
            }
            // Removes one trailing comma per pass, so "1,3,," becomes "1,3".
            while (true) {
                boolean end = false;
                // This check matters when the input held only commas: the first loop leaves "",
                // where lastIndexOf returns -1, which equals length - 1, and substring(0, -1)
                // would throw.
                if (!TextUtils.isEmpty(date)) {
                    if (date.length() - 1 == date.lastIndexOf(",")) {
                        date = date.substring(0, date.length() - 1);
                        end = true;
                    }
                }

                if (!end) {
                    break;
                }
            }
        }

        return date;
    }

    /**
     * Checks the inputs in a fixed order and shows the message for the first missing one,
     * returning without sending anything.
     */
    private void checkdata() {
        name = etActName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入名称");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        // The day list is cleaned even when the time rule does not use it; only rules 1 and 2
        // require it.
        date = processDate(tvDate.getText().toString().trim());
        // Start and end dates are required only for the fixed period; the birthday rule (3)
        // requires neither dates nor days.
        if (timePosition == 0) {
            if (TextUtils.isEmpty(startTime)) {
                showMsg("请输入开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                showMsg("请输入结束时间");
                return;
            }
        }
        if ((timePosition == 1 || timePosition == 2) && TextUtils.isEmpty(date)) {
            showMsg("请输入日期");
            return;
        }
        startMoney = tvStartMoney.getText().toString().trim();
        endMoney = tvEndMoney.getText().toString().trim();
        point = etPoint.getText().toString().trim();
        // For types 0 to 4 both amounts are required (the value field is checked first, with the
        // same message for both), and the point field is read but not checked; for type 5 an empty
        // threshold becomes "0" and the multiple is required.
        if (typePosition != 5) {
            if (TextUtils.isEmpty(endMoney)) {
                showMsg("请输入金额");
                return;
            }
            if (TextUtils.isEmpty(startMoney)) {
                showMsg("请输入金额");
                return;
            }
        } else {
            if (TextUtils.isEmpty(startMoney)) {
                startMoney = "0";
            }
            if (TextUtils.isEmpty(point)) {
                showMsg("请输入积分倍数");
                return;
            }
        }
        // The double flag is read from the switch even when its row is hidden, as it is for type
        // 5.
        if (swDouble.isChecked()) {
            isDouble = "1";
        } else {
            isDouble = "0";
        }
        //是否共享
        if (swGongxiang.isChecked()) {
            isShare = "1";
        } else {
            isShare = "0";
        }
        // Only after every check passes is the request built and sent.
        remark = etRemark.getText().toString().trim();
        addrechargeactivity();
    }

    /**
     * Loads the time options on each call and opens them in a new popup; the chosen index is
     * stored in timePosition before any row is changed.
     */
    private void chooseTime() {
        time = UIUtils.getStringArray(R.array.choose_time);
        popupWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timePosition = position;
                switch (position) {
                    case 0:
                        // Picking the fixed period clears both dates, so the user has to pick them
                        // again even when the period was already selected.
                        relTime.setVisibility(View.VISIBLE);
                        relDate.setVisibility(View.GONE);
                        tvStartTime.setText("");
                        tvEndTime.setText("");
                        break;
                    case 1:
                        relTime.setVisibility(View.GONE);
                        relDate.setVisibility(View.VISIBLE);
                        // Weekly and monthly show the day-list row with its hint and clear any
                        // previously entered days.
                        Spanned fromHtml1 = Html.fromHtml("当优惠期限按每周或每月时，必须填写具体日期，<font color=#35CD94>例如：设置每周一、三、七开展活动，则填写“1,3,7”即可。</font>");
                        tvText.setText(fromHtml1);
                        tvDate.setText("");
                        break;
                    case 2:
                        relTime.setVisibility(View.GONE);
                        relDate.setVisibility(View.VISIBLE);
                        Spanned fromHtml2 = Html.fromHtml("当优惠期限按每周或每月时，必须填写具体日期，<font color=#35CD94>例如：设置每周一、三、七开展活动，则填写“1,3,7”即可。</font>");
                        tvText.setText(fromHtml2);
                        tvDate.setText("");
                        break;
                    case 3:
                        relTime.setVisibility(View.GONE);
                        // The birthday rule hides both rows, and their old contents are kept but
                        // no longer validated or sent.
                        relDate.setVisibility(View.GONE);
                        break;
                }
                // The label is taken from the same array index, so the order of
                // R.array.choose_time must match the case numbers above and the values the server
                // reads.
                tvTime.setText(time[position]);
                popupWindow.dismiss();
            }
        }, time);
        // Opens at the bottom centre of the view with id root.
        popupWindow.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Works like chooseTime for the activity type; the order of R.array.choose_type must match the
     * case numbers, because the index itself is sent as ActType.
     */
    private void chooseType() {
        type = UIUtils.getStringArray(R.array.choose_type);
        popupWindow1 = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typePosition = position;
                switch (position) {
                    case 0://充值送金额
                        // Types 0 to 4 show the amount row and the double switch, set the sentence
                        // labels around the two amount fields and clear both amounts.
                        relType.setVisibility(View.VISIBLE);
                        relSendPoint.setVisibility(View.GONE);
                        relDouble.setVisibility(View.VISIBLE);
                        tv5.setText("充值满");
                        tv4.setText("元，送");
                        tv6.setText("金额");
                        tvEndMoney.setText("");
                        tvStartMoney.setText("");
                        break;
                    case 1://充值送积分
                        relType.setVisibility(View.VISIBLE);
                        relSendPoint.setVisibility(View.GONE);
                        relDouble.setVisibility(View.VISIBLE);
                        tv5.setText("充值满");
                        tv4.setText("元，送");
                        tv6.setText("积分");
                        tvEndMoney.setText("");
                        tvStartMoney.setText("");
                        break;
                    case 2://消费满就减金额
                        relType.setVisibility(View.VISIBLE);
                        relSendPoint.setVisibility(View.GONE);
                        relDouble.setVisibility(View.VISIBLE);
                        tv5.setText("消费满");
                        tv4.setText("元，减");
                        tv6.setText("金额");
                        tvEndMoney.setText("");
                        tvStartMoney.setText("");
                        break;
                    case 3://消费满就送余额
                        relType.setVisibility(View.VISIBLE);
                        relSendPoint.setVisibility(View.GONE);
                        relDouble.setVisibility(View.VISIBLE);
                        tv5.setText("消费满");
                        tv4.setText("元，送");
                        tv6.setText("余额");
                        tvEndMoney.setText("");
                        tvStartMoney.setText("");
                        break;
                    case 4://消费满就送积分
                        relType.setVisibility(View.VISIBLE);
                        relSendPoint.setVisibility(View.GONE);
                        relDouble.setVisibility(View.VISIBLE);
                        tv5.setText("消费满");
                        tv4.setText("元，送");
                        tv6.setText("积分");
                        // Only this type also clears the point field.
                        etPoint.setText("");
                        tvEndMoney.setText("");
                        tvStartMoney.setText("");
                        break;
                    case 5://积分翻倍
                        // Point doubling shows only the multiple row and leaves the amount fields
                        // as they were.
                        relType.setVisibility(View.GONE);
                        relSendPoint.setVisibility(View.VISIBLE);
                        relDouble.setVisibility(View.GONE);
                        break;
                }
                // The visible label comes from the array entry at the chosen index.
                tvType.setText(type[position]);
                popupWindow1.dismiss();
            }
        }, type);
        popupWindow1.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens a date picker set to today and writes the chosen date, formatted by
     * CommonUtils.getDate, into the given text view, which checkdata later reads as the start or
     * end date.
     */
    private void selectDate(final TextView tv) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        CustomDatePickerDialog dpd = CustomDatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The month is passed on as the picker reports it; CommonUtils.getDate
                        // decides how it is formatted.
                        String date = CommonUtils.getDate(year, monthOfYear, dayOfMonth);
                        tv.setText(date);
                    }
                }, year, month, day, true);
        dpd.setVibrate(true);
        // The picker only offers years from 1920 to 2028.
        dpd.setYearRange(1920, 2028);
        dpd.show(getSupportFragmentManager(), null);
    }


    /**
     * 新增或修改优惠活动
     */
    private void addrechargeactivity() {
        // Builds the request map; CompCode is sent as read, and every other value goes through
        // DESEncryption.encrypt.
        showProgress();
        HashMap<String, Object> textParams = new HashMap<>();
        textParams.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        textParams.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        textParams.put("ActName", DESEncryption.encrypt(name));
        textParams.put("ActTimeType", DESEncryption.encrypt(timePosition + ""));
        textParams.put("ActType", DESEncryption.encrypt(typePosition + ""));
        // ActLimit gets the threshold and ActValue the given or reduced amount; PointMultiple is
        // sent for every type, even when the point field was never checked.
        textParams.put("ActLimit", DESEncryption.encrypt(startMoney));
        textParams.put("ActValue", DESEncryption.encrypt(endMoney));
        textParams.put("PointMultiple", DESEncryption.encrypt(point));
        textParams.put("IsShared", DESEncryption.encrypt(isShare));
        textParams.put("IsDouble", DESEncryption.encrypt(isDouble));
        // Rule 0 sends only the two dates, rules 1 and 2 send only the cleaned day list, and rule
        // 3 sends no time field.
        if (timePosition == 0) {//根据时间类型，对时间字段赋值
            textParams.put("Startdate", DESEncryption.encrypt(startTime));
            textParams.put("Enddate", DESEncryption.encrypt(endTime));
        } else if (timePosition == 1 || timePosition == 2) {
            textParams.put("ActTime", DESEncryption.encrypt(date));
        }
        // The "do" value selects the server action: an edit carries the coupon's ID, an add does
        // not.
        if (isChange) {
            textParams.put("ID", DESEncryption.encrypt(couponBean.getId()));
            textParams.put("do", DESEncryption.encrypt(HttpUrlConstant.ActivityEdit));
        } else {
            textParams.put("do", DESEncryption.encrypt(HttpUrlConstant.ActivityAdd));
        }
        textParams.put("Remark", DESEncryption.encrypt(remark));
        SmartClient smartClient = new SmartClient(this);
        // Posts to the shared interface URL and parses the response into a Result.
        smartClient.post(HttpUrlConstant.Interface(), textParams, new SmartCallback<Result>() {

            @Override
            public void onSuccess(int statusCode, Result dataInfo) {
                // On success it hides the progress indicator, returns RESULT_OK to the launching
                // screen, shows a message and closes this screen.
                dismissProgress();
                setResult(RESULT_OK);
                showMsg("操作成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error_string) {
                // On failure the screen stays open with all inputs kept, and the server's error
                // text is shown, so the user can correct the form and submit again.
                dismissProgress();
                showMsg(error_string);
            }
        }, Result.class);
    }
}
