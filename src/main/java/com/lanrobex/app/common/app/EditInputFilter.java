/*
 * Limits numeric text typed into an Android field by an optional regex, total length, maximum
 * value, integer digits and decimal digits. Each limit applies only when it is above zero, or when
 * the pattern is set. A rejected edit returns the span of dest it would replace, so the text stays
 * as it was.
 */
package com.lanrobex.app.common.app;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  功能：自定义输入限制
 */

public class EditInputFilter implements InputFilter {

    /**
     * Zero turns each limit off, so the no-argument constructor leaves every limit off.
     */
    private double maxValue = 0;
    private int maxLength = 0;
    private int integerLength = 0;
    private int decimalLength = 0;
    public EditInputFilter(){

    }

    public EditInputFilter(double maxValue,int maxLength, int integerLength,int decimalLength){
        this.maxValue = maxValue;
        this.maxLength = maxLength;
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    Pattern pattern = null;
    @Override
    public CharSequence filter(CharSequence source, int i, int i1, Spanned destSpanned, int i2, int i3) {
        // Characters i to i1 of source replace characters i2 to i3 of dest.
        String dest = destSpanned.toString();

        //新输入的字符为空时，不做处理
        if("".equals(source.toString())){
            return null;
        }

        // A mismatch returns null, which InputFilter treats as accepting source unchanged, so the
        // later limits are not checked.
        if (pattern != null){
            Matcher matcher = pattern.matcher(source);
            if(dest.contains(".")){
                if(!matcher.matches()){
                    return null;
                }
            }else {
                if(!matcher.matches() && !source.equals(".")){
                    return null;
                }
            }
        }

        if (maxLength > 0){
            if (dest.length() + source.toString().length() > maxLength)
                return destSpanned.subSequence(i2, i3);
        }

        // Example with maxValue 100 and dest "10": typing "0" gives 100 and is kept, "1" gives 101
        // and is rejected, and "." after "100" is also rejected. Text that fails to parse counts
        // as 0.
        if (maxValue > 0 && !source.toString().equals("")){
            double sumText;
            try {
                sumText = Double.parseDouble(dest + source.toString());
            } catch (NumberFormatException e) {
                sumText = 0;
            }
            if(sumText > maxValue){
                return destSpanned.subSequence(i2, i3);
            }
            if(sumText == maxValue && source.toString().equals(".")){
                return destSpanned.subSequence(i2, i3);
            }
        }

        // The integer part is measured by the dot position; if there is no dot, the whole text
        // counts as integer digits unless "." itself is typed.
        if (integerLength > 0){
            int dotindex = dest.indexOf(".");
            if (dotindex != -1){
                if (i2 <= dotindex){
                    if (dotindex >= integerLength)
                        return destSpanned.subSequence(i2, i3);
                    if (dotindex+source.toString().length() > integerLength )
                        return destSpanned.subSequence(i2, i3);
                }
            } else {
                if (!source.toString().equals(".")){
                    if (dest.length() + source.toString().length() > integerLength )
                        return destSpanned.subSequence(i2, i3);
                }
            }
        }



        if (decimalLength > 0) {

            int dotindex = dest.indexOf(".");
            if (dotindex != -1) {
                if (i2 > dotindex) {

                    // Example with decimalLength 2: dest "3.14" plus "1" gives 2 + 1 > 2, so the
                    // input is rejected.
                    int dlen = dest.length() - dotindex - 1;    //小数的位数
                    if (dlen + source.toString().length() > decimalLength) {
                        //小数位数超出限制
                        return destSpanned.subSequence(i2, i3);
                    }
                }
            }
        }
        // Accepts the new input as typed, so any selected text is replaced.
        CharSequence returnStr = source.subSequence(i, i1);
        return returnStr;
    }
}
