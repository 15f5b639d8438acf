/*
 * Checks the referral settings screen against a test server. The first test seeds two levels
 * calculated by amount and checks the title, the calculation label and one row per level. It then
 * picks the second entry of the level popup, which cuts the list to one row, and saves. The newest
 * stored Recommend record must then have level 1, the same type, the first level's 10.00 share and
 * the second level zeroed. The second test picks the first calculation choice, saves, and opens a
 * fresh screen to see the same label read back from the server.
 */
package com.selsalor.app.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The referral rules are read (GetRecommendSetup), changed to fewer levels and saved (RecommendSetup); the calculation picked is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheRulesAndSavesFewerLevels() throws Exception {
        server = OldLogin.start("Setup.Recommend.Index");
        // recommendProportion is a JSON string keyed by level, so the saved value is checked below
        // by substring rather than parsed.
        server.keep("Recommend", Map.of("RecommendLevel", "2", "RecommendType", "1",
                "recommendProportion", "{\"Level1\":\"10.00\",\"Level2\":\"5.00\"}"));
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        TextView rank = activity.findViewById(R.id.tv_recom);
        // The title gets its level only after the rules load, so a title containing the level
        // count marks the screen as ready.
        OldLogin.waitFor(() -> rank.getText().toString().contains("2级"));
        assertEquals("推荐制度-(2级)", rank.getText().toString());
        assertEquals("按金额", ((TextView) activity.findViewById(R.id.tv_jisuan)).getText().toString());
        RecyclerView levels = activity.findViewById(R.id.rank_listview);
        assertEquals(2, levels.getAdapter().getItemCount());

        OldLogin.click(activity.findViewById(R.id.rel_recom));
        // The choices live in a popup window, not in the activity's view tree, so they are reached
        // through the application's latest popup.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // Position 1 of the level popup is the entry that leaves one level, as the row count of 1
        // below shows.
        choices.performItemClick(null, 1, 1);
        assertEquals(1, levels.getAdapter().getItemCount());
        OldLogin.click(activity.findViewById(R.id.btn_register));
        OldLogin.waitFor(activity::isFinishing);
        List<Map<String, Object>> kept = server.kept("Recommend");
        // The newest kept Recommend record is read, the one written by the save, not the one
        // seeded at the start.
        Map<String, Object> saved = kept.get(kept.size() - 1);
        assertEquals("操作成功", OldLogin.toast());
        assertEquals("1", saved.get("RecommendLevel"));
        assertEquals("1", saved.get("RecommendType"));
        // the first level keeps its share, the dropped second level goes to 0
        assertTrue(String.valueOf(saved.get("recommendProportion")).contains("10.00"));
        // The dropped level must be written as the exact quoted "0.00" form inside the JSON, not
        // left out.
        assertTrue(String.valueOf(saved.get("recommendProportion")).contains("\"Level2\":\"0.00\""));
    }

    @Test
    public void theCalculationPickedIsReadBack() throws Exception {
        server = OldLogin.start("Setup.Recommend.Index");
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // tv_recom is filled only once the rules have loaded, so a non-empty title marks the
        // screen as ready before the popup is used.
        OldLogin.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_recom)).length() > 0);
        OldLogin.click(activity.findViewById(R.id.rel_jisuan));
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // No Recommend record is seeded here, so the test captures whatever label position 0 gives
        // instead of naming it.
        choices.performItemClick(null, 0, 0);
        String picked = ((TextView) activity.findViewById(R.id.tv_jisuan)).getText().toString();
        OldLogin.click(activity.findViewById(R.id.btn_register));
        OldLogin.waitFor(activity::isFinishing);

        RecommendActivity again = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        OldLogin.waitFor(() -> ((TextView) again.findViewById(R.id.tv_recom)).length() > 0);
        // A second activity instance can only read what the server stored, so a matching label
        // shows that the choice was saved and not just kept on screen.
        assertEquals(picked, ((TextView) again.findViewById(R.id.tv_jisuan)).getText().toString());
    }
}
