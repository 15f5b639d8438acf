/*
 * Shows two inline wheel pickers for the start and end of a filter range and returns both as
 * formatted strings. Intent extras decide the mode: condition "day" gives date-only wheels and
 * yyyy-MM-dd text, and anything else gives year-to-minute wheels with seconds fixed at 00 for the
 * start and 59 for the end. isPayoutFilter lifts the 31-day span limit, moves the latest
 * selectable day to the end of the current year, and preselects the wheels from otSelectStart and
 * otSelectEnd. On confirm, both pickers are made to report their values, and then the order and
 * span are checked before the result is set.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lay)
    RoundLinearLayout lay;
    @BindView(R.id.start_framelayout)
    FrameLayout start_framelayout;
    @BindView(R.id.end_framelayout)
    FrameLayout end_framelayout;
    @BindView(R.id.lay_two)
    RoundLinearLayout layTwo;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtv_confirm;

    private TimePickerView startTime;
    private TimePickerView endTime;

    String start_time = "";//开始时间
    String end_time = "";//结束时间

    /**
     * Used only in iniview to read today's year, month and day as integers.
     */
    SimpleDateFormat year = new SimpleDateFormat("yyyy");
    SimpleDateFormat month = new SimpleDateFormat("MM");
    SimpleDateFormat day = new SimpleDateFormat("dd");
    /**
     * mMonth holds the 1-based month parsed from the "MM" pattern.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * Both stay null until returnData makes each picker call its onTimeSelect listener, so the
     * confirm handler must call returnData before comparing them.
     */
    Date start_date, end_date;

    private String condition = "";

    /**
     * 选取时间  年月日时分
     */
    private boolean[] defaultCondition = new boolean[]{true, true, true, true, true, false};
    /**
     * 选取时间  年月日
     */
    private boolean[] dayCondition = new boolean[]{true, true, true, false, false, false};

    /**
     * 当前使用的选取类型
     */
    private boolean[] datetype;

    /**
     * Also controls whether the wheels are preselected from otSelectStart and otSelectEnd, and
     * whether the upper bound moves to the end of the year.
     */
    private boolean isPayoutFilter;//为真时不限制查询时间范围

    /**
     * 默认开始时间
     */
    private String otSelectStart = "";
    /**
     * 默认结束时间
     */
    private String otSelectEnd = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_time);
        ButterKnife.bind(this);
        // condition may be null when the extra is absent; TextUtils.isEmpty guards each use.
        condition = getIntent().getStringExtra("condition");
        isPayoutFilter = getIntent().getBooleanExtra("isPayoutFilter", false);
        otSelectStart = getIntent().getStringExtra("otSelectStart");
        otSelectEnd = getIntent().getStringExtra("otSelectEnd");
        // datetype must be chosen before iniview, because both picker builders read it in setType.
        if (!TextUtils.isEmpty(condition) && condition.equals("day")) {
            datetype = dayCondition;
        } else {
            datetype = defaultCondition;
        }

        iniview();
    }

    private void iniview() {
        Toolbar toobar = initToolbar(toolbar);
        TextView tvTitle = toobar.findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("选择筛选日期");
        String yearString = year.format(new Date());
        String monthString = month.format(new Date());
        String dayString = day.format(new Date());
        String dat = yearString + "   " + monthString + "  " + dayString;
        LogUtils.v("  " + dat);
        mYear = Integer.parseInt(yearString);
        mMonth = Integer.parseInt(monthString);
        mDay = Integer.parseInt(dayString);
        // Both pickers are built and shown at once, each inside its own frame layout.
        startTimePicker();
        endTimePicker();
        rtv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData makes each picker report its current wheel value through
                // onTimeSelect, which fills start_date, end_date and the strings; without these
                // calls the compare below would see null or stale dates.
                startTime.returnData();
                endTime.returnData();

                // compareTo returning 0 is accepted, so equal start and end times pass.
                if (end_date.compareTo(start_date) >= 0) {
                    //间隔多少天
                    int differ = 0;
                    try {
                        // If parsing fails, differ stays 0 and the span check below passes.
                        differ = getDayDiffer(start_date, end_date);
                        LogUtils.d(" 差值 几天: " + differ);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isPayoutFilter) {
                        // For example, days 31 apart pass and days 32 apart are rejected; times of
                        // day are ignored because getDayDiffer compares whole dates.
                        if (differ > 31) {
                            MToast.message(false, "查询时间范围不能超过一个月时间");
                            return;
                        }
                    }

                    // A fresh intent carries back only the two formatted strings.
                    Intent intent = new Intent();
                    intent.putExtra("start_time", start_time);
                    intent.putExtra("end_time", end_time);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MToast.message(false, "开始时间不能大于结束时间");
                }

            }
        });
    }


    /**
     * Counts whole calendar days between two dates by formatting each as yyyy-MM-dd and parsing it
     * back, which drops the time of day. It then divides the millisecond gap by one day and
     * rounds. For example, 23:30 on one day and 00:10 the next become two midnights, giving 1.
     * Rounding also turns a 23- or 25-hour day across a clock change into 1.
     */
    public int getDayDiffer(Date start_date, Date end_date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String d1 = sdf.format(start_date);
        Date dt1 = sdf.parse(d1);
        long t1 = dt1.getTime();

        String d2 = sdf.format(end_date);
        Date dt2 = sdf.parse(d2);
        long t2 = dt2.getTime();

        // 1000*60*60*24 is 86,400,000, which fits in an int before the cast to double.
        int diffDays = (int) Math.round((t2 - t1) / (double) (1000 * 60 * 60 * 24));
        return diffDays;
    }


    /**
     * 选择开始时间
     */
    private void startTimePicker() {
        // Defaults to now and is overwritten only when isPayoutFilter is set and otSelectStart
        // parses.
        Calendar selectedDate = Calendar.getInstance();
        if (isPayoutFilter) {
            if (otSelectStart != null && !TextUtils.isEmpty(otSelectStart)) {
                // Expects year-month-day split by "-"; the month is reduced by 1 because Calendar
                // months start at 0, and any parse or index error leaves the current time.
                String[] dateSplit = otSelectStart.split("-");
                try {
                    selectedDate.set(Integer.parseInt(dateSplit[0]),
                            Integer.parseInt(dateSplit[1]) - 1, Integer.parseInt(dateSplit[2]));
                } catch (Exception ignored) {

                }
            }
        }
        //可选范围
        Calendar endDate = Calendar.getInstance();
        // Without isPayoutFilter the upper bound stays the current moment, so future times can't
        // be picked.
        if (isPayoutFilter) {
            // The end of this year. Calendar month 11 is December.
            endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        }
        Calendar startDate = Calendar.getInstance();
        // Fixes the earliest selectable day at the first day of this year; month 0 is January.
        startDate.set(2010, 0, 1);

        Calendar nowDate = Calendar.getInstance();
        nowDate.set(mYear, mMonth, mDay);
        // The builder's listener runs when returnData is called from the confirm handler.
        startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                start_date = date;
                if (!TextUtils.isEmpty(condition) && condition.equals("day")) {
                    // Day mode keeps only the date; otherwise getstartTime pins the seconds to 00.
                    start_time = getTime(date);
                } else {
                    start_time = getstartTime(date);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(datetype)
                .setLabel("年", "月", "日", "时", "分", "")

                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.themebg))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(start_framelayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)

                .build();
        // Together with setOutSideCancelable(false) in the builder, this keeps the back key and
        // outside taps from closing the inline picker.
        startTime.setKeyBackCancelable(false);
        startTime.show(false);
    }

    /**
     * 选择结束时间
     */
    private void endTimePicker() {
        // Mirrors startTimePicker, but preselects from otSelectEnd and reports into end_date and
        // end_time.
        Calendar selectedDate = Calendar.getInstance();
        if (isPayoutFilter) {
            if (otSelectEnd != null && !TextUtils.isEmpty(otSelectEnd)) {
                String[] dateSplit = otSelectEnd.split("-");
                try {
                    selectedDate.set(Integer.parseInt(dateSplit[0]),
                            Integer.parseInt(dateSplit[1]) - 1, Integer.parseInt(dateSplit[2]));
                } catch (Exception ignored) {

                }
            }
        }
        //可选范围
        Calendar endDate = Calendar.getInstance();
        if (isPayoutFilter) {
            endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);

        Calendar lastDate = Calendar.getInstance();
        lastDate.set(mYear, mMonth, mDay);
        endTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                end_date = date;
                if (!TextUtils.isEmpty(condition) && condition.equals("day")) {
                    end_time = getTime(date);
                } else {
                    // Outside day mode the seconds are pinned to 59, so an end picked at 10:15
                    // becomes "… 10:15:59" and covers that whole minute.
                    end_time = getendTime(date);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(datetype)
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.themebg))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(end_framelayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();
        endTime.setKeyBackCancelable(false);
        endTime.show(false);
    }


    /**
     * For example, 14:05 becomes "yyyy-MM-dd 14:05:00" with the picked date filled in.
     */
    private String getstartTime(Date dat) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        return format.format(dat);
    }

    private String getendTime(Date dat) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:59");
        return format.format(dat);
    }

    /**
     * 默认时间格式  yyyy-MM-dd
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Used for both ends in day mode, so the start and end strings have no time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
