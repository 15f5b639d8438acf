/*
 * Lets the user pick a start and end date, either with the today, last-seven-days and this-month
 * buttons or with a date picker on each date field, and shows both as yyyy-MM-dd text. The confirm
 * button reads the two fields back, rejects a missing or reversed range, and returns them to the
 * caller as the startTime and endTime extras with RESULT_OK. The two text fields are the only
 * state: the buttons and the picker write them, and confirm only reads them.
 */
package com.selsalor.app.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;


import com.selsalor.app.manager.BaseActivity;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 记录筛选：选开始、结束日期（yyyy-MM-dd），以 startTime、endTime 返回给记录页
 */
public class StatisticsFiltrateActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvStartTime;
    private TextView tvEndTime;

    /**
     * Shared by the shortcut buttons and the picker, so both strings compared on confirm always
     * have the same zero-padded shape.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_filtrate);
        tvTitle = findViewById(com.fn.sdk.R.id.tv_title);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        for (int id : new int[]{R.id.btn_today, R.id.btn_week, R.id.btn_month, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_sure}) findViewById(id).setOnClickListener(this);
        tvTitle.setText("筛选");
    }

    @Override
    public void onClick(View view) {
        // Starts as the current moment; each shortcut moves only this start, while setRange always
        // takes today as the end.
        Calendar start = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.btn_today:
                setRange(start);
                break;
            case R.id.btn_week:
                // Six days back plus today makes seven days: on the 10th the range is the 4th to
                // the 10th.
                start.add(Calendar.DAY_OF_MONTH, -6);
                setRange(start);
                break;
            case R.id.btn_month:
                // First day of the current month: on the 10th the range is the 1st to the 10th.
                start.set(Calendar.DAY_OF_MONTH, 1);
                setRange(start);
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                pickDate((TextView) view);
                break;
            case R.id.btn_sure:
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    showMsg("请选择开始和结束日期");
                    return;
                }
                // yyyy-MM-dd 的字符串顺序就是日期顺序
                if (startTime.compareTo(endTime) > 0) {
                    showMsg("开始日期不能晚于结束日期");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("startTime", startTime).putExtra("endTime", endTime));
                finish();
                break;
        }
    }

    private void setRange(Calendar start) {
        tvStartTime.setText(format.format(start.getTime()));
        tvEndTime.setText(format.format(Calendar.getInstance().getTime()));
    }

    private void pickDate(final TextView target) {
        Calendar now = Calendar.getInstance();
        // The picker always opens on today, not on the date already shown in the field.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                Calendar date = Calendar.getInstance();
                // Only year, month and day are replaced; the time of day stays, and the yyyy-MM-dd
                // output drops it anyway.
                date.set(year, month, day);
                target.setText(format.format(date.getTime()));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
