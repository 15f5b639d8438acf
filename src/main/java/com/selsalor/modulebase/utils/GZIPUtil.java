/*
 * GZIP-compresses text and returns it as single-line Base64.
 */
package com.selsalor.modulebase.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GZIPUtil {
    /**
     * UTF-8 文本 GZIP 压缩后转 Base64 (不换行); 空串原样返回
     */
    public static String compress(String str) {
        // Null input returns null, and empty input returns "".
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("compress: " + e);
            return "";
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
