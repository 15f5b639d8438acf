/*
 * Writes SDK messages to Android's Log: errors as "error(code): message" at error level, others at
 * debug or info level.
 */
package com.fn.sdk.library;

import android.util.Log;

/**
 * The SDK's log lines, under the tag "fn sdk" unless the caller names one.
 */
public class Logger {
    private static final String TAG = "fn sdk";

    /**
     * With print false nothing is written; the one-argument form always prints.
     */
    public static void logError(ErrorInfo info, boolean print) {
        if (print) {
            Log.e(TAG, String.format("error(%d): %s", info.getCode(), info.getMessage()));
        }
    }

    public static void logError(ErrorInfo info) {
        logError(info, true);
    }

    /**
     * Same text as logError, under the caller's tag, e.g. the ad type.
     */
    public static void error(String tag, ErrorInfo info) {
        Log.e(tag, String.format("error(%d): %s", info.getCode(), info.getMessage()));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
