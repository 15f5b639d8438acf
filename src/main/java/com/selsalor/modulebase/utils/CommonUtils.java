/*
 * Static helpers for an Android app: regex checks of user input, date and time formatting and
 * parsing with SimpleDateFormat, screen, network and foreground-task queries, text watchers that
 * keep price fields to two decimals, click debouncing, and decimal arithmetic done through
 * BigDecimal. The debounce methods share the static fields lastClickTime and lastView, so a call
 * to any of them moves the reference point the others measure from. The two-place and three-place
 * number formatters pass their output through deletePoopZero to strip trailing zeros. Several
 * methods reach the application context through UIUtils.getContext() instead of taking a
 * parameter.
 */
package com.selsalor.modulebase.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CommonUtils {
    /**
     * Time of the last call to any debounce method, in epoch milliseconds. It starts at 0, so the
     * first call sees a gap of many years and reports a slow click; each of isFastClick,
     * isSMFastClick, isFasterClickT and both isFasterClick overloads overwrite it.
     */
    private static long lastClickTime;

    /**
     * View id passed to the last isFasterClick call, -1 before any call; the other debounce
     * methods neither read nor update it.
     */
    private static int lastView = -1;

    /**
     * True only when the storage state string equals MEDIA_MOUNTED; any other state, including a
     * read-only mount, gives false.
     */
    public static boolean isExitsSdcard() {
        String status = Environment.getExternalStorageState();

        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 电话号码验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumber(String str) {
        Pattern p1;
        Matcher m;
        boolean b;
        // Requires the whole string to be eleven digits: "1", then one of 3, 4, 5, 7 or 8, then
        // nine more digits. For example "13800000000" passes, while "12800000000" and a ten-digit
        // string fail.
        p1 = Pattern.compile("^(1[34578])\\d{9}$"); // 验证手机号
        m = p1.matcher(str);
        b = m.matches();
        return b;
    }

    public static boolean isCorrectSpecyName(String str) {
        //只能输入中英文，“·”，“.”，数字，全角（），半角（），‘-’，‘【，】’，‘|’，默认不超过20个字符
        Pattern p = Pattern.compile("^[a-zA-Z0-9_\\u4E00-\\u9FA5\\s\\·\\.\\（\\）\\-\\【\\】\\|\\(\\)]{0,20}$");
        // matches() tests the whole string against the class-and-length pattern, so an empty
        // string passes and a 21-character name fails.
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isNumeric(String str) {
        // The pattern allows zero digits, so "" is numeric here, while a sign, a space or a
        // decimal point makes the result false; getStr relies on this test to choose its masking
        // rule.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    // 验证邮箱的正则表达式
    public static boolean isEmail(String email) {
        try {
            String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            Pattern p = Pattern.compile(str);
            Matcher m = p.matcher(email);
            return m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 使用系统时间作为file名称
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names look like IMG_ followed by eight date digits,
        // "_" and six time digits; two calls within the same second produce the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        // When the image folder exists or can be created, the file goes there; otherwise the path
        // falls back to DCIM/Camera, a folder this method does not create.
        if (cretaeImagePath()) {
            return Environment.getExternalStorageDirectory() + "/CallX/Image/" + dateFormat.format(date) + ".jpg";
        }
        return Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + dateFormat.format(date) + ".jpg";
    }

    /**
     * True when the folder already exists or mkdirs succeeds; false when mkdirs fails or any step
     * throws.
     */
    public static boolean cretaeImagePath() {
        try {
            final File imgPath = new File(Environment.getExternalStorageDirectory() + "/CallX/Image");
            if (!imgPath.exists()) {
                return imgPath.mkdirs();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Looks up the platform's internal status_bar_height dimension by reflection and resolves it
     * to pixels through the application resources. If the class or field cannot be reached, the
     * exception is only printed and the method returns 0, so callers must accept 0 as a possible
     * height.
     */
    @SuppressWarnings("unchecked")
    public static int getStatusBarHeight() {
        int statusbar_height = 0;

        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds the resource id as an int; going through toString and
            // parseInt converts the boxed value back to an int.
            int x = Integer.parseInt(field.get(o).toString());
            statusbar_height = UIUtils.getContext().getResources().getDimensionPixelOffset(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.d("status_bar_height:" + statusbar_height);
        return statusbar_height;
    }

    /**
     * A null context gives false. Otherwise the result is NetworkInfo.isAvailable() of the active
     * network, and no active network at all also gives false.
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }

        return false;
    }

    /**
     * 获取Context所在窗口的宽度
     *
     * @param activity 窗口的上下文环境
     * @return 窗口的宽度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context activity) {
        // Width in pixels of the WindowManager's default display, through the deprecated
        // Display.getWidth().
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 获取Context所在窗口的高度
     *
     * @param activity 窗口的上下文环境
     * @return 窗口的高度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context activity) {
        // Height in pixels of the WindowManager's default display, through the deprecated
        // Display.getHeight().
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * 获得窗口的宽度和高度
     *
     * @param cx 窗口的上下文环境
     * @return 分辨率的长度和宽度的集合
     */
    public static int[] getScreen(Context cx) {
        // Index 0 holds widthPixels and index 1 holds heightPixels, both read from the resources'
        // DisplayMetrics.
        int[] wh = new int[2];
        // 获取分辨率
        DisplayMetrics dm = new DisplayMetrics();
        dm = cx.getResources().getDisplayMetrics();
        wh[0] = dm.widthPixels;
        wh[1] = dm.heightPixels;
        return wh;
    }

    /**
     * 根据时间得到日期
     *
     * @param d
     * @param pattern yyyy-MM-dd  yyyy-MM-dd hh:mm  MM-dd等
     * @return
     */
    public static String getDateStr(long d, String pattern) {
        // Formats epoch milliseconds with the caller's pattern in the default time zone; the
        // GregorianCalendar round trip yields the same instant that was passed in.
        Date date = new Date(d);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(calendar.getTime());
    }


    /**
     * 根据时间得到日期
     */
    public static String getDateStr(long d) {
        // Both the current time and d are formatted as yyyy-MM-dd; when they match, the result is
        // the time of d as "HH:mm", otherwise its "MM-dd". For example, a value from earlier today
        // at 09:30 gives "09:30", while one from yesterday gives its month and day. A value from
        // another year on today's month and day also gives "MM-dd", because the comparison uses
        // the full date.
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String now = format.format(calendar.getTime());

        calendar.setTime(new Date(d));
        String today = format.format(calendar.getTime());
        if (now.equals(today)) {
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            return format2.format(calendar.getTime());
        } else {
            SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
            return format2.format(calendar.getTime());
        }
    }

    /**
     * 将时间格式化为 时分
     */
    public static String getDateTime(long d) {

        // 24-hour clock: a time of 1:05 pm gives "13:05".
        SimpleDateFormat format2 = new SimpleDateFormat(
                "HH:mm");
        return format2.format(new Date(d));
    }

    /**
     * 将时间格式化为 年月日
     */
    public static String getDateDay(long d) {

        SimpleDateFormat format2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        return format2.format(new Date(d));
    }

    /**
     * 将时间格式化为 年月日时分
     */
    public static String getFullTime(long d) {

        SimpleDateFormat format2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return format2.format(new Date(d));
    }


    /**
     * 生日转成时间戳
     *
     * @param dateString 形如：1999-01-30
     */
    public static long getBirthTimestamp(String dateString) {
        // Parses at midnight in the default time zone. A string that cannot be parsed returns the
        // current time instead of throwing, so a caller receives "now" for bad input. Default
        // SimpleDateFormat parsing is lenient, so an out-of-range month rolls into the next year
        // rather than failing.
        SimpleDateFormat simple = new SimpleDateFormat(
                "yyyy-MM-dd");

        Date date = null;
        try {
            date = simple.parse(dateString);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    /**
     * 日期调整
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
    public static String getDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as Calendar uses, so 1 is added before printing; the test is
        // "< 9" because values 0 to 8 become the one-digit months 1 to 9. For example (y, 8, 5)
        // gives "y-09-05" and (y, 9, 12) gives "y-10-12".
        String dateFormat = null;
        if (monthOfYear < 9) {
            if (dayOfMonth < 10) {
                dateFormat = year
                        + "-0"
                        + (monthOfYear + 1)
                        + "-0" + dayOfMonth;
            } else {
                dateFormat = year
                        + "-0"
                        + (monthOfYear + 1)
                        + "-" + dayOfMonth;
            }
        } else {
            if (dayOfMonth < 10) {
                dateFormat = year
                        + "-" + (monthOfYear + 1)
                        + "-0" + dayOfMonth;
            } else {
                dateFormat = year
                        + "-" + (monthOfYear + 1)
                        + "-" + dayOfMonth;
            }
        }
        return dateFormat;
    }

    /**
     * 日期转成时间戳
     *
     * @param dateString 形如：1999-01-30
     */
    public static long getTime(String dateString, String formart) {
        // Uses the same fallback as getBirthTimestamp, but with the caller's pattern; an invalid
        // pattern makes the SimpleDateFormat constructor throw IllegalArgumentException, which
        // this catch does not handle.
        SimpleDateFormat simple = new SimpleDateFormat(formart);

        Date date = null;
        try {
            date = simple.parse(dateString);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    /**
     * 时间调整
     *
     * @param hour
     * @param minute
     * @return
     */
    public static String getTime(int hour,
                                 int minute) {
        // Pads hour and minute to two digits each: (7, 5) gives "07:05", (7, 30) gives "07:30" and
        // (12, 30) gives "12:30".
        String dateFormat = null;

        if (hour < 10) {
            if (minute < 10) {
                dateFormat = "0" + hour
                        + ":" + "0" + minute;
            } else {
                dateFormat = "0" + hour
                        + ":" + minute;
            }
        } else {
            if (minute < 10) {
                dateFormat = hour
                        + ":" + "0" + minute;
            } else {
                dateFormat = hour
                        + ":" + minute;
            }
        }

        return dateFormat;
    }

    /**
     * 设置小数点后两位
     *
     * @param editText
     * @param maxNum
     * @param context
     * @param prompt
     */
    public static void setPricePoint(final EditText editText, final String maxNum, final Context context, final String prompt) {
        // Each call adds another watcher to the field; the rules run in onTextChanged, and every
        // setText below fires the watcher again with the corrected text.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the digits after the point; more than two cuts the text. For example
                // "12.345" has 6 - 1 - 2 = 3 decimals, so it becomes "12.34" and the caret moves
                // to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A field holding only "." becomes "0." with the caret after the point;
                // substring(0) returns the whole trimmed string.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than "." is cut back to "0", so "05"
                // becomes "0". The early return skips the maximum check for that keystroke.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
                // Compares the possibly shortened text with maxNum as floats; when it is larger,
                // the field is replaced by maxNum and the prompt is shown as a short toast. maxNum
                // must be parseable by Float.valueOf.
                if (!TextUtils.isEmpty(s)){
                    if (Float.valueOf(s.toString()) > Float.valueOf(maxNum)) {
                        editText.setText(maxNum);
                        Toast.makeText(context, prompt, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置小数点后两位
     *
     * @param editText
     */
    public static void setPricePoint(final EditText editText) {
        // Applies the same decimal, lone-point and leading-zero rules as the four-argument
        // overload, with no upper limit and no toast.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 保留两位小数
     *
     * @param value
     */
    public static double getDouble(String value) {
        // DecimalFormat rounds the exact BigDecimal half-even: "2.345" gives 2.34 and "2.355"
        // gives 2.36. A value that BigDecimal cannot parse throws NumberFormatException to the
        // caller.
        NumberFormat format = new DecimalFormat("0.00");
        BigDecimal bigDecimal = new BigDecimal(value);
        String distance = format.format(bigDecimal);
        System.out.println(distance);
        return (Double.valueOf(distance));
    }

    /**
     * 判断最近活动Activity
     *
     * @param cls
     */
    public static boolean isTopActivity(String cls) {
        boolean flag = false;
        // Reads the top activity of the most recent task and matches by substring, so cls "Main"
        // is true for any class name that contains "Main".
        ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String className = cn.getClassName();

        if (className.contains(cls)) {
            flag = true;
        }

        return flag;
    }

    public static boolean isRunningForeground() {
        // True only when the top task's package equals this fixed package name.
        String packageName = "com.ivfox.callx";
        ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(packageName)) {
            return true;
        }

        return false;
    }

    /**
     * True when at most 800 ms have passed since the last debounce call of any kind. The time is
     * updated on every call, so taps 500 ms apart all count as fast after the first.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 800;
    }

    /**
     * Same rule as isFastClick with a 1500 ms window, sharing the same lastClickTime.
     */
    public static boolean isSMFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1500;
    }

    /**
     * Clamps the window: 40 or less becomes 40, and above 2600 becomes 2200, while values from
     * 2201 to 2600 are kept. For example space 3000 becomes 2200, and a 2300 ms gap then returns
     * false. A gap of exactly 0 ms also returns false, because the test requires 0 < gap.
     */
    public synchronized static boolean isFasterClickT(long space) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (space <= 40)
            space = 40;
        if (space > 2600)
            space = 2200;
        if (0 < timeD && timeD < space) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * A view id different from the previous one resets the clock and returns false, so the first
     * tap on each view is never treated as fast. For the same view, l is clamped to 40..2000 and
     * the result is true when 0 < gap < l; both paths record the time and the view.
     */
    public synchronized static boolean isFasterClick(int viewId, long l) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (viewId != CommonUtils.lastView) {
            lastClickTime = time;
            CommonUtils.lastView = viewId;
            return false;
        }
        if (l <= 40)
            l = 40;
        if (l > 2000)
            l = 2000;
        if (0 < timeD && timeD < l) {
            lastClickTime = time;
            CommonUtils.lastView = viewId;
            return true;
        }
        lastClickTime = time;
        CommonUtils.lastView = viewId;
        return false;
    }

    /**
     * 判断双击
     *
     * @param viewId
     * @return
     */
    public synchronized static boolean isFasterClick(int viewId) {
        // Same per-view rule as the two-argument overload with a fixed 1000 ms window: for the
        // same view, a 999 ms gap is true and a 1000 ms gap is false.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (viewId != CommonUtils.lastView) {
            lastClickTime = time;
            CommonUtils.lastView = viewId;
            return false;
        }
        if (0 < timeD && timeD < 1000) {
            lastClickTime = time;
            CommonUtils.lastView = viewId;
            return true;
        }
        lastClickTime = time;
        CommonUtils.lastView = viewId;
        return false;
    }


    /**
     * 从assets 文件夹中获取文件并读取数据
     *
     * @param fileName
     * @return
     */
    public static String getFromAssets(String fileName) {
        // Sizes the buffer from available() and decodes the whole asset as UTF-8. Any exception
        // returns a fixed Chinese error message instead of throwing, so callers receive that text
        // in place of file contents.
        String result = "";
        try {
            InputStream in = UIUtils.getContext().getResources().getAssets()
                    .open(fileName);
            // 获取文件的字节数
            int lenght = in.available();
            // 创建byte数组
            byte[] buffer = new byte[lenght];
            // 将文件中的数据读到byte数组中
            int offset = 0;
            int count;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or read returns 0 or -1.
            while (offset < lenght && (count = in.read(buffer, offset, lenght - offset)) > 0) {
                offset += count;
            }
            result = new String(buffer, "UTF-8");
            in.close();


        } catch (Exception e) {
            LogUtils.d("数据获取异常");
            e.printStackTrace();

            return "读取错误，请检查文件名";
        }
        return result;
    }

    /**
     * Exactly one DAY_OF_WEEK branch matches and gives the Chinese weekday name. If sdate cannot
     * be parsed as yyyy-MM-dd, the calendar keeps the current time and today's weekday is
     * returned.
     */
    public static String getWeek(String sdate) {
        // 再转换为时间
        String sweek = "";
        SimpleDateFormat c = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(c.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            sweek = sweek + "星期日";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            sweek = sweek + "星期一";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            sweek = sweek + "星期二";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            sweek = sweek + "星期三";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            sweek = sweek + "星期四";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            sweek = sweek + "星期五";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            sweek = sweek + "星期六";
        }

        return sweek;
    }

    /**
     * All-digit strings longer than five characters keep the first 3 and last 2 digits:
     * "13812345678" becomes "138****78", while digit strings of five or fewer are unchanged. Other
     * strings of length 2 become the first character plus "*", and those of length 3 or more keep
     * the first and last characters around one "*", so "abcd" becomes "a*d". Null or empty input
     * gives "".
     */
    public static String getStr(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        if (isNumeric(data)) {
            if (data.length() > 5) {
                data = data.substring(0, 3) + "****"
                        + data.substring(data.length() - 2);
            }
        } else {
            if (data.length() == 2) {
                data = data.substring(0, 1) + "*";
            } else if (data.length() >= 3) {
                data = data.substring(0, 1) + "*"
                        + data.substring(data.length() - 1);
            }
        }

        return data;
    }

    /**
     * 获取错误码
     *
     * @param str
     * @return
     */
    public static String getErrorMsg(String str) {

        // Text that is not an integer gives the generic message with str appended. Integers of 99
        // or less, negatives included, give "". Above 99, listed codes map to their own messages,
        // for example "157" to the phone-number-exists text, and any other code such as "500"
        // gives the generic message.
        if (!isInteger(str)) {
            return "操作失败，请联系商家" + str;
        }

        if (str.equals(""))
            return "操作失败，请联系商家";

        if (Integer.valueOf(str) > 99) {

            if (Integer.valueOf(str) == 201)
                return "等级相同无需修改";
            else if (Integer.valueOf(str) == 134)
                return "次数不足";
            else if (Integer.valueOf(str) == 140)
                return "产品类别重复";
            else if (Integer.valueOf(str) == 198)
                return "未查询到条码信息";
            else if (Integer.valueOf(str) == 199)
                return "缺少参数：条形码";
            else if (Integer.valueOf(str) == 141)
                return "商品编号重复 ";
            else if (Integer.valueOf(str) == 143)
                return "产品名称重复";
            else if (Integer.valueOf(str) == 144)
                return "产品可退货数量不足";
            else if (Integer.valueOf(str) == 148)
                return "产品名称重复 ";
            else if (Integer.valueOf(str) == 150)
                return "礼品库存不足 ";
            else if (Integer.valueOf(str) == 156)
                return "订单查询失败 ";
            else if (Integer.valueOf(str) == 157)
                return "手机号已存在";
            else if (Integer.valueOf(str) == 158)
                return "手机号已被其他企业使用";
            else if (Integer.valueOf(str) == 159)
                return "等级名称重复 ";
            else if (Integer.valueOf(str) == 160)
                return "撤单密码错误 ";

            return "操作失败，请联系商家";
        }

        return "";
    }

    /**
     * 判断字符串是否是整数
     *
     * @param value
     * @return
     */
    public static boolean isInteger(String value) {
        // Optional sign followed by digits; with both anchors in the pattern, find() succeeds only
        // when the whole string matches, so "+12" is true and "1.0" or "" is false.
        Pattern pattern = Pattern.compile("^[+-]?[0-9]+$");
        return pattern.matcher(value).find();
    }

    /**
     * 去掉字母、数字和中文以外的字符，并过滤前后空格
     *
     * @param str
     * @return
     */

    public static String stringFilter(String str) throws PatternSyntaxException {
        // Deletes every character outside ASCII letters, digits and the U+4E00..U+9FA5 range that
        // isChinese also uses, spaces and punctuation included. For example "a-b 中!" becomes
        // "ab中".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    public static BigDecimal CheckPrecision(int precision, String value) {
        BigDecimal tempBig = new BigDecimal(value);
        return null;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // PNG is lossless, so the quality argument 100 has no effect on the output; bm must be
        // non-null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * 生成富文本字段 不同字体可以显示不同颜色
     *
     * @param text        待生成字串
     * @param textColor   字串字体颜色:比如 #FF0000,颜色数组可以比文本数组少或者为null
     * @param textSize    字串字体大小，字体数组可以比文本数组少或者为null
     * @return :SpannableStringBuilder, 可以使用：
     *  textview.setText(CommonUtils.createSpannableString(text,
     * new String[]{"#136dac", "#f95e4a"}));
     */
    public static SpannableStringBuilder createSpannableString(String[] text, String[] textColor, int textSize[]) {
        // Element i of text is styled from element i of each array. A size is applied only when it
        // is positive, and AbsoluteSizeSpan's true flag treats it as dip. A color is applied only
        // when its string is non-empty. Indexes past the end of either array, or a null array,
        // leave defaults. Empty text pieces are skipped, but the index still advances, so colors
        // and sizes stay aligned with their text. Any exception, such as an unparseable color or a
        // null element, is printed and the method returns null.
        try {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            for (int i = 0, length = text.length; i < length; i++) {
                if (text[i].length() > 0) {
                    SpannableString tempSpan = new SpannableString(text[i]);
                    if (textSize != null && i < textSize.length) {
                        final int size = textSize[i];
                        if (size > 0)
                            tempSpan.setSpan(new AbsoluteSizeSpan(size, true), 0, text[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (textColor != null && i < textColor.length) {
                        String color = textColor[i];
                        if (color.length() > 0) {
                            tempSpan.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    spannableString = spannableString.append(tempSpan);
                }
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 四舍五入保留三位小数，去掉末尾多余的0
     *
     * @param number
     * @return
     */
    public static String convertNumberToString(final double number) {
        // Formats to three decimals in the default locale, then drops trailing zeros by
        // reformatting: 1.230 gives "1.23", 1.500 gives "1.5", and 2.000 gives "2" through
        // rounding to a whole number.
        String result = null;

        result = String.format("%.3f", number);

        String lastNumberStr = result.substring(result.length() - 1);
        if (lastNumberStr.equals("0")) {
            lastNumberStr = result.substring(result.length() - 2, result.length() - 1);

            if (lastNumberStr.equals("0")) {
                lastNumberStr = result.substring(result.length() - 3, result.length() - 2);

                if (lastNumberStr.equals("0")) {
                    // Reached when all three decimals print as zero, for example 2.0004 prints
                    // "2.000" and Math.round gives "2".
                    result = String.format("%d", Math.round(number));
                } else {
                    result = String.format("%.1f", number);
                }
            } else {
                result = String.format("%.2f", number);
            }
        }


        return result;
    }

    /**
     * 四舍五入到指定的小数位，去掉末尾的0和小数点
     *
     * @param number
     * @param values
     * @return
     */
    public static String convertNumberToString(final double number, final int values) {
        // Rounds to the given number of decimals, then strips trailing zeros: (3.14159, 2) gives
        // "3.14", (2.5, 3) gives "2.500" and then "2.5", and (4.0, 2) gives "4.00" and then "4".
        String result = String.format("%." + values + "f", number);

        // 没有小数部分时不去掉末尾的0
        if (!result.contains(".")) {
            // Output without a point, as with 0 decimals, is returned unchanged, so "10" keeps its
            // zero.
            return result;
        }

        int length = result.length();
        // Drops one trailing "0" per pass; the first non-zero character ends the loop, and when
        // that character is the point it is dropped too. The length check keeps the index from
        // going below zero.
        do {
            String lastNumberStr = result.substring(length - 1, length);
            if (lastNumberStr.equals("0")) {
                result = result.substring(0, length - 1);
            } else {
                if (lastNumberStr.equals(".")) {
                    result = result.substring(0, length - 1);
                }
                break;
            }

            length--;

            if (length == 0)
                break;
        } while (true);


        return result;
    }

    /**
     * 检查是否过期
     *
     * @param passDate
     * @return
     */
    public static boolean checkExpired(String passDate) {
        // Null, empty or "0" counts as not expired. Otherwise passDate must be yyyyMMdd; if it
        // cannot be parsed, the result is expired.
        LogUtils.v("  PassDate:  " + passDate);
        if (TextUtils.isEmpty(passDate)) {
            return false;
        }

        if ("0".equals(passDate)) {
            return false;
        }

        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Formatting now and parsing it back drops the time of day, so both dates are midnight
        // values and the comparison is by whole day.
        String nowDate = df.format(new Date());

        Date validDateDate = null;
        Date nowDateDate = null;
        try {
            validDateDate = df.parse(passDate);
            nowDateDate = df.parse(nowDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (validDateDate == null) {
            LogUtils.e(" 这里 ");
            return true;
        }
        int result = validDateDate.compareTo(nowDateDate);
        LogUtils.v(" result: " + result);
        // A result of 0 means the expiry day is today, which still counts as valid; only a day
        // strictly before today counts as expired.
        if (result >= 0) {
            LogUtils.e(" 这里 ");
            return false;
        } else {
            LogUtils.e(" 这里 ");
            return true;
        }
    }

    /**
     * Adds months, then years, then days, and formats the result as yyyyMMdd. Calendar clamps to
     * the end of the month, so day 31 moved one month into a 30-day month lands on day 30, and the
     * order of the adds can change the result. A null originDate throws inside the try, so "" is
     * returned.
     */
    public static String getSpecificDate(Date originDate, int year, int month, int day) {
        String date = "";
        try {
            SimpleDateFormat now = new SimpleDateFormat("yyyyMMdd");
            Calendar ca = Calendar.getInstance();
            ca.setTime(originDate);


            ca.add(Calendar.MONTH, month);
            ca.add(Calendar.YEAR, year);
            ca.add(Calendar.DAY_OF_MONTH, day);

            date = now.format(ca.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String timeDeal(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Removes every "-", ":" and space, so text shaped like "yyyy-MM-dd HH:mm" becomes 12
            // digits; input that is null, empty or made only of those characters gives "".
            String temp = time.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
            if (!TextUtils.isEmpty(temp)) {
                return temp;
            }
        }

        return "";
    }

    /**
     * 判断中文的个数
     *
     * @param str -- 输入的字符串
     * @return --- 返回中文的个数
     */
    public static int chineseNum(String str) {
        // Counts chars in the range that isChinese accepts. A character outside the Basic
        // Multilingual Plane is stored as two surrogate chars outside that range, so it is not
        // counted.
        int num = 0;
        if (TextUtils.isEmpty(str)) {
            return num;
        }
        char[] strChar = str.toCharArray();

        for (int i = 0, length = strChar.length; i < length; i++) {
            if (isChinese(strChar[i])) {
                num++;
            }
        }

        return num;
    }

    public static double getDoubleValue(String value) {
        // Null or empty gives 0, and an unparseable string also gives 0 silently, so "abc" and "0"
        // produce the same result.
        double doubleVa = 0;
        if (TextUtils.isEmpty(value)) {
            return doubleVa;
        }

        try {
            doubleVa = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return doubleVa;
    }

    //4舍五入保留小数
    public static double doubleHalfUp(double num, int scale) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is taken as exactly 2.675 and
        // rounds half-up to 2.68 at scale 2. NaN or an infinity throws NumberFormatException.
        BigDecimal NumBig = BigDecimal.valueOf(num);
        if (NumBig != null) {
            return NumBig.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return 0;
        }
    }

    public static String doubleHalfUpStr(double num, int scale) {
        BigDecimal NumBig = BigDecimal.valueOf(num);
        if (NumBig != null) {
            // Zero returns "0" without a scale. Otherwise toString keeps the scale's trailing
            // zeros: (1.5, 2) gives "1.50".
            if(NumBig.doubleValue()==0)
                return "0";
            else
                return NumBig.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0";
        }
    }

    //精确加法
    public static double doubleSum(double num1, double num2) {
        // Adds the decimal forms of the two doubles, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.add(NumBig2).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * The string keeps the larger of the two input scales: 1.0 + 2.0 gives "3.0", and 0.1 + 0.2
     * gives "0.3".
     */
    public static String doubleSumStr(double num1, double num2) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.add(NumBig2).toString();
        } else {
            return "0";
        }
    }

    /**
     * Adds, then rounds half-up: (1.005, 0.0, 2) gives 1.01, because valueOf keeps 1.005 exact.
     */
    public static double doubleSum(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.add(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * Like the three-argument doubleSum, but returns the rounded string with trailing zeros: (1.2,
     * 0.3, 2) gives "1.50".
     */
    public static String doubleSumStr(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.add(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0";
        }
    }

    /**
     * Subtracts the decimal forms, then rounds half-up: (0.3, 0.1, 1) gives 0.2.
     */
    public static double doubleMinus(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.subtract(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * String version of the scaled subtraction; (0.3, 0.1, 3) gives "0.200", trailing zeros
     * included.
     */
    public static String doubleMinusStr(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.subtract(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0";
        }
    }

    /**
     * Subtraction without rounding: 0.3 - 0.1 gives 0.2, not 0.19999999999999998.
     */
    public static double doubleMinus(double num1, double num2) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.subtract(NumBig2).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * The result's scale is the larger input scale: 5.0 - 2.0 gives "3.0".
     */
    public static String doubleMinusStr(double num1, double num2) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.subtract(NumBig2).toString();
        } else {
            return "0";
        }
    }

    /**
     * Multiplies the decimal forms: 1.1 × 1.1 gives 1.21 instead of 1.2100000000000002.
     */
    public static double doubleMulti(double num1, double num2) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.multiply(NumBig2).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * The scales add: 2.0 × 3.0 gives "6.00", and 1.1 × 1.1 gives "1.21".
     */
    public static String doubleMultiStr(double num1, double num2) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.multiply(NumBig2).toString();
        } else {
            return "0";
        }
    }

    /**
     * Multiplies, then rounds half-up: (1.25, 1.1, 2) computes 1.375 and gives 1.38.
     */
    public static double doubleMulti(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.multiply(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * String version of the scaled product; (2.0, 3.0, 0) gives "6".
     */
    public static String doubleMultiStr(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            return NumBig1.multiply(NumBig2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0";
        }
    }

    /**
     * A zero divisor returns 0 instead of throwing. The scale is required because a quotient such
     * as 10 / 3 has no end: (10, 3, 2) gives 3.33 and (2, 3, 2) gives 0.67.
     */
    public static double doubleDivide(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            if(NumBig2.doubleValue()==0)
                return 0;
            return NumBig1.divide(NumBig2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * Same as doubleDivide but returns the string, "0" for a zero divisor; (1, 4, 3) gives
     * "0.250".
     */
    public static String doubleDivideStr(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            if(NumBig2.doubleValue()==0)
                return "0";
            return NumBig1.divide(NumBig2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0";
        }
    }

    /**
     * ROUND_DOWN truncates toward zero: (2, 3, 2) gives 0.66 and (-2, 3, 2) gives -0.66.
     */
    public static double doubleDivideSub(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            if(NumBig2.doubleValue()==0)
                return 0;
            return NumBig1.divide(NumBig2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * Truncating division as a string; (1, 8, 2) gives "0.12", and a zero divisor gives "0".
     */
    public static String doubleDivideSubStr(double num1, double num2, int scale) {
        BigDecimal NumBig1 = BigDecimal.valueOf(num1);
        BigDecimal NumBig2 = BigDecimal.valueOf(num2);

        if (NumBig1 != null && NumBig2 != null) {
            if(NumBig2.doubleValue()==0)
                return "0";
            return NumBig1.divide(NumBig2, scale, BigDecimal.ROUND_DOWN).toString();
        } else {
            return "0";
        }
    }

    /**
     * 格式化小数点数值,保留两位
     *
     * @param number
     * @return
     */
    public static String formatFloatNumber(double number) {
        // Zero returns "0" directly. Otherwise DecimalFormat rounds to two places with its default
        // half-even mode and deletePoopZero strips zeros: 1.5 gives "1.50", then "1.5", and 3.0
        // gives "3".
        if(number==0)
            return "0";

        DecimalFormat df = new DecimalFormat("######0.00");
        return deletePoopZero(df.format(number));
    }

    /**
     * 格式化小数点数值,保留三位
     *
     * @param number
     * @return
     */
    public static String formatFloatThreeNumber(double number) {
        // Three places, then zero stripping: 0.1234 gives "0.123" and 2.0 gives "2"; any exception
        // gives "0".
        try {
            if(number==0)
                return "0";

            DecimalFormat df = new DecimalFormat("######0.000");
            return deletePoopZero(df.format(number));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Splits at the point and strips trailing zeros from the fraction: "12.500" gives "12.5" and
     * "3.000" gives "3". Text without a point comes back unchanged. Text with no fraction piece,
     * such as "5." or null, throws inside the try and the method returns "".
     */
    public static String deletePoopZero(String str) {
        String result = "";
        try {
            if (str.indexOf(".") == -1) {
                return str;
            } else {
                String firstStr = str.split("\\.")[0];
                String snowStr = str.split("\\.")[1];
                if (!TextUtils.isEmpty(snowStr)) {

                    int counter = 0;
                    int length = snowStr.length();
                    // counter counts removed zeros; each pass checks the last character of the
                    // shrinking fraction, and the loop ends at the first non-zero digit.
                    while (counter < length) {
                        int truelength = length - counter;
                        String lastNumberStr = snowStr.substring(truelength - 1);
                        if (lastNumberStr.equals("0")) {
                            snowStr = snowStr.substring(0, truelength - 1);
                            counter++;
                        } else {
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(snowStr)) {
                        // An empty integer part gets a leading "0", so ".50" gives "0.5".
                        if (TextUtils.isEmpty(firstStr)) {
                            result = "0." + snowStr;
                            return result;
                        } else {
                            result = firstStr + "." + snowStr;
                            return result;
                        }
                    } else {
                        // Both parts empty after stripping, as for ".0", gives "".
                        if (TextUtils.isEmpty(firstStr)) {
                            return "";
                        }
                    }

                    result = firstStr;

                } else {
                    if (TextUtils.isEmpty(firstStr)) {
                        return "";
                    }
                    result = firstStr;
                }
            }
        } catch (Exception e) {

        }

        return result;
    }

    public static boolean isChinese(char c) {
        // Only the basic CJK Unified Ideographs block U+4E00..U+9FA5 counts; CJK punctuation,
        // full-width forms and extension blocks do not.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

}
