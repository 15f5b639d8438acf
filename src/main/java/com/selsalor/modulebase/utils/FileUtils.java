/*
 * Returns the icon directory under the external storage root, creating it if it is missing. The
 * trailing slash lets callers append a file name directly.
 */
package com.selsalor.modulebase.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 头像/商品图片裁剪的临时目录 (以 / 结尾), 不存在时创建
     */
    public static String getIconDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "nake/icon");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
