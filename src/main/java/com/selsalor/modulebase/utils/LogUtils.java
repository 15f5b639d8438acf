/*
 * Wraps android.util.Log with a default tag. String.valueOf turns a null message into the text
 * null, so Log always gets a string. Only the f methods also append to the Logan file, and they
 * log at info level.
 */
package com.selsalor.modulebase.utils;

import android.util.Log;

import com.selsalor.modulebase.net.netlog.Logan;

/**
 * 日志工具. v/d/i/w/e 写 logcat; f 另写入本地日志文件 (Logan), 用于需要留存的支付与设备记录.
 */
public class LogUtils {
    private static final String TAG = "nake";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The file copy is dropped while Logan has not been initialised.
     */
    public static void f(String msg) {
        Log.i(TAG, String.valueOf(msg));
        Logan.w(msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        // The tag is written into the file line itself because the file has no separate tag field.
        Logan.w(tag + " " + msg);
    }
}
