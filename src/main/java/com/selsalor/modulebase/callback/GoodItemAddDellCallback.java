/*
 * Single-method callback that reports a boolean flag through changeGood.
 */
package com.selsalor.modulebase.callback;

public interface GoodItemAddDellCallback {
    void changeGood(boolean b);
}
