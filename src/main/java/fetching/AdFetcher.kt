package fetching

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches an ad for a collector. Ads are a plain stand-in with no network here: a fetch finds no
 * ad and hands the collector null.
 */
class AdFetcher {
    suspend fun fetch(collector: FlowCollector<Any?>) = collector.emit(null)
}
