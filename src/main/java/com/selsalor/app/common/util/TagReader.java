/*
 * Reads a member card number from an NFC intent with NfcManager. The card-number format comes from
 * the logged-in operator, and the hex format is used when no one is logged in.
 */
package com.selsalor.app.common.util;

import android.content.Intent;
import android.nfc.Tag;

import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;

/**
 * NFC 读会员卡：按登录信息里的 M1 卡号格式（M1Type）读出卡号
 */
public class TagReader {

    /**
     * @param tag intent 里的 NFC 标签
     * @return 卡号，没读到时为空串；结果同时交给 listener
     */
    public static String readTag(Tag tag, Intent intent, final OnEventListener listener) {
        OperatorMessage loginInfo = NaKeApplication.getInstance().getLoginInfo();
        int m1Type = loginInfo == null ? NfcManager.TYPE_HEX : loginInfo.getM1Type();
        // A one-element array lets the anonymous listener store the card number; the method
        // returns whatever the array holds once readData returns.
        final String[] card = {""};
        new NfcManager().readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String cardNo, int type, String message) {
                card[0] = cardNo;
                listener.onCardResultListener(success, cardNo, type, message);
            }
        });
        return card[0];
    }
}
