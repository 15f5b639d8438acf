/*
 * Checks the first-run screens: FirstEntryActivity's three-page intro and SplashAdActivity, each
 * of which must hand over to LoginActivity. Started screens are read from the activity's shadow
 * through nextScreen, which drops intents that have no component. The splash tests start a local
 * ad server and point the ad SDK at it through a system property. They clear that property in
 * finally, so later tests do not reach a stopped server. Whether the ad is requested depends on
 * the storage permission being granted before the splash is built.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fn.sdk.FnAdSDK;
import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.UrlBuilder;
import com.fn.sdk.server.FnAdServer;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** First run: the intro pages and the splash ad, both ending at the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirstRunTest {

    /** The next screen the activity started, skipping the permission request. */
    private static Intent nextScreen(Activity activity) {
        // Implicit intents, such as the permission request, have no component and are skipped; the
        // loop ends with null once the shadow has no started intents left.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void introPagesLeadToTheLoginAndAreShownOnce() {
        FirstEntryActivity intro = Robolectric.buildActivity(FirstEntryActivity.class).setup().get();
        ViewPager pager = intro.findViewById(com.fn.sdk.R.id.viewpager);
        View nextPage = intro.findViewById(R.id.bext_page);
        // Two taps on bext_page move from page 0 to page 2, the last of the three, where that
        // button must be hidden.
        assertEquals(3, pager.getAdapter().getCount());
        nextPage.performClick();
        nextPage.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, nextPage.getVisibility());

        intro.findViewById(R.id.btn_start_cash).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(intro).getComponent().getClassName());
        // The intro must finish itself when it hands over to the login.
        assertTrue(intro.isFinishing());

        // A second intro instance must go straight to the login, so the fact that the intro was
        // seen is kept beyond the first activity instance.
        FirstEntryActivity again = Robolectric.buildActivity(FirstEntryActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void theNextPageButtonSaysWhatItDoes() {
        FirstEntryActivity intro = Robolectric.buildActivity(FirstEntryActivity.class).setup().get();
        ViewGroup nextPage = intro.findViewById(R.id.bext_page);
        assertEquals("下一页", ((TextView) nextPage.getChildAt(0)).getText().toString());
    }

    @Test
    public void splashWithNoAdGoesOnToTheLogin() throws Exception {
        // Port 0 lets the ad server take any free port; its url is what the SDK is pointed at.
        FnAdServer ads = new FnAdServer(0).start();
        try {
            System.setProperty(UrlBuilder.SERVER_PROPERTY, ads.url());
            FnAdSDK.initFnSDK(RuntimeEnvironment.getApplication(), new FnConfig.Builder().appId("app-1").build());
            // Granting storage before the splash is built is what lets it ask for an ad; the last
            // test covers the other branch.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
            waitFor(() -> splash.isFinishing() && ads.find("/splash/error") != null); // the report is sent as the splash closes

            // The splash request must have been made, even though the ad server serves nothing for
            // it.
            assertNotNull(ads.find("/splash"));
            assertEquals("106", ads.find("/splash/error").params.get("code")); // no splash channel served
            assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        } finally {
            ads.stop();
            System.clearProperty(UrlBuilder.SERVER_PROPERTY);
        }
    }

    @Test
    public void splashWithoutStoragePermissionSkipsTheAd() throws Exception {
        FnAdServer ads = new FnAdServer(0).start();
        try {
            System.setProperty(UrlBuilder.SERVER_PROPERTY, ads.url());
            SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
            // Without the permission, the splash is already finishing once setup returns, and no
            // /splash request reaches the ad server.
            assertTrue(splash.isFinishing());
            assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
            assertNull(ads.find("/splash"));
        } finally {
            ads.stop();
            System.clearProperty(UrlBuilder.SERVER_PROPERTY);
        }
    }
}
