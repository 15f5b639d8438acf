/*
 * Checks the member lookup as the workbench opens it: a card number is typed, the search icon is
 * clicked, and the outcome is either MemberDetailsActivity or a toast with no screen. Three Member
 * records are seeded: V001 is plain, V002 has a pass date and V003 has State 1. Each search logs
 * in with one permission, fills ActivityShareData as HomeActivity would, and waits for whichever
 * comes first, a toast or a started activity.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchVipActivityTest {

    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        server = new LanrobexServer(0).start();
        NetClient.setServerAddr(server.url() + "/");
        // PassDate "0" with State 0 is the member that opens; the dated V002 is refused as expired
        // and V003's State 1 as locked.
        member("1", "V001", "张三", 0, "0");
        member("2", "V002", "李四", 0, "20200101");
        member("3", "V003", "王五", 1, "0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The JSON is built by concatenation; State goes in as a number, the other fields as strings.
     */
    private void member(String id, String cardId, String name, int state, String passDate) {
        server.records("Member").add(new Gson().fromJson("{\"Id\":\"" + id + "\",\"CardID\":\"" + cardId + "\",\"CardName\":\""
                + name + "\",\"State\":" + state + ",\"PassDate\":\"" + passDate + "\"}", JsonObject.class));
    }

    /** The workbench's member search (toolbar edit), a card number typed and searched. */
    private SearchVipActivity search(String permissions, String cardId) throws Exception {
        HomeActivityTest.loggedIn(permissions);
        // Each test passes a single permission, so putting the whole string as one entry matches
        // what splitting would give.
        ActivityShareData.getmInstance().clearPermission();   // as HomeActivity splits the login's permissions
        ActivityShareData.getmInstance().putInMap(permissions);
        // With the "homefragment" tag a found member opens the details screen;
        // ShopSession.searched builds the screen without it and instead reads a "data" result once
        // the screen finishes.
        Intent start = new Intent().putExtra("tag", "homefragment");
        SearchVipActivity screen = Robolectric.buildActivity(SearchVipActivity.class, start).setup().get();
        // Cleared so that a toast from an earlier search in the same test cannot end the wait
        // below.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.edit)).setText(cardId);
        screen.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek, not get, so the started intent is still there for the test to take.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    @Test
    public void aFoundMemberOpensTheDetails() throws Exception {
        SearchVipActivity screen = search("app.member.memberinfo", "V001");

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("memberId"));
        assertEquals("V001", ((MemCardBean) details.getParcelableExtra("memcardinfo")).getCardID());
    }

    @Test
    public void anExpiredOrLockedMemberOrAMissingPermissionOpensNothing() throws Exception {
        SearchVipActivity screen = search("app.member.memberinfo", "V002");
        assertEquals("会员已过期!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = search("app.member.memberinfo", "V003");
        assertEquals("会员已锁定!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // V001 would open, but memberlist is not memberinfo, so the search is refused for lack of
        // that permission.
        screen = search("app.member.memberlist", "V001");
        assertEquals("没有该功能权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
