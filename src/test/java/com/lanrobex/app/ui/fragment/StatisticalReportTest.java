/*
 * Checks the statistics tab and the report screens it leads to against a local LanrobexServer:
 * consumption records, the record filter, point records and the daily statement. Tests either seed
 * the server's records directly or create them through quickSale, which drives the quick-cash and
 * payment screens end to end. They then wait for the asynchronous replies before asserting on
 * views, toasts and started intents. The strings passed to login or to the LanrobexServer
 * constructor, such as app.statistical.consume, decide which figures and reports a test can reach.
 * Every test assigns server, which tearDown stops after idling.
 */
package com.lanrobex.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.net.http.response.ConsumeOrderBean;
import com.lanrobex.app.ui.activity.DailyStatementActivity;
import com.lanrobex.app.ui.activity.ExpensesRecordActivity;
import com.lanrobex.app.ui.activity.FastCashActivity;
import com.lanrobex.app.ui.activity.HomeActivity;
import com.lanrobex.app.ui.activity.LoginActivityTest;
import com.lanrobex.app.ui.activity.PaymentActivity;
import com.lanrobex.app.ui.activity.PrintingSettingsActivity;
import com.lanrobex.app.ui.activity.PointRecordActivity;
import com.lanrobex.app.ui.activity.RecordFilterActivity;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static com.lanrobex.app.LoggedInSession.record;
import static com.lanrobex.app.LoggedInSession.waitFor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticalReportTest {
    /**
     * Each test must assign this before anything else, because tearDown calls stop on it without a
     * check.
     */
    private LanrobexServer server;

    @After
    public void tearDown() {
        idle();
        server.stop();
    }

    /** The home screen on the 统计 tab. */
    private static HomeActivity statisticsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.tj_btn)).performClick();
        // Runs the tab switch's queued work, so the tab's views are in place when the caller looks
        // them up.
        idle();
        return home;
    }

    /** A quick sale (快速收银) of the amount these keypad keys type, paid in cash. */
    static void quickSale(LanrobexServer server, int... keys) throws Exception {
        // The order count is taken before the sale, so the wait below ends only when this sale's
        // order arrives, even when earlier orders exist.
        int kept = server.records("ConsumeOrder").size();
        CommonUtils.isFasterClick(-1); // no click yet for the settle button's fast-click guard
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        // Each key press is idled so the amount updates before the next key; wu_text then
        // ling_text makes the 50 that, with a second sale of 5, gives the 55 asserted later.
        for (int key : keys) {
            cash.findViewById(key).performClick();
            idle();
        }
        cash.findViewById(R.id.rtv_settle_accounts).performClick();
        // Settling starts PaymentActivity, and its intent is replayed so that payment runs in a
        // real activity.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(cash).getNextStartedActivity()).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        // Payment is asynchronous, so the helper returns only once the server has stored one more
        // ConsumeOrder.
        waitFor(() -> server.records("ConsumeOrder").size() > kept);
    }

    @Test
    public void statisticsTabShowsTheFiguresOfTodaysSalesAndTheSevenDayChart() throws Exception {
        // The system arguments set the default payment code to the one configured payment, so
        // settling can pay in cash without a choice.
        server = login(",\"SysArguments\":{\"SankeDefaultPayment\":\"001\",\"PaymentConfig\":[{\"Code\":\"001\",\"Name\":\"现金\"}]}",
                "app.multiple,app.workbench.quickconsume");
        // Two sales of 50 and 5, which the tab must report as 2 orders totalling 55.
        quickSale(server, R.id.wu_text, R.id.ling_text);
        quickSale(server, R.id.wu_text);
        HomeActivity home = statisticsTab();
        BarChart chart = home.findViewById(R.id.barchant);
        TextView orders = home.findViewById(R.id.transactionorder_num);
        // The order count and the chart data arrive separately, so the wait covers both.
        waitFor(() -> "2".equals(orders.getText().toString()) && chart.getData() != null);

        assertEquals("2", orders.getText().toString());
        assertEquals("55", ((TextView) home.findViewById(R.id.totalsales_num)).getText().toString());
        // No members were registered, so the new-member figure stays 0.
        assertEquals("0", ((TextView) home.findViewById(R.id.newmember_num)).getText().toString());
        BarDataSet days = (BarDataSet) chart.getData().getDataSets().get(0);
        // There are seven entries, one per day, with today last at index 6 carrying the whole 55.
        assertEquals(7, days.getEntryCount());
        assertEquals(55f, days.getEntryForIndex(6).getY(), 0.001f); // today's bar
    }

    @Test
    public void withoutPermissionsFiguresAreMaskedAndReportsRefused() throws Exception {
        // Only app.statistical.point is granted. The figures are masked, the chart is hidden and
        // consumption records are refused, yet point records still open.
        server = login("", "app.statistical.point");
        HomeActivity home = statisticsTab();
        assertEquals("***", ((TextView) home.findViewById(R.id.totalsales_num)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.barchant).getVisibility());

        home.findViewById(R.id.consumption_lay).performClick();
        idle();
        assertEquals("没有该功能权限", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.pointrecord).performClick();
        assertEquals(PointRecordActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consumptionRecordsOpenFromTheStatisticsTab() throws Exception {
        server = login("", "app.statistical.consume");
        // The order is seeded before the tab opens, so the records screen's first load returns it.
        server.records("ConsumeOrder").add(record("Id", "9", "BillCode", "XF0009", "CardName", "张三", "CardID", "8001"));
        HomeActivity home = statisticsTab();
        home.findViewById(R.id.consumption_lay).performClick();
        idle();

        ExpensesRecordActivity records = Robolectric.buildActivity(ExpensesRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recy);
        // The adapter is cast with wildcards since only getData is read; each item is a
        // ConsumeOrderBean.
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> orders.getData().size() == 1);
        assertEquals("消费记录", ((TextView) records.findViewById(R.id.title)).getText().toString());
        assertEquals("XF0009", ((ConsumeOrderBean) orders.getData().get(0)).getBillCode());
    }

    @Test
    public void consumptionRecordsAreFilteredByTheOperatorWhoSold() throws Exception {
        server = new LanrobexServer(0, "app.statistical.consume", "app.workbench.quickconsume").start();
        // signIn returns the intent that opens HomeActivity, so the operator is signed in before
        // the sale.
        Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.signIn(server)).setup();
        quickSale(server, R.id.wu_text);
        ExpensesRecordActivity records = Robolectric.buildActivity(ExpensesRecordActivity.class).setup().get();
        records.findViewById(R.id.right_lay_one).performClick(); // 筛选
        // The filter screen is opened for a result, and its intent is replayed into a real
        // RecordFilterActivity.
        ShadowActivity.IntentForResult started = shadowOf(records).getNextStartedActivityForResult();
        RecordFilterActivity filter = Robolectric.buildActivity(RecordFilterActivity.class, started.intent).setup().get();
        // This waits until the filter screen has asked the server for the operator list.
        waitFor(() -> server.asked.contains("GetMasterList"));
        // The request being sent does not mean the reply has reached the screen, so the loop
        // sleeps and idles 10 times at 20 ms, about 200 ms in all.
        for (int i = 0; i < 10; i++) { // the operators reach the screen
            Thread.sleep(20);
            idle();
        }
        filter.findViewById(R.id.rl_operator).performClick();
        idle();
        AlertDialog operators = ShadowAlertDialog.getLatestAlertDialog();
        // Picks position 1 in the dialog's list, which the assertion below expects to be admin.
        operators.getListView().performItemClick(null, 1, 1);
        operators.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("admin", ((TextView) filter.findViewById(R.id.operator)).getText().toString());
        filter.findViewById(R.id.rtv_confirm).performClick();
        idle();

        // The filter hands back its choices as a serializable Map under params, and its UserID
        // must match the one the server stored on the sale.
        Map<?, ?> chosen = (Map<?, ?>) shadowOf(filter).getResultIntent().getSerializableExtra("params");
        assertEquals(server.records("ConsumeOrder").get(0).get("UserID").getAsString(), chosen.get("UserID"));
    }

    /**
     * The fixed 360dp by 640dp size makes the layout check the same on any machine.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the title's real width
    @Config(qualifiers = "w360dp-h640dp")
    public void aRecordsTitleEndsBeforeItsFilterAndScanButtons() throws Exception {
        server = login("", "app.statistical.point");
        PointRecordActivity records = Robolectric.buildActivity(PointRecordActivity.class).setup().get();

        assertEquals("积分记录", ((TextView) records.findViewById(R.id.title)).getText().toString());
        // The title's right edge must not pass the left edge of the first right-hand button.
        assertTrue(records.findViewById(R.id.title).getRight() <= records.findViewById(R.id.right_lay_one).getLeft());
    }

    @Test
    public void dailyStatementShowsTheDayAndPrintingAsksForAPrinter() throws Exception {
        server = login("", "app.statistical.statement");
        // Creation times are the digits of yyyyMMddHHmmss parsed into a long, so both members and
        // the order fall on today.
        long now = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        server.records("Member").add(record("Id", "m1", "CreateTime", now));
        server.records("Member").add(record("Id", "m2", "CreateTime", now));
        // One order with a single cash payment line of 80 gives the 1 order and the 80 total
        // asserted below.
        server.records("ConsumeOrder").add(record("Id", "o1", "CreateTime", now,
                "Payments", Collections.singletonList(record("PaymentName", "现金", "PayAmount", 80))));
        DailyStatementActivity daily = Robolectric.buildActivity(DailyStatementActivity.class).setup().get();
        TextView added = daily.findViewById(R.id.tv_vip_add);
        waitFor(() -> "2人".equals(added.getText().toString()));

        assertEquals("2人", added.getText().toString());
        assertEquals("合计: 1笔     共: ¥ 80", ((TextView) daily.findViewById(R.id.tv_sales_total_amount)).getText().toString());
        daily.findViewById(R.id.tv_print).performClick();
        ShadowActivity.IntentForResult next = shadowOf(daily).getNextStartedActivityForResult();
        assertEquals(PrintingSettingsActivity.class.getName(), next.intent.getComponent().getClassName());
        // The printer-settings screen is started for a result with request code 100.
        assertEquals(100, next.requestCode);
    }
}
