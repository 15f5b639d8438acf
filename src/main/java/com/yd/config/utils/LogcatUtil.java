package com.yd.config.utils;

import android.util.Log;

/**
 * Log lines of the mediation layer, under the tag "YdSDK" unless the caller names one.
 */
public class LogcatUtil {
    private static final String TAG = "YdSDK";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
