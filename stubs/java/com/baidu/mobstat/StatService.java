package com.baidu.mobstat;

import android.content.Context;

/**
 * Plain stand-in for Baidu Mobile Statistics (an analytics service that can't be had here, and whose
 * served SDK reports to its own hosts): the calls the app makes, recording nothing and sending nothing.
 */
public class StatService {

    public static void start(Context context) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppChannel(Context context, String channel, boolean withCmdParam) {
    }
}
