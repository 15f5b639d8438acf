/*
 * Checks that each of the shell's two buttons starts a LoginActivity, one from com.lanrobex.app
 * and one from com.selsalor.app.
 */
package com.selsalor.shell;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shell's two buttons open the new and the old app's first screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainActivityTest {

    /**
     * Builds a fresh MainActivity, clicks the button and idles the main looper so a posted start
     * runs, then returns the started class name. If nothing started, the null intent makes the
     * test fail.
     */
    private String opened(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void newButtonOpensNewLogin() {
        // Each call builds a new shell, so the repeat checks that state the first start leaves in
        // the process does not block a second start.
        assertEquals(com.lanrobex.app.ui.activity.LoginActivity.class.getName(), opened(R.id.btn_new));
        // back on the shell, the button starts the new app again
        assertEquals(com.lanrobex.app.ui.activity.LoginActivity.class.getName(), opened(R.id.btn_new));
    }

    @Test
    public void oldButtonOpensOldLogin() {
        assertEquals(com.selsalor.app.ui.LoginActivity.class.getName(), opened(R.id.btn_old));
    }
}
