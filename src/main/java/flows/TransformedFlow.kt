package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.home.onboarding.HomeFilter
import app.home.onboarding.SuggestedTabs
import app.home.tabs.TabType

/**
 * A flow over [source] whose transform [kind] picks: 8 passes each value on once until it
 * changes (a repeated page URL is not fetched again); 13 turns each list of home filters into the
 * key of its selected filter (null when none is); 14 turns each such key into its tab (liked,
 * purchased, anything else the suggested tab).
 */
class TransformedFlow<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            8 -> source.distinctUntilChanged().collect(collector)
            13 -> source.collect { filters ->
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit((filters as List<HomeFilter>).firstOrNull { it.selected }?.key)
            }
            14 -> source.collect { key ->
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(
                    when (key as String?) {
                        SuggestedTabs.LIKED_KEY -> TabType.Liked
                        SuggestedTabs.PURCHASED_KEY -> TabType.Purchased
                        else -> TabType.Suggested
                    }
                )
            }
            else -> throw IllegalArgumentException("Unknown TransformedFlow kind: $kind")
        }
    }
}
