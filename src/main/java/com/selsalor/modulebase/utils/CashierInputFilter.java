/*
 * Checks each edit of a money field against the text it would produce, returning null to accept
 * the edit or "" to reject it.
 */
package com.selsalor.modulebase.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤: 只能输入数字和一个小数点, 小数点后最多两位, 数值不超过 maxValue.
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;
    private final double maxValue;

    public CashierInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Splices the new text into the current text over the replaced range dstart..dend.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // An edit that clears the field is allowed.
        if (result.isEmpty()) {
            return null;
        }
        // For example "12." and ".5" pass, while "12.345" and "1.2.3" fail.
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            return "";
        }
        if (result.startsWith(".")) {
            // Double.parseDouble rejects a lone ".", so the prefix turns it into 0.
            result = "0" + result;
        }
        if (Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
