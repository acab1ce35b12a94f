/*
 * Adapts an AdConfig to LoadedNativeAd without exposing content. Each contentState read builds a
 * new state of nulls and two false flags, the footer image and images are null, and clear does
 * nothing.
 */
package app.nativead

import ads.inline.AdContentState
import ads.inline.ViewHost
import nativeads.AdImage as AdFooterState
import loaded.LoadedNativeAd
import config.AdConfig

internal class AdConfigAdapter constructor(
    private val adConfig: AdConfig,
) : LoadedNativeAd {

    val adItems: List<kotlin.Any>? = null

    override val contentState: AdContentState
        get() = AdContentState(null, null, null, null, null, null, null, null, null, false, false)
    override val footertImageState: AdFooterState? get() = null

    override fun clear() {

    }

    override fun setCallback(view: ViewHost) {
        // Clears click listeners on the host view and, when present, on the source view.
        view.hostView.setOnClickListener(null)
        view.sourceView?.setOnClickListener(null)
    }

    override val images: List<kotlin.Any?>? get() = adItems


}
