/*
 * Robolectric tests of the login screen against a LanrobexServer built with the
 * "app.member.memberlist" permission. Each case opens the screen through loginScreen, fills the
 * three fields and clicks login_btn. loginScreen does not let Robolectric run onCreate: it sets
 * the layout, binds the views, marks the activity visible and calls the private getPermission and
 * iniview by reflection. Outcomes are read from the next started activity, the latest toast or
 * dialog, and the login kept by NewNakeApplication, with server.reply overriding single answers
 * such as Login or NewGetAuthorizeByCompCode. signIn repeats these steps for tests that need to
 * start logged in.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanrobex.app.ui.activity.HomeActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginActivityTest {

    private LanrobexServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // loginOpensHomeWithTheToken expects this permission string back in the stored login's
        // PermissionJson.
        server = new LanrobexServer(0, "app.member.memberlist").start();
        login = loginScreen(server);
    }

    /** The new app started and its login screen open against this server. */
    private static LoginActivity loginScreen(LanrobexServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage and camera permissions are granted before getPermission runs below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivityTest.newAppStarted();
        NetClient.setServerAddr(server.url() + "/");
        CommonUtils.isFasterClick(0);   // no login_btn click of an earlier test counts as a double click

        // onCreate after the signature gate, which nothing here may pass
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        // get() only constructs the activity without calling onCreate, so the steps below set up
        // the parts the tests need.
        LoginActivity login = controller.get();
        login.setContentView(R.layout.activity_login);
        ButterKnife.bind(login);
        controller.visible();   // attached, so ButterKnife's click debounce is lifted when the looper idles
        NetClient.getInstance().setReLoginFlag();
        // The private init methods run by reflection in this order, getPermission then iniview;
        // getDeclaredMethod throws if either is renamed, which fails setUp.
        for (String init : new String[]{"getPermission", "iniview"}) {
            Method m = LoginActivity.class.getDeclaredMethod(init);
            m.setAccessible(true);
            m.invoke(login);
        }
        return login;
    }

    /** Signs in to this server through the login screen (the app keeps the server's Login answer); the home screen's intent. */
    public static Intent signIn(LanrobexServer server) throws Exception {
        // A separate instance lets this static helper reuse logIn and waitForHome, which read the
        // login field. Its server field stays null and tearDown never runs for it, so the caller
        // owns the server and must stop it.
        LoginActivityTest test = new LoginActivityTest();
        test.login = loginScreen(server);
        test.logIn("C001", "admin", "123456");
        // Returns the started intent, or null if none came within waitFor's rounds.
        return test.waitForHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The strings are entered as given, including empty ones, which anEmptyFieldIsRefused relies
     * on.
     */
    private void logIn(String compCode, String account, String password) {
        ((EditText) login.findViewById(R.id.et_comp_code_phone)).setText(compCode);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(R.id.login_btn);
    }

    /** A click, then the idle that lifts ButterKnife's debounce for the next one. */
    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForHome() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // one-slot array instead of reading it twice.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void loginOpensHomeWithTheToken() throws Exception {
        logIn("C001", "admin", "123456");
        Intent home = waitForHome();

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        LoginBean kept = NewNakeApplication.getInstance().getLoginInfo();
        assertEquals("C001", kept.getCompCode());
        assertTrue(kept.getToken().length() > 0);
        assertEquals("app.member.memberlist", kept.getPermissionJson());
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        logIn("C001", "admin", "");
        // The condition is never true, so waitFor runs all its rounds and any reply has time to
        // arrive before the test checks that no home screen opened.
        waitFor(() -> false);

        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnknownCompanyIsRefused() throws Exception {
        // NewGetAuthorizeByCompCode succeeds but carries a Model whose SystemType and CompType are
        // both 0, and the screen then shows the company-not-found toast.
        server.reply("NewGetAuthorizeByCompCode", true, "0", "",
                new JsonParser().parse("{\"Model\":{\"SystemType\":0,\"CompType\":0}}"));
        logIn("C404", "admin", "123456");
        waitFor(() -> "未找到企业信息".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("未找到企业信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anExpiredCompanyGetsTheTip() throws Exception {
        // Login answers with failure and code "100010". The wait below lasts until a dialog
        // holding a tv_tip_word view is showing.
        server.reply("Login", false, "100010", "expired", null);
        logIn("C001", "admin", "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_word) != null);

        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_word);
        assertTrue(tip.getText().toString().contains("企业信息已过期"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aTrialCompanyPicksAnAccountFromTheList() throws Exception {
        // SystemType 3 and CompType 2, an InterfaceUrl that points back at this server and a
        // one-item List make the screen show the trial-account panel, cl_experienceaccount.
        server.reply("NewGetAuthorizeByCompCode", true, "0", "", new JsonParser().parse("{\"Model\":{\"SystemType\":3,"
                + "\"CompType\":2,\"InterfaceUrl\":\"" + server.url() + "/\"},\"List\":[{\"CompCode\":\"T01\",\"VersionName\":\"trial\"}]}"));
        logIn("TRIAL", "admin", "123456");
        waitFor(() -> login.findViewById(R.id.cl_experienceaccount).getVisibility() == View.VISIBLE);

        // rtv_confirm is clicked first, and afterwards the adapter is expected to hold the single
        // T01 entry.
        click(R.id.rtv_confirm);
        RecyclerView list = login.findViewById(R.id.rv_experienceaccount);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates its rows only on layout, so it is measured and laid out at 480 by
        // 800 before getChildAt(0) can return the row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.cl_version).performClick();
        click(R.id.tv_confirm);
        Intent home = waitForHome();

        assertNotNull(home);
        assertEquals("T01", NewNakeApplication.getInstance().getLoginInfo().getCompCode());
        // The chosen trial account's code T01 replaces the typed TRIAL, and the stored login is
        // marked with accountType 1.
        assertEquals(1, NewNakeApplication.getInstance().getLoginInfo().accountType);
    }
}
