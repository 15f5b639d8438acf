package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a banner ad; its listener is kept under key + "_banner".
 */
public class AdViewBannerManager extends AdViewManager {
    public AdViewBannerManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_banner", listener);
    }
}
