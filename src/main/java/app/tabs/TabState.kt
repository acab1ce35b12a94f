package app.tabs

import action.search.loader.EmitAdapter
import app.collapsingtoolbar.UpdateLastCollapsingToolbarStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The artist screen's last collapsing-toolbar state above its tabs, kept like the scroll and pager
 * states beside it: the toolbar reports through [updateSink] (an [EmitAdapter] of toolbar events,
 * mode 1) and [state] holds the last one in [scope]; null until one is reported.
 */
class TabState(scope: CoroutineScope) {
    var updateSink: EmitAdapter? = null

    val state: StateFlow<Any?> =
        callbackFlow<Any?> {
            updateSink = EmitAdapter(this, 1)
            awaitClose { updateSink = null }
        }.map { (it as UpdateLastCollapsingToolbarStateEvent).state }
            .stateIn(scope, SharingStarted.Eagerly, null)
}
