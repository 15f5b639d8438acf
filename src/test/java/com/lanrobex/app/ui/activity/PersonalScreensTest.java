/*
 * Covers the personal centre's screens against a LanrobexServer that LoggedInSession.login starts
 * before each test and tearDown stops after it. Each test builds an activity, fills EditTexts with
 * type, taps with click, which idles the main looper so the tap's handlers run, and then checks
 * the toasts and the records the server kept. tearDown idles before stopping the server so that
 * queued work finishes first. now stamps seeded records in the server's time format so that the
 * handover and performance screens count them as today's.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static com.lanrobex.app.LoggedInSession.record;
import static com.lanrobex.app.LoggedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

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

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** The personal centre's screens: password, feedback, shift handover, printer settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalScreensTest {
    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server and login for every test.
        server = login("", "");
    }

    @After
    public void tearDown() {
        idle();
        server.stop();
    }

    /**
     * Sets the text only; unlike the payment tests, no focus change is needed on these screens.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void changePasswordNeedsTheNewOneTwiceThenSavesIt() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("masteraccount", "admin")).setup().get();
        // The account shown comes from the masteraccount extra.
        assertEquals("admin", ((TextView) change.findViewById(R.id.tv_account)).getText().toString());
        type(change, R.id.et_org_pwd, "old1");
        type(change, R.id.et_new_pwd, "new2");
        type(change, R.id.et_confirm_pwd, "new3");
        click(change, R.id.rtv_confirm);
        // The new password and its confirmation differ, so the change is refused before anything
        // is sent.
        assertEquals("两次输入新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_confirm_pwd, "new2");
        click(change, R.id.rtv_confirm);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Exactly one MasterPassword record is kept, the change with matching passwords, and it
        // carries the new password.
        assertEquals(1, server.records("MasterPassword").size());
        assertEquals("new2", server.records("MasterPassword").get(0).get("NewPassword").getAsString());
    }

    @Test
    public void feedbackNeedsAMessageThenIsSentAndTheFormCleared() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting an empty form is refused with a toast.
        click(feedback, R.id.rtv_submission);
        assertEquals("请输入意见内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_input_content, "打印太慢");
        click(feedback, R.id.rtv_submission);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打印太慢", server.records("UserFeedBack").get(0).get("Message").getAsString());
        // The feedback is kept with MessageType "1".
        assertEquals("1", server.records("UserFeedBack").get(0).get("MessageType").getAsString());
        // After a successful submit the form is cleared for the next message.
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_input_content)).getText().toString());
    }

    @Test
    public void handoverWithReceiptNeedsAPrinterWithoutOneItClosesTheShift() throws Exception {
        // One member and one top-up of 100 stamped now, so the handover counts 1 member and ¥ 100
        // in top-ups.
        server.records("Member").add(record("Id", "m1", "CreateTime", now()));
        server.records("TopUpOrder").add(record("Id", "t1", "CreateTime", now(),
                "Payments", Collections.singletonList(record("PaymentName", "现金", "PayAmount", 100))));
        HandOverActivity handover = Robolectric.buildActivity(HandOverActivity.class,
                new Intent().putExtra("operator", "张三").putExtra("shopname", "总店")).setup().get();
        TextView added = handover.findViewById(R.id.tv_add_new_mem);
        waitFor(() -> "1人".equals(added.getText().toString()));
        assertEquals("1人", added.getText().toString());
        assertEquals("¥ 100", ((TextView) handover.findViewById(R.id.tv_recharge_amount)).getText().toString());

        click(handover, R.id.rtv_save); // the receipt is ticked and no printer is connected
        assertEquals("未连接打印机，请先连接打印机再交班", ShadowToast.getTextOfLatestToast());
        // A refused handover keeps no ShiftTurnOver record.
        assertEquals(0, server.records("ShiftTurnOver").size());

        // Unticking the receipt removes the need for a printer.
        click(handover, R.id.scb_print);
        type(handover, R.id.et_remark, "无异常");
        click(handover, R.id.rtv_save);
        waitFor(handover::isFinishing);
        assertEquals("交班成功", ShadowToast.getTextOfLatestToast());
        // The closed shift is reported back to the caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(handover).getResultCode());
        assertEquals("无异常", server.records("ShiftTurnOver").get(0).get("Remark").getAsString());
    }

    @Test
    public void performanceDetailsShowTodaysSales() throws Exception {
        // One cash order of 30.5 stamped now.
        server.records("ConsumeOrder").add(record("Id", "o1", "CreateTime", now(),
                "Payments", Collections.singletonList(record("PaymentName", "现金", "PayAmount", 30.5))));
        PerformanceDetailsActivity details = Robolectric.buildActivity(PerformanceDetailsActivity.class,
                new Intent().putExtra("operator", "张三").putExtra("shopname", "总店")).setup().get();
        TextView consumed = details.findViewById(R.id.tv_consume_amount);
        waitFor(() -> "¥ 30.5".equals(consumed.getText().toString()));
        assertEquals("¥ 30.5", consumed.getText().toString());
        // With this single order, the total income equals the consumption amount.
        assertEquals("¥ 30.5", ((TextView) details.findViewById(R.id.tv_total_income)).getText().toString());
    }

    /** Now as the server stamps what it keeps: yyyyMMddHHmmss. */
    private static long now() {
        // The 14-digit pattern gives a number in the form the server keeps, so comparisons with
        // today's records hold.
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    @Test
    public void printerTestNeedsAConnectedPrinter() {
        PrintingSettingsActivity settings = Robolectric.buildActivity(PrintingSettingsActivity.class).setup().get();
        click(settings, R.id.rtv_print_test);
        // With no printer connected, the print test is refused with a toast.
        assertEquals("请先连接打印设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printerButtonsShowOnlyWithBluetoothOn() {
        PrintingSettingsActivity settings = Robolectric.buildActivity(PrintingSettingsActivity.class).setup().get();
        assertFalse(settings.findViewById(R.id.rtv_print_test).isShown());   // Bluetooth is off here
        ((SwitchButton) settings.findViewById(R.id.sb_bluetooth)).setChecked(true);
        idle();
        // Turning the switch on shows the print-test button once the main looper is idled.
        assertTrue(settings.findViewById(R.id.rtv_print_test).isShown());
    }
}
