/*
 * Turns the contents of a file into single-line Base64.
 */
package com.selsalor.modulebase.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {
    /**
     * 文件内容转 Base64 (不换行), 用于图片上传; 读取失败返回空串
     */
    public static String fileEncoder(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than asked for, so it loops until the array is full or
            // the stream ends.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (IOException e) {
            LogUtils.e("fileEncoder: " + e);
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
