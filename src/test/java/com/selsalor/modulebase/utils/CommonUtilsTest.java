/*
 * Pins CommonUtils' rules for money arithmetic and rounding, date and time formatting, and card
 * expiry.
 */
package com.selsalor.modulebase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {

    @Test
    public void moneyIsRoundedHalfUpAndDivisionByZeroGivesZero() {
        // The double 2.675 sits just below 2.675, so the expected 2.68 needs rounding of the
        // decimal value, not the binary one.
        assertEquals(2.68, CommonUtils.doubleHalfUp(2.675, 2), 0);
        // A plain double sum gives 0.30000000000000004, and the exact comparison demands 0.3.
        assertEquals(0.3, CommonUtils.doubleSum(0.1, 0.2), 0);
        assertEquals("1.50", CommonUtils.doubleHalfUpStr(1.5, 2));
        // 2 / 3 = 0.666…: doubleDivide rounds half up to 0.67, while doubleDivideSub cuts it to
        // 0.66.
        assertEquals(0.67, CommonUtils.doubleDivide(2, 3, 2), 0);
        assertEquals(0.66, CommonUtils.doubleDivideSub(2, 3, 2), 0);
        // A zero divisor yields 0 instead of an error.
        assertEquals(0, CommonUtils.doubleDivide(5, 0, 2), 0);
        assertEquals("3.1", CommonUtils.formatFloatNumber(3.10));
        assertEquals("12", CommonUtils.deletePoopZero("12.00"));
        // A bare leading point gains a 0 before its trailing zero is dropped.
        assertEquals("0.5", CommonUtils.deletePoopZero(".50"));
    }

    @Test
    public void datesArePaddedAndMonthAdditionClampsTheDay() {
        // The month argument is zero-based like Calendar's: 5 gives "06", and the day is padded to
        // two digits.
        assertEquals("2024-06-03", CommonUtils.getDate(2024, 5, 3));
        assertEquals("2024-12-25", CommonUtils.getDate(2024, 11, 25));
        assertEquals("09:05", CommonUtils.getTime(9, 5));
        // Adding one month to the last day of January clamps to the last day of that February, the
        // 29th in a leap year.
        assertEquals("20240229", CommonUtils.getSpecificDate(
                new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime(), 0, 1, 0));
        // Separators and spaces are stripped, leaving the digits in order.
        assertEquals("202401311230", CommonUtils.timeDeal("2024-01-31 12:30"));
    }

    @Test
    public void cardExpiresOnlyAfterItsDay() {
        // Today and yesterday come from the clock at run time, so the check holds on any day.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        String today = f.format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = f.format(c.getTime());

        // Empty and "0" mean no expiry date, today is still valid, and a date that cannot be
        // parsed counts as expired.
        assertFalse(CommonUtils.checkExpired(""));
        assertFalse(CommonUtils.checkExpired("0"));
        assertFalse(CommonUtils.checkExpired(today));
        assertFalse(CommonUtils.checkExpired("99991231"));
        assertTrue(CommonUtils.checkExpired(yesterday));
        assertTrue(CommonUtils.checkExpired("not-a-date"));
    }
}
