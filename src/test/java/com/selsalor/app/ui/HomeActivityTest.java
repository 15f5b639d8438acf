/*
 * Opens HomeActivity after starting the server with member-list, consumption-report and account
 * permissions. It checks that the view pager holds four pages and that the four tab labels read
 * home, members, statistics and mine.
 */
package com.selsalor.app.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old app's home, opened with the state that a login leaves behind the licence, shows its four tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeActivityTest {
    /**
     * Set in the test and stopped in tearDown.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsItsFourTabs() throws Exception {
        // Grants three permission codes; this test then expects four tabs.
        server = OldLogin.start("Member.Member.MemList", "Report.Consumption.Index", "Sys.Master.My");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The pager has four pages, one for each of the tab labels checked below.
        assertEquals(4, ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("首页", ((TextView) home.findViewById(R.id.tv_first_page)).getText().toString());
        assertEquals("会员", ((TextView) home.findViewById(R.id.tv_second_page)).getText().toString());
        assertEquals("统计", ((TextView) home.findViewById(R.id.tv_third_page)).getText().toString());
        assertEquals("我的", ((TextView) home.findViewById(R.id.tv_fourth_page)).getText().toString());
    }
}
