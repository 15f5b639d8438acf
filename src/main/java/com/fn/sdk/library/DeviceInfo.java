/*
 * Reads brand, model, Android release and the app's package name once, at construction, and serves
 * them as header entries.
 */
package com.fn.sdk.library;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The device and app that every request names in its headers.
 */
public class DeviceInfo {
    private final Map<String, String> headers = new HashMap<>();

    public DeviceInfo(Context context) {
        headers.put("brand", Build.BRAND);
        headers.put("model", Build.MODEL);
        headers.put("os", "android");
        headers.put("os_version", Build.VERSION.RELEASE);
        headers.put("package", context.getPackageName());
    }

    public Map<String, String> getHeaders() {
        // A copy, so HttpClient.getHeaders can add app_id without changing the stored map.
        return new HashMap<>(headers);
    }
}
