/*
 * Sets up a splash ad for the base mediation, which keeps the listener under key plus "_screen".
 * The container, the optional skip view and the countdown length stay in public fields for
 * adapters to read.
 */
package com.yd.base.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Splash ad: shown in viewGroup, with an optional skip view and a countdown of limitSeconds.
 */
public class AdViewScreenManager extends AdViewManager {
    public ViewGroup viewGroup;
    public View skipView;
    public int limitSeconds;
    /**
     * Not set here; it starts false and is left for other code to change.
     */
    public boolean isResultReturn;

    public AdViewScreenManager(Activity activity, String key, ViewGroup viewGroup, View skipView, int limitSeconds,
                               List<Ration> rations, AdViewScreenListener listener) {
        super(activity, key, rations, "_screen", listener);
        this.viewGroup = viewGroup;
        this.skipView = skipView;
        this.limitSeconds = limitSeconds;
    }
}
