package com.selsalor.shell.device;

import com.selsalor.modulebase.intf.OnEventListener;

/**
 * 磁条卡/刷卡器: 按机型 (老款 Nake 或新款) 选读卡器, 读到的卡号经 OnEventListener 回调给当前页面.
 * 这个版本没有接入任何刷卡器, 所以选不到读卡器: startCheck 不开始读卡, 不会有回调.
 */
public class SwipeCardFactory {

    private static SwipeCardFactory instance;

    private boolean oldNake = true;
    private OnEventListener onEventListener;
    private boolean checking = false;

    public static synchronized SwipeCardFactory getInstance() {
        if (instance == null) {
            instance = new SwipeCardFactory();
        }
        return instance;
    }

    /**
     * @param oldNake true 老款 Nake 机型的读卡器, false 新款
     */
    public void setOldNake(boolean oldNake) {
        this.oldNake = oldNake;
    }

    public void setOnCallBackListener(OnEventListener listener) {
        this.onEventListener = listener;
    }

    /** 开始读卡; 没有读卡器时什么也不做 */
    public void startCheck() {
        checking = hasReader();
    }

    public void stopCheck() {
        checking = false;
    }

    /** 当前机型 (oldNake 选的那一类) 是否有刷卡器: 这里两类都没有 */
    private boolean hasReader() {
        return false;
    }
}
