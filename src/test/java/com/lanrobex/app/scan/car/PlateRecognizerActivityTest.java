/*
 * Tests licence-plate entry. `FastCashActivity` hides the plate button when the login's
 * `SoftModuleJson` is empty, even on an arm64 device. On the plate screen a blank image yields no
 * plate, and a plate typed by hand is returned as the activity result. Each test logs in through
 * `LoggedInSession`, which starts the server that `tearDown` stops.
 */
package com.lanrobex.app.scan.car;

import static com.lanrobex.app.LoggedInSession.idle;
import static com.lanrobex.app.LoggedInSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrobex.app.ui.activity.FastCashActivity;
import com.lanrobex.app.ui.activity.HomeActivity;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Licence-plate recognition: the licensed module gate and the plate screen with the stand-in recogniser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlateRecognizerActivityTest {
    private LanrobexServer server;

    @After
    public void tearDown() {
        // Drains the main looper before stopping the server that the login started.
        idle();
        server.stop();
    }

    @Test
    public void fastCashHidesThePlateButtonWithoutTheLicensedModule() throws Exception {
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"}); // a device that could run the recogniser
        server = login("", "app.workbench.quickconsume"); // SoftModuleJson stays empty
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        LinearLayout plateButton = cash.findViewById(R.id.right_lay_one);
        assertEquals(View.GONE, plateButton.getVisibility());
        // The neighbouring button stays visible, so the gate hides only the plate entry, not the
        // whole row.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.right_lay_two).getVisibility());
    }

    @Test
    public void plateScreenFindsNoPlateAndTakesOneTypedByHand() throws Exception {
        server = login("", "");
        // A blank 64×32 bitmap gives null, meaning no plate found.
        assertNull(HomeActivity.simpleRecog(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 10));
        PlateRecognizerActivity plate = Robolectric.buildActivity(PlateRecognizerActivity.class,
                new Intent().putExtra("title", "快速收银")).setup().get();
        // With the plate field empty, confirming shows a toast and leaves the screen open.
        plate.findViewById(R.id.bgf_sure).performClick();
        idle();
        assertEquals("没有车牌号信息", ShadowToast.getTextOfLatestToast());
        assertFalse(plate.isFinishing());

        ((EditText) plate.findViewById(R.id.plate_tv)).setText("粤B12345");
        // No idle is needed here: the result code and the "result" extra are set by the click
        // itself.
        plate.findViewById(R.id.bgf_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(plate).getResultCode());
        assertEquals("粤B12345", shadowOf(plate).getResultIntent().getStringExtra("result"));
    }
}
