/*
 * Callback for a list addressed by position, with one method for each of its two actions.
 */
package com.selsalor.app.interf;

/**
 * 蓝牙设备列表的点击：连接已配对的设备或配对新设备
 */
public interface CallbackInterface {
    void startConnect(int position);

    void prePaired(int position);
}
