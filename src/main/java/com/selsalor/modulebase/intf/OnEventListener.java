package com.selsalor.modulebase.intf;

/**
 * 读卡结果回调 (NFC 读卡, 刷卡器)
 *
 * success 是否读到卡, cardNo 卡号, type 读卡方式, message 失败原因
 */
public interface OnEventListener {
    void onCardResultListener(boolean success, String cardNo, int type, String message);
}
