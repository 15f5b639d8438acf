/*
 * Base for native ad adapters. initAdapter wraps the context as an Activity and copies key, uuid,
 * ad count, size, manual-report and logo flags from the manager, which must be an
 * AdViewNativeManager. Subclasses set the listener in handle(listener), then call
 * isConfigDataReady before requesting, which reports missing context or ad places and picks the
 * first ad place.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewNativeManager;
import com.yd.common.pojo.AdPlace;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;

public abstract class AdViewNativeAdapter extends AdViewAdapter {

    protected AdViewNativeListener listener;
    protected AdPlace adPlace;
    protected int adCount;
    protected int width;
    protected int height;

    /**
     * 是否为手动上报
     */
    public boolean isManualReport;
    /**
     * 是否显示 logo
     */
    public boolean showLogo;

    public abstract void handle(AdViewNativeListener listener);

    protected abstract void disposeError(YdError error);

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {

        super.initAdapter(context, adViewManager, ration);

        // A context that is not an Activity throws ClassCastException here, which
        // instantiateAdapter catches.
        activityRef = new WeakReference<>((Activity) context);
        this.ration = ration;
        // The manager was stored by setParameters just before this call; the cast requires the
        // manager passed to handleAd to be an AdViewNativeManager.
        key = ((AdViewNativeManager) adViewManagerReference.get()).key;
        uuid = ((AdViewNativeManager) adViewManagerReference.get()).uuid;
        adCount = ((AdViewNativeManager) adViewManagerReference.get()).adCount;
        width = ((AdViewNativeManager) adViewManagerReference.get()).width;
        height = ((AdViewNativeManager) adViewManagerReference.get()).height;
        isManualReport = ((AdViewNativeManager) adViewManagerReference.get()).isManualReport;
        showLogo = ((AdViewNativeManager) adViewManagerReference.get()).showLogo;
    }

    /**
     * The listener is checked first because every other failure is reported through it; without a
     * listener the method returns false silently. A null ration or a null or empty ad place list
     * fails, and only the first ad place is used.
     */
    protected boolean isConfigDataReady() {
        if (listener == null) {
            LogcatUtil.i("回调监听未初始化");
            return false;
        }
        if (activityRef == null) {
            listener.onAdFailed(new YdError("未能获取到上下文"));
            return false;
        }
        if (ration == null || ration.adplaces == null || ration.adplaces.size() == 0) {
            listener.onAdFailed(new YdError("未能获取到广告主信息"));
            return false;
        }
        adPlace = ration.adplaces.get(0);
        return true;
    }


    protected void onYdAdClick() {
        if (listener == null) {
            return;
        }
    }

}
