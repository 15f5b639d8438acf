/*
 * Drives the app's bill, expense, system-parameter and workbench screens under Robolectric against
 * a LanrobexServer, then asserts on views, toasts, started intents and the records the server
 * holds afterwards. Each test gets its server from a login helper and seeds it with JSON records.
 * Shared helpers find the workbench grid of a HomeActivity and open a tile by its label, tap a
 * view through its window as a finger would, and open and revoke bill 9's details. Each test
 * stores its server in the field so the @After method stops it. details() waits for a bill with Id
 * 9 and code XF0009, so a test must put that bill on the server before calling it.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.BackOffice.choose;
import static com.lanrobex.app.ui.activity.BackOffice.click;
import static com.lanrobex.app.ui.activity.BackOffice.json;
import static com.lanrobex.app.ui.activity.BackOffice.next;
import static com.lanrobex.app.ui.activity.BackOffice.row;
import static com.lanrobex.app.ui.activity.BackOffice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.BillManageBean;
import com.selsalor.modulebase.utils.DateUtils;
import com.lanrobex.app.data.bean.HomeMenuBean;
import com.lanrobex.app.ui.activity.payoutmanage.PayoutAddEditActivity;
import com.lanrobex.app.ui.activity.payoutmanage.PayoutManageActivity;
import com.lanrobex.app.ui.adapter.HomeMenuAdapter;
import com.lanrobex.app.ui.fragment.WorkbenchFragment;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Bills, expenses, system parameters and the workbench entries that open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillPayoutSettingsTest {
    /**
     * Set by each test from the login it uses, so stop() can shut the server down after the test,
     * whether it passed or failed.
     */
    private LanrobexServer server;

    @After
    public void stop() {
        // Null when a test failed before its login returned; the guard keeps the teardown from
        // throwing over the real failure.
        if (server != null) {
            server.stop();
        }
    }

    /** The workbench grid of a home screen opened after the login. */
    private static RecyclerView workbench(HomeActivity home) {
        // Takes the first WorkbenchFragment among the fragments attached to the home screen and
        // reads the grid from its view, so the home activity must be set up before this is called.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkbenchFragment) {
                return fragment.getView().findViewById(R.id.recy);
            }
        }
        // A home screen without a workbench fragment fails the test here, rather than with a null
        // pointer later.
        throw new AssertionError("no workbench");
    }

    /**
     * Labels come in adapter order, so a label's index in this list is the adapter position of its
     * tile.
     */
    private static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (HomeMenuBean bean : ((HomeMenuAdapter) grid.getAdapter()).getData()) {
            labels.add(bean.getContent());
        }
        return labels;
    }

    /**
     * Relies on the label being in the grid: a missing one gives index -1, which is handed to row
     * unchanged.
     */
    private static void open(RecyclerView grid, String label) {
        click(row(grid, labels(grid).indexOf(label)).findViewById(R.id.item));
    }

    @Test
    public void billsOpenAtTheFirstPermittedTabWithItsListAndOnlyAdminSeesTheParameters() throws Exception {
        // The cashier holds the top-up and redeem view permissions but not the consumption one, so
        // the top-up tab is the first the bill screen may show.
        server = BackOffice.login("cashier", "1", "app.workbench.order.topup.view,app.order.center.order.redeem.view");
        // One top-up bill, so the charge list is expected to hold exactly that row.
        server.records("TopUpOrder").add(json("{\"Id\":\"5\",\"BillCode\":\"CZ0005\",\"RevokeState\":0,\"TotalMoney\":50}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = workbench(home);
        // With only these permissions the workbench offers no 参数设置 tile;
        // adminSavesTheSystemParameters finds it after BackOffice.login("").
        assertFalse(labels(grid).contains("参数设置"));

        open(grid, "单据管理");
        BillManageActivity bills = next(home, BillManageActivity.class);
        // The tile passes the tab to open as the index extra. Here it is 1, which goes with the
        // selected tv_charge tab checked next; -1 would mean no extra was sent.
        assertEquals(1, bills.getIntent().getIntExtra("index", -1));
        assertTrue(bills.findViewById(R.id.tv_charge).isSelected());
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // The list fills from the server asynchronously, so the test polls until the single seeded
        // bill is there before reading its row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("CZ0005", ((TextView) row(list, 0).findViewById(R.id.tv_order_number)).getText().toString());
    }

    @Test
    public void aTapOnAWorkbenchTileOpensItsScreen() throws Exception {
        server = BackOffice.login("cashier", "1", "app.workbench.order.topup.view");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = workbench(home);
        // The tile's on-screen view, at the adapter position of 单据管理, is taken from the layout
        // manager so that a real touch can be aimed at it.
        View tile = grid.getLayoutManager().findViewByPosition(labels(grid).indexOf("单据管理"));

        // a finger on the middle of the tile, where its icon and label are
        tapItsMiddle(tile);

        // The started intent is read from the home activity's shadow. The tap must reach the
        // tile's click handling through the window's touch dispatch.
        assertEquals(BillManageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheBackButtonBesideTheScreensOwnTitleClosesIt() throws Exception {
        server = BackOffice.login("");
        // Opened with no extras, the way the expense screen is launched directly.
        PayoutManageActivity payouts = Robolectric.buildActivity(PayoutManageActivity.class).setup().get();
        // The tap goes through the window, so a view lying over ll_finsh_op would take it instead
        // and the activity would not finish.
        tapItsMiddle(payouts.findViewById(R.id.ll_finsh_op));

        assertTrue(payouts.isFinishing());
        // Checks the title as well, so the back button that was tapped is the one in this screen's
        // own header.
        assertEquals("支出管理", ((TextView) payouts.findViewById(R.id.title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the label's real two lines
    @Config(qualifiers = "w360dp-h640dp")
    public void theCategoriesButtonShowsItsWholeLabel() throws Exception {
        server = BackOffice.login("");
        PayoutManageActivity payouts = Robolectric.buildActivity(PayoutManageActivity.class).setup().get();
        TextView label = payouts.findViewById(R.id.tv_righttitle);

        // The label holds an explicit line break, so it is laid out on two lines.
        assertEquals("分类\n管理", label.getText().toString());
        // The measured text height plus top and bottom padding must fit inside the view's height.
        // On the fixed 360dp by 640dp screen, a view too short for two lines fails this.
        assertTrue(label.getLayout().getHeight() + label.getTotalPaddingTop() + label.getTotalPaddingBottom() <= label.getHeight());
    }

    @Test
    public void thePayoutFilterOffersToday() throws Exception {
        server = BackOffice.login("");
        // Formatted in the default locale and time zone, the same day string goes in as both ends
        // of the range.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SelectTimeActivity filter = Robolectric.buildActivity(SelectTimeActivity.class, new Intent()
                .putExtra("condition", "day").putExtra("isPayoutFilter", true)
                .putExtra("otSelectStart", today).putExtra("otSelectEnd", today)).setup().get();
        // The filter is built with its own intent rather than launched, so its answer is read back
        // from the shadow's result intent.
        filter.findViewById(R.id.rtv_confirm).performClick();

        // Confirming a one-day range of today must hand back today as start_time.
        assertEquals(today, shadowOf(filter).getResultIntent().getStringExtra("start_time"));
    }

    /** A finger down and up on the middle of the view, through its window, as a user taps. */
    private static void tapItsMiddle(View view) {
        // Window coordinates of the view's top-left corner, the frame the root view's
        // dispatchTouchEvent expects.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window terms: a view at window x 100 that is 80 wide gives x 140.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The root view receives the events, so they reach the target through the same hit testing
        // a real finger would.
        View window = view.getRootView();
        // The down event at time 0 and the up event at 50 ms share down time 0. That makes one
        // gesture, short enough to count as a tap rather than a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // View.onTouchEvent posts the click from ACTION_UP instead of running it at once, so this
        // idle must come before any caller asserts on the click's effect.
        BackOffice.idle();
    }

    @Test
    public void aBillIsRevokedFromItsDetailsAndLeavesTheList() throws Exception {
        // Only the consumption-bill view permission is given; the details screen itself is opened
        // with canRevokeorder set.
        server = BackOffice.login("app.workbench.order.cunsume.view");
        // as a sale is kept: its order, and the order's fields on top
        server.records("ConsumeOrder").add(json("{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"OrderType\":1,"
                + "\"Order\":{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0}}"));
        // A second bill that stays, so after the revoke the list must hold exactly XF0010.
        server.records("ConsumeOrder").add(json("{\"Id\":\"10\",\"BillCode\":\"XF0010\",\"RevokeState\":0,\"OrderType\":1,"
                + "\"Order\":{\"Id\":\"10\",\"BillCode\":\"XF0010\",\"RevokeState\":0}}"));
        ConsumptionDetailsActivity details = details();
        View revoke = details.findViewById(R.id.bgf_revokeorder);
        assertEquals(View.VISIBLE, revoke.getVisibility());

        // The revoke button opens a dialog, which is taken as the latest one shown.
        click(revoke);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("顾客退单");
        // The remark typed in the dialog is expected back as tv_cdremark on the reopened details.
        click(dialog.findViewById(R.id.ok));
        // The details screen closes once the revoke has gone through, so waiting for it to finish
        // puts the toast check after the revoke.
        waitFor(details::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());

        // A fresh bill list, so what it shows comes from the server after the revoke.
        BillManageActivity bills = Robolectric.buildActivity(BillManageActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // The adapter's data list is captured once and polled until the load leaves one bill.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        waitFor(() -> shown.size() == 1);
        // Only XF0010 is left; the revoked bill 9 is no longer listed.
        assertEquals("XF0010", ((BillManageBean) shown.get(0)).getBillCode());
        // The reopened details of the revoked bill 9 must show the remark and no revoke button.
        ConsumptionDetailsActivity revoked = details();
        assertEquals("顾客退单", ((TextView) revoked.findViewById(R.id.tv_cdremark)).getText().toString());
        assertEquals(View.GONE, revoked.findViewById(R.id.bgf_revokeorder).getVisibility());
    }

    @Test
    public void aRevokedTopUpTakesItsMoneyBackFromTheMember() throws Exception {
        server = ShopSession.login("app.workbench.topup", 0);
        server.records("Member").add(json("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":10}"));
        // The member is passed as the data extra. Its Money 10 matches the server record.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberRechargeActivity.class)
                .putExtra("data", ShopSession.member("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"Money\":10}"));
        MemberRechargeActivity recharge = Robolectric.buildActivity(MemberRechargeActivity.class, open).setup().get();
        ((EditText) recharge.findViewById(R.id.et_input_money)).setText("100");
        click(recharge.findViewById(R.id.confirm_recharge_btn));
        // The payment screen is built from the intent that the recharge confirmation started.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        click(payment.findViewById(R.id.rtv_settlement));
        // A top-up order on the server marks settlement as done. The member's money is then 10
        // plus the 100 typed, which is 110.
        waitFor(() -> !server.records("TopUpOrder").isEmpty());
        assertEquals(110, ShopSession.searched("88001").getMoney(), 0.001);

        // 单据管理's 充值 bill, revoked from its details
        ConsumptionDetailsActivity details = Robolectric.buildActivity(ConsumptionDetailsActivity.class, new Intent()
                .putExtra("OrderID", server.records("TopUpOrder").get(0).get("Id").getAsString()).putExtra("orderType", 100)
                .putExtra("Bill_Manage", true).putExtra("canRevokeorder", true)).setup().get();
        View revoke = details.findViewById(R.id.bgf_revokeorder);
        // The revoke button appears only after the bill loads, hence the wait. orderType 100 opens
        // a top-up bill, where details() uses 1 for a sale.
        waitFor(() -> revoke.getVisibility() == View.VISIBLE);
        click(revoke);
        // No remark is typed this time; confirming at once is enough.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(details::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        // Revoking takes the 100 back, which returns the member to 10.
        assertEquals(10, ShopSession.searched("88001").getMoney(), 0.001);
    }

    @Test
    public void aRevokedSaleGivesBackTheCouponItUsed() throws Exception {
        server = BackOffice.login("app.workbench.order.cunsume.view");
        // Coupon c1 belongs to M1 with State 1, and the sale below records it as used for 5.
        server.records("Conpon").add(json("{\"Id\":\"c1\",\"MemID\":\"M1\",\"Category\":1,\"UseType\":1,\"Quota\":5,\"State\":1}"));
        server.records("ConsumeOrder").add(json("{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"OrderType\":1,\"MemID\":\"M1\","
                + "\"Conpons\":[{\"ConponSendId\":\"c1\",\"CouponAmount\":5}],\"Order\":{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0}}"));
        // The sale is revoked through the shared helper, which waits for the details to close.
        revoke(details());

        // the member's coupons at the next checkout (whose payment screen holds the coupons picked)
        PaymentActivity.couponList = new ArrayList<>();
        // The chooser for M1 lists one coupon only if c1 is usable again after the revoke.
        ChooseCouponActivity chooser = Robolectric.buildActivity(ChooseCouponActivity.class, new Intent().putExtra("MemID", "M1")).setup().get();
        List<?> coupons = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chooser.findViewById(R.id.recy)).getAdapter()).getData();
        waitFor(() -> !coupons.isEmpty());
        assertEquals(1, coupons.size());
    }

    @Test
    public void aRevokedBillNamesTheOperatorWhoRevokedIt() throws Exception {
        // This test starts its own server and signs in through LoginActivityTest.signIn, so the
        // operator expected is the one that sign-in uses.
        server = new LanrobexServer(0).start();
        LoginActivityTest.signIn(server);
        server.records("ConsumeOrder").add(json("{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"OrderType\":1,"
                + "\"Order\":{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0}}"));
        revoke(details());

        // A new details screen for bill 9, opened after the revoke, must name admin in tv_cdr.
        assertEquals("admin", ((TextView) details().findViewById(R.id.tv_cdr)).getText().toString());
    }

    @Test
    public void theDetailsButtonsReadWhatTheyDo() throws Exception {
        server = BackOffice.login("app.workbench.order.cunsume.view");
        server.records("ConsumeOrder").add(json("{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"OrderType\":1,"
                + "\"Order\":{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0}}"));
        ConsumptionDetailsActivity details = details();

        // Each button is a group whose first child is its label text.
        assertEquals("撤单", ((TextView) ((ViewGroup) details.findViewById(R.id.bgf_revokeorder)).getChildAt(0)).getText().toString());
        assertEquals("打印", ((TextView) ((ViewGroup) details.findViewById(R.id.bgf_print)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aSalesDetailsShowNoTopUpRowsAndTheOperatorBesideItsLabel() throws Exception {
        server = BackOffice.login("app.workbench.order.cunsume.view");
        server.records("ConsumeOrder").add(json("{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"OrderType\":1,"
                + "\"Order\":{\"Id\":\"9\",\"BillCode\":\"XF0009\",\"RevokeState\":0,\"UserName\":\"admin\"}}"));
        // The order carries UserName admin, which the details must show as the operator.
        ConsumptionDetailsActivity details = details();

        // isShown is false when the view or any ancestor is hidden, so a sale shows no top-up
        // amount row.
        assertFalse(details.findViewById(R.id.tv_recharge_amount).isShown());
        TextView operator = details.findViewById(R.id.tv_operator_name);
        // The label beside the operator name is the first child of the name's parent.
        assertEquals("操作员", ((TextView) ((ViewGroup) operator.getParent()).getChildAt(0)).getText().toString());
        assertEquals("admin", operator.getText().toString());
    }

    /** Revokes the bill from its details' 撤单. */
    private static void revoke(ConsumptionDetailsActivity details) throws InterruptedException {
        // The shared revoke path: no remark, confirm, then wait for the details to close and check
        // the success toast.
        click(details.findViewById(R.id.bgf_revokeorder));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(details::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
    }

    /** Bill 9's details as 单据管理 opens them, with printing and revoking allowed, once its bill code XF0009 is shown. */
    private static ConsumptionDetailsActivity details() throws InterruptedException {
        // The extras the bill list sends for a sale: orderType 1, printing and revoking allowed,
        // print type 1.
        ConsumptionDetailsActivity details = Robolectric.buildActivity(ConsumptionDetailsActivity.class, new Intent()
                .putExtra("OrderID", "9").putExtra("orderType", 1).putExtra("Bill_Manage", true).putExtra("canPrint", true)
                .putExtra("canRevokeorder", true).putExtra("printType", 1)).setup().get();
        TextView number = details.findViewById(R.id.tv_order_number);
        // The screen loads the bill asynchronously, so the helper returns only once XF0009 is
        // shown and callers read loaded views. contentEquals compares against the CharSequence
        // without converting it.
        waitFor(() -> "XF0009".contentEquals(number.getText()));
        return details;
    }

    @Test
    public void anExpenseNeedsACategoryAndIsSavedUnderIt() throws Exception {
        server = BackOffice.login("");
        // A parent category 1 and its child 2.
        server.records("OutLayCate").add(json("{\"Id\":\"1\",\"ParentId\":\"0\",\"Name\":\"办公\"}"));
        server.records("OutLayCate").add(json("{\"Id\":\"2\",\"ParentId\":\"1\",\"Name\":\"文具\"}"));
        PayoutManageActivity list = Robolectric.buildActivity(PayoutManageActivity.class).setup().get();
        // tv_do on the expense list starts the add screen.
        click(list.findViewById(R.id.tv_do));
        PayoutAddEditActivity add = next(list, PayoutAddEditActivity.class);
        ViewGroup grid = add.findViewById(R.id.wgv_cate);
        // Only one category cell appears for the two records. Since picking it later saves CateId
        // 2, the child category is what the grid offers.
        waitFor(() -> grid.getChildCount() == 1);
        ((EditText) add.findViewById(R.id.et_money)).setText("35");
        // Saving with a sum but no category picked is refused with a toast, and the screen stays
        // open.
        click(add.findViewById(R.id.ll_right_lay));
        assertEquals("请选择支出分类", ShadowToast.getTextOfLatestToast());

        click(grid.getChildAt(0).findViewById(R.id.ll_cate));
        click(add.findViewById(R.id.ll_right_lay));
        // With the category picked, save closes the screen once the server has the record.
        waitFor(add::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.records("OutlayLog").get(0).get("CateId").getAsString());
        // The typed 35 is stored as a number and read back as 35.0.
        assertEquals("35.0", server.records("OutlayLog").get(0).get("Money").getAsString());
    }

    @Test
    public void theDaysExpensesAreListedUnderTheirCategory() throws Exception {
        server = BackOffice.login("");
        server.records("OutLayCate").add(json("{\"Id\":\"2\",\"ParentId\":\"1\",\"Name\":\"文具\"}"));
        // Today's date with its dashes removed, the compact form in which OutlayTime is kept.
        String today = DateUtils.getToday().replaceAll("-", "");
        server.records("OutlayLog").add(json("{\"Id\":\"7\",\"CateId\":\"2\",\"Money\":\"35.0\",\"OutlayTime\":\"" + today + "\"}"));
        // An expense on another day, which today's list must leave out.
        server.records("OutlayLog").add(json("{\"Id\":\"8\",\"CateId\":\"2\",\"Money\":\"15.0\",\"OutlayTime\":\"20000101\"}"));
        PayoutManageActivity list = Robolectric.buildActivity(PayoutManageActivity.class).setup().get();
        TextView count = list.findViewById(R.id.tv_total_count);
        // The list loads from the server; a count of 1 shows that only today's record was taken.
        waitFor(() -> "1".contentEquals(count.getText()));

        // The totals use only today's 35; the 15 from the other day is excluded.
        assertEquals("35", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        View day = row(list.findViewById(R.id.recycler_view), 0);
        assertEquals("合计支出：35", ((TextView) day.findViewById(R.id.tv_total)).getText().toString());
        ListView items = day.findViewById(R.id.wlv_list);
        assertEquals(1, items.getAdapter().getCount());
        // The item view is built straight from the adapter, and its name view's id comes from
        // com.fn.sdk's resources.
        View item = items.getAdapter().getView(0, null, items);
        assertEquals("文具", ((TextView) item.findViewById(com.fn.sdk.R.id.tv_name)).getText().toString());
    }

    @Test
    public void adminSavesTheSystemParameters() throws Exception {
        server = BackOffice.login("");
        // MoneyPrecision 0 is expected to show as 保留两位小数. The other fields are the starting values
        // the save must carry over.
        server.records("SysArgument").add(json("{\"MoneyPrecision\":0,\"PointPrecision\":0,\"PointOffsetCashPrecent\":1,"
                + "\"MoneyWithdrawCashPrecent\":0,\"IsAllowModifyGoodsPrice\":1}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With BackOffice.login("") the workbench has the 参数设置 tile.
        open(workbench(home), "参数设置");
        ParameterSettingsActivity settings = next(home, ParameterSettingsActivity.class);
        TextView money = settings.findViewById(R.id.tv_settlement_decimal_digits);
        // Waits for the loaded parameters before changing anything, so the save starts from the
        // server's values.
        waitFor(() -> "保留两位小数".contentEquals(money.getText()));

        click(settings.findViewById(R.id.billingamountdecimal_ray));
        // Option 3 of the precision picker, which the checks below expect as MoneyPrecision 3,
        // shown as 保留一位小数.
        choose(3);
        ((EditText) settings.findViewById(R.id.et_blance_conversion_cash_percent)).setText("5");
        click(settings.findViewById(R.id.rtv_save));
        // The screen closes once the save succeeds.
        waitFor(settings::isFinishing);

        assertEquals("参数保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("保留一位小数", money.getText().toString());
        // The save is kept as a second SysArgument record, so index 1 holds the new values and
        // index 0 the seed.
        assertEquals("3", server.records("SysArgument").get(1).get("MoneyPrecision").getAsString());
        assertEquals("5.0", server.records("SysArgument").get(1).get("MoneyWithdrawCashPrecent").getAsString());
        // IsAllowModifyGoodsPrice was not touched and must keep its seeded 1.
        assertTrue(server.records("SysArgument").get(1).get("IsAllowModifyGoodsPrice").getAsString().equals("1"));
        // the other screens (the cashier's) read the saved settings from the session
        assertEquals(3, NewNakeApplication.getInstance().getLoginInfo().getSysArguments().getMoneyPrecision());
    }
}
