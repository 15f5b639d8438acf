/*
 * Tests for null or blank text; trim also drops tabs and line breaks.
 */
package com.selsalor.modulebase.utils;

public class StringUtils {
    /**
     * null, "" 或只有空白字符时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
