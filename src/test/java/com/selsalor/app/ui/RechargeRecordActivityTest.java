/*
 * Stores two top-up records on a test server, one stamped now and one with an old date, opens the
 * records screen and checks that it lists both. It then drives the filter screen through its
 * refusal of empty dates and through its week button. The chosen dates are fed back as the records
 * screen's activity result, and the list must reload to only the current top-up. The filter's
 * result intent is what carries the range between the two screens.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The top-up records list what the server keeps (RechargeHistory); the filter screen's dates narrow the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargeRecordActivityTest {
    /**
     * Started inside the test and stopped in tearDown, so the test's server does not outlive it.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheTopUpsAndFiltersByTheChosenWeek() throws Exception {
        server = OldLogin.start();
        // Dated years back, this record falls outside a one-week filter, while the next one,
        // stamped with the current time, falls inside it.
        server.keep("Recharge", Map.of("CardID", "1001", "BillCode", "CZ001", "TotalMoney", "100", "CreateTime", "2020-01-01 10:00:00"));
        server.keep("Recharge", Map.of("CardID", "1002", "BillCode", "CZ002", "TotalMoney", "50",
                "CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        OldLogin.waitFor(() -> records.payLogList.size() == 2);
        // The record stamped now is expected second in the unfiltered list.
        assertEquals("CZ002", records.payLogList.get(1).getBillCode());

        OldClick.click(records.findViewById(R.id.img_plus));
        Intent filter = shadowOf(records).getNextStartedActivity();
        StatisticsFiltrateActivity dates = Robolectric.buildActivity(StatisticsFiltrateActivity.class, filter).setup().get();
        OldClick.click(dates.findViewById(R.id.btn_sure));
        assertEquals("请选择开始和结束日期", ShadowToast.getTextOfLatestToast());
        OldClick.click(dates.findViewById(R.id.btn_week));
        OldClick.click(dates.findViewById(R.id.btn_sure));
        Intent chosen = shadowOf(dates).getResultIntent();
        Calendar weekAgo = Calendar.getInstance();
        // The offset is -6 rather than -7 because the week counts today as its seventh day; if
        // today is the 10th, the expected startTime is the 4th.
        weekAgo.add(Calendar.DAY_OF_MONTH, -6);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(weekAgo.getTime()), chosen.getStringExtra("startTime"));

        // Cleared first so that the wait below only passes once the reload after the result has
        // filled the list, not on the two rows already there.
        records.payLogList.clear();
        shadowOf(records).receiveResult(filter, Activity.RESULT_OK, chosen);
        OldLogin.waitFor(() -> records.payLogList.size() == 1);
        assertEquals("CZ002", records.payLogList.get(0).getBillCode());
        // The records screen keeps the chosen end date in its endTime field, the value it filters
        // by.
        assertEquals(chosen.getStringExtra("endTime"), records.endTime);
    }
}
