/*
 * Reacts to the full-screen ad closing by clearing the activity's ad reference and, unless a
 * reward was just earned, posting MoveResult(false, -1) to the view model.
 */
package app.coroutines;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.sudokuchamp.MainActivity;

import app.model.MoveResult;
import kotlin.jvm.internal.Intrinsics;

public final class AdContentCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public AdContentCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        // Cleared so that the dismissed ad is not shown again.
        mainActivity.rewardedAd = null;
        // adLoading is set by ActivityCallbacks.onUserEarnedReward; consuming it here resets the
        // flag for the next ad.
        if (mainActivity.adLoading) {
            mainActivity.adLoading = false;
        } else {
            mainActivity.getViewModel().moveResult.postValue(new MoveResult(false, -1));
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
