package com.selsalor.app.ui;

import android.os.Looper;
import android.widget.EditText;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hidden server-address override. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuckActivityTest {

    private LuckActivity save(String url) {
        // Both the stored custom address and the base URL are cleared first, so each test starts
        // from nothing and a refused save can be seen leaving the URL empty.
        NaKeApplication.getInstance().setCustomAddr(null);
        HttpUrlConstant.SERVER_URL = "";
        LuckActivity activity = Robolectric.buildActivity(LuckActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_url)).setText(url);
        activity.findViewById(R.id.bt_save).performClick();
        // Runs what the save posted to the main looper, such as its toast, before the test checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedAddressBecomesTheServer() {
        LuckActivity activity = save("127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", HttpUrlConstant.SERVER_URL);
        assertEquals("http://127.0.0.1:8080", NaKeApplication.getInstance().getCustomAddr());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void malformedAddressIsRefused() {
        LuckActivity activity = save("http://bad host");
        assertEquals(" 输入的域名地址格式不正确 ！", ShadowToast.getTextOfLatestToast());
        assertEquals("", HttpUrlConstant.SERVER_URL);
        assertFalse(activity.isFinishing());
    }
}
