/*
 * Tests the fuel sale screen on top of StoreJobsBase, whose helpers log in, keep server records,
 * click and wait. openWithGuns keeps three guns and a discount for good o92, then returns once the
 * gun grid has items. Tests then pick a member, choose a gun, enter an amount and confirm, and
 * paid sales continue into PaymentActivity. Assertions cover the price worked out on screen, the
 * ConsumeOrder the server keeps, the screen being cleared after payment, the no-member plate
 * dialog and the checks that must pass before a sale can start.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.widget.AddCarmemberDialog;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OilPayActivityTest extends StoreJobsBase {

    /**
     * The member is level L1 with Point 50 and Money 300 and has no plate; both the level and the
     * missing plate are relied on by the tests below.
     */
    private static final String MEMBER = "{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"Mobile\":\"13800000000\","
            + "\"LevelID\":\"L1\",\"LevelName\":\"金卡\",\"PassDate\":\"0\",\"Point\":50,\"Money\":300}";

    /** Two priced guns (92# for every level, 95# only for level L2) and one without a price. */
    private OilPayActivity openWithGuns() throws Exception {
        loggedIn("", "app.cashier.oliconsume");
        keep("OilsGun", "{\"Id\":\"g1\",\"OilsGunNumber\":\"1号枪\",\"OilGoodID\":\"o92\",\"OilGoodName\":\"92#汽油\",\"UnitPrice\":8,\"Unit\":\"升\"}");
        keep("OilsGun", "{\"Id\":\"g2\",\"OilsGunNumber\":\"2号枪\",\"OilGoodID\":\"o95\",\"OilGoodName\":\"95#汽油\",\"UnitPrice\":9,\"Unit\":\"升\",\"LevelID\":\"L2\"}");
        keep("OilsGun", "{\"Id\":\"g3\",\"OilsGunNumber\":\"3号枪\",\"OilGoodID\":\"o0\",\"OilGoodName\":\"未定价\",\"UnitPrice\":0,\"Unit\":\"升\"}");
        // The discount is for good o92, which is the good of gun g1, so only sales on g1 are
        // affected.
        keep("OilsDiscount", "{\"OilGoodID\":\"o92\",\"ConsumType\":1,\"ConsumMoney\":0.5,\"PointType\":2,\"Point\":10}");
        OilPayActivity activity = Robolectric.buildActivity(OilPayActivity.class).setup().get();
        GridView guns = activity.findViewById(R.id.wgv_guns);
        // Waits for the gun list to arrive, so that chooseGun can build an item view for a
        // position.
        waitFor(() -> guns.getAdapter().getCount() > 0);
        return activity;
    }

    private static void chooseGun(OilPayActivity activity, int position) {
        GridView guns = activity.findViewById(R.id.wgv_guns);
        // Builds a fresh item view from the adapter for that position and clicks its bgf_item,
        // rather than looking up a child of the grid.
        click(guns.getAdapter().getView(position, null, guns).findViewById(R.id.bgf_item));
    }

    @Test
    public void fuelSaleIsPaidAndListedInTheMembersFuelOrders() throws Exception {
        OilPayActivity activity = openWithGuns();
        pickMember(activity, activity.findViewById(R.id.edit), bean(MEMBER, MemCardBean.class));
        chooseGun(activity, 0);
        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        TextView shouldPay = activity.findViewById(R.id.tv_should_pay);
        // At unit price 8, an amount of 100 gives 100 / 8 = 12.50 litres; with the o92 discount
        // applied, the payable must settle at ¥94.
        waitFor(() -> shouldPay.getText().toString().equals("¥94"));
        assertEquals("12.50", ((EditText) activity.findViewById(R.id.et_count)).getText().toString());

        click(activity.findViewById(R.id.tv_calculate));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // ConsumeType 7 and DiscountMoney 94 are what the payment screen must receive for this
        // fuel sale.
        assertEquals(7, pay.getIntExtra("ConsumeType", -1));
        assertEquals(94, pay.getDoubleExtra("DiscountMoney", 0), 0.001);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        click(payment.findViewById(R.id.rtv_settlement));
        waitFor(() -> !server.records("ConsumeOrder").isEmpty());
        JsonObject order = server.records("ConsumeOrder").get(0);
        assertEquals("m1", order.get("MemID").getAsString());
        assertEquals("o92", order.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());

        // The record screen is opened with only MemID m1 and must list the one order just paid.
        Intent records = new Intent().putExtra("MemID", "m1");
        OilPayRecordActivity list = Robolectric.buildActivity(OilPayRecordActivity.class, records).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        waitFor(() -> recy.getAdapter().getItemCount() == 1);
        assertEquals(1, recy.getAdapter().getItemCount());
    }

    @Test
    public void theFuelScreenIsEmptyAfterAPaidSale() throws Exception {
        OilPayActivity activity = openWithGuns();
        pickMember(activity, activity.findViewById(R.id.edit), bean(MEMBER, MemCardBean.class));
        chooseGun(activity, 0);
        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        TextView shouldPay = activity.findViewById(R.id.tv_should_pay);
        waitFor(() -> shouldPay.getText().toString().equals("¥94"));
        click(activity.findViewById(R.id.tv_calculate));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(payment.findViewById(R.id.rtv_settlement));
        // Waits for both the saved order and the reset payable, since the screen is cleared only
        // after the payment completes.
        waitFor(() -> !server.records("ConsumeOrder").isEmpty() && shouldPay.getText().toString().equals("¥0"));

        assertEquals("¥0", shouldPay.getText().toString());
        // After the sale, the amount and the member name must be empty again.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_money)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_mem_name)).getText().toString());
    }

    @Test
    public void aPlateOfNoMemberFindsNobodyAndOffersToRegisterIt() throws Exception {
        OilPayActivity activity = openWithGuns();
        keep("Member", MEMBER);   // a member without a plate
        // Puts app.workbench.memregister into ActivityShareData's map before the plate lookup.
        ActivityShareData.getmInstance().putInMap("app.workbench.memregister");
        click(activity.findViewById(R.id.right_lay_one));
        // Feeds back the result of the screen started by right_lay_one, using a plate that no kept
        // member has.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", "粤B00000"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddCarmemberDialog);

        assertEquals("粤B00000", ((TextView) activity.findViewById(R.id.tv_carnumber)).getText().toString());
        assertEquals("粤B00000，不是系统会员",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void gunsFollowTheMembersLevelAndASaleNeedsAGunAndAnAmount() throws Exception {
        OilPayActivity activity = openWithGuns();
        GridView guns = activity.findViewById(R.id.wgv_guns);
        // Of the three kept guns, two show before any member is picked.
        assertEquals(2, guns.getAdapter().getCount());

        // With no gun chosen, confirming is refused with a toast.
        click(activity.findViewById(R.id.tv_calculate));
        assertEquals("请选择油枪", ShadowToast.getTextOfLatestToast());
        chooseGun(activity, 0);
        waitFor(() -> activity.findViewById(R.id.ll_yh).isShown());
        // Waits on answered("GetOilsDiscount") so the discount lookup triggered by the gun choice
        // has finished before the next click.
        answered("GetOilsDiscount");
        click(activity.findViewById(R.id.tv_calculate));
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal may have started another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        pickMember(activity, activity.findViewById(R.id.edit), bean(MEMBER, MemCardBean.class));
        // After the L1 member is picked, only one gun shows, and it is not the 95# one.
        assertEquals(1, guns.getAdapter().getCount());
        assertFalse(((TextView) guns.getAdapter().getView(0, null, guns).findViewById(R.id.tv_oil)).getText().toString().contains("95"));
    }
}
