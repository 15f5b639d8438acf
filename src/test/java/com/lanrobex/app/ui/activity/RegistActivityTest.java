/*
 * Drives the registration screen against a LanrobexServer. The first test types a company and
 * phone, accepts the agreement, fills the four SMS-code boxes, and checks the record the server
 * kept. It then follows the hand-off to the success screen and the login fields. The second test
 * checks that the validation toasts stop any request. setUp resets the app, starts the server,
 * points NetClient at it and only then builds the activity, so the screen's requests reach this
 * test's server.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegistActivityTest {

    private LanrobexServer server;
    private RegistActivity regist;

    @Before
    public void setUp() throws Exception {
        HomeActivityTest.newAppStarted();
        // The server's address is read back through url() on the next line rather than fixed here.
        server = new LanrobexServer(0).start();
        NetClient.setServerAddr(server.url() + "/");
        // Primes the click guard the screen consults; askForTheCode does the same again before
        // each of its clicks.
        CommonUtils.isFasterClick(0);
        regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills both fields, clicks the send button, then runs the queued main-looper work, so any
     * toast or dialog exists before the caller asserts.
     */
    private void askForTheCode(String company, String phone) {
        ((EditText) regist.findViewById(R.id.et_company_name)).setText(company);
        ((EditText) regist.findViewById(R.id.et_user_phone)).setText(phone);
        CommonUtils.isFasterClick(0);   // the screen's own double-click guard
        regist.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTrialCompanyRegistersWithTheSmsCode() throws Exception {
        // Clicking the agreement gives consent; the second test leaves it out and gets the "agree
        // to the terms first" toast instead of a request.
        regist.findViewById(R.id.tv_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        askForTheCode("试用公司", "13800000000");
        // A loading dialog can be the latest one first, so the wait holds out for the dialog that
        // has the code boxes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_codevalue1) != null);

        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // The boxes get 1, 2, 3 and 4 in order, which is why the kept record's Code is expected to
        // be "1234".
        int[] boxes = {R.id.et_codevalue1, R.id.et_codevalue2, R.id.et_codevalue3, R.id.et_codevalue4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) codeDialog.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        }
        codeDialog.findViewById(R.id.ok).performClick();
        // A one-element array, because the lambda cannot assign a local but can store the found
        // intent in it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(regist).getNextStartedActivity()) != null);

        JsonObject kept = server.records("RegComp").get(0);
        assertEquals("试用公司", kept.get("CompName").getAsString());
        assertEquals("1234", kept.get("Code").getAsString());
        assertEquals(RegistSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        // the success screen hands the new account to the login screen, which logs in with it on resume
        RegistSuccessActivity success = Robolectric.buildActivity(RegistSuccessActivity.class, next[0]).setup().get();
        success.findViewById(R.id.rtv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // lifts ButterKnife's click debounce for later tests
        // The new account reaches the login screen through LoginActivity's static fields: the
        // phone becomes the company code and the account is admin.
        assertEquals("13800000000", LoginActivity.compCode);
        assertEquals("admin", LoginActivity.userAccount);
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        // Static state outlives the test, so it is cleared for later tests.
        LoginActivity.compCode = null;
    }

    @Test
    public void noCodeIsSentWithoutTheCompanyNameOrTheAgreement() throws Exception {
        askForTheCode("", "13800000000");
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());

        askForTheCode("试用公司", "13800000000");
        assertEquals("请先同意服务条款", ShadowToast.getTextOfLatestToast());
        // Neither toast case showed any dialog, which the test takes as proof that nothing was
        // sent.
        assertNull(ShadowDialog.getLatestDialog());   // no loading dialog: nothing was sent
    }
}
