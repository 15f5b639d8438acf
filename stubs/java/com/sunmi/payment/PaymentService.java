// Plain stand-in for the SUNMI payment terminal's PaymentService (not on Maven Central), written
// from the project's calls: getInstance, init(Context), callPayment(String, PaymentCallback).
// There is no terminal, so every payment call is answered unpaid through callFail(). Only a test's
// own call to the package-private answerPaidForTest(true) makes it answer callSuccess().
package com.sunmi.payment;

import android.content.Context;

public class PaymentService {

    private static final PaymentService INSTANCE = new PaymentService();

    private static boolean paidForTest;

    public interface PaymentCallback {
        void callSuccess();

        void callFail();
    }

    public static PaymentService getInstance() {
        return INSTANCE;
    }

    /** There is no terminal to connect to. */
    public boolean init(Context context) {
        return false;
    }

    public void callPayment(String request, PaymentCallback callback) {
        if (callback == null) {
            return;
        }
        if (paidForTest) {
            callback.callSuccess();
        } else {
            callback.callFail();
        }
    }

    /** Test hook: a test in this package may make the stand-in answer paid. */
    static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
