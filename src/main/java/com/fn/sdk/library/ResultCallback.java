/*
 * Implementers must provide onError; onResult defaults to an empty body, so overriding it is
 * optional.
 */
package com.fn.sdk.library;

public interface ResultCallback {
    default void onResult(int rs, String msg) {
    }

    void onError(int rs, String msg);
}
