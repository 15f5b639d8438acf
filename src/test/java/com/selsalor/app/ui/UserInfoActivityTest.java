/*
 * Covers the operator's own screens against a test server. The profile loads the operator record
 * that login created, rejects a short phone with a field error and saves a valid one. The password
 * change stays open while the confirmation differs and finishes with RESULT_OK once it matches.
 * The printer list shows one row per bonded Bluetooth device. A cash member top-up of 100, paid
 * through PayActivity, shows up on the shift hand-over before the hand-over is submitted.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The operator's screens — profile (OperatorInfo/OperatorEdit), password, printers, shift change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editsTheOperatorsProfile() throws Exception {
        server = OldLogin.start("Sys.Master.My");
        // The login in start creates the operator record; giving it a name and mobile here gives
        // the profile values to load and a record to check the save against.
        server.kept("Operator").get(0).putAll(Map.of("MasterName", "老王", "Mobile", "13800000000")); // the operator the login made
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_user_name);
        EditText phone = activity.findViewById(R.id.et_user_phone);
        // The name field is filled once the profile has loaded, so a non-empty name marks the
        // screen as ready.
        OldLogin.waitFor(() -> name.getText().length() > 0);
        assertEquals("老王", name.getText().toString());
        phone.setText("1380000");
        OldLogin.click(activity.findViewById(R.id.btn_sure));
        // A seven-digit number is rejected with an error on the phone field itself.
        assertEquals("请输入正确的手机号", phone.getError().toString());
        phone.setText("13911112222");
        Thread.sleep(850); // CommonUtils.isFastClick drops a second tap within 800 ms
        OldLogin.click(activity.findViewById(R.id.btn_sure));
        OldLogin.waitFor(() -> "操作成功".equals(OldLogin.toast()));
        // The save changes the same operator record that was seeded above.
        assertEquals("13911112222", server.kept("Operator").get(0).get("Mobile"));
    }

    @Test
    public void changesThePasswordOnlyWhenBothEntriesMatch() throws Exception {
        server = OldLogin.start();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_password)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("654321");
        EditText check = activity.findViewById(R.id.et_check_password);
        check.setText("654322");
        OldLogin.click(activity.findViewById(R.id.btn_change_ps));
        // The mismatch is reported on the confirmation field, and the screen stays open.
        assertEquals("两次密码不一致", check.getError().toString());
        assertFalse(activity.isFinishing());
        check.setText("654321");
        OldLogin.click(activity.findViewById(R.id.btn_change_ps));
        OldLogin.waitFor(activity::isFinishing);
        assertEquals("操作成功", OldLogin.toast());
        // On success the screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void listsThePairedPrinters() throws Exception {
        server = OldLogin.start();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // One bonded device is set on the shadow adapter, so the printer list must have exactly
        // one row.
        shadowOf(bluetooth).setBondedDevices(Set.of(bluetooth.getRemoteDevice("00:11:22:33:44:55")));
        CoutsomActivity activity = Robolectric.buildActivity(CoutsomActivity.class).setup().get();
        ListView printers = activity.findViewById(R.id.listView);
        assertEquals(1, printers.getAdapter().getCount());
    }

    @Test
    public void handsOverTheShiftWithItsCashTopUp() throws Exception {
        server = OldLogin.start("Sys.Master.UserWork");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "IsCard", "1"));
        MemberRechargeActivity recharge = Robolectric.buildActivity(MemberRechargeActivity.class).setup().get();
        // The member picker is never built: its started intent is answered at once with a
        // MemberMessage parsed from JSON under the mem extra.
        OldClick.click(recharge.findViewById(R.id.mem_root));
        shadowOf(recharge).receiveResult(shadowOf(recharge).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mem", new Gson().fromJson("{CardID:'1001',CardName:'张三',IsCard:'1'}", MemberMessage.class)));
        // Idling the main looper runs the work posted while the result is handled, before the
        // amount is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("100");
        OldClick.click(recharge.findViewById(R.id.btn_register));
        // The top-up button starts PayActivity, and the amount paid there is entered as 100 cash.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("100");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);

        ExWorkActivity activity = Robolectric.buildActivity(ExWorkActivity.class).setup().get();
        TextView cash = activity.findViewById(R.id.recharge_cash);
        // The hand-over screen fills recharge_cash after it loads, so the test waits for it to
        // read 100.
        OldLogin.waitFor(() -> "100".equals(cash.getText().toString()));
        assertEquals("100", cash.getText().toString());
        // Submitting the hand-over finishes the screen with a success toast.
        OldLogin.click(activity.findViewById(R.id.btn_add_work));
        OldLogin.waitFor(activity::isFinishing);
        assertEquals("交班成功", OldLogin.toast());
    }
}
