// Small replacement for Mars xlog's Log (the served AAR needs the Android-native libmarsxlog.so),
// written from the project's calls: setLogImp, i, getSysInfo, appenderFlush, appenderClose.
// Lines go to the LogImp set (Xlog writes them to files); without one they are dropped.
package com.tencent.mars.xlog;

import android.os.Build;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void log(int level, String tag, String message);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void i(String tag, String msg) {
        if (logImp != null) {
            logImp.log(LEVEL_INFO, tag, msg);
        }
    }

    public static String getSysInfo() {
        return "[ Device Info ] BRAND: " + Build.BRAND + ", MODEL: " + Build.MODEL
                + ", RELEASE: " + Build.VERSION.RELEASE + ", SDK: " + Build.VERSION.SDK_INT;
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }
}
