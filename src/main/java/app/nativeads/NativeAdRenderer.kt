package app.nativeads

import ads.inline.AdContentState
import ads.inline.NativeAdBinder
import ads.inline.ViewHost
import android.content.Context
import ads.inline.AdThemeSource
import app.nativead.NativeAdView2
import app.registry.ActivityRegistry
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import loaded.LoadedNativeAd
import nativeads.AdImage

/**
 * Renders a native ad loaded from the ads SDK (ProductState descriptors) into the config's root
 * layout.
 */
class NativeAdRenderer(
    adModel: AdConfig,
    adRegistry: ActivityRegistry,
    ioDispatcher: CoroutineScope,
    sessionState: AdThemeSource,
) : NativeAdBinder(adModel, adRegistry, ioDispatcher, sessionState) {

    override fun bindNativeAd(nativeAd: NativeAd?) {
        // Without an ad from the SDK there is nothing to show.
        adState = nativeAd?.let { SdkNativeAd(it) }
    }

    override fun createAdView(context: Context): ViewHost = NativeAdView2(adConfig.inflateView(context))
}

/** A native ad as the ads SDK delivered it. */
private class SdkNativeAd(private val nativeAd: NativeAd) : LoadedNativeAd {
    private var view: ViewHost? = null

    override val images: List<Any?>? = nativeAd.images

    override val contentState: AdContentState
        get() = AdContentState(
            nativeAd.headline,
            nativeAd.callToAction,
            nativeAd.images?.let { ArrayList(it) },
            nativeAd.body,
            null,
            nativeAd.starRating,
            nativeAd.store,
            nativeAd.price,
            nativeAd.advertiser,
            false,
            !nativeAd.images.isNullOrEmpty(),
        )

    /** The first image of the ad, shown in its media view. */
    override val footertImageState: AdImage?
        get() = nativeAd.images?.firstOrNull()?.let { AdImage(it) }

    override fun clear() {
        view = null
        nativeAd.destroy()
    }

    override fun setCallback(view: ViewHost) {
        this.view = view
    }
}
