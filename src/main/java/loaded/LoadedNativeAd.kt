package loaded

import ads.inline.AdContentState
import ads.inline.ViewHost
import nativeads.AdImage

/**
 * A loaded ad held by a NativeAdBinder (adState) until its handle is destroyed: its texts, its
 * images, and the view it is registered with.
 */
interface LoadedNativeAd {
    /** The ad's texts and flags, read when it is bound to a view. */
    val contentState: AdContentState

    /** The ad's main image, or null when it has none. */
    val footertImageState: AdImage?

    val images: List<Any?>?

    /** Releases the ad; it is not shown again. */
    fun clear()

    /** Registers [view] as the view showing this ad (its clicks and impressions). */
    fun setCallback(view: ViewHost)
}
