/*
 * A lazily created singleton holding the callback for the built-in payment device.
 * setPayInterfaceCallBack only stores the callback, replacing any earlier one.
 */
package com.selsalor.shell.device;

/**
 * 收银机自带的支付设备 (银行卡等). 这个版本没有接入任何支付设备, 找不到设备,
 * 设置的回调不会被调用.
 */
public class LuckPayFactory {

    private static LuckPayFactory instance;

    private LuckPayInterfaceCallBack payInterfaceCallBack;

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized LuckPayFactory getInstance() {
        if (instance == null) {
            instance = new LuckPayFactory();
        }
        return instance;
    }

    public void setPayInterfaceCallBack(LuckPayInterfaceCallBack callBack) {
        this.payInterfaceCallBack = callBack;
    }

    /** 支付设备的结果回调 */
    public interface LuckPayInterfaceCallBack {
    }
}
