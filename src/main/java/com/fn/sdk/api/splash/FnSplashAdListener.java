package com.fn.sdk.api.splash;

/**
 * App callbacks of a splash ad, called on the main thread.
 */
public interface FnSplashAdListener {
    void onError(int code, String message);

    void onClose();

    void onClick();

    void onExposure();

    void onLoaded();
}
