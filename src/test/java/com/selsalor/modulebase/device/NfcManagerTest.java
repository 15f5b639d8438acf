/*
 * Tests NfcManager on Robolectric's NFC shadow. Enabling and disabling foreground dispatch must
 * reach the adapter for the given activity. readData reports a tag's UID through its callback, in
 * decimal by default or in hex with TYPE_HEX, and reports failure for an intent that carries no
 * tag.
 */
package com.selsalor.modulebase.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NfcManagerTest {
    /**
     * Callback slots for success, card number, type and message. Each read overwrites all four,
     * and JUnit builds a new test instance, so a new array, for every test.
     */
    private final Object[] result = new Object[4];

    private void read(NfcManager nfc, Intent intent, int m1Type) {
        nfc.readData(intent, m1Type, (success, cardNo, type, message) -> {
            result[0] = success;
            result[1] = cardNo;
            result[2] = type;
            result[3] = message;
        });
    }

    @Test
    public void dispatchesToTheResumedActivityAndReadsTheCardUid() {
        // Hardware, system feature and enabled flag are all set, so getDefaultAdapter returns a
        // working adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        shadowOf(adapter).setEnabled(true);
        NfcManager nfc = new NfcManager();
        nfc.initAdapter(activity);

        nfc.enableForegroundDispatch(activity);
        assertSame(activity, shadowOf(adapter).getEnabledActivity());
        nfc.disableForegroundDispatch(activity);
        assertSame(activity, shadowOf(adapter).getDisabledActivity());

        // The UID bytes are 04 3A 1B 2C.
        Tag tag = Tag.createMockTag(new byte[]{0x04, 0x3A, 0x1B, 0x2C}, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        read(nfc, intent, 0);
        assertTrue((Boolean) result[0]);
        // The decimal form reads the UID bytes in reverse order as one unsigned number: 0x2C1B3A04
        // = 739981828.
        assertEquals("739981828", result[1]);
        read(nfc, intent, NfcManager.TYPE_HEX);
        // Hex keeps the bytes in their given order, in upper case.
        assertEquals("043A1B2C", result[1]);
        assertEquals(NfcManager.TYPE_HEX, result[2]);
    }

    @Test
    public void intentWithoutTagReportsFailure() {
        // No tag extra: success is false, the card number is empty and the message is "未读取到卡片".
        read(new NfcManager(), new Intent(NfcAdapter.ACTION_TAG_DISCOVERED), 0);
        assertFalse((Boolean) result[0]);
        assertEquals("", result[1]);
        assertEquals("未读取到卡片", result[3]);
    }
}
