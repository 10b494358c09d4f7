/*
 * Stand-in for AdMob's OnUserEarnedRewardListener: not the real service; told when a stand-in
 * rewarded ad has been watched.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
