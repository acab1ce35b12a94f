package app.interstitial

import android.app.Activity
import app.ads.FullScreenAdCallbacks
import app.ads.toAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dashboard.PresentationListener
import settings.Settings

/**
 * Loads an interstitial under the full-screen ad unit [unitId] and shows it over the activity; the
 * shown ad's events, or the failure to load one, go to the presentation's [PresentationListener].
 */
class InterstitialAdLoader(private val unitId: Settings) {
    fun load(activity: Activity, callbacks: PresentationListener) {
        InterstitialAd.load(activity, unitId.id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.setFullScreenContentCallback(FullScreenAdCallbacks(callbacks))
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callbacks.b(error.toAdError())
        })
    }
}
