/*
 * Robolectric tests of count cards against the server field from StoreJobsBase, seeded through
 * keep. They cover using a card's items on 计次消费 and confirming on TimesDillNowActivity, delaying a
 * card's pass date, buying a card on SuccessionActivity through PaymentActivity, and quick
 * deduction by card number. The helpers open 计次消费 with MEMBER picked and wait for the member's
 * items. usesLeft therefore reads the count from a freshly loaded screen after a test has changed
 * the server. Most tests check the order record the server keeps, then the uses left.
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.adapter.CountingCardAdapter;
import com.lanrobex.app.ui.adapter.ProductLisRightAdapter;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Count cards: using them up, buying them, the quick deduction screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountCardTest extends StoreJobsBase {

    /**
     * The member the helpers pick; its Id m1 matches the seeded Member and MemberCountCard
     * records.
     */
    private static final MemCardBean MEMBER = bean("{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三丰\",\"Point\":50,\"PassDate\":\"0\"}", MemCardBean.class);

    private TimesConsumeActivity timesConsumeWithOneWash() throws Exception {
        loggedIn("", "app.cashier.countconsume");
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\"}");
        // One wash item with a single use left (StockNum 1), so a second add must be refused.
        keep("MemberCountCard", "{\"Id\":\"mc1\",\"MemID\":\"m1\",\"GoodsID\":\"w1\",\"GoodsName\":\"洗车\",\"IsLimit\":1,\"StockNum\":1,\"PassDate\":0}");
        return timesConsume();
    }

    /** 计次消费 with MEMBER picked, once the member's count items are listed. */
    private static TimesConsumeActivity timesConsume() throws InterruptedException {
        // A new screen on each call, so the counts shown come from the server at that moment.
        TimesConsumeActivity activity = Robolectric.buildActivity(TimesConsumeActivity.class).setup().get();
        pickMember(activity, activity.findViewById(R.id.edit), MEMBER);
        ListView goods = activity.findViewById(R.id.lv_product);
        // The member's items load after the pick; waiting for a row keeps callers from reading an
        // empty list.
        waitFor(() -> goods.getAdapter().getCount() > 0);
        return activity;
    }

    /** The uses left that 计次消费 shows for MEMBER's first count item. */
    private static String usesLeft() throws InterruptedException {
        ListView goods = timesConsume().findViewById(R.id.lv_product);
        // The row is built straight from the adapter with getView rather than taken from the
        // screen, so no layout is needed.
        return ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_left_times)).getText().toString();
    }

    private static void addFirst(ListView list) {
        // Clicks shop_add in a row view made by the adapter, which reaches the listener the
        // adapter set there.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.shop_add));
    }

    @Test
    public void countCardUseIsConsumedAndShownAsDone() throws Exception {
        TimesConsumeActivity activity = timesConsumeWithOneWash();
        addFirst(activity.findViewById(R.id.lv_product));
        click(activity.findViewById(R.id.tv_sure));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        // Confirming starts TimesDillNowActivity, which is built next from that same intent.
        assertEquals(TimesDillNowActivity.class.getName(), confirm.getComponent().getClassName());

        TimesDillNowActivity order = Robolectric.buildActivity(TimesDillNowActivity.class, confirm).setup().get();
        click(order.findViewById(R.id.tv_consume));
        // The order reaches the server after tv_consume. The success screen is started after that,
        // so it is waited for separately.
        waitFor(() -> !server.records("ConsumeOrder").isEmpty());
        JsonObject kept = server.records("ConsumeOrder").get(0);
        assertEquals("m1", kept.get("MemID").getAsString());
        assertEquals("w1", kept.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(SuccessfulRegisterActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // One use minus the one consumed leaves 0次.
        assertEquals("0次", usesLeft());
    }

    @Test
    public void countCardUseOfANewlyPickedMemberTakesOnlyThatMembersItems() throws Exception {
        TimesConsumeActivity activity = timesConsumeWithOneWash();
        // m2's card is added while m1 is still picked; it shows only once m2 is picked.
        keep("MemberCountCard", "{\"Id\":\"mc2\",\"MemID\":\"m2\",\"GoodsID\":\"w2\",\"GoodsName\":\"打蜡\",\"IsLimit\":1,\"StockNum\":1,\"PassDate\":0}");
        ListView goods = activity.findViewById(R.id.lv_product);
        // m1's wash is added first, and the order below must not carry it.
        addFirst(goods);
        pickMember(activity, activity.findViewById(R.id.edit), bean("{\"Id\":\"m2\",\"CardID\":\"8002\",\"CardName\":\"李四\",\"PassDate\":\"0\"}", MemCardBean.class));
        // Waits until the list has switched to m2's item.
        waitFor(() -> goods.getAdapter().getCount() > 0 && "打蜡".equals(((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_good_name)).getText().toString()));
        addFirst(goods);
        click(activity.findViewById(R.id.tv_sure));

        TimesDillNowActivity order = Robolectric.buildActivity(TimesDillNowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(order.findViewById(R.id.tv_consume));
        waitFor(() -> !server.records("ConsumeOrder").isEmpty());
        JsonObject kept = server.records("ConsumeOrder").get(0);
        assertEquals("m2", kept.get("MemID").getAsString());
        // The order holds only m2's single item.
        assertEquals(1, kept.getAsJsonArray("Details").size());
        assertEquals("w2", kept.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
    }

    @Test
    public void countCardUsesSuccessScreenShowsNoPaymentMethod() throws Exception {
        TimesConsumeActivity activity = timesConsumeWithOneWash();
        addFirst(activity.findViewById(R.id.lv_product));
        click(activity.findViewById(R.id.tv_sure));
        TimesDillNowActivity order = Robolectric.buildActivity(TimesDillNowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(order.findViewById(R.id.tv_consume));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        SuccessfulRegisterActivity success = Robolectric.buildActivity(SuccessfulRegisterActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // A count-card use takes no payment, so no payment method is shown.
        assertFalse(success.findViewById(R.id.tv_pay_method).isShown());
    }

    @Test
    public void countCardUseNeedsAMemberAndStaysWithinTheUsesLeft() throws Exception {
        TimesConsumeActivity activity = timesConsumeWithOneWash();
        ListView goods = activity.findViewById(R.id.lv_product);
        addFirst(goods);
        // The second add would exceed the one use left and is refused with a toast.
        addFirst(goods);
        assertEquals("可用数量不足", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.del));
        click(activity.findViewById(R.id.tv_sure));
        // After del, confirming is refused with a request for a member card, and no screen is
        // started.
        assertEquals("请刷会员卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDelayedCountCardIsListedWithItsNewPassDate() throws Exception {
        loggedIn("");
        // Two uses with pass date 20300101.
        keep("MemberCountCard", "{\"Id\":\"mc1\",\"MemID\":\"m1\",\"GoodsID\":\"w1\",\"GoodsName\":\"洗车\",\"IsLimit\":1,\"StockNum\":2,\"PassDate\":20300101}");
        // the member's 计次卡, as the member's page opens it
        CountingCardActivity cards = Robolectric.buildActivity(CountingCardActivity.class, new Intent().putExtra("memberid", "m1")).setup().get();
        RecyclerView list = cards.findViewById(R.id.recy);
        List<ShowGoodsBean> shown = ((CountingCardAdapter) list.getAdapter()).getData();
        waitFor(() -> shown.size() == 1 && row(list, 0) != null);
        // The row opens the card's details, and the intent is kept so the result can be delivered
        // later.
        click(row(list, 0).findViewById(R.id.ll_item));
        Intent open = shadowOf(cards).getNextStartedActivity();
        CountingCardDetailsAct delay = Robolectric.buildActivity(CountingCardDetailsAct.class, open).setup().get();
        // ll_unit opens the unit picker.
        click(delay.findViewById(R.id.ll_unit));
        BackOffice.choose(0); // 年, by the amount 1 already typed
        click(delay.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // The delay screen closes once the new date is saved.
        waitFor(delay::isFinishing);

        // Only the result code is used; an empty intent is passed back and the list reloads.
        shadowOf(cards).receiveResult(open, shadowOf(delay).getResultCode(), new Intent());
        // One year added to 20300101 gives 20310101.
        waitFor(() -> shown.size() == 1 && shown.get(0).getPassDate() == 20310101);
        assertEquals(20310101, shown.get(0).getPassDate());
    }

    private SuccessionActivity successionWithOneCard() throws Exception {
        loggedIn("", "app.workbench.rechargecount");
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\"}");
        // One card goods, c1, with GoodsType 2, priced and paid at 100.
        keep("Goods", "{\"Id\":\"c1\",\"GoodsName\":\"洗车十次卡\",\"Price\":100,\"PayPrice\":100,\"GoodsType\":2,\"IsLimit\":1}");
        SuccessionActivity activity = Robolectric.buildActivity(SuccessionActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.right_recy);
        // A holder at position 0 exists only once the goods are loaded and laid out.
        waitFor(() -> goods.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    @Test
    public void countCardsAreSoldOfServiceGoodsOnly() throws Exception {
        loggedIn("", "app.workbench.rechargecount");
        // An ordinary goods with stock and GoodsType 1 sits beside the card with GoodsType 2; only
        // the card may be listed.
        keep("Goods", "{\"Id\":\"g1\",\"GoodsName\":\"矿泉水\",\"Price\":2,\"GoodsType\":1,\"StockNum\":5}");
        keep("Goods", "{\"Id\":\"c1\",\"GoodsName\":\"洗车十次卡\",\"Price\":100,\"GoodsType\":2,\"IsLimit\":1}");
        SuccessionActivity activity = Robolectric.buildActivity(SuccessionActivity.class).setup().get();
        List<ShowGoodsBean> shown = ((ProductLisRightAdapter) ((RecyclerView) activity.findViewById(R.id.right_recy)).getAdapter()).getData();
        waitFor(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
        assertEquals("洗车十次卡", shown.get(0).getGoodsName());
    }

    @Test
    public void countCardIsBoughtThroughThePaymentScreen() throws Exception {
        SuccessionActivity activity = successionWithOneCard();
        pickMember(activity, activity.findViewById(R.id.edit), MEMBER);
        RecyclerView goods = activity.findViewById(R.id.right_recy);
        click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shop_add));
        click(activity.findViewById(R.id.bill_please));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // ConsumeType 3 marks a count-card purchase, and DiscountMoney is the card's 100.
        assertEquals(3, pay.getIntExtra("ConsumeType", -1));
        assertEquals(100, pay.getDoubleExtra("DiscountMoney", 0), 0.001);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        click(payment.findViewById(R.id.rtv_settlement));
        // The purchase is kept as a RechargeCountOrder once settled.
        waitFor(() -> !server.records("RechargeCountOrder").isEmpty());
        JsonObject kept = server.records("RechargeCountOrder").get(0);
        assertEquals("m1", kept.get("MemID").getAsString());
        assertEquals("c1", kept.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
        // The bought card appears on 计次消费 for m1 with 1次 left.
        assertEquals("1次", usesLeft());
    }

    @Test
    public void countCardPurchaseNeedsAMember() throws Exception {
        SuccessionActivity activity = successionWithOneCard();
        // Billing with no member picked is refused.
        click(activity.findViewById(R.id.bill_please));
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickDeductionTakesOneUseOfThePickedItemFromTheCard() throws Exception {
        loggedIn("", "app.cashier.quickcountconsume");
        keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\"}");
        // Three uses of the wash.
        keep("MemberCountCard", "{\"Id\":\"mc1\",\"MemID\":\"m1\",\"GoodsID\":\"w1\",\"GoodsName\":\"洗车\",\"IsLimit\":1,\"StockNum\":3,\"PassDate\":0}");
        QuickDeductionActivity activity = Robolectric.buildActivity(QuickDeductionActivity.class).setup().get();
        EditText card = activity.findViewById(R.id.et_card_number);
        card.setText("8001");
        click(activity.findViewById(R.id.iv_search));
        // Searching with a card number but no item picked is refused.
        assertEquals("请选择扣次项目", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tv_goodsname));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectQuickDeductionGoodsActivity.class.getName(), pick.getComponent().getClassName());
        ShowGoodsBean wash = bean("{\"Id\":\"w1\",\"GoodsName\":\"洗车\"}", ShowGoodsBean.class);
        // The picker's answer is delivered directly as RESULT_OK, with the wash in SelectedGoods.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SelectedGoods", wash));
        // The second search deducts one use of the picked item from card 8001.
        click(activity.findViewById(R.id.iv_search));
        waitFor(() -> !server.records("FixedCountOrder").isEmpty());
        JsonObject kept = server.records("FixedCountOrder").get(0);
        assertEquals("8001", kept.get("CardID").getAsString());
        assertEquals("w1", kept.get("GoodsID").getAsString());
        // Three uses less the one deducted leaves 2次.
        assertEquals("2次", usesLeft());
    }
}
