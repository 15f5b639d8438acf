/*
 * Tests points against a server through StoreJobsBase, whose loggedIn, keep, pickMember, click,
 * row, waitFor and bean helpers these tests use along with its server field. redeemOneCupFor seeds
 * a member with the given points and one gift worth 30 points, picks the member on RedeemActivity,
 * adds the gift and taps exchange. The tests then check the success screen, the refusal toast, the
 * RedeemOrder and PointLog records and the member's points read back through ShopSession.searched.
 * The last test follows a quick sale through FastCashActivity and PaymentActivity into the point
 * records.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Points: gifts for points, adjusting a member's points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointsTest extends StoreJobsBase {

    private static MemCardBean member(int points) {
        // Matches the Member record kept on the server, so the screen and the server start from
        // the same points.
        return bean("{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"PassDate\":\"0\",\"Point\":" + points + "}", MemCardBean.class);
    }

    private RedeemActivity redeemOneCupFor(int points) throws Exception {
        loggedIn("", "app.workbench.redeemgift");
        // The stored member has the points under test, and the gift costs 30.
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"PassDate\":\"0\",\"Point\":" + points + "}");
        keep("Gift", "{\"Id\":\"gift1\",\"GoodsName\":\"水杯\",\"ExchangePoint\":30}");
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        RecyclerView gifts = activity.findViewById(R.id.recy);
        // The gift's row and its add button exist only after the list has loaded.
        waitFor(() -> row(gifts, 0) != null && row(gifts, 0).findViewById(R.id.shop_add) != null);
        pickMember(activity, activity.findViewById(R.id.edit), member(points));
        // The member is picked before the gift is added.
        click(row(gifts, 0).findViewById(R.id.shop_add));
        // The exchange button ignores a second tap within a second; the last tap is kept across tests, whose clocks
        // restart: a tap on another view comes between.
        CommonUtils.isFasterClick(0);
        click(activity.findViewById(R.id.exchange_btn));
        return activity;
    }

    @Test
    public void giftIsRedeemedForPoints() throws Exception {
        // 50 points against a gift of 30 points.
        RedeemActivity activity = redeemOneCupFor(50);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SuccessfulRedemptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject kept = server.records("RedeemOrder").get(0);
        assertEquals("m1", kept.get("MemID").getAsString());
        assertEquals("gift1", kept.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
        // 50 − 30 = 20 points remain.
        assertEquals(20, ShopSession.searched("8001").getPoint(), 0.001);
    }

    @Test
    public void theSuccessScreenShowsTheRedeemedPoints() throws Exception {
        RedeemActivity activity = redeemOneCupFor(50);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SuccessfulRedemptionActivity done = Robolectric.buildActivity(SuccessfulRedemptionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The success screen shows the 30 points paid, to two decimals.
        assertEquals("30.00", ((TextView) done.findViewById(R.id.tv_pay_point)).getText().toString());
    }

    @Test
    public void giftIsRefusedWithoutEnoughPoints() throws Exception {
        RedeemActivity activity = redeemOneCupFor(20);
        // 20 points are below the 30 needed, so the exchange is refused and no success screen is
        // started.
        assertEquals("会员积分不足,不能兑换", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.records("RedeemOrder").isEmpty());
    }

    @Test
    public void memberPointsAreDeductedOrAddedEachLoggedAndTheAmountIsRequired() throws Exception {
        loggedIn("", "app.workbench.pointadjust");
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"PassDate\":\"0\",\"Point\":50}");
        PointChangeActivity activity = Robolectric.buildActivity(PointChangeActivity.class).setup().get();
        pickMember(activity, activity.findViewById(R.id.edit), member(50));
        click(activity.findViewById(R.id.rtv_confirm));
        // Confirming with no amount entered is refused.
        assertEquals("请输入变动积分数", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_chg_num)).setText("20");
        // Deduct 20 from 50, which leaves 30.
        click(activity.findViewById(R.id.rl_deducte_point));
        click(activity.findViewById(R.id.rtv_confirm));
        waitFor(() -> "积分变动成功".equals(ShadowToast.getTextOfLatestToast()));
        // The member is picked again with 30 points so the screen holds the balance after the
        // deduction.
        pickMember(activity, activity.findViewById(R.id.edit), member(30));
        ((EditText) activity.findViewById(R.id.et_chg_num)).setText("5");
        // Add 5 to 30, which makes 35.
        click(activity.findViewById(R.id.rl_add_point));
        click(activity.findViewById(R.id.rtv_confirm));
        // Each change is logged, so two PointLog entries follow.
        waitFor(() -> server.records("PointLog").size() == 2);

        assertEquals(35, ShopSession.searched("8001").getPoint(), 0.001);
        RecyclerView log = Robolectric.buildActivity(PointRecordActivity.class).setup().get().findViewById(R.id.recy);
        // The point records screen lists both changes.
        waitFor(() -> log.getAdapter().getItemCount() == 2);
        assertEquals(2, log.getAdapter().getItemCount());
    }

    @Test
    public void theSalesPointsAreLoggedInThePointRecords() throws Exception {
        loggedIn("", "app.workbench.quickconsume");
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"PassDate\":\"0\",\"Point\":0}");
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        // The member picked for the sale has DiscountPercent and PointPercent of 1.
        pickMember(cash, cash.findViewById(R.id.edit), bean("{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\","
                + "\"PassDate\":\"0\",\"DiscountPercent\":1,\"PointPercent\":1}", MemCardBean.class));
        // These two keypad taps enter the sale's amount before checkout.
        click(cash.findViewById(R.id.wu_text));
        click(cash.findViewById(R.id.ling_text));
        click(cash.findViewById(R.id.rtv_settle_accounts));
        // The payment screen is built from the intent the quick sale started.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(cash).getNextStartedActivity()).setup().get();
        click(payment.findViewById(R.id.rtv_settlement));
        waitFor(() -> !server.records("ConsumeOrder").isEmpty());

        RecyclerView log = Robolectric.buildActivity(PointRecordActivity.class).setup().get().findViewById(R.id.recy);
        waitFor(() -> log.getAdapter().getItemCount() == 1);
        // The sale's points appear as a single positive change of +50.
        assertEquals("+50", ((TextView) row(log, 0).findViewById(R.id.changepoints_text)).getText().toString());
        // The logged change names the sale's order by its BillCode.
        assertEquals(server.records("ConsumeOrder").get(0).get("BillCode").getAsString(),
                ((TextView) row(log, 0).findViewById(R.id.ordernum_text)).getText().toString());
    }
}
