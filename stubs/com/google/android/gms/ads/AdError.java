/*
 * Stand-in for AdMob's AdError: not the real service; an error's code, message and domain. The
 * stand-in ads never fail, so only a caller builds one.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError " + code + " (" + domain + "): " + message;
    }
}
