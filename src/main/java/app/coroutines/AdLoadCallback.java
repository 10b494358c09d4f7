/*
 * Receives the outcome of an interstitial ad load and records it on the main activity. A failure
 * clears the stored ad, and a success stores the ad along with the time it loaded.
 */
package app.coroutines;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.sudokuchamp.MainActivity;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // Clearing the field means no stale ad stays on the activity after a failed load.
        this.activity.interstitialAd = null;
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d("GamePlayFragment.TAG", "onCreate Ad was loaded In.");
        MainActivity mainActivity = this.activity;
        // On success the resumed flag is reset and lastAdTimestamp is set to the current
        // wall-clock time in epoch milliseconds.
        mainActivity.resumed = false;
        mainActivity.interstitialAd = interstitialAd;
        mainActivity.lastAdTimestamp = new Date().getTime();
    }
}
