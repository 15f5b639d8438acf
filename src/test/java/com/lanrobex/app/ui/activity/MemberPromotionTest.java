/*
 * Covers back-office setup screens against the test server: member levels with a point rule and
 * initial counts, a level's special discount and its effect at the cashier, consume and top-up
 * rebate activities, and SMS sending and templates. Each test logs in through BackOffice.login
 * with a permission string and seeds server.records with JSON. It then drives activities through
 * the BackOffice helpers and checks toasts, shown text or the JSON records the server kept. When a
 * screen is started for a result, the test peeks the started intent before calling next, so that
 * returnTo can later hand the child's result code and intent back to the parent.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.BackOffice.choose;
import static com.lanrobex.app.ui.activity.BackOffice.click;
import static com.lanrobex.app.ui.activity.BackOffice.json;
import static com.lanrobex.app.ui.activity.BackOffice.next;
import static com.lanrobex.app.ui.activity.BackOffice.row;
import static com.lanrobex.app.ui.activity.BackOffice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Member levels and initial counts, promotions, SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberPromotionTest {
    /**
     * Set by each test's login; stop skips it when no server was started, for example when a test
     * fails before logging in.
     */
    private LanrobexServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the result the second activity set back to the first, as the system does when it closes. */
    private static void returnTo(Activity from, Intent started, Activity done) {
        // Passes the child's own result code and intent, as set through setResult, to the parent's
        // result handling.
        ShadowActivity shadow = shadowOf(done);
        shadowOf(from).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void aNewLevelIsSavedWithItsPointRuleAndInitialCounts() throws Exception {
        server = BackOffice.login("");
        AddMemLevelActivity add = Robolectric.buildActivity(AddMemLevelActivity.class).setup().get();
        type(add, R.id.et_level_name_input, "金卡");
        type(add, R.id.et_level_card_amount, "10");
        type(add, R.id.et_level_init_blance, "0");
        type(add, R.id.et_consume_money, "10");
        type(add, R.id.et_get_point, "1");
        type(add, R.id.et_level_expirate_time, "365");
        type(add, R.id.et_level_discount_percent, "0");
        click(add.findViewById(R.id.rtv_save));
        // A discount of 0 is refused before anything is sent; the point label is already derived
        // from money 10 and points 1 as 1 / 10 = 10%.
        assertEquals("折扣比例最小0.01", ShadowToast.getTextOfLatestToast());
        assertEquals("10%", text(add, R.id.tv_level_point_percent));

        click(add.findViewById(R.id.rrl_init_times_item));
        // The intent is peeked, not taken, so next can build the counting screen from it and
        // receiveResult can reuse it.
        Intent started = shadowOf(add).peekNextStartedActivity();
        ShowGoodsBean item = new ShowGoodsBean();
        item.setId("g1");
        item.setGoodsName("洗车");
        item.setCurrentQuantity(5);
        ActivityShareData.getmInstance().getShowGoods().add(item); // what the goods picker leaves
        InitialCountingActivity counts = next(add, InitialCountingActivity.class);
        assertEquals(1, ((RecyclerView) counts.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Even a cancelled result makes the level screen show the 1 goods item put into the shared
        // data above.
        shadowOf(add).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals("共1个商品", text(add, R.id.tv_count_item));

        // 0.9 passes the 0.01 minimum, so the save goes through and the screen finishes.
        type(add, R.id.et_level_discount_percent, "0.9");
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        assertEquals("新增会员等级成功", ShadowToast.getTextOfLatestToast());
        JsonObject level = server.records("MemLevel").get(0);
        // The point rule is stored as money|points, here 10|1, and each initial count item keeps
        // its goods name with CurrentQuantity 5 as Qty.
        assertEquals("10|1", level.get("PointInfo").getAsString());
        assertEquals("0.9", level.get("DiscountPercent").getAsString());
        assertTrue(level.get("StartCountList").toString().contains("\"GoodsName\":\"洗车\",\"Qty\":5"));
    }

    @Test
    public void aMoneyOfOnlyAPointGivesNoPointRatio() throws Exception {
        server = BackOffice.login("");
        AddMemLevelActivity add = Robolectric.buildActivity(AddMemLevelActivity.class).setup().get();
        // A money entry of just the decimal point is not a usable amount, so the ratio label falls
        // back to 0%.
        type(add, R.id.et_consume_money, ".");
        type(add, R.id.et_get_point, "1");
        assertEquals("0%", text(add, R.id.tv_level_point_percent));
    }

    @Test
    public void aLevelsSpecialDiscountComesBackWithTheLevel() throws Exception {
        server = BackOffice.login("app.workbench.member.level.discount");
        server.records("MemLevel").add(json("{\"Id\":\"L1\",\"LevelName\":\"金卡\"}"));
        server.records("GoodsClass").add(json("{\"Id\":\"c1\",\"ParentID\":\"0\",\"ClassName\":\"饮料\"}"));
        // as 特殊折扣's add opens it for the level
        AddSpecialDiscountsActivity add = Robolectric.buildActivity(AddSpecialDiscountsActivity.class,
                new Intent().putExtra("levellId", "L1")).setup().get();
        // The class list is asked for while the screen starts; the picker is clicked only after
        // that answer has arrived.
        waitFor(() -> server.asked.contains("GetGoodsClassList"));
        for (int i = 0; i < 10; i++) { // the classes reach the picker
            Thread.sleep(20);
            BackOffice.idle();
        }
        click(add.findViewById(R.id.tv_good_class));
        // Picks the only class, c1, so the rule is saved with class name 饮料 and 85 as its percent.
        choose(0);
        type(add, R.id.et_discount_percent, "85");
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        VipLevelActivity levels = Robolectric.buildActivity(VipLevelActivity.class).setup().get();
        RecyclerView list = levels.findViewById(R.id.recy);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The rules screen lists the single saved rule under its class name.
        click(row(list, 0).findViewById(R.id.rtv_special_discount));
        RecyclerView rules = next(levels, SpecialDiscountActivity.class).findViewById(R.id.recy);
        assertEquals(1, rules.getAdapter().getItemCount());
        assertEquals("饮料", ((TextView) row(rules, 0).findViewById(R.id.name_text)).getText().toString());

        // and the cashier gives a member of the level the 85% on goods of the class
        server.records("Member").add(json("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"LevelID\":\"L1\",\"DiscountPercent\":1,\"PassDate\":\"0\"}"));
        // The goods item is priced 10, allows discount and belongs to class c1, while the member's
        // own DiscountPercent of 1 gives nothing; the payment screen therefore gets 10 × 85% =
        // 8.5.
        server.records("Goods").add(json("{\"Id\":\"G1\",\"Price\":10,\"GoodsType\":1,\"StockNum\":1,\"IsDiscount\":1,\"GoodsClass\":\"c1\"}"));
        CommodityCashRegisterActivity register = CommodityCashRegisterActivityTest.openWithGoods(server, ShopSession.searched("88001"));
        click(register.findViewById(R.id.billplease_btn));
        assertEquals(8.5, ShopSession.waitForScreen(register, PaymentActivity.class).getDoubleExtra("DiscountMoney", 0), 0.001);
    }

    @Test
    public void aWeeklyRebateIsSavedAndADeductionAboveTheAmountRefused() throws Exception {
        server = BackOffice.login("app.workbench.acitvity.consume.add");
        TopUpActivity list = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", false)).setup().get();
        click(list.findViewById(R.id.right_lay_two));
        AddActivityActivity add = next(list, AddActivityActivity.class);
        type(add, R.id.et_preferential_activities, "周末返利");
        type(add, R.id.et_consume_amount, "100");
        // Clicking the deduction option shows the decrease field that is typed into next.
        click(add.findViewById(R.id.tv_deduction_amount));
        type(add, R.id.decrease_edit, "120");
        click(add.findViewById(R.id.rtv_save));
        // 120 exceeds the consume amount of 100 and is refused; 20 is accepted below.
        assertEquals("满减金额不能大于消费金额", ShadowToast.getTextOfLatestToast());

        type(add, R.id.decrease_edit, "20");
        click(add.findViewById(R.id.tv_activity_time));
        // Option 1 of the time picker leads to the day selection behind tv_select_time; the saved
        // ValidType is 2.
        choose(1);
        click(add.findViewById(R.id.tv_select_time));
        Intent started = shadowOf(add).peekNextStartedActivity();
        AvailableTimeActivity days = next(add, AvailableTimeActivity.class);
        ListView week = days.findViewById(R.id.lv_time_list);
        // Position 6 is clicked, and the saved ValidDays equals that position, 6.
        week.getAdapter().getView(6, null, week).findViewById(R.id.rl_time_item).performClick();
        click(days.findViewById(R.id.ll_finsh_op));
        returnTo(add, started, days);
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject act = server.records("Activity").get(0);
        assertEquals("周末返利", act.get("ActName").getAsString());
        assertEquals("2", act.get("ValidType").getAsString());
        assertEquals("6", act.get("ValidDays").getAsString());
        assertEquals("20", act.get("ReduceAmount").getAsString());
    }

    @Test
    public void aBirthdayRebateSavesItsOverlapRuleAsTheSystemArgument() throws Exception {
        server = BackOffice.login("app.workbench.acitvity.consume.add");
        TopUpActivity list = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", false)).setup().get();
        click(list.findViewById(R.id.right_lay_two));
        AddActivityActivity add = next(list, AddActivityActivity.class);
        type(add, R.id.et_preferential_activities, "生日返利");
        type(add, R.id.et_consume_amount, "100");
        click(add.findViewById(R.id.tv_deduction_amount));
        type(add, R.id.decrease_edit, "20");
        click(add.findViewById(R.id.tv_activity_time));
        choose(3); // 会员生日
        // Choosing option 3 shows the overlap-rule radio buttons, and the first one is checked.
        assertTrue(add.findViewById(R.id.rb_sys_activity_first).isShown());
        click(add.findViewById(R.id.rb_sys_activity_first));
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        // Settings are read from the last SysArgument record, the one written by this save.
        List<JsonObject> settings = server.records("SysArgument");
        assertEquals("2", settings.get(settings.size() - 1).get("BirthdayActivityRule").getAsString());
    }

    @Test
    public void aRebateOpensForEditWithItsAmounts() throws Exception {
        server = BackOffice.login("app.workbench.acitvity.consume.edit");
        server.records("Activity").add(json("{\"Id\":\"a1\",\"ActName\":\"满百返利\",\"ActType\":1,\"IsEnable\":1,\"LimitUsedAmount\":100,"
                + "\"IsReduceAmount\":1,\"ReduceAmount\":20,\"IsGiveMoney\":1,\"GiveMoney\":5.5,\"IsGivePoint\":1,\"GivePoint\":10}"));
        TopUpActivity list = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", false)).setup().get();
        waitFor(() -> list.rabateTurnedOnBeans.size() == 1);
        click(row(list.findViewById(R.id.recy), 0).findViewById(R.id.tv_activity_modify));
        AddActivityActivity edit = next(list, AddActivityActivity.class);
        // The edit screen shows each amount with two decimals: 20 as 20.00, 5.5 as 5.50 and the 10
        // points as 10.00.
        assertEquals("20.00", text(edit, R.id.decrease_edit));
        assertEquals("5.50", text(edit, R.id.et_give_amount));
        assertEquals("10.00", text(edit, R.id.et_give_point));
    }

    @Test
    public void aTopUpGiftsCouponOpensForEditAsPicked() throws Exception {
        server = BackOffice.login("app.workbench.acitvity.topup.add,app.workbench.acitvity.topup.edit");
        server.records("Conpon").add(json("{\"Id\":\"c1\",\"Title\":\"满10减2\",\"DiscountValue\":2,\"WithUseAmount\":10}"));
        TopUpActivity list = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", true)).setup().get();
        click(list.findViewById(R.id.right_lay_two));
        AddActivityActivity add = next(list, AddActivityActivity.class);
        type(add, R.id.et_preferential_activities, "充百送券");
        type(add, R.id.et_consume_amount, "100");
        // The gift-coupon option must be turned on before the coupon picker can be opened.
        click(add.findViewById(R.id.tv_give_coupon));
        click(add.findViewById(R.id.tv_delivery_coupon));
        Intent started = shadowOf(add).peekNextStartedActivity();
        ActivityCouponListActivity coupons = next(add, ActivityCouponListActivity.class);
        RecyclerView rows = coupons.findViewById(R.id.rv_coupon_list);
        // Waits for both the row and the paged request, so the tick below lands on the list that
        // request loaded.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && server.asked.contains("GetConponListPage"));
        click(row(rows, 0).findViewById(R.id.optional));
        click(coupons.findViewById(R.id.rtv_confirm));
        returnTo(add, started, coupons);
        click(add.findViewById(R.id.tv_activity_time));
        choose(3);
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        // The request count is taken before reopening, so the wait below sees that the new list
        // has asked the server.
        int asked = server.asked.size();
        TopUpActivity reopened = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", true)).setup().get();
        waitFor(() -> server.asked.size() > asked);
        click(reopened.findViewById(R.id.tv_deduction_point)); // 未开启, where a new activity is
        waitFor(() -> reopened.rabateTurnedOnBeans.size() == 1);
        click(row(reopened.findViewById(R.id.recy), 0).findViewById(R.id.tv_activity_modify));
        AddActivityActivity edit = next(reopened, AddActivityActivity.class);
        // The edit screen shows one picked coupon, so the choice made in the picker was saved with
        // the activity.
        assertEquals("已选1张", text(edit, R.id.tv_delivery_coupon));
    }

    @Test
    public void withoutCouponsTheCouponPickerSaysThereAreNone() throws Exception {
        server = BackOffice.login("");
        ActivityCouponListActivity coupons = Robolectric.buildActivity(ActivityCouponListActivity.class).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.rv_coupon_list);
        // With no coupons kept, row 0 is a placeholder whose first child holds the empty-list
        // text.
        waitFor(() -> "暂无数据".contentEquals(((TextView) ((ViewGroup) row(rows, 0)).getChildAt(0)).getText()));

        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(rows, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aWeeklyRebateListsItsDays() throws Exception {
        server = BackOffice.login("");
        server.records("Activity").add(json("{\"Id\":\"a1\",\"ActName\":\"周中返利\",\"ActType\":1,\"IsEnable\":1,\"ValidType\":2,\"ValidDays\":\"1,3\"}"));
        TopUpActivity list = Robolectric.buildActivity(TopUpActivity.class, new Intent().putExtra("uitype", false)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy);
        waitFor(() -> list.rabateTurnedOnBeans.size() == 1);
        // ValidDays 1,3 is shown as the two weekday names joined by the list separator.
        assertEquals("每周一、周三", ((TextView) row(rows, 0).findViewById(R.id.tv_prescription)).getText().toString());
    }

    /** Logs in, keeps two members and opens the SMS screen with a message typed. */
    private SmsSendActivity smsToTwoMembers() throws Exception {
        server = BackOffice.login("");
        // The send button is enabled only once the screen has loaded after its start.
        server.records("ShopMessageNumber").add(json("{\"Data\":\"100\"}"));
        server.records("Member").add(json("{\"Id\":\"m1\",\"CardID\":\"001\",\"CardName\":\"张三\",\"Mobile\":\"13800000001\"}"));
        server.records("Member").add(json("{\"Id\":\"m2\",\"CardID\":\"002\",\"CardName\":\"李四\",\"Mobile\":\"13800000002\"}"));
        SmsSendActivity send = Robolectric.buildActivity(SmsSendActivity.class).setup().get();
        waitFor(() -> send.findViewById(R.id.bgf_send).isEnabled());
        type(send, R.id.et_sms_content, "周末会员日");
        return send;
    }

    /** Ticks all the members listed, confirms, sends and gives back the SMS the server kept. */
    private JsonObject tickAllAndSend(SmsSendActivity send, Intent started, SelectMemberActivity pick) throws Exception {
        // The ticks must be confirmed and returned before sending, or the SMS screen has no
        // members.
        click(pick.findViewById(R.id.v_selectall));
        click(pick.findViewById(R.id.rtv_member_selected));
        returnTo(send, started, pick);
        click(send.findViewById(R.id.bgf_send));
        // Waits until the server keeps the SMS, then returns the first record.
        waitFor(() -> !server.records("SmsSend").isEmpty());
        return server.records("SmsSend").get(0);
    }

    @Test
    public void anSmsGoesToTheSelectedMembers() throws Exception {
        SmsSendActivity send = smsToTwoMembers();
        click(send.findViewById(R.id.bgf_send));
        // Sending with no member picked is refused with a toast and keeps nothing.
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());

        click(send.findViewById(R.id.select_vip));
        Intent started = shadowOf(send).peekNextStartedActivity();
        SelectMemberActivity pick = next(send, SelectMemberActivity.class);
        RecyclerView members = pick.findViewById(R.id.recy);
        // The row's checkbox is also awaited, so the click below finds a bound row.
        waitFor(() -> members.getAdapter().getItemCount() == 2 && row(members, 1).findViewById(R.id.coupon_box) != null);
        click(row(members, 1).findViewById(R.id.coupon_box));
        click(pick.findViewById(R.id.rtv_member_selected));
        returnTo(send, started, pick);
        assertEquals("已选择1人", text(send, R.id.tv_good_units_show));
        click(send.findViewById(R.id.bgf_send));
        waitFor(() -> !server.records("SmsSend").isEmpty());

        JsonObject sms = server.records("SmsSend").get(0);
        // Only the ticked row 1, member m2, is sent to, listed by mobile with IsFilter 0.
        assertEquals("13800000002", sms.get("Mobiles").getAsString());
        assertEquals("0", sms.get("IsFilter").getAsString());
        assertEquals("周末会员日", sms.get("SendContent").getAsString());
    }

    @Test
    public void anSmsGoesToAllTheMembersWhenAllAreTicked() throws Exception {
        server = BackOffice.login("");
        server.records("ShopMessageNumber").add(json("{\"Data\":\"100\"}"));
        server.records("Member").add(json("{\"Id\":\"m1\",\"CardID\":\"001\",\"CardName\":\"张三\",\"Mobile\":\"13800000001\"}"));
        SmsSendActivity send = Robolectric.buildActivity(SmsSendActivity.class).setup().get();
        waitFor(() -> send.findViewById(R.id.bgf_send).isEnabled());
        type(send, R.id.et_sms_content, "周末会员日");
        click(send.findViewById(R.id.select_vip));
        Intent started = shadowOf(send).peekNextStartedActivity();
        SelectMemberActivity pick = next(send, SelectMemberActivity.class);
        // With one member kept, all are ticked without a search, and the sent record carries
        // IsFilter 1.
        waitFor(() -> pick.selectMemberbeans.size() == 1);
        JsonObject sms = tickAllAndSend(send, started, pick);
        assertEquals("1", sms.get("IsFilter").getAsString());
    }

    @Test
    public void anSmsGoesOnlyToTheSearchedMembersWhenAllAreTicked() throws Exception {
        SmsSendActivity send = smsToTwoMembers();
        click(send.findViewById(R.id.select_vip));
        Intent started = shadowOf(send).peekNextStartedActivity();
        SelectMemberActivity pick = next(send, SelectMemberActivity.class);
        waitFor(() -> pick.selectMemberbeans.size() == 2);
        EditText search = pick.findViewById(R.id.edit);
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After searching by name only m1 is listed, so ticking all selects just that member.
        waitFor(() -> pick.selectMemberbeans.size() == 1);
        JsonObject sms = tickAllAndSend(send, started, pick);
        // Ticking all after a search sends IsFilter 0 with the searched member's mobile, unlike
        // ticking all without a search.
        assertEquals("0", sms.get("IsFilter").getAsString());
        assertEquals("13800000001", sms.get("Mobiles").getAsString());
    }

    @Test
    public void aNewSmsTemplateIsSavedAndListed() throws Exception {
        server = BackOffice.login("app.workbench.sms.template.add");
        SmsTemplateActivity templates = Robolectric.buildActivity(SmsTemplateActivity.class).setup().get();
        click(templates.findViewById(R.id.right_lay_two));
        Intent started = shadowOf(templates).peekNextStartedActivity();
        AddSmsTemplateActivity add = next(templates, AddSmsTemplateActivity.class);
        type(add, R.id.et_template_name, "会员日");
        click(add.findViewById(R.id.rtv_classify_manage));
        // A name without content is refused; the same button saves once the content is typed.
        assertEquals("请输入模板内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_content, "本周六全场九折");
        click(add.findViewById(R.id.rtv_classify_manage));
        waitFor(add::isFinishing);

        assertEquals("本周六全场九折", server.records("SMSMsgTemplate").get(0).get("TempContent").getAsString());
        // The list screen reloads on the returned result and then shows the one saved template.
        returnTo(templates, started, add);
        RecyclerView list = templates.findViewById(R.id.recy);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
