/*
 * Checks MoneyValueFilter by typing characters one at a time into an Editable that carries a
 * 10-character LengthFilter and the money filter set to two decimals, then reads back the text
 * that survives.
 */
package com.lanrobex.app.view;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyValueFilterTest {

    /** Types the keys one by one into a money field, as the fuel and settings screens set it up. */
    private static String type(String keys) {
        Editable text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new MoneyValueFilter().setDigits(2)});
        // Appending one character at a time runs the filters on each insertion, as a keyboard
        // would; in 8.506 the 6 would be a third decimal, so it is dropped, leaving 8.50.
        for (char c : keys.toCharArray()) {
            text.append(String.valueOf(c));
        }
        return text.toString();
    }

    @Test
    public void keepsAnAmountWithTwoDecimals() {
        assertEquals("123.45", type("123.45"));
    }

    @Test
    public void dropsDigitsPastTheSecondDecimal() {
        assertEquals("8.50", type("8.506"));
    }

    @Test
    public void dropsLettersAndASecondPoint() {
        // The letter, the minus sign and the second point are each refused as typed, leaving 12.3.
        assertEquals("12.3", type("1a2.-.3"));
    }

    @Test
    public void aLeadingPointBecomesZeroPoint() {
        assertEquals("0.5", type(".5"));
    }
}
