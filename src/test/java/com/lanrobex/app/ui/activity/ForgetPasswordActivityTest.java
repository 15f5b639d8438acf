/*
 * Covers password recovery across two screens. ForgetPasswordActivity sends and checks an SMS code
 * for a company code and phone, then starts ForgotYourPasswordActivity, which saves the new
 * password. Each test gets a fresh test server on a free port and points NetClient at its url. The
 * server keeps each request as records such as RetrievePasswordSendCode and RetrievePassword, and
 * reply can script a call to fail. codeChecked runs the shared first half. The reset screen is
 * then built from the intent the first screen started, or from a hand-made intent when a test
 * needs the second screen alone.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgetPasswordActivityTest {

    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        HomeActivityTest.newAppStarted();
        server = new LanrobexServer(0).start();
        NetClient.setServerAddr(server.url() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Work the click posts to the main looper runs before the helper returns, so a toast
        // raised straight from the click can be checked at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code sent for C001's operator, then the code typed and checked. */
    private ForgetPasswordActivity codeChecked() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_company_code, "C001");
        type(forget, R.id.et_operator_phone, "13800000000");
        click(forget, R.id.rtv_verify);
        // The toast 发送成功 marks the send call as answered; reading the record any earlier could
        // find none.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server's first RetrievePasswordSendCode record, so the
        // typed code matches what the server issued.
        type(forget, R.id.et_sms_code, server.records("RetrievePasswordSendCode").get(0).get("Code").getAsString());
        click(forget, R.id.rtv_confirm);
        return forget;
    }

    @Test
    public void theOperatorSetsANewPasswordWithTheSmsCode() throws Exception {
        ForgetPasswordActivity forget = codeChecked();
        // A one-slot array lets the lambda keep the intent it polls for, since a local captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(forget).getNextStartedActivity()) != null);
        assertEquals("C001", server.records("RetrievePasswordSendCode").get(0).get("CompCode").getAsString());
        assertEquals("C001", next[0].getStringExtra("companyCode"));

        // Built from the started intent, the reset screen gets the companyCode extra C001 that the
        // first screen put there.
        ForgotYourPasswordActivity reset = Robolectric.buildActivity(ForgotYourPasswordActivity.class, next[0]).setup().get();
        type(reset, R.id.psd_edit, "654321");
        type(reset, R.id.psd_confirm_edit, "654321");
        click(reset, R.id.rtv_confirm);
        waitFor(reset::isFinishing);

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", server.records("RetrievePassword").get(0).get("Password").getAsString());
        assertEquals("C001", server.records("RetrievePassword").get(0).get("CompCode").getAsString());
        // The reset screen must hand RESULT_OK back to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        // Scripts the server so CheckValidationCode fails with code 1 and the message 验证码错误, which
        // the screen must show as a toast.
        server.reply("CheckValidationCode", false, "1", "验证码错误", JsonNull.INSTANCE);
        ForgetPasswordActivity forget = codeChecked();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No next screen may be started after a refused code.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void twoDifferentPasswordsAreRefused() {
        Intent intent = new Intent().putExtra("companyCode", "C001");
        ForgotYourPasswordActivity reset = Robolectric.buildActivity(ForgotYourPasswordActivity.class, intent).setup().get();
        type(reset, R.id.psd_edit, "654321");
        type(reset, R.id.psd_confirm_edit, "654322");
        // Mismatched passwords are refused before any request is made: no waitFor is needed,
        // because the toast is already there after the click's idle.
        click(reset, R.id.rtv_confirm);

        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void aResetWithoutTheSentCodeIsRefused() throws Exception {
        // This intent carries a mobile extra, but no code was ever sent, so the server refuses
        // with 验证码错误 and stores no RetrievePassword record.
        Intent intent = new Intent().putExtra("companyCode", "C001").putExtra("mobile", "13800000000");
        ForgotYourPasswordActivity reset = Robolectric.buildActivity(ForgotYourPasswordActivity.class, intent).setup().get();
        type(reset, R.id.psd_edit, "654321");
        type(reset, R.id.psd_confirm_edit, "654321");
        click(reset, R.id.rtv_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("RetrievePassword").isEmpty());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void theFieldsComeInTheOrderTheyAreFilled() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Idling lets layout run, so the window locations compared below are set.
        shadowOf(Looper.getMainLooper()).idle();
        int[] order = {R.id.et_company_code, R.id.et_operator_phone, R.id.et_sms_code, R.id.rtv_confirm};
        int[] above = new int[2];
        int[] below = new int[2];
        // Each pair compares window y positions: every field must sit strictly below the one
        // before it, in the order company code, phone, SMS code, confirm.
        for (int i = 1; i < order.length; i++) {
            forget.findViewById(order[i - 1]).getLocationInWindow(above);
            forget.findViewById(order[i]).getLocationInWindow(below);
            assertTrue(above[1] < below[1]);
        }
        assertEquals("获取验证码", ((TextView) forget.findViewById(R.id.rtv_verify)).getText().toString());
    }
}
