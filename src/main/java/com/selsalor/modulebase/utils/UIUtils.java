/*
 * Holds one process-wide Context and reads resources through it. getStringArray and getColor
 * dereference mContext, so setGlobalContent must run before them.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 全局 Context 与资源读取. Application 启动时调用 setGlobalContent.
 */
public class UIUtils {
    private static Context mContext;

    public static void setGlobalContent(Context context) {
        // Prefers the application context so the stored reference does not keep an Activity alive.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return mContext;
    }

    public static String[] getStringArray(int resId) {
        return mContext.getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }
}
