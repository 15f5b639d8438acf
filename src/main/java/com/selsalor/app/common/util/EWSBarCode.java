/*
 * Turns a numeric scale barcode string into an ECodeBean holding an item code plus a price and/or
 * weight. GetCode reads the barcode type (1–8) and format (0–2) from the login info and stores the
 * raw string in ewsBarCode. Parsing then checks the type, format and digits and dispatches to one
 * of eight ParsingBarCodeN methods. Each of these checks the length and slices fixed digit ranges
 * into shared static fields, which GetCode copies into the bean. Because every value passes
 * through these static fields, each call overwrites what the previous one left.
 */
package com.selsalor.app.common.util;

import com.selsalor.app.bean.ECodeBean;
import com.selsalor.app.manager.NaKeApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EWSBarCode {
    /**
     * Written by the ParsingBarCodeN methods to record which layout was applied; GetCode declares
     * locals with the same names and switches on those instead.
     */
    private static int CodeType; //类型
    private static int CodeFormat; //格式
    /**
     * One digit for types 1–4 and two digits for types 5, 7 and 8; type 6 leaves it untouched.
     */
    private static String MarkPosition = ""; //标记位
    private static String itemCode = "0"; //商品编码
    private static String checkDigit = "0"; //校验位
    /**
     * Holds yuan after the division, e.g. the digit group "01234" becomes 12.34.
     */
    private static double price; //价格 以分为单位，除100得元
    /**
     * Holds the value after the division, e.g. the digit group "00500" becomes 0.5.
     */
    private static double weight; //重量 要除1000
    private static String extraCode = "0"; //附加码
    /**
     * Set only by type 6, which takes the first 12 digits as a whole instead of splitting out a
     * mark and item code.
     */
    private static String fullCode = "0"; //完整码 由12位数字组成
    /**
     * Every failing check writes a message here before returning false; a later successful parse
     * does not clear it.
     */
    private static String error = ""; //错误信息
    /**
     * Input for all parsers; GetCode must assign it before calling Parsing, since the parsers take
     * no string argument.
     */
    private static String ewsBarCode = "";

    /**
     * Returns null when Parsing rejects the type, format, characters or length; otherwise fills
     * the bean only from the fields that the chosen type's parser just set. Fields the parser
     * skipped may still hold values from an earlier call, but they are not read here.
     */
    public static ECodeBean GetCode(String ewsSBarCode1) {
        int CodeType = NaKeApplication.getInstance().getLoginInfo().getEWSCodeType();
        int CodeFormat = NaKeApplication.getInstance().getLoginInfo().getEWSCodeFormat();
        ewsBarCode = ewsSBarCode1;
        ECodeBean bean = new ECodeBean();
        // Parsing fills the static fields, so the switch below must run only after it succeeds.
        if (Parsing(CodeType, CodeFormat)) {
            switch (CodeType) {
                case 1:
                    bean.setCode(itemCode + "");
                    bean.setWeight("1");
                    break;
                case 2:
                case 5:
                    // Types 2 and 5 carry one 5-digit amount: format 1 parsed it as price, and
                    // format 2 parsed it as weight. Format 0 was already rejected by the parser,
                    // so the else branch only ever sees format 2.
                    if (CodeFormat == 1) {
                        bean.setCode(itemCode + "");
                        bean.setPrice(price + "");
                    } else {
                        bean.setCode(itemCode + "");
                        bean.setWeight(weight + "");
                    }
                    break;
                case 3:
                case 4:
                case 7:
                case 8:
                    // Types 3, 4, 7 and 8 accept format 1 or 2 and always fill both price and
                    // weight. The doubles turn into text such as "12.34" and "0.5".
                    bean.setWeight(weight + "");
                    bean.setPrice(price + "");
                    bean.setCode(itemCode + "");
                    break;
                case 6:
                    // Type 6 has no separate item code, so the 12-digit full code is used as the
                    // code.
                    bean.setCode(fullCode + "");
                    bean.setWeight("1");
                    break;
                default:
                    break;
            }
        } else {
            return null;
        }
        return bean;
    }


    /**
     * <pre>
     * 共8位：标记位(1位)+商品编码(6位)+校验码(1位)
     * 仅支持格式0
     * </pre>
     */
    private static boolean ParsingBarCode1(int BarCodeFormat0) {
        boolean ReturnValue = false;
        int Leni = ewsBarCode.length();
        if (Leni != 8) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat0) {
            case 0:
                CodeType = 1;
                CodeFormat = 0;
                MarkPosition = ewsBarCode.substring(0, 1);
                itemCode = ewsBarCode.substring(1, 1 + 6);
                checkDigit = ewsBarCode.substring(7);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共13位：标记位(1位)+商品编码(6位)+数量/金额(5位)+校验码(1位)
     * 格式1：金额，除100
     * 格式2：重量，除1000
     * </pre>
     */
    private static boolean ParsingBarCode2(int BarCodeFormat2) {
        boolean ReturnValue = false;
        int Leni = ewsBarCode.length();
        if (Leni != 13) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat2) {
            case 1:
                CodeType = 2;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 1);
                itemCode = ewsBarCode.substring(1, 1 + 6);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                checkDigit = ewsBarCode.substring(12);
                ReturnValue = true;
                break;
            case 2:
                CodeType = 2;
                CodeFormat = 2;
                MarkPosition = ewsBarCode.substring(0, 1);
                itemCode = ewsBarCode.substring(1, 1 + 6);
                weight = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 1000;
                checkDigit = ewsBarCode.substring(12);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共18位：标记位(1位)+商品编码(6位)+金额(5位，除100)+重量(5位，除1000)+校验码(1位)
     * 支持格式1、2
     * </pre>
     */
    private static boolean ParsingBarCode3(int BarCodeFormat3) {
        boolean ReturnValue = false;
        int Leni = ewsBarCode.length();
        if (Leni != 18) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat3) {
            case 1:
            case 2:
                CodeType = 3;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 1);
                itemCode = ewsBarCode.substring(1, 1 + 6);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                weight = Double.parseDouble(ewsBarCode.substring(12, 12 + 5)) / 1000;
                checkDigit = ewsBarCode.substring(17);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共18位：标记位(1位)+商品编码(6位)+金额(5位，除100)+重量(5位，除1000)+附加码(1位)
     * 支持格式1、2
     * </pre>
     */
    private static boolean ParsingBarCode4(int BarCodeFormat4) {
        boolean ReturnValue = false;

        int Leni = ewsBarCode.length();
        if (Leni != 18) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat4) {
            case 1:
            case 2:
                CodeType = 4;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 1);
                itemCode = ewsBarCode.substring(1, 1 + 6);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                weight = Double.parseDouble(ewsBarCode.substring(12, 12 + 5)) / 1000;
                extraCode = ewsBarCode.substring(17);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共13位：标记位(2位)+商品编码(5位)+数量/金额(5位)+校验码(1位)
     * 格式1：金额，除100
     * 格式2：重量，除1000
     * </pre>
     */
    private static boolean ParsingBarCode5(int BarCodeFormat5) {
        boolean ReturnValue = false;
        int Leni = ewsBarCode.length();
        if (Leni != 13) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat5) {
            case 1:
                CodeType = 5;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 2);
                itemCode = ewsBarCode.substring(2, 2 + 5);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                checkDigit = ewsBarCode.substring(12);
                ReturnValue = true;
                break;
            case 2:
                CodeType = 5;
                CodeFormat = 2;
                MarkPosition = ewsBarCode.substring(0, 2);
                itemCode = ewsBarCode.substring(2, 2 + 5);
                weight = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 1000;
                checkDigit = ewsBarCode.substring(12);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共13位：完整码(12位)+校验码(1位)
     * 仅支持格式0
     * </pre>
     */
    private static boolean ParsingBarCode6(int BarCodeFormat6) {
        boolean ReturnValue = false;

        int Leni = ewsBarCode.length();
        if (Leni != 13) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat6) {
            case 0:
                CodeType = 6;
                CodeFormat = 0;
                fullCode = ewsBarCode.substring(0, 12);
                checkDigit = ewsBarCode.substring(12);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共18位：标记位(2位)+商品编码(5位)+金额(5位，除100)+重量(5位，除1000)+校验码(1位)
     * 支持格式1、2
     * </pre>
     */
    private static boolean ParsingBarCode7(int BarCodeFormat7) {
        boolean ReturnValue = false;

        int Leni = ewsBarCode.length();
        if (Leni != 18) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat7) {
            case 1:
            case 2:
                CodeType = 7;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 2);
                itemCode = ewsBarCode.substring(2, 2 + 5);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                weight = Double.parseDouble(ewsBarCode.substring(12, 12 + 5)) / 1000;
                checkDigit = ewsBarCode.substring(17);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * <pre>
     * 共18位：标记位(2位)+商品编码(5位)+金额(5位，除100)+重量(5位，除1000)+附加码(1位)
     * 支持格式1、2
     * </pre>
     */
    private static boolean ParsingBarCode8(int BarCodeFormat8) {
        boolean ReturnValue = false;

        int Leni = ewsBarCode.length();
        if (Leni != 18) {
            error = "条码长度错误";
            return false;
        }

        switch (BarCodeFormat8) {
            case 1:
            case 2:
                CodeType = 7;
                CodeFormat = 1;
                MarkPosition = ewsBarCode.substring(0, 2);
                itemCode = ewsBarCode.substring(2, 2 + 5);
                price = Double.parseDouble(ewsBarCode.substring(7, 7 + 5)) / 100;
                weight = Double.parseDouble(ewsBarCode.substring(12, 12 + 5)) / 1000;
                extraCode = ewsBarCode.substring(17);
                ReturnValue = true;
                break;
            default:
                error = "条码格式错误";
                break;
        }
        return ReturnValue;
    }

    /**
     * The pattern allows zero or more ASCII digits, so an empty string passes here and is rejected
     * later by the parsers' exact length checks.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }




    /**
     * Callers see only true or false; the reason for a failure is left in error. All checks run
     * before any field is written, so a rejected barcode leaves the previous results in place.
     */
    private static boolean Parsing(int BarCodeType0, int BarCodeFormat0) {
        boolean ReturnValue = false;
        if (BarCodeType0 < 1 || BarCodeType0 > 8) {
            error = "无效条码类型";
            return false;
        }
        if (BarCodeFormat0 > 2 || BarCodeFormat0 < 0) {
            error = "无效条码格式";
            return false;
        }

        // Running the digit check first guarantees that every 5-digit slice handed to
        // Double.parseDouble is plain digits and cannot raise a NumberFormatException.
        if(!isNumeric(ewsBarCode)){
            error = "无效条码类型";
            return false;
        }
        // Each type maps to its own parser, which also checks that the length is 8, 13 or 18 and
        // that the format is allowed for that type.
        switch (BarCodeType0) {
            case 1:
                ReturnValue = ParsingBarCode1(BarCodeFormat0);
                break;
            case 2:
                ReturnValue = ParsingBarCode2(BarCodeFormat0);
                break;
            case 3:
                ReturnValue = ParsingBarCode3(BarCodeFormat0);
                break;
            case 4:
                ReturnValue = ParsingBarCode4(BarCodeFormat0);
                break;
            case 5:
                ReturnValue = ParsingBarCode5(BarCodeFormat0);
                break;
            case 6:
                ReturnValue = ParsingBarCode6(BarCodeFormat0);
                break;
            case 7:
                ReturnValue = ParsingBarCode7(BarCodeFormat0);
                break;
            case 8:
                ReturnValue = ParsingBarCode8(BarCodeFormat0);
                break;
            default:
                error = "无效条码类型";
                break;
        }

        return ReturnValue;
    }
}
