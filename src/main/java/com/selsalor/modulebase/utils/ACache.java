/*
 * Gives out the ACache directory under the app cache dir and creates it when it is missing. Only
 * one instance is kept.
 */
package com.selsalor.modulebase.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用的磁盘缓存目录 (cacheDir/ACache), 每个目录一个实例
 */
public class ACache {
    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // A context whose cache dir differs replaces the kept instance instead of adding a second
        // one.
        if (instance == null || !instance.cacheDir.equals(dir)) {
            instance = new ACache(dir);
        }
        return instance;
    }
}
