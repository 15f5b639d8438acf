package com.yd.config.exception;

/**
 * Why an ad could not be shown: a code (0 when none is given) and a message.
 */
public class YdError {
    public final int code;
    public final String msg;

    public YdError(String msg) {
        this(0, msg);
    }

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "YdError{" + code + ", " + msg + '}';
    }
}
