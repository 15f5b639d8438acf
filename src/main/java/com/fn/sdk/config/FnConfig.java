/*
 * Holds the app id and test/debug flags set through Builder, and keeps two static fields: the
 * latest built config and whether SDK core setup has started. Each constructor call registers the
 * new instance as the static config, so config() returns the most recently built one. The expected
 * order is build(), then init() to log an empty app id, then loader(context). SdkCore.init runs
 * only when loader is reached with a non-empty app id while the static flag is false.
 */
package com.fn.sdk.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fn.sdk.library.DeviceInfo;
import com.fn.sdk.library.ErrorInfo;
import com.fn.sdk.library.Logger;
import com.fn.sdk.library.SdkCore;

public class FnConfig {

    private String appId = "";
    private boolean isTest = false;
    private boolean isDebug = false;
    private boolean sdkDebug = false;
    private String brand = "'";
    /**
     * Static field holding the last FnConfig constructed, which config() and init() both read.
     */
    private static FnConfig config;
    private Context applicationContext;
    /**
     * Static flag set by loader() just before SdkCore.init and cleared by build() or init() when
     * the app id is empty. Banner.request reads it through getIsInitializeSkd.
     */
    private static boolean sdkInitialized;
    public static DeviceInfo deviceInfo;

    /**
     * Copies only appId, isTest and isDebug, so sdkDebug keeps its false default, and the new
     * instance replaces the static config.
     */
    private FnConfig(Builder builder) {
        appId = builder.appId;
        isTest = builder.isTest;
        isDebug = builder.isDebug;
        config = this;
    }

    /**
     * Returns null and logs code 102 when no FnConfig has been built yet.
     */
    public static FnConfig config() {
        if (config == null) {
            Log.e("fn sdk init", String.format("sdk was not init(%d)", Integer.valueOf(102)));
            config = null;
        }
        return config;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isTest() {
        return isTest;
    }


    public boolean isDebug() {
        return isDebug;
    }

    public boolean sdkDebug() {
        return sdkDebug;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * SdkCore.init runs only while sdkInitialized is false and appId is not empty; otherwise the
     * call just replaces the stored context.
     */
    public void loader(Context context) {
        this.applicationContext = context;
        if (!sdkInitialized && !TextUtils.isEmpty(appId)) {
            sdkInitialized = true;
            SdkCore.getInstance().init(context);
        }
    }

    public boolean getIsInitializeSkd() {
        return sdkInitialized;
    }

    public static class Builder {

        private String appId;
        private boolean isTest = false;
        private boolean isDebug = false;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder test(boolean b) {
            isTest = b;
            return this;
        }

        public Builder debug(boolean b) {
            isDebug = b;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        /**
         * An empty or null app id is logged as error 103 and clears the init flag, but both
         * branches return a config, so callers always get an instance.
         */
        public FnConfig build() {
            if (!TextUtils.isEmpty(appId)) {
                return new FnConfig(this);
            } else {
                Logger.logError(new ErrorInfo(103, "appId was error"), true);
                sdkInitialized = false;
                return new FnConfig(this);
            }
        }
    }

    /**
     * Checks the static config, which is this instance right after build(). An empty app id logs
     * 103 and clears the flag, and the method returns this so loader can be chained.
     */
    public FnConfig init() {
        if (TextUtils.isEmpty(config.getAppId())) {
            Logger.logError(new ErrorInfo(103, "init error appId empty"), true);
            sdkInitialized = false;
        }
        return this;
    }
}
