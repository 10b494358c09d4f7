/*
 * Stand-in for AdMob's FullScreenContentCallback: not the real service; the events a stand-in
 * interstitial or rewarded ad reports while it shows. Each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
