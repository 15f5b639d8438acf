package com.selsalor.modulebase.intf;

/**
 * 网络状态变化回调: -1 无网络, 0 移动网络, 1 WIFI
 */
public interface INetEvent {
    void onNetChange(int netType);
}
