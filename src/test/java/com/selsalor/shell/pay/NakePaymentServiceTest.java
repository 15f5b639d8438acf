/*
 * Checks NakePaymentService when its payment service cannot be bound. In that case init returns
 * false, and both forms of callPayment report failure. The shadow application is told the bind
 * action is unbindable before init runs. The main looper is then idled, so any result the binding
 * posted is delivered before a payment is tried.
 */
package com.selsalor.shell.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The payment terminal's AIDL service (com.km.aidlserver), which isn't installed here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NakePaymentServiceTest {

    @Test
    public void bindingWithoutThePaymentAppFailsQuietlyAndNoPaymentIsMade() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's bindService now fails for intents with this action, as on a device without
        // the payment app.
        shadowOf(app).declareActionUnbindable("sunmi.payment.action.entry.aidl");
        NakePaymentService payment = NakePaymentService.getInstance();
        assertFalse(payment.init(app));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> results = new ArrayList<>();
        payment.callPayment("{\"amount\":1}", new NakePaymentService.PaymentCallback() {
            @Override
            public void callSuccess() {
                results.add("success");
            }

            @Override
            public void callFail() {
                results.add("fail");
            }
        });
        // Without a binding, the callback form calls callFail once and never callSuccess, so the
        // list holds exactly one "fail".
        assertEquals(List.of("fail"), results);
        assertFalse(payment.callPayment("{\"amount\":1}"));
    }
}
