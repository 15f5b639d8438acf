/*
 * Base for splash-screen adapters. initAdapter takes the container, skip view, countdown length
 * and listener from an AdViewScreenManager. When a subclass reports display through onYdAdSuccess,
 * the listener is notified, the rollover is reset and a one-second Timer starts; its task posts
 * messages to a main-looper Handler that ticks the countdown and calls skipCallback once it drops
 * below zero. cancelTickTimer tears down the timer, the task and any queued messages, and is used
 * on restart, skip and destroy.
 */
package com.yd.base.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewScreenManager;
import com.yd.common.pojo.AdPlace;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AdViewScreenAdapter extends AdViewAdapter {

    protected AdPlace adPlace;
    //获取倒计时
    private int countdownSeconds = 5;

    //是否执行跳过关闭
    protected boolean isExecuteSkip;

    protected AdViewScreenListener listener;
    //广告展示
    protected ViewGroup viewGroup;

    //跳过按钮
    protected View skipView;

    private Timer tickTimer;
    private TimerTask tickTask;
    private Handler tickHandler;

    private void startTickTimer() {

        // Cancelling first keeps a restart from leaving two timers ticking the same countdown.
        cancelTickTimer();

        createTickHandler();
        final Handler handler = tickHandler;
        tickTimer = new Timer();
        tickTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 111;
                // Created before scheduling and bound to the main looper so that
                // listener callbacks run on the main thread.
                handler.sendMessage(msg);
            }
        };
        // The first tick fires immediately, then one every 1000 ms.
        tickTimer.schedule(tickTask, 0L, 1000L);
    }

    @SuppressLint("HandlerLeak")
    private void createTickHandler() {
        tickHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 111) {
                    // A message delivered to a handler that has since been cancelled or replaced
                    // is dropped, so only the current countdown advances.
                    if (tickHandler != this) {
                        return;
                    }

                    // With limitSeconds 3, the ticks report 3, 2 and 1; the fourth message finds
                    // 0, sends no tick, decrements to -1 and triggers skipCallback.
                    if (countdownSeconds > 0) {
                        // Returning here also skips the decrement, so without a listener the
                        // countdown stalls and skipCallback is never reached.
                        if (listener == null) {
                            return;
                        }
                        listener.onAdTick(countdownSeconds);
                    }

                    countdownSeconds--;

                    if (countdownSeconds < 0) {
                        skipCallback();
                    }
                }
            }
        };
    }

    /**
     * Each field is nulled after cancelling, so repeated calls do nothing; removeMessages discards
     * ticks already queued.
     */
    protected void cancelTickTimer() {
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }

        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }

        if (tickHandler != null) {
            tickHandler.removeMessages(111);
            tickHandler = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        cancelTickTimer();
    }

    protected abstract void disposeError(YdError error);


    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {

        super.initAdapter(context, adViewManager, ration);

        activityRef = new WeakReference<>((Activity) context);

        this.ration = ration;
        key = ((AdViewScreenManager) adViewManagerReference.get()).key;
        uuid = ((AdViewScreenManager) adViewManagerReference.get()).uuid;
        // The flag starts from the manager's value rather than false.
        isResultReturn = ((AdViewScreenManager) adViewManagerReference.get()).isResultReturn;
        viewGroup = ((AdViewScreenManager) adViewManagerReference.get()).viewGroup;
        skipView = ((AdViewScreenManager) adViewManagerReference.get()).skipView;
        countdownSeconds = ((AdViewScreenManager) adViewManagerReference.get()).limitSeconds;

        // Fetched with the "_screen" suffix, the same one onFailed uses for screen managers.
        listener = (AdViewScreenListener)
                adViewManager.getAdInterface(key, "_screen");
    }

    protected boolean isConfigDataReady() {
        if (listener == null) {
            LogcatUtil.e("回调监听未初始化");
            return false;
        }
        if (activityRef == null) {
            listener.onAdFailed(new YdError("未能获取到上下文"));
            return false;
        }

        // Assumes a non-null ration; an empty ad place list is reported as a failure.
        if (ration.adplaces.isEmpty()) {
            listener.onAdFailed(new YdError("广告位配置为空"));
            return false;
        }
        adPlace = ration.adplaces.get(0);

        // A missing container fails without any callback, while a container that is not VISIBLE is
        // reported through disposeError.
        if (viewGroup == null) {
            return false;
        }
        if (viewGroup.getVisibility() != View.VISIBLE) {
            disposeError(new YdError(7424, "开屏容器不可见"));
            return false;
        }
        return true;
    }

    protected void onYdAdClick(String value) {
        if (listener == null) {
            return;
        }
        listener.onAdClick(value);
    }

    protected void onYdAdSuccess() {
        // The flag is set even without a listener; with one, the display callback comes first,
        // then onSuccess resets the rollover, and only then does the countdown start.
        isResultReturn = true;
        if (listener == null) {
            return;
        }
        listener.onAdDisplay();
        onSuccess();
        startTickTimer();
    }

    /**
     * The timer is stopped first so no tick arrives after the skip. This is also reached from the
     * handler when the countdown passes zero.
     */
    public void skipCallback() {
        cancelTickTimer();
        if (listener == null) {
            return;
        }
        if (!isExecuteSkip) {
            listener.onAdSkipped();
        }
    }
}
