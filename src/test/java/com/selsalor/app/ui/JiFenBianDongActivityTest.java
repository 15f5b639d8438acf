/*
 * Tests the points-change screen, whose fragments are told apart by a string type argument: "0"
 * adds points and "1" deducts them. A member is picked by playing back the result of
 * MemListActivity as a MemberMessage under the extra "mem". The commit then sends the change, and
 * the activity's member is cleared once the change succeeds, which is what the tests wait on. The
 * server's Point and Member rows show the change, and the deduction test also reads it back in
 * JiFenRecordActivity.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points are added to a member picked from the member list (JifenChangeFragment's MemPointAdjust) and to its Point; a deduction reads as less in the point records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JiFenBianDongActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsPointsToThePickedMemberOnlyOnceAMemberIsPicked() throws Exception {
        server = OldLogin.start();
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Point", "5"));
        JiFenBianDongActivity activity = Robolectric.buildActivity(JiFenBianDongActivity.class).setup().get();
        // Finds the adding fragment by its type argument "0".
        Fragment add = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("0".equals(f.getArguments().getString("type"))) add = f;
        }
        ((EditText) add.getView().findViewById(R.id.et_jifen_num)).setText("20");
        OldClick.click(add.getView().findViewById(R.id.btn_jifen_commit));
        // A commit before any member is picked is refused, and nothing is stored.
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());

        OldClick.click(activity.findViewById(R.id.rel_select_mem));
        // The member picker is MemListActivity, and its result is played back below.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemListActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK,
                new Intent().putExtra("mem", new Gson().fromJson("{CardID:'1001',CardName:'张三'}", MemberMessage.class)));
        // Runs the main looper so the picked member reaches the screen before the next commit.
        shadowOf(Looper.getMainLooper()).idle();
        OldClick.click(add.getView().findViewById(R.id.btn_jifen_commit));
        // The picked member is cleared after a successful change, so waiting for null waits for
        // the request to return.
        OldLogin.waitFor(() -> activity.getMemberMessager() == null);
        assertEquals("积分变动成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> change = server.kept("Point").get(0);
        assertEquals("1001", change.get("CardID"));
        // Type "0" marks an addition in the stored change.
        assertEquals("0", change.get("Type"));
        assertEquals("20", change.get("Point"));
        // 5 + 20 = 25: the member's balance is updated as well as the change being logged.
        assertEquals("25", server.kept("Member").get(0).get("Point"));
    }

    @Test
    public void aDeductionReadsAsLessInThePointRecords() throws Exception {
        server = OldLogin.start("Report.Member.Index");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Point", "50"));
        JiFenBianDongActivity activity = Robolectric.buildActivity(JiFenBianDongActivity.class).setup().get();
        // Finds the deducting fragment by its type argument "1".
        Fragment deduct = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("type"))) deduct = f;
        }
        OldClick.click(activity.findViewById(R.id.rel_select_mem));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mem", new Gson().fromJson("{CardID:'1001',CardName:'张三'}", MemberMessage.class)));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) deduct.getView().findViewById(R.id.et_jifen_num)).setText("20");
        OldClick.click(deduct.getView().findViewById(R.id.btn_jifen_commit));
        OldLogin.waitFor(() -> activity.getMemberMessager() == null);
        // 50 − 20 = 30: the deduction lowers the member's balance.
        assertEquals("30", server.kept("Member").get(0).get("Point"));

        JiFenRecordActivity records = Robolectric.buildActivity(JiFenRecordActivity.class).setup().get();
        // Waits until the records screen has loaded the point history.
        OldLogin.waitFor(() -> !records.pointHisList.isEmpty());
        UltimateRecyclerView list = records.findViewById(R.id.ultimate_recycler_view);
        View row = OldClick.row(list, 0);
        // The record shows the deducted 20 with a minus sign.
        assertEquals("积分：-20", ((TextView) row.findViewById(R.id.tv_record_money)).getText().toString());
    }
}
