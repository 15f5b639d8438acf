/*
 * Process-wide handler for uncaught exceptions that logs the stack trace, asks the CrashCallback
 * to clean up activities, then hands the exception to the handler that was installed before it.
 * init must run for any of this to happen; the callback may be set before or after it.
 */
package com.selsalor.modulebase.component;

import android.content.Context;

import com.selsalor.modulebase.callback.CrashCallback;
import com.selsalor.modulebase.utils.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理: 记录异常, 回调 CrashCallback 关闭页面, 再交给系统默认处理.
 */
public class RCrashHandler implements Thread.UncaughtExceptionHandler {
    private static RCrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashCallback crashCallback;

    public static synchronized RCrashHandler getInstance() {
        if (instance == null) {
            instance = new RCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Guards against installing twice, which would store this handler as its own predecessor
        // and recurse on the next crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setCrashCallback(CrashCallback crashCallback) {
        this.crashCallback = crashCallback;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        LogUtils.f("crash in " + t.getName() + ": " + sw);
        if (crashCallback != null) {
            // Errors in the callback are swallowed so the previous handler still runs.
            try {
                crashCallback.cleanActivity();
            } catch (Throwable ignored) {
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
