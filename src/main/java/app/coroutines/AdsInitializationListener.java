/*
 * Once the Mobile Ads SDK finishes initializing, sets ad audio to 0.3 of the app's volume; the
 * reported status is checked for null and otherwise ignored.
 */
package app.coroutines;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        MobileAds.setAppVolume(0.3f);
    }
}
