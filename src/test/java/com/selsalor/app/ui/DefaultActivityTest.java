/*
 * Checks three small screens. DefaultActivity finishes at once and starts LoginActivity or
 * AddNewMemberActivity, depending on NaKeApplication's login flag. WebViewActivity loads the help
 * centre page when it is created. UpgradeActivity's cancel button closes it.
 */
package com.selsalor.app.ui;

import android.webkit.WebView;

import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide sends to login or, logged in, to member registration; help page; upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        // upgradeDialogCloses starts no server, so this field can be null.
        if (server != null) server.stop();
    }

    /**
     * Builds the guide, checks that it finished during setup, and returns the class name of the
     * screen it started.
     */
    private static String guideOpens() {
        DefaultActivity guide = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideOpensLoginUntilLoggedIn() throws Exception {
        server = OldLogin.start();
        // The login flag is flipped on the shared application instance, and the guide is rebuilt
        // after each change.
        NaKeApplication.getInstance().setLogin(false);
        assertEquals(LoginActivity.class.getName(), guideOpens());
        NaKeApplication.getInstance().setLogin(true);
        assertEquals(AddNewMemberActivity.class.getName(), guideOpens());
    }

    @Test
    public void helpPageLoadsTheHelpCentre() throws Exception {
        server = OldLogin.start();
        WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The page is loaded on creation without any Intent extras.
        assertEquals("https://www.helpcenter.example", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void upgradeDialogCloses() {
        // This screen needs no server.
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        upgrade.findViewById(R.id.up_cancel).performClick();
        assertTrue(upgrade.isFinishing());
    }
}
