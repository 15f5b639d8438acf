/*
 * Robolectric tests of the home screen, each run against a LanrobexServer that setUp starts and
 * tearDown stops, with NetClient pointed at its url. Each test first calls loggedIn to start the
 * app and store a login carrying the given permission string, then builds HomeActivity. It then
 * checks the tab labels, the pager page each tab button selects, the custom field lists fetched
 * from the server, or the refusal toast when a permission is missing. LoginActivityTest also uses
 * the static helpers newAppStarted and waitFor.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.common.util.MyViewPager;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeActivityTest {

    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server is built for every test, so records changed by one test, such as
        // CustomField below, don't carry into the next.
        server = new LanrobexServer(0).start();
        // The trailing slash is added after url(), and the activity's requests then go to this
        // server.
        NetClient.setServerAddr(server.url() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What GlobalApplication does after its guard; Start runs once a process (LeakCanary installs once). */
    static void newAppStarted() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        NewNakeApplication.setApplicationContext(app);
        // Start runs only while getRefWatcher is null, so later calls in the same process skip it
        // and only the context and MMKV setup repeat.
        if (NewNakeApplication.getInstance().getRefWatcher() == null) {
            NewNakeApplication.getInstance().Start();
        }
    }

    /** The new app's start (as the shell starts it), then what a successful login stores. */
    public static void loggedIn(String permissions) {
        newAppStarted();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are spliced unescaped into PermissionJson as one comma-joined string,
        // such as "app.member.memberlist,app.statistical.consume", so they must hold no quote or
        // backslash.
        LoginBean login = new Gson().fromJson("{\"CompCode\":\"C001\",\"MasterAccount\":\"admin\",\"ShopID\":\"1\","
                + "\"Token\":\"tk\",\"M1Type\":1,\"SoftModuleJson\":\"\",\"PermissionJson\":\"" + permissions + "\"}",
                LoginBean.class);
        // The same login is written to the CacheManager store under the "v8frontcashclientlogin"
        // key and to the application object, and its token goes to NetClient, so the activity
        // finds it wherever it reads.
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        NewNakeApplication.getInstance().saveLoginInfo(login);
        NetClient.setToken(login.getToken());
    }

    /** Idles the main looper until the stand-in server's answer has done what done waits for (2 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms so replies can arrive, then idles the main looper so posted
        // callbacks run. After 500 rounds it returns quietly, and the caller's assertions then
        // report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void homeShowsTheFourTabsAndTheLoginsPermissions() {
        // Two comma-joined permissions are given, and the containsKey check below passes only if
        // the string is split into separate keys.
        loggedIn("app.member.memberlist,app.statistical.consume");
        // setup() runs create, start, resume and visible, so the radio buttons exist before
        // findViewById.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("工作台", ((RadioButton) home.findViewById(R.id.home_btn)).getText().toString());
        assertEquals("会员", ((RadioButton) home.findViewById(R.id.vip_btn)).getText().toString());
        assertEquals("统计", ((RadioButton) home.findViewById(R.id.tj_btn)).getText().toString());
        assertEquals("我的", ((RadioButton) home.findViewById(R.id.user_btn)).getText().toString());
        assertTrue(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist"));
    }

    @Test
    public void theTabsSwitchPagesAndTheCustomFieldsLoad() throws Exception {
        loggedIn("app.member.memberlist");
        server.records("CustomField").clear();   // in place of the stand-in's own member fields
        // The assertions below expect the CustomType "1" record in the member list and the
        // CustomType "2" record in the goods list.
        server.records("CustomField").add(new Gson().fromJson("{\"CustomType\":\"1\",\"FieldName\":\"生日\"}", JsonObject.class));
        server.records("CustomField").add(new Gson().fromJson("{\"CustomType\":\"2\",\"FieldName\":\"产地\"}", JsonObject.class));
        // Both lists are reset to null so the activity fetches them again; a list left by an
        // earlier test would end the waitFor below at once.
        NewNakeApplication.getInstance().setMemFieldsList(null);
        NewNakeApplication.getInstance().setGoodFieldsList(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyViewPager pager = home.findViewById(R.id.viewpaegr);
        // The pager opens on page 0. The buttons are then clicked out of order to show that vip
        // selects 1, user 3 and tj 2.
        assertEquals(0, pager.getCurrentItem());

        home.findViewById(R.id.vip_btn).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.user_btn).performClick();
        assertEquals(3, pager.getCurrentItem());
        home.findViewById(R.id.tj_btn).performClick();
        assertEquals(2, pager.getCurrentItem());

        // waitFor idles the looper until both answers have set their lists, since they are read
        // right after.
        waitFor(() -> NewNakeApplication.getInstance().getGoodFieldsList() != null
                && NewNakeApplication.getInstance().getMemFieldsList() != null);
        List<CustomFieldBean> memberFields = NewNakeApplication.getInstance().getMemFieldsList();
        // Only one of the two records counts as a member field, so the size is 1.
        assertEquals(1, memberFields.size());
        assertEquals("生日", memberFields.get(0).getFieldName());
        assertEquals("产地", NewNakeApplication.getInstance().getGoodFieldsList().get(0).getFieldName());
    }

    @Test
    public void theMemberTabIsRefusedWithoutItsPermission() {
        // This login lacks app.member.memberlist, the permission the member tab needs here.
        loggedIn("app.statistical.consume");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.vip_btn).performClick();
        // The looper is idled so the toast posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("没有该功能权限", ShadowToast.getTextOfLatestToast());
        // The pager stays on page 0, so the refused click did not switch pages.
        assertEquals(0, ((MyViewPager) home.findViewById(R.id.viewpaegr)).getCurrentItem());
    }
}
