/*
 * Drives PaymentActivity under Robolectric against a LanrobexServer that ShopSession.login starts,
 * then checks the amounts on screen, the toasts and dialogs, and the ConsumeOrder and Member
 * records the server kept. Each test starts the server, opens a checkout with a total of 50
 * through open, changes or picks payment amounts, and taps settlement through settle, which
 * reports whether the success screen followed. Every test assigns the server field, and tearDown
 * stops it and resets the BluetoothPrinter singleton's connect status so a connection made by one
 * test does not reach the next. Where a later tap must count, CommonUtils.isFasterClick(-1) runs
 * first so the click throttle does not treat it as a double tap.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.suke.widget.SwitchButton;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentActivityTest {

    /**
     * Assigned by every test, through checkout or ShopSession.login, and stopped after each test.
     */
    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
        // The printer is a process-wide singleton, so the connection made in the receipt test
        // would otherwise stay set for later tests.
        BluetoothPrinter.getInstance().setConnectStatus(false);
    }

    /** The checkout of a quick sale of 50 (as FastCashActivity opens it), for a walk-in or a member. */
    private PaymentActivity checkout(int shangMi, MemCardBean member) throws Exception {
        // shangMi is passed through to the login unchanged: the bank-card test passes 1, and every
        // other checkout passes 0.
        server = ShopSession.login("app.workbench.quickconsume", shangMi);
        return open(member);
    }

    private static PaymentActivity open(MemCardBean member) {
        // ConsumeType 0 with TotalMoney and DiscountMoney both 50.0 means no discount; a null
        // member opens the checkout for a walk-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("ConsumeType", 0)
                .putExtra("MemberInfo", member).putExtra("TotalMoney", 50.0).putExtra("DiscountMoney", 50.0);
        // setup() runs the activity through create, start and resume, so its views and the amounts
        // computed from the intent exist once this returns.
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Types into a payment box and leaves it, which spreads the amounts again. */
    private static void type(PaymentActivity payment, int box, String amount) {
        EditText input = payment.findViewById(box);
        // The box takes focus before the text changes so that clearFocus below is a real loss of
        // focus, which is when the amounts are spread again.
        input.requestFocus();
        input.setText(amount);
        input.clearFocus();
    }

    private static boolean settle(PaymentActivity payment) throws InterruptedException {
        payment.findViewById(R.id.rtv_settlement).performClick();
        // waitForScreen returns null when no SuccessfulRegisterActivity is started, so false means
        // the payment was refused.
        return ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class) != null;
    }

    private static String text(PaymentActivity payment, int id) {
        // EditText extends TextView, so this also reads the payment boxes.
        return ((TextView) payment.findViewById(id)).getText().toString();
    }

    @Test
    public void cashAboveTheTotalGivesChangeAndOnlyTheTotalIsPaid() throws Exception {
        PaymentActivity payment = checkout(0, null);
        type(payment, R.id.et_cash, "100");
        // 100 in cash against a total of 50 leaves 100 − 50 = 50.00 in change.
        assertEquals("找零：¥50.00", text(payment, R.id.tv_change));

        assertTrue(settle(payment));
        // The first payment of the first kept order; its PayAmount must be 50 and not the 100
        // typed, so the change is never booked as paid.
        JsonObject cash = server.records("ConsumeOrder").get(0).getAsJsonArray("Payments").get(0).getAsJsonObject();
        assertEquals("001", cash.get("PaymentCode").getAsString());
        assertEquals(50.0, cash.get("PayAmount").getAsDouble(), 0.001);
    }

    @Test
    public void paidBelowTheTotalIsRefused() throws Exception {
        PaymentActivity payment = checkout(0, null);
        // 30 against 50 leaves 20 still to collect.
        type(payment, R.id.et_cash, "30");

        assertTrue(!settle(payment));
        assertEquals("待收款金额大于0，无法支付", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any order reaches the server.
        assertTrue(server.records("ConsumeOrder").isEmpty());
    }

    @Test
    public void theMembersBalancePaysAtMostWhatIsLeftOnIt() throws Exception {
        // The member has 30 on the card and the total is 50, so the balance box is capped at 30.00
        // and 50 − 30 = 20.00 is still to collect.
        PaymentActivity payment = checkout(0, ShopSession.member("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"Money\":30}"));

        assertEquals("30.00", text(payment, R.id.et_balance));
        assertEquals("20.00", text(payment, R.id.tv_receivables));
    }

    @Test
    public void aBalancePaymentIsTakenOffTheMembersBalance() throws Exception {
        String member = "{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":80}";
        server = ShopSession.login("app.workbench.quickconsume", 0);
        // The same member is kept on the server so that the balance deduction lands on a stored
        // record that ShopSession.searched can read back.
        server.records("Member").add(new com.google.gson.Gson().fromJson(member, JsonObject.class));
        PaymentActivity payment = open(ShopSession.member(member));
        // With 80 on the card, the balance covers the whole 50.
        assertEquals("50.00", text(payment, R.id.et_balance));

        assertTrue(settle(payment));
        // 80 − 50 = 30 left on the member's balance.
        assertEquals(30, ShopSession.searched("88001").getMoney(), 0.001);
    }

    @Test
    public void aWrongMemberPasswordPaysNothingFromTheBalance() throws Exception {
        server = ShopSession.login("app.workbench.quickconsume", 0);
        server.records("Member").add(BackOffice.json("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":80}"));
        LoginBean login = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        // The changed login data is written back to the cache so that the payment screen opened
        // later reads the password setting.
        login.getSysArguments().setIsEnableSecurityPwd(1); // the settings ask members for their password
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        // the member's password, set on its 修改密码 screen
        MemberPasswordActivity change = Robolectric.buildActivity(MemberPasswordActivity.class, new Intent().putExtra("memberid", "M1")).setup().get();
        ((SwitchButton) change.findViewById(R.id.sb_can_discount)).setChecked(false);
        // The new and confirmed passwords are typed only after the original-password box has been
        // hidden.
        ShopSession.waitFor(() -> !change.findViewById(R.id.et_org_pwd).isShown());
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("123456");
        ((EditText) change.findViewById(R.id.et_confirm_pwd)).setText("123456");
        change.findViewById(R.id.rtv_confirm).performClick();
        // The screen finishes once the password is saved, so the checkout below sees it.
        ShopSession.waitFor(change::isFinishing);
        CommonUtils.isFasterClick(-1); // the checkout comes later, not as a double tap

        // The member is read back from the server so the checkout carries the stored record.
        PaymentActivity payment = open(ShopSession.searched("88001"));
        payment.findViewById(R.id.rtv_settlement).performClick();
        // With the password setting on, settlement asks for the member's password in a dialog;
        // 654321 differs from the 123456 saved above.
        Dialog asked = ShadowDialog.getLatestDialog();
        ((EditText) asked.findViewById(R.id.et_handcode)).setText("654321");
        asked.findViewById(R.id.ok).performClick();
        ShopSession.waitFor(() -> "会员密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("ConsumeOrder").isEmpty());
        // The balance is unchanged at 80, so nothing was taken from it.
        assertEquals(80, server.records("Member").get(0).get("Money").getAsDouble(), 0.001);
    }

    @Test
    public void aMembersCouponTakesItsAmountOffWhatIsPaid() throws Exception {
        String member = "{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":80}";
        server = ShopSession.login("app.workbench.quickconsume", 0);
        server.records("Member").add(new com.google.gson.Gson().fromJson(member, JsonObject.class));
        // A coupon record for M1 with a Quota of 5.
        server.records("Conpon").add(BackOffice.json("{\"Id\":\"c1\",\"MemID\":\"M1\",\"Category\":1,\"UseType\":1,\"Quota\":5,\"ConponCode\":\"CP1\"}"));
        PaymentActivity payment = open(ShopSession.member(member));
        // Tapping the coupon row only starts ChooseCouponActivity, so the test builds the chooser
        // from the started intent itself.
        BackOffice.click(payment.findViewById(R.id.rrl_coupon));
        Intent choose = shadowOf(payment).getNextStartedActivity();
        ChooseCouponActivity chooser = Robolectric.buildActivity(ChooseCouponActivity.class, choose).setup().get();
        RecyclerView coupons = chooser.findViewById(R.id.recy);
        // The chooser fills its list from the server, so the first row exists only once the
        // adapter's data arrives.
        ShopSession.waitFor(() -> !((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getData().isEmpty());
        BackOffice.click(BackOffice.row(coupons, 0).findViewById(R.id.optional));
        BackOffice.click(chooser.findViewById(R.id.tv_sure));
        // The chooser's result is handed back to the payment screen as its onActivityResult would
        // receive it.
        shadowOf(payment).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShopSession.waitFor(() -> text(payment, R.id.tv_couponamount).equals("-¥5.00"));
        assertEquals("-¥5.00", text(payment, R.id.tv_couponamount));

        assertTrue(settle(payment));
        // The coupon takes 5 off, so the balance pays 50 − 5 = 45, and 80 − 45 = 35 remains.
        assertEquals(35, ShopSession.searched("88001").getMoney(), 0.001);
    }

    @Test
    public void theReceiptIsPrintedOnlyOnAConnectedPrinter() throws Exception {
        server = ShopSession.login("app.workbench.quickconsume", 0);
        LocalPrintParams print = new LocalPrintParams();
        print.setLocalPrint(true);
        ActivityShareData.getmInstance().saveParams(print);
        // With local printing on but no printer connected, the sale still settles.
        assertTrue(settle(open(null)));

        BluetoothPrinter printer = BluetoothPrinter.getInstance();
        printer.connectPrinter("00:11:22:33:44:55");
        ShopSession.waitFor(printer::isConnected);
        // The second checkout is a separate sale, not a repeated tap on the first.
        CommonUtils.isFasterClick(-1); // the second sale is a new checkout, not a double tap
        assertTrue(settle(open(null)));

        // The printer's socket is private, so it is read by reflection to reach the shadow
        // socket's captured output.
        Field socket = BluetoothPrinter.class.getDeclaredField("socket");
        socket.setAccessible(true);
        InputStream paper = shadowOf((BluetoothSocket) socket.get(printer)).getOutputStreamSink();
        byte[] receipt = new byte[paper.available()];
        paper.read(receipt);
        // The receipt bytes are decoded as GBK, and the bill code expected for the second sale
        // must appear in them.
        assertTrue(new String(receipt, Charset.forName("GBK")).contains("单号: B2"));
    }

    @Test
    public void aBankCardOnTheSunmiTerminalIsNotPaidByTheStandIn() throws Exception {
        // Unlike the other checkouts, shangMi is 1 here.
        PaymentActivity payment = checkout(1, null);
        RecyclerView methods = payment.findViewById(R.id.rv_pay_method);
        // the list sits below a long form: give it room on the small test screen
        methods.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildCount would be 0.
        methods.layout(0, 0, 320, 400);
        for (int i = 0; i < methods.getChildCount(); i++) {
            // Only the row whose name matches the bank-card label is tapped, which puts the whole
            // 50 into the bank box.
            if ("银行卡".equals(((TextView) methods.getChildAt(i).findViewById(com.fn.sdk.R.id.tv_name)).getText().toString())) {
                methods.getChildAt(i).findViewById(R.id.rl_pay_method).performClick();
            }
        }
        assertEquals("50.00", text(payment, R.id.et_bank));

        // Settlement fails with the dialog's tip text, and no order is kept.
        assertTrue(!settle(payment));
        assertEquals("交易失败请重试", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_word)).getText().toString());
        assertTrue(server.records("ConsumeOrder").isEmpty());
    }
}
