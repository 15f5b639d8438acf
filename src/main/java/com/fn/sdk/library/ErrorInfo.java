/*
 * Pairs an error code with a message; the fields are public, so the getters only mirror them.
 */
package com.fn.sdk.library;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
