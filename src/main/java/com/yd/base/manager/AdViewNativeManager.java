package com.yd.base.manager;

import android.app.Activity;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.common.pojo.Ration;

import java.util.List;

/**
 * Native ad: adCount ads of width x height; isManualReport and showLogo are the app's choices.
 */
public class AdViewNativeManager extends AdViewManager {
    public int adCount;
    public int width;
    public int height;
    public boolean isManualReport;
    public boolean showLogo;

    public AdViewNativeManager(Activity activity, String key, int adCount, int width, int height,
                               List<Ration> rations, AdViewNativeListener listener) {
        super(activity, key, rations, "_native", listener);
        this.adCount = adCount;
        this.width = width;
        this.height = height;
    }
}
