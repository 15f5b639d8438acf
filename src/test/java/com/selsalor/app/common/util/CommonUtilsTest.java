/*
 * Checks two groups of CommonUtils rules. canUse accepts or refuses a member parsed from JSON by
 * its PassDate and State, and it toasts the reason when it refuses. The money helpers round,
 * format or divide according to a precision mode.
 */
package com.selsalor.app.common.util;

import android.os.Looper;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.modulebase.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old app's own rules the member and cashier jobs rest on: a card's use by expiry and state, money precision. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUtilsTest {

    /**
     * Gson reads the relaxed JSON the tests write, with unquoted keys and single quotes, so each
     * case sets only the fields it needs.
     */
    private static MemberMessage member(String json) {
        return new Gson().fromJson(json, MemberMessage.class);
    }

    @Test
    public void aCardIsUsableUntilItsDayUnlessLockedOrLost() {
        // canUse shows toasts, so a global context is set first.
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication());
        // One day in milliseconds, 86,400,000.
        long day = 24L * 3600 * 1000;
        // A PassDate of 0 or of now is accepted, while a date two days back is refused.
        assertTrue(CommonUtils.canUse(member("{PassDate:'0',State:0}")));
        assertTrue(CommonUtils.canUse(member("{PassDate:'" + System.currentTimeMillis() + "',State:0}")));
        assertFalse(CommonUtils.canUse(member("{PassDate:'" + (System.currentTimeMillis() - 2 * day) + "',State:0}")));
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前会员账号已过期", ShadowToast.getTextOfLatestToast());
        // State 2 is refused with a different toast from the expiry one.
        assertFalse(CommonUtils.canUse(member("{State:2}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前会员账号已挂失", ShadowToast.getTextOfLatestToast());
        assertFalse(CommonUtils.canUse(null));
    }

    @Test
    public void moneyFollowsTheCompanysPrecision() {
        // Mode 0 rounds half up to two places (2.675 to 2.68), mode 1 rounds half up to a whole
        // number (2.5 to 3), and mode 2 drops the fraction (2.9 to 2); BigDecimal equals also
        // compares scale, so each expected value fixes the scale too.
        assertEquals(new BigDecimal("2.68"), CommonUtils.CheckPrecision(0, "2.675"));
        assertEquals(new BigDecimal("3"), CommonUtils.CheckPrecision(1, "2.5"));
        assertEquals(new BigDecimal("2"), CommonUtils.CheckPrecision(2, "2.9"));
        assertEquals(new BigDecimal("0.00"), CommonUtils.CheckPrecision(0, ""));
        assertEquals("0", CommonUtils.doubleHalfUpStr(0, 2));
        // Dividing by zero returns 0 rather than throwing.
        assertEquals(0, CommonUtils.doubleDivide(5, 0, 2), 0);
    }
}
