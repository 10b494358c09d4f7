package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.sudokuchamp.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main activity's interstitial callback: once the ad is closed it is dropped and the
 * caller's action runs.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final Function0<Unit> onDismissed;

    public InterstitialDismissCallback(MainActivity activity, Function0<Unit> onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        onDismissed.invoke();
    }
}
