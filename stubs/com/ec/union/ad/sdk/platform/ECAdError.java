/*
 * Stand-in for the host ad SDK's error type (the real SDK is not served).
 */
package com.ec.union.ad.sdk.platform;

public class ECAdError {
    private final int code;
    private final String msg;

    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ECAdError(String msg) {
        this(-1, msg);
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + code + ", msg=" + msg + "}";
    }
}
