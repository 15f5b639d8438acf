package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a video ad; its listener is kept under key + "_video".
 */
public class AdViewVideoManager extends AdViewManager {
    public AdViewVideoManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_video", listener);
    }
}
