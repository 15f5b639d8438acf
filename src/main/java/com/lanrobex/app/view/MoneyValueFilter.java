/*
 * Keeps a money field to digits and one point: the base listener strips other characters, then the
 * text the edit would leave is rebuilt and checked for digits after the point.
 */
package com.lanrobex.app.view;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Input filter of money fields: digits and one decimal point, at most setDigits(n) digits after
 * the point (2 unless set). A point typed first becomes "0.".
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private int digits = 2;

    public MoneyValueFilter() {
        // No sign; decimal point allowed.
        super(false, true);
    }

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null means the base listener accepts the input as typed; otherwise its filtered copy is
        // checked below.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        // Nothing to insert, as in a deletion, so the base result stands.
        if (end == start) {
            return out;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Example: dest "5" with "." typed at 0 gives ".5"; 1 decimal is within 2, so "0." is
        // inserted and the field reads "0.5".
        if (result.startsWith(".") && dstart == 0 && source.charAt(start) == '.' && result.length() - 1 <= digits) {
            return "0" + source.subSequence(start, end);
        }
        int point = result.indexOf('.');
        // With digits 2, "12.345" has 6 - 2 - 1 = 3 decimals, so the input is dropped.
        if (point >= 0 && result.length() - point - 1 > digits) {
            return "";
        }
        return out;
    }
}
