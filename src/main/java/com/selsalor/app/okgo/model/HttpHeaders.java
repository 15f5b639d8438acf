/*
 * Ordered header collection whose put ignores any pair with a null key or value.
 */
package com.selsalor.app.okgo.model;

import java.util.LinkedHashMap;

/**
 * 请求头，按加入的顺序发送
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Putting an existing key again replaces its value but keeps the key's first position in
        // the order.
        if (key != null && value != null) headersMap.put(key, value);
    }
}
