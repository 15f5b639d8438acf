/*
 * Stores and reads strings and booleans in the app's shared preferences file. UIUtils.getContext
 * must already return a context, since every call fetches the preferences through it.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsalor.modulebase.common.Constant;

/**
 * SharedPreferences 存取, 文件名 Constant.SP_NAME
 */
public class SPUtils {

    private static SharedPreferences getSp() {
        return UIUtils.getContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void cacheStringData(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate read already sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public static String getStringData(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void cacheBooleanData(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
