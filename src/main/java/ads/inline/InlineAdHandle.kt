package ads.inline

import com.telmeto.R
import action.ads.widget.shimmer.ShimmerFrameLayout
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import config.AdConfig
import app.ads.inline.InlineAdFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ref.WeakHolder
import shimmer.ShimmerBuilder
import sizing.AdSize
import java.util.WeakHashMap

/**
 * An inline ad, which can be loaded, shown, and destroyed.
 *
 * It also exposes the [stateFlow] object, which reports when a layout was attached to a container.
 *
 * @param mainScope A coroutine scope for the main thread.
 * @param ioScope A coroutine scope for loading and populating the ad.
 */
public abstract class InlineAdHandle internal constructor(
    public val context: Context,
    public val handleFactory: InlineAdFactory,
    public val adConfig: AdConfig,
    @JvmField public val adSession: NativeAdBinder,
    internal val mainScope: CoroutineScope,
    protected val ioScope: CoroutineScope
) {
    // replaces this handle once loading failed and a fallback config is present
    private var fallbackHandle: InlineAdHandle? = null
    /**
     * Starts as EmptySlotState and only ever changes to AttachedSlotState, once a layout is put
     * into a container.
     */
    public val stateFlow: MutableStateFlow<Any> = MutableStateFlow(EmptySlotState)
    internal var state = UiState.AD_STATE_UNINITIALIZED
    public var adViewRef: WeakHolder<HostContainer>? = null

    init {
        // Runs during construction, so the main-thread check in setState decides whether the
        // initial state is applied right away or later through mainScope.
        setState(state)
    }

    /**
     * Load the ad contents.
     */
    public abstract fun loadAd()

    /** The view containers for which [showAd] was called before the ad was loaded. */
    private val pendingViews = WeakHashMap<HostContainer, Any>()

    /**
     * Render ad contents in the [container] view.
     *
     * If [populateHost] is true, the contents are populated once the ad is loaded.
     * If [transferOwnership] is true, the placeholder layout is attached to the container while the ad is not
     * loaded yet.
     */
    public fun showAd(container: HostContainer, populateHost: Boolean, transferOwnership: Boolean) {
        checkMainThread()
        check(state != UiState.AD_STATE_DESTROYED) {
            "attempted to call a method on destroyed AdHandle"
        }
        // Copied into a local so the null check and the call below read the same reference.
        val fallbackHandle = fallbackHandle
        if (fallbackHandle != null) {
            // Once a fallback exists, this handle no longer renders anything itself; the
            // placeholder is always attached to the container, whatever transferOwnership was.
            fallbackHandle.showAd(container, populateHost, true)
            return
        }
        val host = adConfig.host
        // A container keeps the host that last used it, so switching hosts resets its styling and
        // recycles the previous host before it is claimed.
        if (host != container.owner) {
            // the container belongs to another host, reset it for this one
            container.background = null
            container.foreground = null
            if (container.layoutParams == null) {
                // Containers without layout params get full width and wrap-content height, the
                // same sizing forced on existing params below.
                container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                val lp: ViewGroup.LayoutParams = container.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            container.host?.let { host.recycle(it) }
            container.owner = host
        }
        when (state) {
            UiState.AD_STATE_UNINITIALIZED -> {
                if (transferOwnership) {
                    attachLayout(container)
                }
                if (populateHost) {
                    // Containers are held in a WeakHashMap, so a container that is dropped before
                    // loading finishes is never populated.
                    pendingViews[container] = PLACEHOLDER
                }
                // requestLoad moves the state to loading, so a second showAd call lands in the
                // loading branch and does not start another load.
                requestLoad()
            }

            UiState.AD_STATE_LOADING -> {
                // waiting for load to complete
                if (transferOwnership) {
                    attachLayout(container)
                }
                if (populateHost) {
                    pendingViews[container] = PLACEHOLDER
                }
            }

            UiState.AD_STATE_LOADED -> {
                if (populateHost) {
                    // Population runs on ioScope; attachLayout is not called on this path.
                    ioScope.launch { populateAndShow(container) }
                } else {
                    attachLayout(container)
                }
            }

            else -> attachLayout(container)
        }
    }

    private fun attachLayout(container: HostContainer) {
        val host = adConfig
        // Throws if the container already has a host, for example after a showAd that went through
        // population.
        check(container.host == null) { "forbidden to call this method after a call to showAd" }
        // An existing view is reused, so repeated calls do not inflate or add a second
        // placeholder, but the state flow is still set.
        if (container.view == null) {
            // try to inflate the layout
            var actualView: View =
                LayoutInflater.from(container.context).inflate(R.layout.inline_ad_placeholder, container, false)

            // find and attach a click listener on the CTA button
            actualView.findViewById<View>(R.id.ad_call_to_action)?.setOnClickListener(host.callToActionClickListener)

            val builder = ShimmerBuilder()
            val shimmerState = builder.shimmer
            shimmerState.highlightColor = container.resources.getColor(R.color.ad_gray, null)
            // only the RGB part of the base color is replaced, its alpha stays
            shimmerState.baseColor = container.resources.getColor(R.color.ad_blue_100, null) and 0xffffff or
                (shimmerState.baseColor and 0xffffff.inv())
            val temp = builder.setDuration(1000L).build()

            // If the inflated layout already contains a shimmer frame, it is used in place and no
            // wrapper is added.
            var frame: ShimmerFrameLayout? = actualView.findViewById(R.id.av_shimmer)

            // wrap the view in a shimmer layout unless the layout provides one
            if (frame == null) {
                val context: Context = container.context
                frame = ShimmerFrameLayout(context)
                frame.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                frame.addView(actualView)
                actualView = frame
            }

            frame.setShimmer(temp)

            actualView.setOnClickListener(host.clickListener)

            container.view = actualView
            container.addView(actualView)
        }
        stateFlow.value = AttachedSlotState
    }

    public val adSize: AdSize = AdSize.DEFAULT

    /** Destroy the ad view, any references, and set the state to destroyed. */
    public fun destroy() {
        checkMainThread()
        check(state != UiState.AD_STATE_DESTROYED) {
            "attempted to call a method on destroyed AdHandle"
        }
        // The fallback is torn down first, since it owns the containers that were handed over to
        // it.
        fallbackHandle?.destroy()
        adSession.adState?.clear()
        adSession.adState = null
        adSession.loadJob?.cancel(null)
        adSession.loadJob = null
        adSession.adData = null
        adSession.adListener = null
        // Uses the application context because that is the context the config listener is
        // unregistered from.
        context.applicationContext.unregisterComponentCallbacks(adSession.configListener)
        adViewRef?.let { ref ->
            val container = ref.reference.get()
            if (container != null) {
                container.destroyed = true
                container.host?.destroy()
                container.host = null
            }
        }
        adViewRef = null
        // This is the last transition; setState ignores any further updates once the state is
        // destroyed, including updates already queued from load coroutines.
        setState(UiState.AD_STATE_DESTROYED)
    }

    /**
     * Update the state for the ad.
     *
     * Can be called on any thread.
     * */
    protected fun setState(newState: UiState) {
        // Captured as a lambda so that the same transition can run inline on the main thread or be
        // posted to mainScope.
        val update = {
            if (state == UiState.AD_STATE_DESTROYED) {
                // do nothing, ignore transition updates
            } else {
                state = newState
                if (newState == UiState.AD_STATE_ERROR) {
                    // fallback on error:
                    // create a fallback inline ad from the config and show it in the pending containers
                    adConfig.fallback?.let { fallbackConfig ->
                        val fallbackHandle =
                            handleFactory.createAd(fallbackConfig)
                        // The fallback starts loading before it takes over the pending containers.
                        // Those containers are never cleared from this handle's map.
                        fallbackHandle.requestLoad()
                        for (container in pendingViews.keys) {
                            fallbackHandle.showAd(container, true, true)
                        }
                        this.fallbackHandle = fallbackHandle
                    }
                } else {
                    // If the state becomes loaded while adState is still null, the pending
                    // containers stay queued and are not populated.
                    if (newState == UiState.AD_STATE_LOADED) {
                        // populate the pending containers only once the ad is available
                        if (adSession.adState != null) {
                            for (container in pendingViews.keys) {
                                // The state is already loaded at this point, so each container
                                // goes to the loaded branch of showAd and is populated on ioScope.
                                showAd(container, true, true)
                            }
                            pendingViews.clear()
                        }
                    }
                }
            }
        }
        // state changes always run on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            update()
        } else {
            mainScope.launch { update() }
        }
    }


    /**
     * Kick off a load of the ad, if it has yet to be loaded.
     *
     * Main thread.
     */
    public fun requestLoad() {
        checkMainThread()
        check(state != UiState.AD_STATE_DESTROYED) {
            "attempted to call a method on destroyed AdHandle"
        }
        if (state == UiState.AD_STATE_UNINITIALIZED) {
            setState(UiState.AD_STATE_LOADING)
            // The state is set to loading before the coroutine starts, so a state change reported
            // by loadAd cannot be overwritten by this one.
            ioScope.launch { loadAd() }
        }
    }

    internal fun checkMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "this method can be called only on the main thread" }
    }

    public companion object {
        /**
         * A marker value only; pendingViews is used as a weak set of containers.
         */
        private val PLACEHOLDER: Any = Any()
    }
}
