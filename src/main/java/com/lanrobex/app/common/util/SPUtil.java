/*
 * Reads and writes boolean flags in the private "lanrobex_sp" preferences file; a missing key
 * reads false.
 */
package com.lanrobex.app.common.util;

import android.content.Context;

/**
 * Small switches kept in the app's shared preferences.
 */
public class SPUtil {

    private static final String NAME = "lanrobex_sp";

    public static boolean getBooleanSpVal(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void changeBooleanSp(Context context, String key, boolean value) {
        // apply writes to disk in the background; the new value reads back at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
