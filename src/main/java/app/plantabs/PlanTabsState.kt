package app.plantabs

import action.search.loader.EmitAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pager.PagerPersistableState
import pager.UpdateLastPagerStateEvent

/**
 * The paywall's plan pager position, kept in [scope] as the feed's scroll state is
 * (`app.feed.preview.ItemStateHolder`): while the state is followed, [sink] hands the pager's
 * [UpdateLastPagerStateEvent]s to it, and [state] is the last pager position (null until the pager
 * reports one).
 */
class PlanTabsState(scope: CoroutineScope) {
    var sink: EmitAdapter? = null

    val state: StateFlow<PagerPersistableState?> = callbackFlow<Any?> {
        sink = EmitAdapter(this, 2)
        awaitClose { sink = null }
    }.map { (it as UpdateLastPagerStateEvent).state }
        .stateIn(scope, SharingStarted.Eagerly, null)
}
