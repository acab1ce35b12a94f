/*
 * Returns an AdItem for a BannerAdDescriptor only when the consent information allows ad requests
 * and the inline factory chain finds an ad. Every other case yields null.
 */
package app.ads.inline2

import ads.inline.AdDescriptor
import ads.inline.AdLoader
import ads.inline2.InlineAdFactoryChain
import app.nativeads.ProductState as BannerAdDescriptor
import app.errors.PrivacyMessagingSetup as ConsentInformation
import kotlinx.coroutines.CoroutineScope as E_2
import app.provider.LazyProvider as a_2
import app.ads.inline2.AdSession as AdItem
import stats.InlineAdStats

/**
 * This [AdItemFactory] gates any access to ad-loading calls depending on the consent status.
 */
class ConsentGatedAdFactory(
    private val consentInformation: ConsentInformation,
    private val adLoader: AdLoader,
    private val inlineFactories: InlineAdFactoryChain,
    private val lazyInlineAdStats: a_2,
    private val autoDisposeCoroutineScope: E_2
) : AdItemFactory() {
    override fun createSession(adDescriptor: AdDescriptor): AdItem? {

        // This check comes first, so when ad requests are not allowed neither the factory chain
        // nor the request counter is touched.
        if (!consentInformation.lazyHelper.value.canRequestAds()) {

            return null
        }

        // The counter rises only when findAd returns an ad. The cast throws ClassCastException if
        // lazyInlineAdStats yields anything other than an InlineAdStats.
        return when (adDescriptor) {
            is BannerAdDescriptor ->
                inlineFactories.findAd(adDescriptor)?.let { inlineAd ->
                    (lazyInlineAdStats.get() as InlineAdStats).incrementAdRequests()

                    AdItem(
                        inlineAd,
                        adLoader,
                        autoDisposeCoroutineScope
                    )
                }
            else -> null
        }
    }
}
