/*
 * Walks member top-ups from the recharge screen to the pay screen. A member is picked either by
 * faking the member list's result or by searching the real list. The confirm button then starts
 * PayActivity, whose full payment keeps a Recharge record and raises the kept balance. A promotion
 * is picked through the coupon chooser, its result handed back by hand, and the total, the gift
 * field and the Points extra follow the amount entered. A paid top-up's points then appear in the
 * point records under the recharge's bill code.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.MemberMessage;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A member picked from the member list is topped up, the pay screen's MemRecharge is kept and raises the balance; a recharge promotion is picked by its dates; the points a top-up gives are in the point records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberRechargeActivityTest {
    private CompanyServer server;
    /**
     * Built in setUp only after start() has logged in and pointed the base URL at the test server.
     */
    private MemberRechargeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = OldLogin.start();
        activity = Robolectric.buildActivity(MemberRechargeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pick(String memberJson) throws Exception {
        // The 会员 row starts the member list for a result; the test checks that intent, then
        // returns a member parsed from JSON under the mem extra without building the list.
        OldClick.click(activity.findViewById(R.id.mem_root));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemListActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK,
                new Intent().putExtra("mem", new Gson().fromJson(memberJson, MemberMessage.class)));
        // Handling the result can post work such as toasts, so the main looper runs before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topsUpAMemberForCash() throws Exception {
        // The member is kept on the server as well as picked, because the pick only hands the
        // screen the JSON.
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "IsCard", "1"));
        pick("{CardID:'1001',CardName:'张三',IsCard:'1'}");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("100");
        OldClick.click(activity.findViewById(R.id.btn_register));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        ((EditText) payActivity.findViewById(R.id.now_pay)).setText("100");
        OldClick.click(payActivity.findViewById(R.id.do_pay));
        OldLogin.waitFor(payActivity::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> recharge = server.kept("Recharge").get(0);
        assertEquals("1001", recharge.get("CardID"));
        // TotalMoney is kept with two decimals: the 100 entered becomes 100.00.
        assertEquals("100.00", recharge.get("TotalMoney"));
    }

    @Test
    public void aTopUpRaisesTheBalanceOfTheMemberFoundByMobile() throws Exception {
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Mobile", "13800000001", "IsCard", "1", "Money", "10"));
        // Here the member is found by mobile through the real list search, not by a faked result.
        OldLogin.pickMember(activity, "13800000001");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("100");
        OldClick.click(activity.findViewById(R.id.btn_register));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("100");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The kept Money of 10 plus the 100 paid gives 110.00.
        assertEquals("110.00", server.kept("Member").get(0).get("Money"));
        assertEquals("1001", server.kept("Recharge").get(0).get("CardID"));
    }

    @Test
    public void refusesAMemberWithoutAStoredValueCard() throws Exception {
        // A member with IsCard 0 is refused at once with a toast, and the screen does not hold it,
        // as the next toast shows.
        pick("{CardID:'1002',CardName:'李四',IsCard:'0'}");
        assertEquals("该会员不是储值卡", ShadowToast.getTextOfLatestToast());
        OldClick.click(activity.findViewById(R.id.btn_register));
        assertEquals("未获取到会员信息，请重新录入会员卡号", ShadowToast.getTextOfLatestToast());
        // No pay screen is started without a member.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRechargePromotionListsItsDatesAndGivesItsMoney() throws Exception {
        // ActType 0, limit 100, value 20: the amount of 100 reaches the limit, so 20 is given.
        server.keep("Activity", Map.of("ActName", "充值满100送20", "ActType", "0", "ActTimeType", "0", "ActLimit", "100",
                "ActValue", "20", "IsDouble", "0", "Startdate", "2024-01-01", "Enddate", "2099-12-31"));
        pick("{CardID:'1001',CardName:'张三',IsCard:'1'}");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("100");
        OldClick.click(activity.findViewById(R.id.rel_youhui_activity));
        Intent open = shadowOf(activity).getNextStartedActivity();
        ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class, open).setup().get();
        ListView promotions = choose.findViewById(R.id.youhui_list);
        OldLogin.waitFor(() -> promotions.getAdapter().getCount() == 1);
        // getView builds the row straight from the adapter, so the ListView needs no layout.
        TextView time = promotions.getAdapter().getView(0, null, promotions).findViewById(R.id.tv_coupon_time);
        // The time text joins Startdate and Enddate with 至.
        assertEquals("2024-01-01 至 2099-12-31", time.getText().toString());
        promotions.performItemClick(null, 0, 0);
        // The chooser's result is handed back by hand, since the test, not the framework, delivers
        // it to the recharge screen.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The 100 entered plus the 20 given shows as ¥120.0.
        assertEquals("¥120.0", ((TextView) activity.findViewById(R.id.tv_recharge_total)).getText().toString());
    }

    /** Keeps a promotion, enters the amount and picks the promotion from the chooser. */
    private void choosePromotion(Map<String, Object> promotion, String amount) throws Exception {
        server.keep("Activity", promotion);
        pick("{CardID:'1001',CardName:'张三',IsCard:'1'}");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText(amount);
        OldClick.click(activity.findViewById(R.id.rel_youhui_activity));
        Intent open = shadowOf(activity).getNextStartedActivity();
        ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class, open).setup().get();
        ListView promotions = choose.findViewById(R.id.youhui_list);
        OldLogin.waitFor(() -> promotions.getAdapter().getCount() == 1);
        promotions.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void anAmountLoweredBelowAPointsPromotionsLimitGivesNoPoints() throws Exception {
        // ActType 1 gives points: 30 once the amount reaches the limit of 50.
        choosePromotion(Map.of("ActName", "充值送积分", "ActType", "1", "ActTimeType", "0", "ActLimit", "50",
                "ActValue", "30", "IsDouble", "0", "Startdate", "2024-01-01", "Enddate", "2099-12-31"), "100");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("10");
        OldClick.click(activity.findViewById(R.id.btn_register));
        // Lowering the amount to 10 after the pick, below the limit of 50, leaves the Points extra
        // passed to the pay screen at 0.00.
        assertEquals("0.00", shadowOf(activity).getNextStartedActivity().getStringExtra("Points"));
    }

    @Test
    public void aLonePointAsTheAmountGivesNoGift() throws Exception {
        choosePromotion(Map.of("ActName", "充值满100送20", "ActType", "0", "ActTimeType", "0", "ActLimit", "100",
                "ActValue", "20", "IsDouble", "0", "Startdate", "2024-01-01", "Enddate", "2099-12-31"), "100");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText(".");
        // A lone '.' as the amount does not reach the limit of 100, so the gift field reads 0
        // rather than 20.
        assertEquals("0", ((EditText) activity.findViewById(R.id.et_zengong_money)).getText().toString());
    }

    @Test
    public void thePointsATopUpGivesAreInThePointRecords() throws Exception {
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "IsCard", "1"));
        choosePromotion(Map.of("ActName", "充值送积分", "ActType", "1", "ActTimeType", "0", "ActLimit", "50",
                "ActValue", "30", "IsDouble", "0", "Startdate", "2024-01-01", "Enddate", "2099-12-31"), "100");
        // The amount stays at 100, over the limit of 50, so the top-up gives 30 points.
        OldClick.click(activity.findViewById(R.id.btn_register));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("100");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);

        JiFenRecordActivity records = Robolectric.buildActivity(JiFenRecordActivity.class).setup().get();
        // The point records load after start, so the test waits for the first entry.
        OldLogin.waitFor(() -> !records.pointHisList.isEmpty());
        UltimateRecyclerView list = records.findViewById(R.id.ultimate_recycler_view);
        View row = OldClick.row(list, 0);
        assertEquals("积分：30", ((TextView) row.findViewById(R.id.tv_record_money)).getText().toString());
        // The row's bill is the bill code kept on the Recharge record, which ties the 30 points to
        // this top-up.
        assertEquals(server.kept("Recharge").get(0).get("BillCode"), ((TextView) row.findViewById(R.id.tv_record_bill)).getText().toString());
    }
}
