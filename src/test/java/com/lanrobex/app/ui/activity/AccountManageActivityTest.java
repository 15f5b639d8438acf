/*
 * Tests the screen that forces a new admin password after login. `open` logs in with company name,
 * contact name and mobile plus extra flags, then builds the screen. `type` fills password,
 * confirmation and SMS code, taps confirm and lets the main looper run. One test sends the code
 * and saves; the others check input validation and the "next time" skip. Each test's requests are
 * read back from the server's records.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static com.lanrobex.app.LoggedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The forced default-admin-password screen: company info, secure phone, new password, or next time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountManageActivityTest {
    private LanrobexServer server;

    @After
    public void tearDown() {
        idle();
        server.stop();
    }

    /**
     * `fields` is spliced into the login JSON after the fixed members, so it must start with a
     * comma; "" adds nothing.
     */
    private AccountManageActivity open(String fields) throws Exception {
        server = login(",\"CompName\":\"好店\",\"LinkName\":\"王五\",\"LinkMobile\":\"13800000000\"" + fields, "");
        return Robolectric.buildActivity(AccountManageActivity.class).setup().get();
    }

    private static void type(AccountManageActivity screen, String password, String confirm, String code) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_passwordconfirm)).setText(confirm);
        ((EditText) screen.findViewById(R.id.et_smscode)).setText(code);
        // Idling lets the click's validation and any toast finish before the caller asserts.
        screen.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void savesTheNewAdminPasswordWithTheSmsCode() throws Exception {
        AccountManageActivity screen = open(",\"IsOpenCustomerRemind\":1");
        // Without `IsShowNextTimeBtn` the skip button is hidden; the "next time" test sets it to 1
        // to show it.
        assertEquals(View.GONE, screen.findViewById(R.id.bgf_next).getVisibility());
        screen.findViewById(R.id.tv_getcode).performClick();
        // The send-code request must carry the login's `LinkMobile` as `Mobile`.
        waitFor(() -> !server.records("RetrievePasswordSendCode").isEmpty());
        assertEquals("13800000000", server.records("RetrievePasswordSendCode").get(0).get("Mobile").getAsString());

        type(screen, "abc123", "abc123", "6666");
        // The screen finishes only after the server answers the save.
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved record combines the typed password and SMS code with `CompName` taken from the
        // login.
        JsonObject saved = server.records("CompAdminPwd").get(0);
        assertEquals("abc123", saved.get("AdminPwd").getAsString());
        assertEquals("好店", saved.get("CompName").getAsString());
        assertEquals("6666", saved.get("VerificationCode").getAsString());
        // A broadcast with action "com.loginactivity.receiveaction" must have been sent after the
        // save.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.loginactivity.receiveaction".equals(i.getAction())));
        // The customer-service screen follows the save here because the login set
        // `IsOpenCustomerRemind` to 1.
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordMustBeLongEnoughAndConfirmed() throws Exception {
        AccountManageActivity screen = open("");
        // "ab" has 2 characters, below the 3-character minimum the toast names.
        type(screen, "ab", "ab", "6666");
        assertEquals("密码只能是3到20位之间", ShadowToast.getTextOfLatestToast());
        // Lengths are valid but the confirmation differs by one character.
        type(screen, "abc123", "abc124", "6666");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt may reach the server's password-save endpoint.
        assertTrue(server.records("CompAdminPwd").isEmpty());
    }

    @Test
    public void nextTimeSkipsWithoutSaving() throws Exception {
        AccountManageActivity screen = open(",\"IsShowNextTimeBtn\":1");
        screen.findViewById(R.id.bgf_next).performClick();
        waitFor(screen::isFinishing);
        // Skipping sends exactly one "next time" request and no password save.
        assertEquals(1, server.records("CompAdminPwdNextTime").size());
        assertTrue(server.records("CompAdminPwd").isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity()); // no customer-service reminder
    }
}
