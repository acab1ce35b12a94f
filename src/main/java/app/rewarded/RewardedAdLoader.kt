package app.rewarded

import android.app.Activity
import app.ads.FullScreenAdCallbacks
import app.ads.toAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dashboard.PresentationListener
import settings.Settings

/**
 * Loads a rewarded ad under the full-screen ad unit [unitId] and shows it over the activity; the shown
 * ad's events, or the failure to load one, go to the presentation's [PresentationListener]. The earned
 * reward is read by no one: the requester counts the ad as watched as it asks for it.
 */
class RewardedAdLoader(private val unitId: Settings) {
    fun load(activity: Activity, callbacks: PresentationListener) {
        RewardedAd.load(activity, unitId.id, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                ad.setFullScreenContentCallback(FullScreenAdCallbacks(callbacks))
                ad.show(activity) {}
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callbacks.b(error.toAdError())
        })
    }
}
