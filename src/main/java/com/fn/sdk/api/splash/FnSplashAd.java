/*
 * Forwards a splash load, with the Activity, the host ViewGroup and the position id, to the
 * SplashAdManager singleton.
 */
package com.fn.sdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.sdk.library.SplashAdManager;

public class FnSplashAd {

    public void loadAd(Activity activity, ViewGroup viewGroup, String positionId, FnSplashAdListener splashAdListener) {
        SplashAdManager.getInstance().load(activity, viewGroup, positionId, splashAdListener);
    }
}
