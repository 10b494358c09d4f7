/*
 * Stand-in for AdMob's RewardedAdLoadCallback: not the real service; told when a stand-in rewarded
 * ad has loaded (always, at once). Each method does nothing unless overridden.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
