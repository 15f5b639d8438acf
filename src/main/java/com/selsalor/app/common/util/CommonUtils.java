/*
 * Static helpers for the Android app: regex checks on phone, email, password and numeric text;
 * SimpleDateFormat conversions between epoch milliseconds and date strings; screen, status-bar,
 * network and foreground-task queries through system services; input limits on price EditTexts;
 * masking and error-code text for display; and BigDecimal arithmetic on doubles whose string
 * results are often trimmed by deletePoopZero. The four click-throttling methods share the static
 * lastClickTime, so a call to one of them can move the window the others measure from. Context
 * comes either from the caller or from UIUtils.getContext(), and login permissions come from the
 * NaKeApplication instance.
 */
package com.selsalor.app.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 应用常用工具类
 * 
 * @Package com.selsalor.app.common.util
 * @Description:工具类
 * 
 */
public class CommonUtils {
	/**
	 * Time in milliseconds of the last click recorded by the click-throttling methods; each of
	 * them reads it and may overwrite it, and it starts at 0.
	 */
	private static long	lastClickTime;
	/**
	 * Id passed to the previous isFastClick(int) call; it starts at 0, so a first call with id 0
	 * is compared against lastClickTime.
	 */
	private static int	viewId;
	/**
	 * Id passed to the previous isFasterClick call; -1 stands for none yet, so the first call is
	 * treated as a new view.
	 */
	private static int lastView = -1;

