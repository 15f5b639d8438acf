package com.yd.base.manager;

import android.content.Context;

import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Mediation of a spread ad; its listener is kept under key + "_spread".
 */
public class AdViewSpreadManager extends AdViewManager {
    public AdViewSpreadManager(Context context, String key, List<Ration> rations, Object listener) {
        super(context, key, rations, "_spread", listener);
    }
}
