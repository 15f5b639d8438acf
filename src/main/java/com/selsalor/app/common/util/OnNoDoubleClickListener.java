/*
 * Subclasses put their click handling in onNoDoubleClick, and onClick forwards to it only after
 * the delay has passed. The delay is tracked per listener instance on the boot-relative clock.
 */
package com.selsalor.app.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点：距上次点击不到 1 秒的点击不处理
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay in the past so the first click always passes; at elapsedRealtime 500 the
     * gap is 1500.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
