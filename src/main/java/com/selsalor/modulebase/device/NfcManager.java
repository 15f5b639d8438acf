/*
 * Reads a member card number from the UID of an NFC tag. initAdapter must run first: it fetches
 * the adapter and builds the PendingIntent that enableForegroundDispatch hands to the system. The
 * Intent the system then delivers goes to readData, which turns the UID into text with toHex or
 * toDecimal and reports through the listener. Both dispatch switches do nothing when the device
 * has no adapter or NFC is turned off.
 */
package com.selsalor.modulebase.device;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import com.selsalor.modulebase.intf.OnEventListener;

/**
 * NFC 读会员卡 (M1 卡). 页面 onResume/onPause 时开关前台调度, 标签经 onNewIntent 交给 readData.
 * 卡号取卡片 UID: m1Type 为 1 时为十六进制大写, 否则为按低字节在前读出的无符号十进制数.
 */
public class NfcManager {
    public static final int TYPE_HEX = 1;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;

    public void initAdapter(Activity activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP makes a dispatched tag return to the running activity through onNewIntent
        // instead of starting a new copy of it.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Android 12 a PendingIntent must declare its mutability; it is mutable here because
        // the system adds the tag extras to it.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
    }

    public void enableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void disableForegroundDispatch(Activity activity) {
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * 从 NFC 调度的 Intent 读卡号, 结果回调 onCardResultListener(成功, 卡号, m1Type, 失败原因)
     */
    public void readData(Intent intent, int m1Type, OnEventListener listener) {
        // A null intent, a missing tag or an empty UID all lead to the same failure callback;
        // listener must not be null.
        Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        byte[] id = tag == null ? null : tag.getId();
        if (id == null || id.length == 0) {
            listener.onCardResultListener(false, "", m1Type, "未读取到卡片");
            return;
        }
        listener.onCardResultListener(true, m1Type == TYPE_HEX ? toHex(id) : toDecimal(id), m1Type, "");
    }

    private static String toHex(byte[] id) {
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    private static String toDecimal(byte[] id) {
        long value = 0;
        // The loop runs from the last byte down so that id[0] ends in the lowest byte, and only
        // the first 8 bytes fit a long. For example, UID 01 02 03 04 gives 0x04030201 = 67305985,
        // while toHex gives 01020304.
        for (int i = Math.min(id.length, 8) - 1; i >= 0; i--) {
            value = (value << 8) | (id[i] & 0xff);
        }
        // The value is printed as unsigned, so an 8-byte UID with its top bit set does not come
        // out negative.
        return Long.toUnsignedString(value);
    }
}
