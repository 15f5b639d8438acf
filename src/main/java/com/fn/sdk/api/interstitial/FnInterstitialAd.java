/*
 * Forwards an interstitial load to the InterstitialAd singleton, and the second argument is always
 * null here.
 */
package com.fn.sdk.api.interstitial;

import android.app.Activity;

import com.fn.sdk.library.InterstitialAd;

public class FnInterstitialAd {

    public void loadAd(Activity activity, String positionId, FnInterstitialAdListener fnInterstitialAdListener) {
        InterstitialAd.getInstance().load(activity, null, positionId, fnInterstitialAdListener);
    }
}
