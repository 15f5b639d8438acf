/*
 * Entry point that stores the caller's FnConfig in a static field and starts SDK loading through
 * it. A null config is logged as error 101, and nothing is stored or started.
 */
package com.fn.sdk;

import android.content.Context;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.ErrorInfo;
import com.fn.sdk.library.Logger;

public class FnAdSDK {
    private static final String TAG = FnAdSDK.class.getCanonicalName();
    public static FnConfig fnConfig;

    private FnAdSDK() {

    }

    public static void initFnSDK(Context context, FnConfig config) {
        if (config == null) {
            Logger.logError(new ErrorInfo(101, "init error config null"), true);
            return;
        }
        fnConfig = config;
        fnConfig.init().loader(context);
    }
}
