// Small replacement for Android-PickerView 4.x (not served), written from the project's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a {@link com.bigkoo.pickerview.builder.TimePickerBuilder} collects for its picker. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public int cancelColor = Color.parseColor("#057dff");
    public int submitColor = Color.parseColor("#057dff");
    public int textSizeContent = 18;
    public int textColorCenter = Color.parseColor("#2a2a2a");
    /** Kept for the caller's setting; NumberPicker draws its own dividers. */
    public int dividerColor = Color.LTGRAY;
    public int outSideColor = Color.parseColor("#60000000");
    public boolean cancelable = true;
}
