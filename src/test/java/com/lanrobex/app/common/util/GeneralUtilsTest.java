/*
 * Checks that `GeneralUtils.isEmpty` counts null and whitespace-only strings as empty.
 */
package com.lanrobex.app.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeneralUtilsTest {

    /** The category name and icon number checks treat blank input as missing. */
    @Test
    public void isEmptyTreatsNullAndBlanksAsEmpty() {
        assertTrue(GeneralUtils.isEmpty(null));
        // A lone space counts as empty, so the check is on blank content, not only zero length.
        assertTrue(GeneralUtils.isEmpty(" "));
        assertFalse(GeneralUtils.isEmpty("3"));
    }
}
