package dashboard

import android.app.Activity
import app.appopen.AppOpenAdLoader
import app.interstitial.InterstitialAdLoader
import app.settings7.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The ad presentation: the two listeners whose ads it presents get their events through
 * [primaryCallbacks] and [secondaryCallbacks] (ActionRunner kinds 0 and 1), and [mode] says who
 * presents now. A failed primary ad is handled internally when an [internalPresenter] is set: it
 * presents in its place to the same listener. The DI makes it over its two loaders: the interstitial is the
 * primary ad, the app-open ad (asked for as the main window starts) the secondary; [StateLogger] logs
 * each mode on [scope].
 */
class PresentationManager(
    private val interstitialAdLoader: InterstitialAdLoader,
    private val appOpenAdLoader: AppOpenAdLoader,
    scope: CoroutineScope,
) {
    @JvmField
    var primaryListener: PresentationListener? = null

    @JvmField
    var secondaryListener: PresentationListener? = null

    @JvmField
    val mode = MutableStateFlow(PresentationMode.NotSet)

    /** What presents in place of a failed primary ad; none, the failure goes to the listener. */
    var internalPresenter: ((PresentationListener) -> Unit)? = null

    val primaryCallbacks = ActionRunner(this, 0)

    val secondaryCallbacks = ActionRunner(this, 1)

    init {
        scope.launch { mode.collect(StateLogger.INSTANCE) }
    }

    /** Asks for an interstitial over [activity]; its events, or its failure, reach [primaryListener]. */
    fun showInterstitialAd(activity: Activity) = interstitialAdLoader.load(activity, primaryCallbacks)

    /** Asks for an app-open ad over [activity]; its events, or its failure, reach [secondaryListener]. */
    fun showAppOpenAd(activity: Activity) = appOpenAdLoader.load(activity, secondaryCallbacks)

    fun shouldHandleInternally(): Boolean = internalPresenter != null

    fun handleInternally(listener: PresentationListener) {
        internalPresenter?.invoke(listener)
    }

    companion object {
        @JvmField
        val LOG = Logger(6, "[PresentationManager]", false)
    }
}
