/*
 * Stand-in for AdMob's LoadAdError: not the real service; the error a failed load reports. The
 * stand-in ads always load, so only a caller builds one.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
