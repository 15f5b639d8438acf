package com.selsalor.modulebase.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 服务端的时间是数字: 日期 yyyyMMdd (如 PassDate), 时间 yyyyMMddHHmmss (如 CreateTime).
 * 这里把它们转成显示用的字符串, 并给出筛选用的日期段 (yyyy-MM-dd).
 */
public class TimeUtil {

    /**
     * 取数字的前 8 位日期部分: 20240131 或 20240131093000 -> 2024-01-31. 不足 8 位原样返回.
     */
    public static String getTime(long time) {
        String s = String.valueOf(time);
        if (s.length() < 8) {
            return s;
        }
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss. 不足 14 位按 getTime 只显示日期.
     */
    public static String getTimeByLong(long time) {
        String s = String.valueOf(time);
        if (s.length() < 14) {
            return getTime(time);
        }
        return getTime(time) + " " + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
    }

    /**
     * yyyyMMddHHmmss -> yyyy-MM-dd HH:mm
     */
    public static String getTimeDateByLong(long time) {
        String s = getTimeByLong(time);
        return s.length() > 16 ? s.substring(0, 16) : s;
    }

    /**
     * 时间段的开始: yyyyMMddHHmmss -> yyyy-MM-dd HH:mm
     */
    public static String getTimeByLong2(long time) {
        return getTimeDateByLong(time);
    }

    /**
     * 时间段的结束 (与开始同一天): yyyyMMddHHmmss -> HH:mm
     */
    public static String getTimeByLong3(long time) {
        String s = getTimeDateByLong(time);
        return s.length() == 16 ? s.substring(11) : s;
    }

    /**
     * 今天零点, 日期早于它的视为已过期
     */
    public static Date getPointDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 过去 past 天的日期段 {开始, 结束} (yyyy-MM-dd). 开始为 past 天前;
     * toToday 时结束为今天, 否则结束同开始. single 时只返回 {开始}.
     */
    public static String[] getPastDate(int past, boolean toToday, boolean single) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = format.format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, -past);
        String start = format.format(c.getTime());
        if (single) {
            return new String[]{start};
        }
        return new String[]{start, toToday ? today : start};
    }

    /**
     * 月份日期段 {月初, 月末} (yyyy-MM-dd). pastMonth 0 本月, 1 上月.
     * toToday 时本月的结束为今天.
     */
    public static String[] getPastMonthDate(int pastMonth, boolean toToday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = format.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -pastMonth);
        String start = format.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = (toToday && pastMonth == 0) ? today : format.format(c.getTime());
        return new String[]{start, end};
    }

    /**
     * 领取后的有效期说明. nextDay 为 true 时从次日起算.
     */
    public static String timeToShow(boolean nextDay, String validDays) {
        return (nextDay ? "领取次日起" : "领取当日起") + validDays + "天内有效";
    }

    /**
     * 会员生日 yyyy-MM-dd; 未设置 (年为 0) 时为空串
     */
    public static String getMemBirthday(int year, int month, int day) {
        if (year <= 0) {
            return "";
        }
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
