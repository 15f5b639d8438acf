package com.selsalor.app.widget;

/**
 * 金额输入过滤：数字和一个小数点，小数位数由 setDigits 定（默认 2 位）；规则同新版的 MoneyValueFilter
 */
public class MoneyValueFilter extends com.lanrobex.app.view.MoneyValueFilter {
}
