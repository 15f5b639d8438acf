package com.fn.sdk.library;

/**
 * The code and message that a manager posts to its handler for the listener's onError.
 */
public class ErrorInfo2 extends ErrorInfo {
    public ErrorInfo2(int code, String message) {
        super(code, message);
    }
}
