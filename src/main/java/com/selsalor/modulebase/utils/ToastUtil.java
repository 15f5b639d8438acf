/*
 * Every public show variant ends in the private three-argument show. That method drops a null
 * context or an empty message, then posts the toast through one shared main-looper Handler, so
 * callers on any thread get the same behaviour.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具. 不带 Context 的 show 用 setContent 设置的 Context (未设置时用 UIUtils 的),
 * 可在任意线程调用.
 */
public class ToastUtil {
    private static ToastUtil instance;
    /**
     * Static, so a Context passed to setContent on any instance is used by every no-Context show
     * until the next setContent call replaces it.
     */
    private static Context mContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * The last call wins. The stored Context stays referenced for as long as the class is loaded.
     */
    public void setContent(Context context) {
        mContext = context;
    }

    public static void show(String msg) {
        show(mContext != null ? mContext : UIUtils.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        show(mContext != null ? mContext : UIUtils.getContext(), msg, duration);
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String msg, final int duration) {
        // A null context can happen when neither setContent nor UIUtils.setGlobalContent has run;
        // then nothing is shown.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast is always posted, even from the main thread, so it appears after the current
        // message finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
