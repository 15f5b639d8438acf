/*
 * Thin facade that hands a banner load, with its host ViewGroup and position id, straight to the
 * shared BannerAd singleton.
 */
package com.fn.sdk.api.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.sdk.library.BannerAd;

public class FnBannerAd {

    public void loadAd(Activity activity, ViewGroup viewGroup, String positionId, FnBannerAdListener fnBannerAdListener) {
        BannerAd.getInstance().load(activity, viewGroup, positionId, fnBannerAdListener);
    }
}
