package app.pager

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
 * The artist screen's last pager state, as `app.feed.preview.ItemStateHolder` keeps the last scroll
 * state: the screen's pager reports through [updateSink] (an [EmitAdapter] of pager events, mode 2)
 * and [state] holds the last one in [scope]; null until one is reported.
 */
class PagerState(scope: CoroutineScope) {
    var updateSink: EmitAdapter? = null

    val state: StateFlow<PagerPersistableState?> =
        callbackFlow<Any?> {
            updateSink = EmitAdapter(this, 2)
            awaitClose { updateSink = null }
        }.map { (it as UpdateLastPagerStateEvent).state }
            .stateIn(scope, SharingStarted.Eagerly, null)
}
