/*
 * Drives the promotions list screen and the add/edit screen under Robolectric against the server
 * that OldLogin.start launches with a given permission string. Each test seeds rows with keep,
 * builds the activity, waits with OldLogin.waitFor for the asynchronous load or save, and clicks
 * through views. It then checks both the toast and the rows the server holds through kept. The
 * permission strings name operations after a colon, and the tests that grant fewer of them check
 * that the screen refuses the missing ones.
 */
package com.selsalor.app.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalor.app.widget.CommomDialog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions — list, delete (ActivityDelete), add (ActivityAdd, a weekly one with its days) and edit (ActivityEdit), each behind its operation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FavourableActivityTest {
    /**
     * Assigned by each test, either directly or through openWithTwo, so that tearDown has a server
     * to stop.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        // Stops the server the test started, whether the test passed or failed.
        server.stop();
    }

    /**
     * Starts the server with the given permissions, seeds two promotions (ActType 0 and 5) and
     * opens the list. It returns only once couponList holds both, so callers can look up the first
     * row without racing the load.
     */
    private FavourableActivity openWithTwo(String permission) throws Exception {
        server = OldLogin.start(permission);
        // Insertion order matters: the tests below act on the first row and expect the second
        // promotion to be the one left.
        server.keep("Activity", Map.of("ActName", "充值满100送20", "ActType", 0));
        server.keep("Activity", Map.of("ActName", "积分翻倍日", "ActType", 5));
        FavourableActivity activity = Robolectric.buildActivity(FavourableActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.couponList.size() == 2);
        return activity;
    }

    /**
     * Returns the view with the given id inside the row at adapter position 0. Robolectric does
     * not lay out views by itself, so the list is measured and laid out at a fixed 1080x1920
     * first; without this, no view holder exists for position 0.
     */
    private static View first(FavourableActivity activity, int id) {
        UltimateRecyclerView list = activity.findViewById(R.id.falist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // View holders are looked up on the RecyclerView that UltimateRecyclerView wraps, held in
        // mRecyclerView.
        RecyclerView inner = list.mRecyclerView;
        return inner.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsPromotionsAndDeletesOne() throws Exception {
        // Grants all three operations, so the delete button is allowed.
        FavourableActivity activity = openWithTwo("Setup.Activity.Index:Add,Edit,Delete");
        OldLogin.click(first(activity, R.id.iv_del));
        // The delete button only opens a confirmation dialog; clicking its submit button is what
        // sends the delete.
        OldLogin.click(ShadowDialog.getLatestDialog().findViewById(R.id.commom_submit));
        OldLogin.waitFor(() -> activity.couponList.size() == 1);
        assertEquals("删除成功", OldLogin.toast());
        // Both the server and the screen's list must keep only the second promotion, which shows
        // that the first row was the one deleted.
        assertEquals("积分翻倍日", server.kept("Activity").get(0).get("ActName"));
        assertEquals("积分翻倍日", activity.couponList.get(0).getActName());
    }

    @Test
    public void withNoPromotionsYetTheEmptyListIsShown() throws Exception {
        // Nothing is seeded, so the list request returns no rows.
        server = OldLogin.start("Setup.Activity.Index");
        FavourableActivity activity = Robolectric.buildActivity(FavourableActivity.class).setup().get();
        // couponList stays at zero whether or not the load has finished, so the test waits for the
        // loading dialog to close instead.
        OldLogin.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        UltimateRecyclerView list = activity.findViewById(R.id.falist);
        assertEquals(0, activity.couponList.size());
        assertEquals("暂无数据", ((TextView) list.getEmptyView()).getText().toString());
    }

    @Test
    public void addAndDeleteNeedTheirOperations() throws Exception {
        // The screen permission carries no operations, so both delete and add must be refused.
        FavourableActivity activity = openWithTwo("Setup.Activity.Index");
        OldLogin.click(first(activity, R.id.iv_del));
        assertEquals("未获取权限", OldLogin.toast());
        // No CommomDialog was opened, so the confirmation step was never reached.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommomDialog);
        // The title's right-hand view is the add action.
        OldLogin.click(activity.findViewById(R.id.tv_title_right));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Both seeded promotions are still stored, so the refused delete sent nothing.
        assertEquals(2, server.kept("Activity").size());
    }

    @Test
    public void addsARechargePromotion() throws Exception {
        server = OldLogin.start("Setup.Activity.Index:Add");
        AddFavourActivity activity = Robolectric.buildActivity(AddFavourActivity.class).setup().get();
        // Saving with every field empty is refused, and the name is the first field checked.
        OldLogin.click(activity.findViewById(R.id.btn_add_activity));
        assertEquals("请输入名称", OldLogin.toast());
        ((TextView) activity.findViewById(R.id.et_act_name)).setText("充值满100送20");
        ((TextView) activity.findViewById(R.id.tv_start_time)).setText("2024-01-01");
        ((TextView) activity.findViewById(R.id.tv_end_time)).setText("2024-12-31");
        ((TextView) activity.findViewById(R.id.tv_start_money)).setText("100");
        ((TextView) activity.findViewById(R.id.tv_end_money)).setText("20");
        OldLogin.click(activity.findViewById(R.id.btn_add_activity));
        // The activity finishes only after the save request returns, so this waits for the server.
        OldLogin.waitFor(activity::isFinishing);
        Map<String, Object> kept = server.kept("Activity").get(0);
        assertEquals("操作成功", OldLogin.toast());
        assertEquals("充值满100送20", kept.get("ActName"));
        // The type is stored as the string "0", the recharge type, even though nothing on the
        // screen chose a type.
        assertEquals("0", kept.get("ActType"));
        assertEquals("100", kept.get("ActLimit"));
        assertEquals("20", kept.get("ActValue"));
        assertEquals("2024-01-01", kept.get("Startdate"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the explanation beside the days takes its real width
    public void addsAWeeklyPromotionWithItsDays() throws Exception {
        server = OldLogin.start("Setup.Activity.Index:Add");
        AddFavourActivity activity = Robolectric.buildActivity(AddFavourActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_act_name)).setText("周末充值送");
        ((TextView) activity.findViewById(R.id.tv_start_money)).setText("100");
        ((TextView) activity.findViewById(R.id.tv_end_money)).setText("20");
        // Opens the time-type popup; picking item 1 is the weekly choice that brings up the days
        // view.
        OldLogin.click(activity.findViewById(R.id.rel_choose_time));
        ListView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        times.performItemClick(null, 1, 1);
        // Runs the main looper so the pick's view changes are applied before the width is read.
        shadowOf(Looper.getMainLooper()).idle();
        View days = activity.findViewById(R.id.tv_date);
        // Under native graphics the days view is really measured, so a width above zero shows it
        // is visible after the pick.
        assertTrue(days.getWidth() > 0);
        ((TextView) days).setText("6,7");
        OldLogin.click(activity.findViewById(R.id.btn_add_activity));
        OldLogin.waitFor(activity::isFinishing);
        // The weekly pick is stored as ActTimeType "1", and the days text goes into ActTime
        // exactly as typed.
        assertEquals("1", server.kept("Activity").get(0).get("ActTimeType"));
        assertEquals("6,7", server.kept("Activity").get(0).get("ActTime"));
    }

    @Test
    public void editsAPromotionAsItWasSaved() throws Exception {
        server = OldLogin.start("Setup.Activity.Index:Edit");
        // Every field is seeded as a string, in the same way a save from the screen stores it.
        server.keep("Activity", Map.of("ActName", "充值满100送20", "ActType", "0", "ActTimeType", "0", "ActLimit", "100",
                "ActValue", "20", "IsDouble", "1", "Startdate", "2024-01-01", "Enddate", "2024-12-31"));
        FavourableActivity list = Robolectric.buildActivity(FavourableActivity.class).setup().get();
        OldLogin.waitFor(() -> list.couponList.size() == 1);
        OldLogin.click(first(list, R.id.iv_change));
        // The edit button starts AddFavourActivity with an intent that carries the promotion, and
        // the edit screen is built from that same intent.
        AddFavourActivity edit = Robolectric.buildActivity(AddFavourActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The limit was seeded as "100" but is shown as "100.0", so the screen parses it into a
        // number before displaying it.
        assertEquals("100.0", ((TextView) edit.findViewById(R.id.tv_start_money)).getText().toString());
        assertEquals("2024-12-31", ((TextView) edit.findViewById(R.id.tv_end_time)).getText().toString());
        ((TextView) edit.findViewById(R.id.tv_end_money)).setText("30");
        OldLogin.click(edit.findViewById(R.id.btn_add_activity));
        OldLogin.waitFor(edit::isFinishing);
        assertEquals("操作成功", OldLogin.toast());
        // There is still one row, so an edit updates the promotion rather than adding another.
        assertEquals(1, server.kept("Activity").size());
        assertEquals("30", server.kept("Activity").get(0).get("ActValue"));
    }
}