	/*
	 * 检测SDcard是否可用
	 */
	public static boolean isExitsSdcard() {
		// True only when the state string equals MEDIA_MOUNTED; any other reported state,
		// including a read-only mount, gives false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

	public static String getUserId() {
		return com.selsalor.modulebase.utils.SPUtils.getStringData("userId", null);
	}

	/**
	 * 判断输入的电话号码是否符合规则
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean isPhoneNumber(String phone) {
		// Eleven digits in total: a leading 1, a second digit from 3, 4, 5, 7 or 8, then nine
		// more, so 13812345678 matches while 12812345678 fails on its second digit.
		String ps = "^(1[34578])\\d{9}$";
		return Pattern.compile(ps).matcher(phone).matches();
	}

	/**
	 * 判断输入的内容是否全为数字
	 * 
	 * @param mext
	 * @return
	 */
	public static boolean isNumeric(String mext) {
		// The star lets the pattern match zero digits, so an empty string counts as numeric, while
		// a sign or a decimal point, as in -5 or 1.5, gives false.
		Pattern pattern = Pattern.compile("[0-9]*");
		if (!pattern.matcher(mext).matches())
			return false;
		return true;
	}

	/*
	 * 验证邮箱地址是否正确
	 */
	public static boolean isEmail(String email) {
		boolean flag = false;
		try {
			String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();

		} catch (Exception e) {
			// Any exception, such as a null email reaching matcher, is logged and reported as
			// false.
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	/*
	 * 获取照片名称
	 */
	public static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal text, so a capture at 14:05:09 gives a name ending in
		// _140509.jpg; two calls within the same second produce the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		// Creates the CallX/Image folder on external storage as a side effect; when that fails the
		// name points into DCIM/Camera, a folder this method does not create.
		if (cretaeImagePath()) {
			return Environment.getExternalStorageDirectory() + "/CallX/Image/" + dateFormat.format(date) + ".jpg";
		} else {
			return Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + dateFormat.format(date) + ".jpg";
		}
	}

	/*
	 * 创建图片保存的路径
	 */
	public static boolean cretaeImagePath() {
		File file = null;
		try {
			file = new File(Environment.getExternalStorageDirectory() + "/CallX/Image");
			if (!file.exists()) {
				// mkdirs reports false when the directories could not be made, and that result is
				// returned directly.
				boolean result = file.mkdirs();
				return result;
			} else
				return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 作用: 获取手机状态栏的高度
	 */
	public static int getStatusBarHeight() {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		try {
			// Looks up the framework dimension id through reflection on the internal R$dimen
			// class, then turns it into pixels with the app resources; a failure at any step
			// leaves the height at 0.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = UIUtils.getContext().getResources().getDimensionPixelOffset(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.d("status_bar_height:" + statusBarHeight);
		return statusBarHeight;
	}

	public static boolean isNetWorkConnected(Context context) {
		if (context != null) {
			// A null context and a null active network both give false; otherwise availability of
			// the active network decides.
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public static int getScreenWidth(Context ctx) {
		// Width in pixels from the deprecated Display getter of the default display; getScreen
		// reads the same dimensions from resource metrics instead.
		@SuppressWarnings("deprecation")
		int width = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		return width;
	}

	public static int getScreenHeight(Context ctx) {
		@SuppressWarnings("deprecation")
		int height = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		return height;
	}

	public static int[] getScreen(Context ctx) {
		DisplayMetrics dm = new DisplayMetrics();
		// The freshly allocated DisplayMetrics is replaced by the resources' own metrics; the
		// returned array holds width at index 0 and height at index 1.
		dm = ctx.getResources().getDisplayMetrics();
		int screenW = dm.widthPixels;
		int screenH = dm.heightPixels;
		return new int[] { screenW, screenH };
	}

	/**
	 * Formats epoch milliseconds with the caller's pattern in the default time zone; the calendar
	 * round trip yields the same instant as the Date.
	 */
	public static String getDateStr(long startTime, String formatStr) {

		Date date = new Date(startTime);
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
		String ts = dateFormat.format(calendar.getTime());
		return ts;
	}

	/**
	 * Compares the yyyy-MM-dd strings of now and of time: a time earlier today gives HH:mm such as
	 * 09:30, while any other day, past or future, gives MM-dd such as 03-15.
	 */
	public static String getDateStr(long time) {

		Date sysDate = new Date();
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(sysDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String sysDateStr = dateFormat.format(calendar.getTime());
		Date date = new Date(time);
		calendar.setTime(date);
		String dateStr = dateFormat.format(calendar.getTime());
		if (sysDateStr.equals(dateStr)) {
			SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
			String ts = dateFormat2.format(calendar.getTime());
			return ts;
		} else {
			SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM-dd");
			String ts = dateFormat3.format(calendar.getTime());
			return ts;
		}
	}

	public static String getDateTime(long time) {

		// Twenty-four-hour clock in the default time zone, so half past two in the afternoon gives
		// 14:30.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
		String ts = dateFormat2.format(new Date(time));
		return ts;
	}

	public static String getDateDay(long time) {
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
		String ts = dateFormat2.format(new Date(time));
		return ts;
	}

	public static String getFullTime(long time) {
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String ts = dateFormat2.format(new Date(time));
		return ts;
	}

	/**
	 * 日期格式转换成 时间戳
	 * 
	 * @param str
	 *            yyyy-MM-dd
	 * @return
	 */
	public static long getBirthTimestamp(String str) {
		// An unparseable string is logged and answered with the current time rather than an error,
		// so callers cannot tell bad input from now; parsing is lenient by default, so a month of
		// 13 rolls into the next year.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = dateFormat2.parse(str);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();

		}
		return System.currentTimeMillis();
	}

	public static String getDate(String depr) {

		String datesTime = "";

		// Splits by position: characters 0-3 become the year, 4-5 the month, 6-7 the day, 8-9 the
		// hour, 10-11 the minute and the rest the seconds, joined as yyyy-MM-dd HH:mm:ss; input
		// shorter than 12 characters throws StringIndexOutOfBoundsException, and exactly 12 leaves
		// a trailing colon.
		String dateStr1 = depr.substring(0, 4);
		datesTime += dateStr1 + "-";
		String dateStr2 = depr.substring(4, 6);
		datesTime += dateStr2 + "-";
		String dateStr3 = depr.substring(6, 8);
		datesTime += dateStr3 + " ";
		dateStr3 = depr.substring(8, 10);
		datesTime += dateStr3 + ":";
		dateStr3 = depr.substring(10, 12);
		datesTime += dateStr3 + ":";
		dateStr3 = depr.substring(12);
		datesTime += dateStr3;

		return datesTime;
	}

	/**
	 * 
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 * @return
	 */
	public static String getDate(int year, int monthOfYear, int dayOfMonth) {
		String dateStr = "";
		// monthOfYear is zero-based, so 0 prints as 01 and 11 as 12; the test is below 9 because
		// index 8 is the last one-digit month, so month index 2 with day 7 ends in -03-07 and
		// index 9 with day 15 ends in -10-15.
		if (monthOfYear < 9) {
			if (dayOfMonth < 10) {
				dateStr += year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
			} else {
				dateStr += year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
			}
		} else {
			if (dayOfMonth < 10) {
				dateStr += year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
			} else {
				dateStr += year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
			}
		}
		return dateStr;
	}

	/**
	 * 将指定日期转换为时间戳
	 * 
	 * @param str
	 *            日期
	 * @param format
	 *            日期格式
	 * @return 时间戳
	 */
	public static long getTime(String str, String format) {
		// The pattern is compiled on every call; on a parse failure the current time is returned
		// instead of an error.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat(format);
		Date date;
		try {
			date = dateFormat2.parse(str);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();

		}
		return System.currentTimeMillis();
	}

	/***
	 * 格式化时间
	 * 
	 * @param hour
	 * @param minute
	 * @return
	 */
	public static String getTime(int hour, int minute) {
		String time = "";
		// Zero-pads each part to two digits: (9, 5) gives 09:05 and (14, 30) gives 14:30; values
		// of 100 or more are printed in full.
		if (hour < 10) {
			if (minute < 10) {
				time = "0" + hour + ":0" + minute;
			} else {
				time = "0" + hour + ":" + minute;
			}
		} else {
			if (minute < 10) {
				time = hour + ":0" + minute;
			} else {
				time = hour + ":" + minute;
			}
		}
		return time;
	}

	/***
	 * 设置最大值和保留小数点的位数一位或两位
	 */
	public static void setPricePoint(final EditText editText, final String maxNum, final Context context,
			final String msg) {
		// The watcher edits the field inside onTextChanged, so each setText re-enters the watcher
		// with the new text before the outer call continues with its own local s.
		editText.addTextChangedListener(new android.text.TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int befor, int count) {
				if (s.toString().contains(".")) {
					// Keeps at most two digits after the point: for 12.345 there are three
					// characters after the point, so the text is cut at the point's index plus 3
					// to 12.34 and the cursor moves to the end.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// A lone point is rewritten to 0. with the cursor placed after it.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// A leading zero may only be followed by a point: typing 05 collapses the field to
				// 0 and returns early, so the maximum check below is skipped for that call.
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}

				// Compares as floats against maxNum and, above it, replaces the text with maxNum
				// itself and toasts msg; maxNum and the current text must both parse as floats or
				// Float.valueOf throws NumberFormatException.
				if (!TextUtils.isEmpty(s)) {
					float mTarget = Float.valueOf(s.toString());
					float maxTarget = Float.valueOf(maxNum);
					if (mTarget > maxTarget) {
						editText.setText(maxNum);
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(android.text.Editable s) {

			}
		});
	}

	/**
	 * 设置editText不大于2位小数
	 */
	public static void setPricePoint(final EditText editText) {
		// Same two-decimal and leading-zero rules as the four-argument version, without an upper
		// bound or a toast.
		editText.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int befor, int count) {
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
			public void afterTextChanged(android.text.Editable s) {

			}
		});
	}

	public static double getDouble(String value2) {
		double value = 0;
		// Rounds the decimal string to two places by formatting and parsing back, using
		// DecimalFormat's default HALF_EVEN mode: 3.456 gives 3.46 and 2.345 gives 2.34; null or
		// non-numeric input throws from the BigDecimal constructor.
		DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
		String s = df.format(new BigDecimal(value2));
		value = Double.valueOf(s);
		System.out.println(s);
		return value;

	}

	/**
	 * 判断当前的Activity 是否是处在前台
	 * 
	 * @param activityName
	 * @return boolean
	 */
	public static boolean isTopActivity(String activityName) {
		// Reads only the most recent task and checks whether its top activity's class name
		// contains activityName as a substring, so a short name can match several classes.
		ActivityManager manager = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
		String cmpNameTemp = (runningTaskInfos.get(0).topActivity).getClassName();
		return cmpNameTemp.contains(activityName);
	}

	/**
	 * 判断应用是否在前台运行
	 * 
	 * @return boolean
	 */
	public static boolean isRunningForeground() {
		ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// True only when the top activity of the most recent task belongs to the fixed package
		// name compared below, whatever package the caller runs in.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals("com.ivfox.callx")) {
			return true;
		}
		return false;
	}

	/**
	 * 防止快速点击
	 * @return
	 */
	public static synchronized boolean isFastClick() {
		// True when under 800 ms have passed since lastClickTime; a true result leaves
		// lastClickTime unchanged, so clicks at 0, 500 and 900 ms give false, true, false because
		// 900 is measured from 0. A clock that moved backwards gives timeD of 0 or less and counts
		// as a normal click.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 防止同一控件的快速点击
	 * @param id
	 * @return
	 */
	public static boolean isFastClick(int id) {
		// Fast only for a repeat of the same id within 960 ms; every call records its time and id,
		// so tapping the same view every 500 ms stays fast for as long as the tapping continues.
		long time = System.currentTimeMillis();
		boolean fastClick = (id == viewId) && ((time - lastClickTime) <= 960);
		lastClickTime = time;
		viewId = id;
		return fastClick;
	}

	/**
	 * 防止快速点击
	 * @return
	 */
	public static synchronized boolean isJiCiFastClick() {
		// Same rule as isFastClick() with a 1500 ms window, sharing the same lastClickTime.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 1500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 从Assets中读取文件转换成String
	 * @return
	 */
	public static String getFromAssets(String fileName) {
		String result = "";
		try {
			// available() is taken as the full asset size and reads fill the buffer. Any failure
			// returns "".
			InputStream in = UIUtils.getContext().getResources().getAssets().open(fileName);
			// 获取文件的字节数
			int lenght = in.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			int offset = 0;
			int count;
			// Loops because read may return fewer bytes than asked for; it stops at a full buffer
			// or when read returns 0 or -1, leaving any unread tail of the buffer as zero bytes.
			while (offset < lenght && (count = in.read(buffer, offset, lenght - offset)) > 0) {
				offset += count;
			}
			// 得到String类型的数据
			result = new String(buffer, "UTF-8");
			in.close();
		} catch (Exception e) {
			LogUtils.d("数据获取异常");
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取日期所对应的星期
	 * 
	 * @param dateStr
	 *            yyyy-MM-dd
	 * @return
	 */
	public static String getWeek(String dateStr) {
		String week = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			// On a parse failure c keeps the current date, so today's weekday is returned;
			// DAY_OF_WEEK counts 1 for Sunday through 7 for Saturday, and exactly one of the seven
			// checks below matches.
			c.setTime(dateFormat.parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			week += "" + "星期日";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 2) {
			week += "星期一";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 3) {
			week += "星期二";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 4) {
			week += "星期三";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 5) {
			week += "星期四";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 6) {
			week += "星期五";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 7) {
			week += "星期六";
		}
		return week;
	}

	/**
	 * 将用户名,用户电话号码转换成部分隐藏
	 * 
	 * @param userInfo
	 *            用户信息(用户名或者用户手机号码)
	 * 
	 * @return
	 */
	public static String getStr(String userInfo) {
		// Digit-only text longer than five characters keeps its first three and last two around
		// four stars, so 13812345678 becomes 138****78; other text keeps the first character and,
		// from three characters on, the last, so ab gives a* and alice gives a*e. Shorter digit
		// strings and one-character names are returned unchanged, and null or empty gives an empty
		// string.
		String str = "";
		if (!TextUtils.isEmpty(userInfo)) {
			if (isNumeric(userInfo)) {
				if (userInfo.length() > 5) {
					str = userInfo.substring(0, 3) + "****" + userInfo.substring(userInfo.length() - 2);
					return str;
				} else {
					str = userInfo;
					return str;
				}
			} else {
				if (userInfo.length() == 2) {
					str = userInfo.substring(0, 1) + "*";
					return str;
				} else if (userInfo.length() >= 3) {
					str = userInfo.substring(0, 1) + "*" + userInfo.substring(userInfo.length() - 1);
					return str;
				} else {
					str = userInfo;
					return str;
				}
			}
		}
		return str;
	}

	/**
	 * 错误码转换
	 * 
	 * @param errorCode
	 *            错误号
	 * @return
	 */
	public static String getErrorMsg(String errorCode) {
		// Codes 0 to 99 index the error_code string array resource, and an index past its length
		// throws ArrayIndexOutOfBoundsException; other values go through the switch, and unknown
		// or non-numeric codes get the generic message with the raw code appended. A value beyond
		// int range passes isInteger but makes Integer.valueOf throw.
		if (!TextUtils.isEmpty(errorCode) && CommonUtils.isInteger(errorCode)) {
			Integer error = Integer.valueOf(errorCode);
			if (error >= 0 && error <= 99) {
				return UIUtils.getStringArray(R.array.error_code)[error];
			} else {
				switch (error) {
				case 101:
					return "等级已被会员使用，不能删除";
				case 150:
					return "余额支付今日已达上限";
				case 201:
					return "等级相同无需修改";
				case 208:
					return "订单不支持核销";
				case 209:
					return "无可核销商品";
				case 210:
					return "产品已核销";
				case 211:
					return "未找到核销信息";
				case 219:
					return "未查询到快递信息！";
				case 225:
					return "缺少优惠劵ID";
				case 226:
					return "优惠劵名称为空";
				case 227:
					return "优惠劵类型为空";
				case 228:
					return "优惠劵类别为空";
				case 229:
					return "优惠金额为空";
				case 230:
					return "预发数量为空";
				case 231:
					return "有效期类型为空";
				case 232:
					return "几日内有效为空";
				case 233:
					return "单人单日限用数量为空";
				case 234:
					return "单人单日限领数量为空";
				case 235:
					return "最低消费为空";
				case 236:
					return "优惠详情为空";
				case 237:
					return "礼品id为空";
				case 238:
					return "类别id为空";
				case 239:
					return "产品id为空";
				case 240:
					return "领取方式为空";
				case 241:
					return "领取条件积分/余额为空";
				case 242:
					return "起始时间为空";
				case 243:
					return "结束时间为空";
				case 244:
					return "消费分类与产品为空";
				case 245:
					return "礼品分类与礼品为空";
				case 246:
					return "起始结束时间为空";
				case 247:
					return "几天内有效为空";
				case 248:
					return "领取条件积分/余额为空";
				case 249:
					return "该优惠券已发出还未使用，不能删除";
				case 250:
					return "未获取到电子优惠券信息";
				case 251:
					return "缺少优惠券号或者会员卡号";
				case 252:
					return "该券单人单日限用数量已达标";
				case 253:
					return "产品购买数量无效";
				case 254:
					return "只能发送全场券";
				case 255:
					return "只能发送无门槛的优惠券";
				case 256:
					return "当前票券已过期";
				case 257:
					return "当前票券已发送完";
				case 258:
					return "客户关怀异常";
				case 259:
					return "优惠券不存在";
				case 260:
					return "微信卡券优惠券核销失败";
				case 261:
					return "优惠劵记录ID为空";
				case 262:
					return "产品类别下还有子项，请先删除子项，谢谢";
				case 263:
					return "产品类别数据错误";
				case 264:
					return "该产品类别已经被使用";
				case 319:
					return "一次只能使用一种类型电子券";
				case 320:
					return "优惠券有效期已过";
				case 321:
					return "已达优惠券单人单日限用次数上限";
				case 322:
					return "优惠券不满足使用最低消费条件";
				case 323:
					return "缺少参数或为空：供应商名称";
				case 324:
					return "供应商名称已存在";
				case 325:
					return "缺少参数：供应商ID";
				case 326:
					return "供应商不存在";
				case 330:
					return "数据异常，未找到等级";
				case 331:
					return "初始化计次产品失败";
				default:
					return "操作失败，请联系商家" + errorCode;
				}
			}
		} else {
			return "操作失败，请联系商家" + errorCode;
		}
	}

	public static boolean isInteger(String str) {
		// With both anchors find behaves like matches: an optional sign and at least one digit, so
		// +12 and -3 pass while 1.0 and an empty string fail.
		Pattern pattern = Pattern.compile("^[+-]?[0-9]+$");
		return pattern.matcher(str).find();
	}

	/**
	 * @param str
	 * @return
	 */
	public static String stringFilter(String str) throws PatternSyntaxException {
		// 清除掉所有特殊字符
		String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
		// Removes each character that is not an ASCII letter, an ASCII digit or an ideograph in
		// U+4E00..U+9FA5, so spaces and punctuation vanish and a b-c! becomes abc.
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * 舍入到小数点后几位
	 * @param type
	 * @param number
	 * @return BigDecimal
	 */
	public static BigDecimal CheckPrecision(int type, String number) {
		// Null or empty counts as 0; type 0 rounds half-up to two places, 1 half-up to an integer,
		// 2 truncates toward zero, 3 gives one place and 4 three places, while any other type
		// returns the value unrounded. For 2.675, type 0 gives 2.68 and type 2 gives 2.
		if (number == null || number.length() == 0)
			number = "0";
		BigDecimal bigDecimal = new BigDecimal(number);
		switch (type) {
		case 0:
			bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			break;

		case 1:
			bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
			break;

		case 2:
			bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
			break;
		case 3:
			bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
			break;
		case 4:
			bigDecimal = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
			break;
		}
		return bigDecimal;
	}

	/**
	 * 通过传入储存权限字段来获取用户的当前操作的权限
	 * @param conName
	 * @return
	 */
	public static ArrayList<String> GetPermision(String conName) {
		// Copies the operations of the first permission whose conName equals the argument from the
		// login info held by NaKeApplication; no match yields an empty list.
		ArrayList<Permission> permTemp = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
		ArrayList<String> operations = new ArrayList<String>();
		for (int i = 0; i < permTemp.size(); i++) {
			if (permTemp.get(i).getConName().equals(conName)) {
				operations.addAll(permTemp.get(i).getOperation());
				break;
			}
		}
		return operations;
	}

	/**
	 * 判断会员是否可以用
	 * @param member
	 * @return boolean
	 */
	public static boolean canUse(MemberMessage member) {
		// Checks expiry before lock state and toasts the first reason that blocks use; passDate is
		// epoch milliseconds as text, empty or 0 means no expiry, a -1 from DateUtils.dateCompare
		// means expired, and any exception there is swallowed so the member is not treated as
		// expired. State 1 or 2 blocks use, any other state is allowed, and a null member gives
		// false without a toast.
		if (member != null) {
			try {
				if (!TextUtils.isEmpty(member.getPassDate())) {
					long passTime = Long.parseLong(member.getPassDate());
					if(passTime != 0){
						if (DateUtils.dateCompare(passTime) == -1) {
							ToastUtil.show("当前会员账号已过期");
							return false;
						}
					}
				}
			} catch (Exception e) {
			}
			if (member.getState() == 1) {
				ToastUtil.show("当前会员账号已锁定");
				return false;
			} else if (member.getState() == 2) {
				ToastUtil.show("当前会员账号已挂失");
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 用于显示html 样式的文字
	 * @param one
	 * @param two
	 * @param color
	 * @param three
	 */
	public static Spanned getRichText(String one, String two, int color, String three, boolean big) {
		if (big) {
			// The color int is concatenated in decimal form and two is wrapped in big when
			// requested; all text arguments are inserted raw, so markup characters in them are
			// interpreted as HTML.
			return Html.fromHtml(one + "<font color='" + color + "'><big>" + two + "</big></font>" + three);
		} else {
			return Html.fromHtml(one + "<font color='" + color + "'>" + two + "</font>" + three);
		}
	}

	/**
	 * 用于显示html 样式的文字
	 * @param one
	 * @param two
	 * @param color
	 */
	public static Spanned getRichText(String one, String two, int color) {
		return Html.fromHtml(one + "<font color='" + color + "'>" + two + "</font>");
	}

	/**
	 * 字母+数字形式 6-16位
	 * @return
	 */
	public static boolean isCorrectPassword(String password) {
		// Six to sixteen ASCII letters or digits; the two lookaheads reject all-digit and
		// all-letter strings, so abc123 passes while 123456 and abcdef fail.
		String ps = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
		return Pattern.compile(ps).matcher(password).matches();
	}

	public static boolean checkExpired(String date) {
		LogUtils.v("  PassDate:  " + date);
		// Empty and 0 mean the date never expires; otherwise the yyyyMMdd value is compared with
		// today at midnight, an unparseable value counts as expired, and only a strictly earlier
		// day returns true, so the date itself is still valid on that day.
		if (TextUtils.isEmpty(date)) {
			return false;
		}
		if ("0".equals(date)) {
			return false;
		}
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		String now = format.format(new Date());
		Date date1 = null;
		Date date2 = null;
		try {
			date2 = format.parse(date);
			date1 = format.parse(now);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date2 == null) {
			LogUtils.e(" 这里 ");
			return true;
		}
		int result = date2.compareTo(date1);
		LogUtils.v(" result: " + result);
		if (result >= 0) {
			LogUtils.e(" 这里 ");
			return false;
		} else {
			LogUtils.e(" 这里 ");
			return true;
		}

	}

	/**
	 * 计算字符串中汉字的个数
	 * @param str
	 * @return
	 */
	public static int chineseNum(String str) {
		int num = 0;
		if (!TextUtils.isEmpty(str)) {
			char[] chars = str.toCharArray();
			// Counts chars one at a time with isChinese, so two ideographs preceded by ab give 2.
			for (char char1 : chars) {
				if (isChinese(char1)) {
					num++;
				}
			}
		}

		return num;

	}

	/**
	 * 将字符串转化为double类型
	 * @param str
	 * @return
	 */
	public static double getDoubleValue(String str) {
		// Null, empty or unparseable text gives 0.0, so callers cannot tell bad input from a real
		// zero.
		double value = 0.0;
		if (!TextUtils.isEmpty(str)) {
			try {
				value = Double.parseDouble(str);
			} catch (Exception e) {

			}
		}
		return value;
	}

	/**
	 * double 四色五入 保留scale位小数
	 * @param doubleValue
	 * @param scale
	 * @return double
	 */
	public static double doubleHalfUp(double doubleValue, int scale) {
		double value = 0.0;
		// BigDecimal.valueOf goes through Double.toString, so 2.675 becomes exactly 2.675 and
		// rounds half-up to 2.68 at scale 2.
		BigDecimal bigDecimal = BigDecimal.valueOf(doubleValue);
		value = null != bigDecimal ? bigDecimal.setScale(scale, RoundingMode.HALF_UP).doubleValue() : 0.0;
		return value;
	}

	/**
	 * double 四色五入 保留scale位小数
	 * @param doubleValue
	 * @param scale
	 * @return String
	 */
	public static String doubleHalfUpStr(double doubleValue, int scale) {
		String value;
		BigDecimal bigDecimal = BigDecimal.valueOf(doubleValue);
		if (bigDecimal != null) {
			// Zero returns a bare 0 without scale, while other values keep trailing zeros from
			// setScale, so 1.5 at scale 2 gives 1.50.
			if (bigDecimal.doubleValue() == 0.0) {
				return "0";
			}
			value = bigDecimal.setScale(scale, RoundingMode.HALF_UP).toString();
		} else {
			value = "0";
		}
		return value;
	}

	/**
	 * double 四色五入 2位小数
	 * @param doubleValue
	 * @return String
	 */
	public static String doubleHalfUpTwo(double doubleValue) {
		String value;
		BigDecimal bigDecimal = BigDecimal.valueOf(doubleValue);
		if (bigDecimal != null) {
			if (bigDecimal.doubleValue() == 0.0) {
				return "0";
			}
			// Rounds to two places and then trims trailing zeros: 1.005 gives 1.01, 1.5 becomes
			// 1.50 and then 1.5, and 2.0 ends as 2.
			value = deletePoopZero(bigDecimal.setScale(2, RoundingMode.HALF_UP).toString());
		} else {
			value = "0";
		}
		return value;
	}

	/**
	 * double 四色五入 3位小数
	 * @param doubleValue
	 * @return String
	 */
	public static String doubleHalfUpThree(double doubleValue) {
		String value;
		BigDecimal bigDecimal = BigDecimal.valueOf(doubleValue);
		if (bigDecimal != null) {
			if (bigDecimal.doubleValue() == 0.0) {
				return "0";
			}
			// Same as the two-place version at three places: 0.1235 gives 0.124 and 0.5 ends as
			// 0.5.
			value = deletePoopZero(bigDecimal.setScale(3, RoundingMode.HALF_UP).toString());
		} else {
			value = "0";
		}
		return value;
	}

	/**
	 * 两个double 类型的值相加
	 * @param firstValue
	 * @param secondValue
	 * @return double
	 */
	public static double doubleSum(double firstValue, double secondValue) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// Adding the decimal forms keeps 0.1 plus 0.2 at exactly 0.3 before conversion back to
			// double, instead of 0.30000000000000004.
			doubleValue = one.add(two).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相加
	 * @param firstValue
	 * @param secondValue
	 * @return String
	 */
	public static String doubleSumStr(double firstValue, double secondValue) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// The string keeps the larger input scale: 1.5 plus 2.25 gives 3.75 and 1.0 plus 2.0
			// gives 3.0.
			doubleValue = one.add(two).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相加
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return double
	 */
	public static double doubleSum(double firstValue, double secondValue, int scale) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// The exact sum is rounded half-up, so 1.005 plus 0 at scale 2 gives 1.01.
			doubleValue = one.add(two).setScale(scale, RoundingMode.HALF_UP).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相加
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return String
	 */
	public static String doubleSumStr(double firstValue, double secondValue, int scale) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			doubleValue = one.add(two).setScale(scale, RoundingMode.HALF_UP).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相减
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return double
	 */
	public static double doubleMinus(double firstValue, double secondValue, int scale) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// Exact subtraction followed by half-up rounding: 5.0 minus 4.99 is 0.01, which
			// becomes 0.0 at scale 1.
			doubleValue = one.subtract(two).setScale(scale, RoundingMode.HALF_UP).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相减
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return String
	 */
	public static String doubleMinusStr(double firstValue, double secondValue, int scale) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// The string keeps the requested scale, so 5.0 minus 4.99 at scale 3 gives 0.010.
			doubleValue = one.subtract(two).setScale(scale, RoundingMode.HALF_UP).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相减
	 * @param firstValue
	 * @param secondValue
	 * @return double
	 */
	public static double doubleMinus(double firstValue, double secondValue) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// Subtracting the decimal forms makes 0.3 minus 0.1 exactly 0.2.
			doubleValue = one.subtract(two).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相减
	 * @param firstValue
	 * @param secondValue
	 * @return String
	 */
	public static String doubleMinusStr(double firstValue, double secondValue) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// The result takes the larger input scale, so 5.25 minus 1.0 gives 4.25.
			doubleValue = one.subtract(two).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相乘
	 * @param firstValue
	 * @param secondValue
	 * @return double
	 */
	public static double doubleMulti(double firstValue, double secondValue) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// The exact product has the summed input scales before conversion, so 1.1 times 1.1
			// gives 1.21.
			doubleValue = one.multiply(two).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相乘
	 * @param firstValue
	 * @param secondValue
	 * @return String
	 */
	public static String doubleMultiStr(double firstValue, double secondValue) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// Scales add in the string form: 2.5 times 4.0 has scale 2 and gives 10.00.
			doubleValue = one.multiply(two).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相乘，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return double
	 */
	public static double doubleMulti(double firstValue, double secondValue, int scale) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// Rounds the exact product half-up: 0.15 times 3 is 0.450, which becomes 0.5 at scale
			// 1.
			doubleValue = one.multiply(two).setScale(scale, RoundingMode.HALF_UP).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相乘，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return String
	 */
	public static String doubleMultiStr(double firstValue, double secondValue, int scale) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			doubleValue = one.multiply(two).setScale(scale, RoundingMode.HALF_UP).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相除，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return double
	 */
	public static double doubleDivide(double firstValue, double secondValue, int scale) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// A zero divisor returns 0.0 instead of letting divide throw ArithmeticException;
			// otherwise 10 over 3 at scale 2 gives 3.33 and 2 over 3 gives 0.67.
			if (two.doubleValue() == 0) {
				return doubleValue;
			}
			doubleValue = one.divide(two, scale, RoundingMode.HALF_UP).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相除，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return String
	 */
	public static String doubleDivideStr(double firstValue, double secondValue, int scale) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			// A zero divisor yields the string 0; 1 over 4 gives 0.25 at scale 2 and 0.2500 at
			// scale 4.
			if (two.doubleValue() == 0) {
				return doubleValue;
			}
			doubleValue = one.divide(two, scale, RoundingMode.HALF_UP).toString();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相除，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return double
	 */
	public static double doubleDivideSub(double firstValue, double secondValue, int scale) {
		double doubleValue = 0.0;
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			if (two.doubleValue() == 0) {
				return doubleValue;
			}
			// RoundingMode.DOWN truncates toward zero, so 2 over 3 at scale 2 gives 0.66 rather
			// than 0.67, and -2 over 3 gives -0.66.
			doubleValue = one.divide(two, scale, RoundingMode.DOWN).doubleValue();
		}
		return doubleValue;
	}

	/**
	 * 两个double 类型的值相除，保留几位小数
	 * @param firstValue
	 * @param secondValue
	 * @param scale 保留几位小数
	 * @return String
	 */
	public static String doubleDivideSubStr(double firstValue, double secondValue, int scale) {
		String doubleValue = "0";
		BigDecimal one = BigDecimal.valueOf(firstValue);
		BigDecimal two = BigDecimal.valueOf(secondValue);
		if (one != null && two != null) {
			if (two.doubleValue() == 0) {
				return doubleValue;
			}
			// Same truncating division as doubleDivideSub, returned with its full scale, so 1 over
			// 2 at scale 3 gives 0.500.
			doubleValue = one.divide(two, scale, RoundingMode.DOWN).toString();
		}
		return doubleValue;
	}

	/**
	 * 将double类型的数转换成四位小数的String类型并且删除多余的0
	 * @param value
	 * @return
	 */
	public static String toDoubleStr(double value) {
		if (value != 0) {
			// The 0 before the point forces at least one integer digit, so 0.5 formats as 0.5000
			// and is trimmed back to 0.5, and 1.23456 rounds to 1.2346; the trimming step splits
			// on a point, so it expects the default locale to use a point as decimal separator.
			DecimalFormat df = new DecimalFormat("######0.0000");
			return deletePoopZero(df.format(value));
		}
		return "0";
	}

	/**
	 * 将double类型的数转换成两位小数的String类型并且删除多余的0
	 * @param value
	 * @return
	 */
	public static String formatFloatNumber(double value) {
		if (value != 0) {
			// Two-place variant: 3.14159 gives 3.14, and 2.0 formats as 2.00 before trimming to 2.
			DecimalFormat df = new DecimalFormat("######0.00");
			return deletePoopZero(df.format(value));
		}
		return "0";
	}

	/**
	 * 将double类型的数转换成三位小数的String类型并且删除多余的0
	 * @param value
	 * @return
	 */
	public static String formatFloatThreeNumber(double value) {
		// A formatting exception is answered with 0, the same as a zero input.
		try {
			if (value != 0) {
				DecimalFormat df = new DecimalFormat("######0.000");
				return deletePoopZero(df.format(value));
			}
			return "0";
		} catch (Exception e) {
			return "0";
		}
	}

	/**
	 * 删除保留位数中多余的0
	 * @param value
	 * @return
	 */
	public static String deletePoopZero(String value) {
		// Splits at the point and strips trailing zeros from the fraction: 12.3400 gives 12.34,
		// 5.000 gives 5 and .50 gives 0.5, while a value without a point is returned as is. Null
		// input, a lone point or a trailing point such as 12. leaves no second piece after split
		// and ends in the catch with an empty string.
		String str = "";
		try {
			if (value.indexOf(".") != -1) {
				String[] values = value.split("\\.");
				String v1 = values[0];
				String v2 = values[1];
				if (!TextUtils.isEmpty(v2)) {
					// Each pass drops one trailing 0; the loop stops at the first non-zero digit
					// or once the fraction is empty.
					for (int i = v2.length(); i > 0; i--) {
						String lastChar = v2.substring(i - 1);
						if (lastChar.equals("0")) {
							lastChar = v2.substring(0, i - 1);
							v2 = lastChar;
						} else {
							break;
						}
					}
					// When the whole fraction was zeros only the integer part remains, and if that
					// is empty too, as for .00, the result is an empty string.
					if (!TextUtils.isEmpty(v2)) {
						if (TextUtils.isEmpty(v1)) {
							str = "0." + v2;
						} else {
							str = v1 + "." + v2;
						}
						return str;
					}
					if (TextUtils.isEmpty(v1)) {
						return "";
					}
					str = v1;
				} else {
					if (TextUtils.isEmpty(v1)) {
						return "";
					}
					str = v1;
				}
			} else {
				str = value;
			}
		} catch (Exception e) {
			str = "";
		}
		return str;
	}

	/**
	 * 防快速点击第二版
	 * @return
	 */
	public static synchronized boolean isFasterClick(int view_id) {
		// Every call records its time and view id, and true is returned only when the same id
		// repeats within 1000 ms of the previous recorded call: taps on A at 0 ms, A at 600 ms and
		// B at 900 ms give false, true, false. Because lastClickTime is shared, a call to another
		// throttling method in between also moves the start of the window.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (view_id != lastView) {
			lastClickTime = time;
			lastView = view_id;
			return false;
		}
		if (0 < timeD && timeD < 1000) {
			lastClickTime = time;
			lastView = view_id;
			return true;
		}
		lastClickTime = time;
		lastView = view_id;
		return false;
	}

	public static boolean isChinese(char c) {
        // Tests only the U+4E00..U+9FA5 range, the same range stringFilter keeps, so ideographs
        // from extension blocks or outside the basic plane are not counted.
        return c >= 0x4E00 &&  c <= 0x9FA5;
	}

}
