package com.fn.sdk.library;

import android.content.Context;

import com.fn.sdk.config.FnConfig;

/**
 * Start-up work of the SDK: reads the device information the requests send.
 */
public class SdkCore {
    private static SdkCore instance;

    public static SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    public void init(Context context) {
        FnConfig.deviceInfo = new DeviceInfo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
