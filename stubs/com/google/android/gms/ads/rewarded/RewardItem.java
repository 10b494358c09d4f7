/*
 * Stand-in for AdMob's rewarded.RewardItem: not the real service; the reward a watched stand-in
 * rewarded ad earns (amount 1).
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
