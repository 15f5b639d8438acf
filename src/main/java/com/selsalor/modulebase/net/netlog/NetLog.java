/*
 * Always writes messages to logcat. Only while debug is on does it also copy them to the Logan
 * file and the WebsocketLog connection.
 */
package com.selsalor.modulebase.net.netlog;

import android.util.Log;

/**
 * 调试日志: 打开调试后, 日志同时写入本地文件 (Logan) 并经 WebsocketLog 发给日志服务.
 */
public class NetLog {
    private static final String TAG = "NetLog";
    /**
     * The field is volatile so that a setDebug call on one thread is seen by loggers on other
     * threads.
     */
    private static volatile boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebugState() {
        return debug;
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
        send(msg);
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
        send(msg);
    }

    private static void send(String msg) {
        if (debug) {
            Logan.w(msg);
            WebsocketLog.getInstance().send(msg);
        }
    }
}
