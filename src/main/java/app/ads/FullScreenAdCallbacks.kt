package app.ads

import com.google.android.gms.ads.FullScreenContentCallback
import dashboard.PresentationListener

/**
 * A full-screen ad's content callbacks handed on to the presentation's [listener] under its compiled
 * names: dismissed [PresentationListener.a] (the ad is done), failed to show [PresentationListener.b],
 * then, in the order they happen, shown [PresentationListener.c], impression [PresentationListener.d]
 * and clicked [PresentationListener.e].
 */
class FullScreenAdCallbacks(private val listener: PresentationListener) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = listener.a()

    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) = listener.b(error.toAdError())

    override fun onAdShowedFullScreenContent() = listener.c()

    override fun onAdImpression() = listener.d()

    override fun onAdClicked() = listener.e()
}

/** The ad network's error as the app's: its code's kind as `helpers/LazyFactory.mapAdErrorCode` maps it, its message and domain. */
fun com.google.android.gms.ads.AdError.toAdError(): AdError = AdError(
    when (code) {
        0 -> AdErrorCode.InternalError
        1 -> AdErrorCode.InvalidRequest
        2 -> AdErrorCode.NetworkError
        3 -> AdErrorCode.NoFill
        9 -> AdErrorCode.MediationNoFill
        else -> AdErrorCode.UnknownError
    },
    message,
    domain,
)
