/*
 * Builds the sign value from a parameter map and the app id held by FnConfig's config; the map is
 * read, not changed.
 */
package com.fn.sdk.library;

import com.fn.sdk.config.FnConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs report parameters: MD5 (lower-case hex) of "k1=v1&k2=v2...&key=appId" with the keys in
 * sorted order and null values as empty text.
 */
public class SignUtil {

    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts the keys whatever the caller's map order is; a null key
        // would throw there under natural ordering.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        FnConfig config = FnConfig.config();
        // With no config the text still ends in "key=", followed by nothing.
        text.append("key=").append(config == null ? "" : config.getAppId());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 digits: a digest
            // starting 0x0a would otherwise print 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
