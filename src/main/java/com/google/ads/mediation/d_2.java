package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.sudokuchamp.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main activity's interstitial callback: once the ad is closed it is dropped and the
 * caller's action runs.
 */
public final class d_2 extends FullScreenContentCallback {
    public final MainActivity activity;
    public final Function0<Unit> onDismissed;

    public d_2(MainActivity activity, Function0<Unit> onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        onDismissed.invoke();
    }
}
