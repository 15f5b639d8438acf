// Small replacement for the XUtil that the project imports from com.xuexiang.xupdate.utils (not on
// Maven Central): keeps the application context for the update utilities.
package com.xuexiang.xupdate.utils;

import android.app.Application;
import android.content.Context;

public final class XUtil {

    private static Context context;
    private static boolean debug;

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
