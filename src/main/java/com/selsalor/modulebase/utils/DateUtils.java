/*
 * Formats the numeric yyyyMMdd[HHmmss] strings through TimeUtil and gives today, yesterday, month
 * start and month end as yyyy-MM-dd using the device clock. It also compares yyyy-MM-dd dates and
 * compares millisecond times with today, day by day.
 */
package com.selsalor.modulebase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换. 数字日期为 yyyyMMdd / yyyyMMddHHmmss, 显示为 yyyy-MM-dd / yyyy-MM-dd HH:mm:ss.
 */
public class DateUtils {

    /**
     * yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss; 只有 8 位时 -> yyyy-MM-dd; 其他原样返回.
     */
    public static String getDate(String time) {
        // The text must be all digits, at least 8 of them; anything else, including null, is
        // returned unchanged.
        if (TextUtils.isEmpty(time) || !time.matches("\\d{8,}")) {
            return time;
        }
        // With 8 to 13 digits only the first 8 are used, so the time part is dropped. With 14 or
        // more, digits after the 14th are ignored.
        return time.length() >= 14 ? TimeUtil.getTimeByLong(Long.parseLong(time.substring(0, 14)))
                : TimeUtil.getTime(Long.parseLong(time.substring(0, 8)));
    }

    /**
     * 按 fromPattern 解析, 按 toPattern 输出; 解析失败返回 null
     */
    public static String getDate(String time, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern).parse(time);
            return new SimpleDateFormat(toPattern).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取前 8 位日期: yyyyMMdd[HHmmss] -> yyyy-MM-dd; 其他原样返回
     */
    public static String getYQDate(String time) {
        if (TextUtils.isEmpty(time) || !time.matches("\\d{8,}")) {
            return time;
        }
        return TimeUtil.getTime(Long.parseLong(time.substring(0, 8)));
    }

    public static String getYQDate(long time) {
        return getYQDate(String.valueOf(time));
    }

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    public static String getYestoday() {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so on the first day of a month this gives
        // the last day of the previous one.
        c.add(Calendar.DAY_OF_YEAR, -1);
        return format(c);
    }

    public static String getMonthStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c);
    }

    public static String getMonthEnd() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum follows the current month and leap years, giving 28 to 31.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c);
    }

    /**
     * 结束日期是否早于开始日期 (yyyy-MM-dd)
     */
    public static boolean isEndBefore(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // before is strict, so equal dates give false, and so does unparseable text.
            return format.parse(endTime).before(format.parse(startTime));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 按天比较毫秒时间与今天: 早于今天 -1, 今天 0, 晚于今天 1
     */
    public static int dateCompare(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Zero-padded yyyyMMdd strings sort in date order. signum reduces compareTo's result to
        // -1, 0 or 1.
        int result = format.format(new Date(time)).compareTo(format.format(new Date()));
        return Integer.signum(result);
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
