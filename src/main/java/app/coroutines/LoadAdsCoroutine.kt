package app.coroutines

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import java.util.Date

/**
 * Loads the ad [mode] asks for (1 the interstitial, 2 the rewarded ad), unless one is loaded or
 * consent does not let ads be requested.
 */
fun MainActivity.requestAd(mode: Int) {
    if (consentInformation?.canRequestAds() != true) return
    if (mode == 1 && interstitialAd == null) {
        lastAdRequestTimestamp = Date().time
        val callback = AdLoadCallback(this)
        interstitialLoadCallback = callback
        InterstitialAd.load(this, getString(R.string.admob_interstitial_adunit), AdRequest.Builder().build(), callback)
    } else if (mode == 2 && rewardedAd == null) {
        lastAdRequestTimestamp = Date().time
        val callback = AppRewardedAdCallback(this)
        rewardedAdCallback = callback
        RewardedAd.load(this, getString(R.string.admob_video_adunit), AdRequest.Builder().build(), callback)
    }
}

/** Loads the rewarded ad the hints offer, as MainActivity runs it when it is created. */
class LoadAdsCoroutine(val activity: MainActivity) {
    suspend operator fun invoke() = activity.requestAd(2)
}
