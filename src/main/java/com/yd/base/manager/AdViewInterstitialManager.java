package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a interstitial ad; its listener is kept under key + "_interstitial".
 */
public class AdViewInterstitialManager extends AdViewManager {
    public AdViewInterstitialManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_interstitial", listener);
    }
}
