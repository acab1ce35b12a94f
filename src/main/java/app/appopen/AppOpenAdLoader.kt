package app.appopen

import ads.AppOpenAdUnitId
import android.app.Activity
import app.ads.FullScreenAdCallbacks
import app.ads.toAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dashboard.PresentationListener

/**
 * Loads an app-open ad under [unitId] and shows it over the activity; the shown ad's events, or the
 * failure to load one, go to the presentation's [PresentationListener].
 */
class AppOpenAdLoader(private val unitId: AppOpenAdUnitId) {
    fun load(activity: Activity, callbacks: PresentationListener) {
        AppOpenAd.load(activity, unitId.id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setFullScreenContentCallback(FullScreenAdCallbacks(callbacks))
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callbacks.b(error.toAdError())
        })
    }
}
