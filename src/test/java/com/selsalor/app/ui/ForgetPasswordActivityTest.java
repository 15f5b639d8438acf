/*
 * Tests the password-reset screen against the server from OldLogin.start, which is seeded with one
 * operator and a mobile number. The two screen tests enter the number, request a code, and read it
 * back from the activity's code field before submitting. The third test posts RetrievePassword
 * directly through SmartClient for a number that never received a code. It checks that the server
 * refuses the post and that the first password still logs in.
 */
package com.selsalor.app.ui;

import android.widget.EditText;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** An operator who forgot the password gets an SMS code (RetrievePasswordSendCode) and sets a new one (RetrievePassword). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgetPasswordActivityTest {
    private CompanyServer server;
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        // No permission codes are needed: the reset happens before anyone logs in.
        server = OldLogin.start();
        server.keep("Operator", Map.of("MasterAccount", "boss", "Mobile", "13800138000"));
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        OldClick.click(activity.findViewById(id));
    }

    @Test
    public void resetsThePasswordWithTheSentCode() throws Exception {
        fill(R.id.et_input_phone_num, "13800138000");
        click(R.id.btn_get_code);
        // The activity fills code once the send-code request returns, and the test then types it
        // in as if it had been read from the SMS.
        OldLogin.waitFor(() -> activity.code != null);
        fill(R.id.et_check_code, activity.code);
        fill(R.id.et_new_password, "abc123");
        fill(R.id.et_check_new_password, "abc123");
        click(R.id.btn_change_ps);
        OldLogin.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesACodeOtherThanTheSentOne() throws Exception {
        fill(R.id.et_input_phone_num, "13800138000");
        click(R.id.btn_get_code);
        OldLogin.waitFor(() -> activity.code != null);
        fill(R.id.et_check_code, "wrong");
        fill(R.id.et_new_password, "abc123");
        fill(R.id.et_check_new_password, "abc123");
        click(R.id.btn_change_ps);
        // The mismatch is caught on the device: the code field gets an error and the screen stays
        // open without sending a reset.
        assertEquals("验证码校验失败", ((EditText) activity.findViewById(R.id.et_check_code)).getError().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aResetWithoutTheSentCodeLeavesThePassword() throws Exception {
        // A second operator, for whom no code is ever requested.
        server.keep("Operator", Map.of("MasterAccount", "admin", "Mobile", "13900139000"));
        HashMap<String, String> map = new HashMap<>(Map.of("Mobile", "13900139000", "PassWord", "abc123",
                "do", HttpUrlConstant.RetrievePassword));
        AtomicReference<String> answer = new AtomicReference<>();
        // Posts to the register URL with do set to RetrievePassword, skipping the screen's own
        // code check, so only the server can refuse the reset.
        new SmartClient(activity).post(HttpUrlConstant.register(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int statusCode, Result result) {
                answer.set("ok");
            }

            @Override
            public void onFailure(int statusCode, String message) {
                answer.set(message);
            }
        }, Result.class);
        // answer is set by either callback, so this waits for the response whether it succeeded or
        // failed.
        OldLogin.waitFor(() -> answer.get() != null);
        assertEquals("验证码错误", answer.get());
        OldLogin.login(); // admin's first password, 123456, still logs in
    }
}
