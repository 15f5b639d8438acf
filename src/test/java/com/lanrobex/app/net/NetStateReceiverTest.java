/*
 * Checks that `NetStateReceiver` routes payment-result broadcasts to its single callback by intent
 * action. The Sunmi action hands the "response" extra to `callback(String)`. `LANDIL3_ACTION`
 * hands the whole intent to `sunmil3back`, and any other action is dropped.
 */
package com.lanrobex.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetStateReceiverTest {

    @After
    public void tearDown() {
        // The receiver is a process-wide instance, so a callback left set would receive broadcasts
        // in later tests.
        NetStateReceiver.getInstance().setCallback(null);
    }

    @Test
    public void paymentResultsReachTheCallbackByAction() {
        final List<Object> got = new ArrayList<>();
        NetStateReceiver receiver = NetStateReceiver.getInstance();
        receiver.setCallback(new NetStateReceiver.ResultCallback() {
            @Override
            public void callback(String result) {
                got.add(result);
            }

            @Override
            public void sunmil3back(Intent intent) {
                got.add(intent);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // Kept in a variable so `assertSame` can prove the very same `Intent` object is passed on,
        // not a copy.
        Intent l3 = new Intent(NetStateReceiver.LANDIL3_ACTION).putExtra("resultCode", 0);

        receiver.onReceive(app, new Intent("sunmi.payment.action.result").putExtra("response", "{\"resultCode\":\"T00\"}"));
        receiver.onReceive(app, l3);
        // An unknown action reaches neither method, which is why exactly two results are expected,
        // in send order.
        receiver.onReceive(app, new Intent("other.action"));

        assertEquals(2, got.size());
        assertEquals("{\"resultCode\":\"T00\"}", got.get(0));
        assertSame(l3, got.get(1));
    }
}
