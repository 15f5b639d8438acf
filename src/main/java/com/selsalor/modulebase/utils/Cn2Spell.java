/*
 * Builds an uppercase initials code for a string. ASCII letters and digits are kept and
 * uppercased, and other ASCII characters are dropped. Every other character is encoded as GB2312,
 * and its two-byte code is looked up in BOUNDS to pick the letter from LETTERS.
 */
package com.selsalor.modulebase.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母 (商品简码). 按一级汉字在 GB2312 中按拼音排序的区位边界查首字母;
 * 字母与数字保留 (转大写), 其他字符忽略.
 */
public class Cn2Spell {
    private static final Charset GB2312 = Charset.forName("GB2312");
    // 每个首字母在 GB2312 一级汉字中的起始编码, 最后一个为一级汉字的结束
    private static final int[] BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    /**
     * The 23 letters pair with the 24 bounds: letter i covers BOUNDS[i] up to but not including
     * BOUNDS[i+1], so BOUNDS[i + 1] stays in range.
     */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    public static String getPinYinHeadChar(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (char c : str.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toUpperCase(c));
                }
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            // A character that GB2312 cannot encode comes back as a one-byte replacement and is
            // skipped.
            if (bytes.length < 2) {
                continue;
            }
            // The first byte is high and the second low: bytes B5 C4 give 181*256+196 = 46532,
            // which falls between BOUNDS[3] and BOUNDS[4] and so gives LETTERS[3], D.
            int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
            // Codes that are outside every range add nothing.
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                    sb.append(LETTERS[i]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
