/*
 * Stand-in for AdMob's InterstitialAdLoadCallback: not the real service; told when a stand-in
 * interstitial has loaded (always, at once). Each method does nothing unless overridden.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
