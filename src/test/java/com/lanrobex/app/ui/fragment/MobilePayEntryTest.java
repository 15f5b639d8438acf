/*
 * Tests the workbench's mobile-pay icon for logins made through LoggedInSession.login with extra
 * login fields. A company with IsQuickPay 0 gets a toast to contact the software provider. A
 * quick-pay company's non-admin account gets a toast to contact the super administrator, and
 * neither case starts a screen. The onboarding test starts BusinessEntryActivity directly with a
 * title and address, then checks the page title and the WebView's last loaded URL. Each login
 * reassigns server, which tearDown stops after draining the main looper.
 */
package com.lanrobex.app.ui.fragment;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrobex.app.ui.activity.BusinessEntryActivity;
import com.lanrobex.app.ui.activity.HomeActivity;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mobile-pay onboarding from the workbench's 移动支付 icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobilePayEntryTest {
    private LanrobexServer server;

    @After
    public void tearDown() {
        idle();
        server.stop();
    }

    /** Clicks the workbench's mobile-pay icon for a login of these fields; answers the toast. */
    private String mobilePayAs(String fields) throws Exception {
        server = login(fields, "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cleared so that anything HomeActivity starts while being set up is not mistaken for a
        // start caused by the icon.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.iv_mobile_pay).performClick();
        idle();
        // A refused click starts nothing, so the only result left to return is the toast text.
        assertNull(shadowOf(home).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void onboardingPageLoadsTheCompanysMerchantAddress() throws Exception {
        server = login(",\"IsQuickPay\":1", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        // what the workbench's admin path starts (its first address comes from nakeguard, which isn't here)
        BusinessEntryActivity.runActivity(home, "移动支付", "http://merchant-portal.example/mch/C001/3");
        Intent started = shadowOf(home).getNextStartedActivity();
        // The captured intent is used to build the entry screen, as the system would on starting
        // it.
        BusinessEntryActivity entry = Robolectric.buildActivity(BusinessEntryActivity.class, started).setup().get();

        // The title view's id comes from com.fn.sdk's resources, not from the app's R.
        assertEquals("移动支付", ((TextView) entry.findViewById(com.fn.sdk.R.id.title)).getText().toString());
        assertEquals("http://merchant-portal.example/mch/C001/3",
                shadowOf((WebView) entry.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void onlyQuickPayCompaniesAdminMayOnboard() throws Exception {
        assertEquals("请联系软件服务商", mobilePayAs(",\"IsQuickPay\":0"));
        // The second mobilePayAs replaces server, and tearDown stops only the last one, so the
        // first is stopped here.
        server.stop();
        // The same quick-pay company, but logged in under a different master account, which is
        // refused with the contact-the-super-administrator toast.
        assertEquals("请联系超级管理员", mobilePayAs(",\"IsQuickPay\":1,\"MasterAccount\":\"cashier1\""));
    }
}
