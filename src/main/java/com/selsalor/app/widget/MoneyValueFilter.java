package com.selsalor.app.widget;

/**
 * The money input filter under the name the settings screens import; it is the new app's
 * com.lanrobex.app.view.MoneyValueFilter (digits, one point, setDigits(n) decimals).
 */
public class MoneyValueFilter extends com.lanrobex.app.view.MoneyValueFilter {
}
