/*
 * Stand-in for AdMob's AdListener (the old interstitial API): not the real service; the events the
 * stand-in InterstitialAd reports. Each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
