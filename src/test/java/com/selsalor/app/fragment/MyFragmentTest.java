/*
 * Hosts MyFragment through HomeFragmentTest.host after OldLogin.start has started a CompanyServer
 * with the given permission names. The tests tap rows of the fragment's ListView and read which
 * activity each row starts, or which toast it shows instead. A result delivered to
 * onActivityResult and a tap on the exit button are each checked to start LoginActivity.
 */
package com.selsalor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.selsalor.app.ui.ChangePasswordActivity;
import com.selsalor.app.ui.CoutsomActivity;
import com.selsalor.app.ui.ExWorkActivity;
import com.selsalor.app.ui.LoginActivity;
import com.selsalor.app.ui.OldLogin;
import com.selsalor.app.ui.UserInfoActivity;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab's operator menu (profile, password, printer, shift change) and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyFragmentTest {
    /**
     * Each test must assign this, because tearDown stops it without a check.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the class name of the started activity, or null when the row started nothing, so a
     * refused row can be checked with assertNull.
     */
    private static String tap(FragmentActivity activity, MyFragment mine, int position) {
        ListView menu = mine.getView().findViewById(R.id.lv_mine_menu);
        // The row position also serves as the click's id.
        menu.performItemClick(null, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuOpensTheOperatorScreens() throws Exception {
        // With both permission names granted, rows 0 to 3 each open their screen.
        server = OldLogin.start("Sys.Master.My", "Sys.Master.UserWork");
        MyFragment mine = new MyFragment();
        FragmentActivity activity = HomeFragmentTest.host(mine);
        assertEquals(UserInfoActivity.class.getName(), tap(activity, mine, 0));
        assertEquals(ChangePasswordActivity.class.getName(), tap(activity, mine, 1));
        assertEquals(CoutsomActivity.class.getName(), tap(activity, mine, 2));
        assertEquals(ExWorkActivity.class.getName(), tap(activity, mine, 3));
    }

    @Test
    public void profileAndShiftChangeNeedTheirPermissions() throws Exception {
        // With no permission names, rows 0 and 3 start nothing and show a toast instead.
        server = OldLogin.start();
        MyFragment mine = new MyFragment();
        FragmentActivity activity = HomeFragmentTest.host(mine);
        assertNull(tap(activity, mine, 0));
        assertEquals("未获取权限", OldLogin.toast());
        assertNull(tap(activity, mine, 3));
        assertEquals("未获取交班权限", OldLogin.toast());
    }

    @Test
    public void aChangedPasswordAndLogoutLeadBackToLogin() throws Exception {
        server = OldLogin.start();
        MyFragment mine = new MyFragment();
        FragmentActivity activity = HomeFragmentTest.host(mine);
        // Request code 200 with RESULT_OK is passed straight to the fragment, which must respond
        // by starting LoginActivity.
        mine.onActivityResult(200, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OldLogin.click(mine.getView().findViewById(R.id.btn_mine_exit));
        // The first intent was already taken off the queue, so this one comes from the exit
        // button.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
