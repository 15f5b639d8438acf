package com.selsalor.modulebase.intf;

/**
 * Home 键监听, 由 HomeWatch 回调
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
