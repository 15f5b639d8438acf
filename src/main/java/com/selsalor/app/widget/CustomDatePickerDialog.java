/*
 * Date picker dialog with a factory that returns this subclass, already initialized with the
 * listener, start date and vibrate flag.
 */
package com.selsalor.app.widget;

import com.fourmob.datetimepicker.date.DatePickerDialog;

/**
 * 日期选择对话框（fourmob DatePickerDialog），newInstance 返回本类型
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public static CustomDatePickerDialog newInstance(OnDateSetListener onDateSetListener, int year, int month,
                                                     int day, boolean vibrate) {
        CustomDatePickerDialog dialog = new CustomDatePickerDialog();
        dialog.initialize(onDateSetListener, year, month, day, vibrate);
        return dialog;
    }
}
