/*
 * Single-method callback interface; implementers provide cleanActivity, taking no arguments.
 */
package com.selsalor.modulebase.callback;

public interface CrashCallback {
    void cleanActivity();
}
