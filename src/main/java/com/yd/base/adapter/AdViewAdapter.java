/*
 * Builds ad-network adapters: the ration's type key is looked up in AdViewAdRegistry, the adapter
 * class is created through its no-argument constructor, and then setParameters and initAdapter run
 * in that order, so subclasses can read the manager during init. Subclasses implement handle to
 * request an ad and report back through onSuccess or onFailed. onSuccess marks a result as
 * returned and resets the manager's rollover. onFailed asks the manager for the next ration and
 * requests it, or falls back to the manager's s2s mode when none is left; in both cases the suffix
 * is chosen by the concrete manager type.
 */
package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.base.manager.AdViewBannerManager;
import com.yd.base.manager.AdViewDrawVideoManager;
import com.yd.base.manager.AdViewIconManager;
import com.yd.base.manager.AdViewInterstitialManager;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewNativeManager;
import com.yd.base.manager.AdViewScreenManager;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.base.manager.AdViewVideoManager;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.Ration;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class AdViewAdapter {

    //管理类
    protected SoftReference<AdViewManager> adViewManagerReference;

    //广告代码
    protected Ration ration;

    protected WeakReference<Activity> activityRef;
    protected String key;
    protected String uuid;

    //该类接口实现的超时
    protected boolean isTimeout;

    //监听返回值是否执行
    protected boolean isResultReturn;

    // 多广告位
    protected List<AdInfoPoJo> mAdInfoPoJoList;

    public static AdViewAdapter handleAd(Context context, AdViewManager adViewManager, Ration ration) {
        return handleAd(context, adViewManager, ration, null);
    }

    public static AdViewAdapter handleAd(Context context, AdViewManager adViewManager, Ration ration,
                                         List<AdInfoPoJo> adInfoPoJoList) {
        return createAdapterForRation(context, adViewManager, ration, adInfoPoJoList);
    }

    private static AdViewAdapter createAdapterForRation(Context context, AdViewManager adViewManager, Ration ration,
                                                        List<AdInfoPoJo> adInfoPoJoList) {

        // The ration must be non-null because its typeKey is read directly; an unregistered type
        // key yields a null adapter, which callers must handle.
        Class<? extends AdViewAdapter> adapterClass =
                AdViewAdRegistry.getInstance().adapterClassForAdType(ration.typeKey);
        if (adapterClass == null) {
            return null;
        }

        AdViewAdapter adapter = null;
        adapter = instantiateAdapter(context, adapterClass, adViewManager, ration, adInfoPoJoList);
        return adapter;
    }

    private static AdViewAdapter instantiateAdapter(Context context, Class<? extends AdViewAdapter> adapterClass,
                                                    AdViewManager adViewManager, Ration ration,
                                                    List<AdInfoPoJo> adInfoPoJoList) {
        AdViewAdapter adapter = null;
        try {
            // The adapter class needs a public no-argument constructor, otherwise
            // NoSuchMethodException is caught and null is returned.
            adapter = adapterClass.getConstructor().newInstance();
            // setParameters must come first because subclass initAdapter methods read the manager
            // through adViewManagerReference. If either call throws, the exception is printed and
            // the already constructed adapter is still returned, so a non-null result does not
            // prove init finished.
            adapter.setParameters(adViewManager, ration, adInfoPoJoList);
            adapter.initAdapter(context, adViewManager, ration);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapter;
    }

    public abstract void handle();

    public void pause() {

    }

    public void resume() {

    }

    /**
     * Subclasses that override this should call super; the screen adapter does, then stops its
     * countdown timer.
     */
    public void destroy() {
        isTimeout = false;
    }

    public void requestTimeout() {
        isTimeout = true;
    }

    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {

    }

    protected void setParameters(AdViewManager adViewManager, Ration ration,
                                 List<AdInfoPoJo> adInfoPoJoList) {
        adViewManagerReference = new SoftReference<AdViewManager>(adViewManager);
        this.ration = ration;
        this.mAdInfoPoJoList = adInfoPoJoList;
    }


    protected void onSuccess() {
        // Set before the null check, so the flag is raised even when the manager has already been
        // reclaimed.
        isResultReturn = true;
        if (adViewManagerReference == null || adViewManagerReference.get() == null) {
            return;
        }
        adViewManagerReference.get().resetRollover();
    }

    /**
     * 向指定广告主请求广告失败，进行轮询请求
     */
    public void onFailed() {

        LogcatUtil.d("YdSDK-Adapter", "onFailed，开始走打底");
        // For example, a failed banner request with another ration left calls requestAd(next,
        // "_banner"); with none left it calls doS2sMode("_banner").
        AdViewManager adViewManager = adViewManagerReference.get();
        if (adViewManager == null) {
            return;
        }
        Ration nextRation = adViewManager.getRollover();

        if (nextRation != null) {
            // 走请求其他广告主的打底
            LogcatUtil.d("YdSDK-Adapter", "onFailed，走其他广告主的打底， " + adViewManager + ", nextRation :" + nextRation.typeKey);
            // A manager of any type not listed here falls through both branches and nothing
            // further is requested.
            if (adViewManager instanceof AdViewSpreadManager) {
                adViewManager.requestAd(nextRation, "_spread");
            } else if (adViewManager instanceof AdViewScreenManager) {
                adViewManager.requestAd(nextRation, "_screen");
            } else if (adViewManager instanceof AdViewBannerManager) {
                adViewManager.requestAd(nextRation, "_banner");
            } else if (adViewManager instanceof AdViewIconManager) {
                adViewManager.requestAd(nextRation, "_icon");
            } else if (adViewManager instanceof AdViewInterstitialManager) {
                adViewManager.requestAd(nextRation, "_interstitial");
            } else if (adViewManager instanceof AdViewNativeManager) {
                adViewManager.requestAd(nextRation, "_native");
            } else if (adViewManager instanceof AdViewVideoManager) {
                adViewManager.requestAd(nextRation, "_video");
            } else if (adViewManager instanceof AdViewDrawVideoManager) {
                adViewManager.requestAd(nextRation, "_draw_video");
            }
        } else {
            // 走自投的打底
            LogcatUtil.d("YdSDK-Adapter", "onFailed，走自投的打底");
            if (adViewManager instanceof AdViewSpreadManager) {
                adViewManager.doS2sMode("_spread");
            } else if (adViewManager instanceof AdViewScreenManager) {
                adViewManager.doS2sMode("_screen");
            } else if (adViewManager instanceof AdViewBannerManager) {
                adViewManager.doS2sMode("_banner");
            } else if (adViewManager instanceof AdViewIconManager) {
                adViewManager.doS2sMode("_icon");
            } else if (adViewManager instanceof AdViewInterstitialManager) {
                adViewManager.doS2sMode("_interstitial");
            } else if (adViewManager instanceof AdViewNativeManager) {
                adViewManager.doS2sMode("_native");
            } else if (adViewManager instanceof AdViewVideoManager) {
                adViewManager.doS2sMode("_video");
            } else if (adViewManager instanceof AdViewDrawVideoManager) {
                adViewManager.doS2sMode("_draw_video");
            }
        }
    }

}
