/*
 * Hashes text or bytes with MD5 and renders the digest as lowercase hex. enc32 encodes the text as
 * UTF-8, hashes it with md5 and formats the result with toHex.
 */
package com.selsalor.modulebase.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utility {
    /**
     * UTF-8 文本的 MD5, 32 位小写十六进制
     */
    public static String enc32(String plainText) {
        return toHex(md5(plainText.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wraps a checked exception that should
            // not occur.
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff drops the sign and %02x keeps a leading zero, so byte -1 gives ff
            // and 10 gives 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
