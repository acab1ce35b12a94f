package app.nativeads

import ads.inline.InlineAdHandle
import ads.inline.InlineAdUnitId
import ads.inline.NativeAdBinder
import ads.inline.UiState
import android.content.Context
import app.ads.inline.InlineAdFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An inline ad loaded from the ads SDK as a native ad, from the ad unit the config's format names
 * (an InlineAdUnitId). Loaded, it is bound to its renderer; failed, the handle falls back.
 */
class NativeAdLoader(
    context: Context,
    factory: InlineAdFactory,
    adConfig: AdConfig,
    renderer: NativeAdBinder,
    mainScope: CoroutineScope,
    ioScope: CoroutineScope,
) : InlineAdHandle(context, factory, adConfig, renderer, mainScope, ioScope) {

    override fun loadAd() {
        val unitId = (adConfig.format as InlineAdUnitId).id
        val listener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                setState(UiState.AD_STATE_ERROR)
            }
        }
        adSession.adListener = listener
        val loader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd ->
                adSession.update(nativeAd)
                setState(UiState.AD_STATE_LOADED)
            }
            .withAdListener(listener)
            .build()
        // The SDK is asked on the main thread; destroying the handle cancels a request not yet made.
        adSession.loadJob = mainScope.launch { loader.loadAd(AdRequest.Builder().build()) }
    }
}
