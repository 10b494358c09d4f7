/*
 * Stand-in for AdMob's old-API reward.RewardItem: not the real service; the reward a watched
 * stand-in rewarded video earns (amount 1).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
