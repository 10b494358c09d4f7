/*
 * Receives the result of a rewarded-ad load for MainActivity. On failure it logs the error and
 * clears activity.rewardedAd. On success it stores the ad, posts MoveResult(true, -1) to the view
 * model's revealAd, and records the load time in epoch milliseconds in lastAdTimestamp.
 */
package app.coroutines;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selrabex.sudokuchamp.MainActivity;
import app.model.MoveResult;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppRewardedAdCallback extends RewardedAdLoadCallback {
    public final MainActivity activity;

    public AppRewardedAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("PlayActivity.TAG", adError.toString());
        // lastAdTimestamp is left unchanged on failure; only the ad reference is dropped.
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");

        Log.d("PlayActivity.TAG", "Ad was loaded.");
        activity.rewardedAd = rewardedAd;
        activity.getViewModel().revealAd.postValue(new MoveResult(true, -1));
        activity.lastAdTimestamp = new Date().getTime();
    }
}
