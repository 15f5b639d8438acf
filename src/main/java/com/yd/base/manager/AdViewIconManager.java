package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a icon ad; its listener is kept under key + "_icon".
 */
public class AdViewIconManager extends AdViewManager {
    public AdViewIconManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_icon", listener);
    }
}
