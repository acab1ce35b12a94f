/*
 * Asks each configured factory in list order for an ad matching the descriptor and returns the
 * first non-null result, or null when none match.
 */
package ads.inline2

import ads.inline.AdDescriptor
import config.AdConfig as AdResult
import app.ads.inline2.AdFactory

/** Chains multiple ad factories so the first match wins. */
class InlineAdFactoryChain(config: InlineAdConfigFactories) : AdFactory {
    private val factories: List<AdFactory> = config.factories
    override fun findAd(adDescriptor: AdDescriptor): AdResult? {
        for (factory in factories) {
            factory.findAd(adDescriptor)?.let { return it }
        }
        return null
    }
}
