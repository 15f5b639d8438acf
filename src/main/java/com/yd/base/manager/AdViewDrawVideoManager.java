package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a draw video ad; its listener is kept under key + "_draw_video".
 */
public class AdViewDrawVideoManager extends AdViewManager {
    public AdViewDrawVideoManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_draw_video", listener);
    }
}
