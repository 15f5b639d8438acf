/*
 * Robolectric tests for the cashier. Goods load from a local CompanyServer into
 * XiaoFieShouYinActivity and go into a cart held in the static NaKeApplication.getSelectedList.
 * PayActivity then settles the sale, and the server keeps Order and OrderDetail records, lowers
 * StockNum and may change a member's Money. The tests cover a level's discount, promotions picked
 * through ChooseCouponActivity, coupons picked through CouponActivity, and payments the pay screen
 * refuses. Members come from OldLogin.register and are attached with OldLogin.pickMember. Totals
 * are read as text: tvCost uses two decimals, should_pay shows none.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.UIUtils;

import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier's goods tab lists the goods, a good (or the one whose code is scanned) goes into the cart, and the pay screen's GoodsConsume is kept with its lines and lowers the stock (a 消费满就送余额 promotion adds to the balance). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaoFieShouYinActivityTest {
    /**
     * Each test assigns this first, and tearDown stops it after the test.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sellsAGoodForCash() throws Exception {
        server = OldLogin.start();
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "3.5", "StockNum", "10",
                "GoodsType", "1", "IsPoint", "0", "PointType", "0"));
        XiaoFieShouYinActivity cashier = openCashier();
        // findViewById returns the first matching view, which with one good seeded is that good's
        // plus button.
        OldClick.click(cashier.findViewById(R.id.iv_good_plus));
        // tvTips starts the pay screen. The due amount travels as DiscountPrice with two decimals:
        // a price of 3.5 becomes "3.50".
        OldClick.click(cashier.findViewById(R.id.tvTips));
        Intent pay = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3.50", pay.getStringExtra("DiscountPrice"));

        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        ((EditText) payActivity.findViewById(R.id.now_pay)).setText("5");
        OldClick.click(payActivity.findViewById(R.id.do_pay));
        OldLogin.waitFor(payActivity::isFinishing);
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = server.kept("Order").get(0);
        assertEquals("3.50", order.get("PayMoney"));
        assertEquals("现金", order.get("PayType"));
        // Details holds the sold lines as a JSON string. Its first line must name g1.
        assertEquals("g1", ((Map<?, ?>) new Gson().fromJson((String) order.get("Details"), java.util.List.class).get(0)).get("GoodsID"));
        // the sale lowers the stock, and its lines are the order's detail
        assertEquals("9", server.kept("Goods").get(0).get("StockNum"));
        assertEquals(order.get("BillCode"), server.kept("OrderDetail").get(0).get("OrderCode"));
    }

    @Test
    public void aScannedCodeAddsItsGoodToTheCart() throws Exception {
        server = OldLogin.start();
        // Two goods whose IDs serve as scan codes. Scanning the second shows the match is by code,
        // not by list position.
        server.keep("Goods", Map.of("GoodsID", "6901", "GoodsName", "可乐", "Price", "3.5", "GoodsType", "1"));
        server.keep("Goods", Map.of("GoodsID", "6902", "GoodsName", "雪碧", "Price", "3", "GoodsType", "1"));
        XiaoFieShouYinActivity cashier = openCashier();
        EditText code = cashier.findViewById(R.id.et_scan_code);
        code.setText("6902");
        // Fires the field's editor action as the keyboard would. The lookup fills the cart
        // asynchronously, hence the wait.
        code.onEditorAction(0);
        OldLogin.waitFor(() -> !NaKeApplication.getSelectedList().isEmpty());
        assertEquals("雪碧", NaKeApplication.getSelectedList().get(0).getGoodsName());
    }

    @Test
    public void aNewMemberIsSoldToAtTheirLevelsDiscount() throws Exception {
        server = OldLogin.start();
        // The default level with DiscountPercent 0.9 is given to the new member, so a 10 good
        // costs 10 × 0.9 = 9.00.
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "0", "DiscountPercent", "0.9", "PointPercent", "1"));
        OldLogin.register("2001", "王五");
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "10", "StockNum", "10", "GoodsType", "1",
                "IsDiscount", "1", "MinDiscount", "0", "Specials", "0", "IsPoint", "1", "PointType", "0"));
        XiaoFieShouYinActivity cashier = openCashier();
        OldLogin.pickMember(cashier, "2001");
        // Uses the plus button inside the first row of good_list, not the first plus button found
        // anywhere in the activity.
        OldClick.click(OldClick.row((UltimateRecyclerView) cashier.findViewById(R.id.good_list), 0).findViewById(R.id.iv_good_plus));
        assertEquals("9.00", ((TextView) cashier.findViewById(R.id.tvCost)).getText().toString());
    }

    @Test
    public void aMemberOfALevelSavedWithoutDiscountIsSoldToAtFullPrice() throws Exception {
        server = OldLogin.start();
        // A level saved through the screen with only a name and the default switch, and no
        // discount entered. The member on it then pays the full 10.00.
        AddNewLevelActivity level = Robolectric.buildActivity(AddNewLevelActivity.class).setup().get();
        ((EditText) level.findViewById(R.id.et_name)).setText("普通");
        ((Switch) level.findViewById(R.id.sw_isdefault)).setChecked(true);
        OldClick.click(level.findViewById(R.id.btn_add_level));
        OldLogin.waitFor(level::isFinishing);
        OldLogin.register("2001", "王五");
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "10", "StockNum", "10", "GoodsType", "1",
                "IsDiscount", "1", "MinDiscount", "0", "Specials", "0", "IsPoint", "1", "PointType", "0"));
        XiaoFieShouYinActivity cashier = openCashier();
        OldLogin.pickMember(cashier, "2001");
        OldClick.click(OldClick.row((UltimateRecyclerView) cashier.findViewById(R.id.good_list), 0).findViewById(R.id.iv_good_plus));
        assertEquals("10.00", ((TextView) cashier.findViewById(R.id.tvCost)).getText().toString());
    }

    @Test
    public void aGoodAddedAgainAfterTheListReloadsIsCountedTwice() throws Exception {
        server = OldLogin.start();
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "10", "StockNum", "10",
                "GoodsType", "1", "IsPoint", "0", "PointType", "0"));
        XiaoFieShouYinActivity cashier = openCashier();
        UltimateRecyclerView goods = cashier.findViewById(R.id.good_list);
        OldClick.click(OldClick.row(goods, 0).findViewById(R.id.iv_good_plus));
        ((EditText) cashier.findViewById(R.id.et_goodname)).setText("可乐");
        OldClick.click(cashier.findViewById(R.id.iv_search));
        // The reload is detected by the row's minus button no longer being visible.
        OldLogin.waitFor(() -> OldClick.row(goods, 0).findViewById(R.id.iv_good_minus).getVisibility() != View.VISIBLE);
        OldClick.click(OldClick.row(goods, 0).findViewById(R.id.iv_good_plus));
        // The second add must count on top of the first: 10 + 10 = 20.00.
        assertEquals("20.00", ((TextView) cashier.findViewById(R.id.tvCost)).getText().toString());
    }

    /** Picks the one promotion offered through the cashier's 优惠活动 row. */
    private static void pickThePromotion(XiaoFieShouYinActivity cashier) throws Exception {
        OldClick.click(cashier.findViewById(R.id.xiaofeirel));
        // The started ChooseCouponActivity is built from its intent by hand, then its result is
        // passed back to the cashier as Android would on finish.
        Intent pick = shadowOf(cashier).getNextStartedActivity();
        ChooseCouponActivity promotions = Robolectric.buildActivity(ChooseCouponActivity.class, pick).setup().get();
        ListView list = promotions.findViewById(R.id.youhui_list);
        // Promotions load asynchronously, and exactly one row is expected before it is clicked.
        OldLogin.waitFor(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(cashier).receiveResult(pick, shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());
    }

    @Test
    public void aPromotionPickedAtCheckoutComesOffWhatIsDue() throws Exception {
        server = OldLogin.start();
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "10", "StockNum", "10",
                "GoodsType", "1", "IsPoint", "0", "PointType", "0"));
        // ActType "2" with ActLimit 10 and ActValue 2: a 10 total qualifies and drops to 8.00.
        server.keep("Activity", Map.of("ActName", "满10减2", "ActType", "2", "ActLimit", "10", "ActValue", "2"));
        XiaoFieShouYinActivity cashier = openCashier();
        OldClick.click(cashier.findViewById(R.id.iv_good_plus));
        pickThePromotion(cashier);
        assertEquals("满10减2", ((TextView) cashier.findViewById(R.id.tv_youhui_huodong)).getText().toString());
        assertEquals("8.00", ((TextView) cashier.findViewById(R.id.tvCost)).getText().toString());
    }

    @Test
    public void aPromotionGivingBalanceAddsItToTheMembersBalance() throws Exception {
        server = OldLogin.start();
        // This level has no DiscountPercent, and the good has IsDiscount "0", so the due amount
        // stays 10.
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "0"));
        OldLogin.register("2001", "王五");
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "10", "StockNum", "10",
                "GoodsType", "1", "IsDiscount", "0", "Specials", "0", "IsPoint", "0", "PointType", "0"));
        // ActType "3" with ActLimit 10 and ActValue 5: paying 10 is expected to add 5 to the
        // member's balance.
        server.keep("Activity", Map.of("ActName", "满10送5", "ActType", "3", "ActLimit", "10", "ActValue", "5"));
        XiaoFieShouYinActivity cashier = openCashier();
        OldLogin.pickMember(cashier, "2001");
        OldClick.click(OldClick.row((UltimateRecyclerView) cashier.findViewById(R.id.good_list), 0).findViewById(R.id.iv_good_plus));
        pickThePromotion(cashier);
        OldClick.click(cashier.findViewById(R.id.tvTips));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(cashier).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("10");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        // Money is kept as text, so it is parsed and compared with zero tolerance to 5.
        assertEquals(5, Double.parseDouble((String) server.kept("Member").get(0).get("Money")), 0);
    }

    @Test
    public void aCouponComesOffWhatIsDue() throws Exception {
        server = OldLogin.start();
        // PayActivity is built directly here without the cashier, so UIUtils gets the application
        // context first.
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication());
        server.keep("Member", Map.of("CardID", "1001", "Money", "0"));
        // One coupon of value 2 for card 1001, whose balance is 0.
        server.keep("MemConsumeVolume", Map.of("CardID", "1001", "Title", "满10减2", "TimeType", 1, "Money", "2"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", 4)
                .putExtra("totalPrice", "10").putExtra("DiscountPrice", "10")
                .putExtra("memberMessage", new Gson().fromJson("{CardID:'1001',Money:'0'}", MemberMessage.class))).setup().get();
        OldClick.click(pay.findViewById(R.id.youhuirel));
        Intent pick = shadowOf(pay).peekNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        // Coupon rows load asynchronously. The wait ends once a title view has been inflated.
        OldLogin.waitFor(() -> coupons.findViewById(R.id.tv_coupon_title) != null);
        OldClick.click(OldClick.row(coupons.findViewById(R.id.tv_coupon_title)));
        OldClick.click(coupons.findViewById(R.id.do_pay));
        OldLogin.waitFor(coupons::isFinishing);
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // should_pay shows 10 − 2 as "8", without decimals.
        assertEquals("8", ((EditText) pay.findViewById(R.id.should_pay)).getText().toString());

        ((EditText) pay.findViewById(R.id.now_pay)).setText("8");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        assertEquals("8", server.kept("Order").get(0).get("PayMoney"));
    }

    @Test
    public void aBalancePaymentWithAnOldPasswordIsRefused() throws Exception {
        server = OldLogin.start();
        server.keep("Member", Map.of("CardID", "1001", "Money", "50", "PassWord", "1111"));
        // The password is first changed from 1111 to 2222 through the member password screen.
        ChangeMemPasswordActivity change = Robolectric.buildActivity(ChangeMemPasswordActivity.class,
                new Intent().putExtra("memId", "1001")).setup().get();
        ((EditText) change.findViewById(R.id.et_old_password)).setText("1111");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("2222");
        ((EditText) change.findViewById(R.id.et_check_password)).setText("2222");
        OldClick.click(change.findViewById(R.id.btn_change_ps));
        OldLogin.waitFor(change::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", 4)
                .putExtra("totalPrice", "10").putExtra("DiscountPrice", "10")
                .putExtra("memberMessage", new Gson().fromJson("{CardID:'1001',Money:'50'}", MemberMessage.class))).setup().get();
        ((Switch) pay.findViewById(R.id.sw_yue)).setChecked(true);
        ((EditText) pay.findViewById(R.id.password_et)).setText("1111");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(() -> "会员密码错误".equals(OldLogin.toast()));
        assertEquals("会员密码错误", OldLogin.toast());
        assertTrue(server.kept("Order").isEmpty());
        assertEquals("50", server.kept("Member").get(0).get("Money"));
    }

    @Test
    public void refusesCashShortOfTheBillAndBalanceWithoutPassword() throws Exception {
        server = OldLogin.start();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", 4)
                .putExtra("totalPrice", "10").putExtra("DiscountPrice", "10")
                .putExtra("memberMessage", new Gson().fromJson("{CardID:'1001',Money:'50'}", MemberMessage.class))).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("5");
        // The shortfall check runs right on the click, so the toast is asserted without waiting: 5
        // paid against 10 due.
        OldClick.click(pay.findViewById(R.id.do_pay));
        assertEquals("实收金额不足", ShadowToast.getTextOfLatestToast());
        ((Switch) pay.findViewById(R.id.sw_yue)).setChecked(true);
        // With the balance switch on and no password typed, the click gives a different toast.
        // Neither click keeps an Order.
        OldClick.click(pay.findViewById(R.id.do_pay));
        assertEquals("请输入会员密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.kept("Order").isEmpty());
    }

    /** The cashier as the home tile opens it, with the cart as the app starts, whatever another test left in it. */
    static XiaoFieShouYinActivity openCashier() throws Exception {
        // The cart is static application state that outlives each test, so it is emptied before
        // every cashier is built.
        NaKeApplication.getSelectedList().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        XiaoFieShouYinActivity cashier = Robolectric.buildActivity(XiaoFieShouYinActivity.class,
                new Intent().putExtra("permit1", 1)).setup().get();
        // Waits until a goods row with its plus button is inflated, so callers can click at once.
        OldLogin.waitFor(() -> cashier.findViewById(R.id.iv_good_plus) != null);
        return cashier;
    }
}
