/*
 * Drives the home screen's personal tab under Robolectric against a local LanrobexServer. Each
 * test seeds server records or signs in, opens the tab through personalTab, and waits for the
 * asynchronous replies to reach the views. It then checks the text shown and the activities or
 * dialogs the tab starts. Every test assigns server, which tearDown stops. The update test also
 * runs its own HttpServer and points the upgrade.addr system property at it, undoing both in a
 * finally block.
 */
package com.lanrobex.app.ui.fragment;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static com.lanrobex.app.LoggedInSession.record;
import static com.lanrobex.app.LoggedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrobex.app.ui.activity.CustomerServiceActivity;
import com.lanrobex.app.ui.activity.HomeActivity;
import com.lanrobex.app.ui.activity.LoginActivityTest;
import com.lanrobex.app.ui.activity.PersonalActivity;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;
import com.selsalor.shell.net.http.OKHttpUpdateHttpService;
import com.sun.net.httpserver.HttpServer;
import com.xuexiang.xupdate.XUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalCenterFragmentTest {
    /**
     * Each test must assign this before anything else, because tearDown calls stop on it without a
     * check.
     */
    private LanrobexServer server;

    @After
    public void tearDown() {
        // idle() runs before stop(), so any work the test left behind still finds the server up.
        idle();
        server.stop();
    }

    /** The home screen on the 我的 tab. */
    private static HomeActivity personalTab() {
        // setup() takes the activity through create, start and resume, so the tab buttons exist
        // before the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.user_btn)).performClick();
        // The tab switch's queued work runs here, before views are looked up and before started
        // activities are cleared.
        idle();
        shadowOf(home).clearNextStartedActivities(); // the home screen's permission request
        return home;
    }

    @Test
    public void personalTileEditsTheOperatorsDetails() throws Exception {
        server = login("", "");
        // The Master record is added after login but before the tab opens, so the tab's first
        // fetch finds it.
        server.records("Master").add(record("MasterAccount", "admin", "MasterName", "张三", "RoleName", "店长", "Mobile", "13800000000"));
        HomeActivity home = personalTab();
        TextView name = home.findViewById(R.id.tv_master_name);
        // The name arrives asynchronously, so waitFor polls until the view shows the seeded
        // MasterName.
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("当前身份: 店长", ((TextView) home.findViewById(R.id.rtv_identity)).getText().toString());

        home.findViewById(R.id.personal_view).performClick();
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        // Masking with 0xffff keeps only the low 16 bits, so a request code of (1 << 16) | 390
        // still compares as 390.
        assertEquals(390, next.requestCode & 0xffff); // the fragment's index is in the high bits
        // The captured intent is replayed into a real PersonalActivity, so the edit screen loads
        // with what the tab passed it.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, next.intent).setup().get();
        assertEquals("13800000000", ((EditText) personal.findViewById(R.id.et_operator_phone)).getText().toString());
        ((EditText) personal.findViewById(R.id.et_operator_name)).setText("李四");
        personal.findViewById(R.id.rtv_confirm).performClick();
        // The save reply comes back asynchronously, so the test waits until the screen is
        // finishing before it checks the toast.
        waitFor(personal::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver the result on its own, so the test passes
        // PersonalActivity's result code to the home screen, whose name then updates.
        shadowOf(home).receiveResult(next.intent, shadowOf(personal).getResultCode(), null);
        waitFor(() -> "李四".equals(name.getText().toString()));
        assertEquals("李四", name.getText().toString());
        // Only the name was edited, so the identity line must still show the seeded role.
        assertEquals("当前身份: 店长", ((TextView) home.findViewById(R.id.rtv_identity)).getText().toString());
    }

    @Test
    public void theSignedInCompanysNameAndTheOperatorsRoleAreShown() throws Exception {
        // Port 0 lets the system pick a free port; this test signs in through the login screen
        // instead of calling login().
        server = new LanrobexServer(0).start();
        // a company registered with C001 as its phone number, which is its company code
        server.records("RegComp").add(record("Id", "7", "CompName", "试用公司", "Mobile", "C001"));
        LoginActivityTest.signIn(server);
        HomeActivity home = personalTab();
        TextView identity = home.findViewById(R.id.rtv_identity);
        waitFor(() -> "当前身份: 管理员".equals(identity.getText().toString()));
        assertEquals("当前身份: 管理员", identity.getText().toString());

        // Contact us opens here because sign-in supplied the company record; compare the
        // experience-account test, where it is refused.
        home.findViewById(R.id.contactus_view).performClick();
        idle();
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("企业名称: 试用公司", ((TextView) service.findViewById(R.id.tv_comp_name)).getText().toString());
    }

    @Test
    public void todaysSalesAreShownAfterASale() throws Exception {
        // The server gets app.workbench.quickconsume, the same string the statistics tests pass
        // when they call quickSale.
        server = new LanrobexServer(0, "app.workbench.quickconsume").start();
        LoginActivityTest.signIn(server);
        // A single quick sale keyed with wu_text, which the assertion below expects the tab to
        // report as 5.
        StatisticalReportTest.quickSale(server, R.id.wu_text);
        HomeActivity home = personalTab();
        TextView sales = home.findViewById(R.id.sales_view);
        // The test waits for any text at all, since the figure is only filled in after a reply.
        waitFor(() -> sales.getText().length() > 0);

        assertEquals("5", sales.getText().toString());
    }

    @Test
    public void experienceAccountSeesNoPasswordOrMobilePay() throws Exception {
        // The JSON fragment sets accountType to 1, which this test treats as an experience
        // account.
        server = login(",\"accountType\":1", "");
        HomeActivity home = personalTab();
        assertEquals(View.GONE, home.findViewById(R.id.changgepassword_view).getVisibility());
        // The password row is GONE and takes no space, while the mobile-pay row is INVISIBLE and
        // keeps its space; each assertion pins its own state.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rll_mobile_pay).getVisibility());

        // contact us needs the operator's info, which the server hasn't sent
        home.findViewById(R.id.contactus_view).performClick();
        idle();
        assertEquals("正在获取信息，请稍后", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any navigation, so no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void checkUpdateOffersTheNewerVersion() throws Exception {
        server = login("", "");
        // Loopback on port 0 gives a free port, which is read back below to build the address.
        HttpServer updates = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        updates.createContext("/update.json", exchange -> {
            byte[] body = ("{\"Code\":0,\"UpdateStatus\":1,\"VersionCode\":200,\"VersionName\":\"8.2.0\","
                    + "\"ModifyContent\":\"修复已知问题\",\"DownloadUrl\":\"http://127.0.0.1/app.apk\"}").getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count, which differs from the char count because the
            // Chinese text takes several UTF-8 bytes per character.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        updates.start();
        // This is set before personalTab, because the check the home screen makes as it opens
        // already needs the local address.
        System.setProperty("upgrade.addr", "http://127.0.0.1:" + updates.getAddress().getPort() + "/update.json");
        XUpdate.get().isGet(true).setIUpdateHttpService(new OKHttpUpdateHttpService()); // as GlobalApplication sets it up
        try {
            HomeActivity home = personalTab();
            // The first dialog comes from the check the home screen makes on opening. Dismissing
            // it with the negative button means the next dialog can only come from the tile.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the home's own check as it opens
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            home.findViewById(R.id.updatedversion_view).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            // Cleanup sits in finally, so a failed wait never leaves the port open or the property
            // set for later tests.
            updates.stop(0);
            System.clearProperty("upgrade.addr");
        }
        // These asserts run after cleanup, because the dialog was already built from the fetched
        // JSON and no longer needs the server.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("是否升级到8.2.0版本？", shadowOf(prompt).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(prompt).getMessage().toString());
        assertEquals("更新", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
