/*
 * Supplies an ad session on request by taking the current session from the settings provider,
 * wrapping its id in a ProductState and handing that to the factory's createSession.
 */
package app.ads.inline

import app.ads.inline2.AdSession as AdItem
import app.ads.inline2.AdItemFactory
import app.nativeads.ProductState
import app.placement.AdPlacement
import app.providers.ServiceProvider
import app.ads.inline.AdFetcher as InlineAdHost

class AdLoader(
    host: InlineAdHost,
    private val adFetcher: AdItemFactory,
    private val settingsProvider: ServiceProvider
) : ImageProvider {

    override fun provideImage(someContext: Int): AdItem? {
        // getSession must return a non-null session here, otherwise the !! throws
        // NullPointerException before any ad is created.
        val sessionState = settingsProvider.getSession()!!
        val contextString = AdPlacement.FEED_ADMOB_AD
        val descriptor = ProductState(sessionState.id)
        val adItem = adFetcher.createSession(descriptor)
        return adItem
    }
}
