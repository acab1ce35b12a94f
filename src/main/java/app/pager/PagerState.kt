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
 * A screen's last reported UI state, as `app.feed.preview.ItemStateHolder` keeps the last scroll
 * state: the screen reports through [updateSink] (an [EmitAdapter] of its events, in [mode]) and
 * [state] holds what [read] takes from the last one in [scope]; null until one is reported.
 */
open class LastReportedState<T>(scope: CoroutineScope, mode: Int, read: (Any?) -> T) {
    var updateSink: EmitAdapter? = null

    val state: StateFlow<T?> =
        callbackFlow<Any?> {
            updateSink = EmitAdapter(this, mode)
            awaitClose { updateSink = null }
        }.map { read(it) }
            .stateIn(scope, SharingStarted.Eagerly, null)
}

/** The artist screen's last pager state: its pager reports pager events (mode 2). */
class PagerState(scope: CoroutineScope) :
    LastReportedState<PagerPersistableState>(scope, 2, { (it as UpdateLastPagerStateEvent).state })
