package com.yd.base.interfaces;

/**
 * App callbacks of a splash (screen) ad: shown, countdown ticks, click, skipped, failed.
 */
public interface AdViewScreenListener extends AdViewListener {
    void onAdDisplay();

    void onAdTick(int seconds);

    void onAdClick(String value);

    void onAdSkipped();
}
