package com.yd.base.manager;

import android.content.Context;

import com.yd.base.adapter.AdViewAdapter;
import com.yd.base.interfaces.AdViewListener;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Mediation of one ad: asks the networks of its rations in order (the rollover) through their
 * adapters until one shows an ad. The app listener is kept under key + the ad type's suffix
 * ("_screen", "_native", ...), where the adapters look it up. When no ration is left the ad falls
 * back to the self-served (S2S) mode, which has no ad here and tells the listener onAdFailed.
 */
public abstract class AdViewManager {
    private static final Map<String, WeakReference<Object>> AD_INTERFACES = new HashMap<>();

    public String key;
    public String uuid = UUID.randomUUID().toString();
    protected final Context context;
    private final List<Ration> rations;
    private final String suffix;
    private int rollover;
    private AdViewAdapter adapter;
    private final Object listener;

    protected AdViewManager(Context context, String key, List<Ration> rations, String suffix, Object listener) {
        this.context = context;
        this.key = key;
        this.rations = rations;
        this.suffix = suffix;
        this.listener = listener;
        synchronized (AD_INTERFACES) {
            AD_INTERFACES.put(key + suffix, new WeakReference<>(listener));
        }
    }

    /**
     * Starts with the next ration of the rollover.
     */
    public void requestAd() {
        Ration ration = getRollover();
        if (ration != null) {
            requestAd(ration, suffix);
        } else {
            doS2sMode(suffix);
        }
    }

    /**
     * A ration without a registered adapter is passed over.
     */
    public void requestAd(Ration ration, String suffix) {
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = AdViewAdapter.handleAd(context, this, ration);
        if (adapter == null) {
            requestAd();
            return;
        }
        adapter.handle();
    }

    public Ration getRollover() {
        return rations != null && rollover < rations.size() ? rations.get(rollover++) : null;
    }

    public void resetRollover() {
        rollover = 0;
    }

    public void doS2sMode(String suffix) {
        Object listener = getAdInterface(key, suffix);
        if (listener instanceof AdViewListener) {
            ((AdViewListener) listener).onAdFailed(new YdError("没有可展示的广告"));
        }
    }

    public Object getAdInterface(String key, String suffix) {
        synchronized (AD_INTERFACES) {
            WeakReference<Object> ref = AD_INTERFACES.get(key + suffix);
            return ref != null ? ref.get() : null;
        }
    }
}
