package app.feed

import action.search.loader.LambdaDispatcher
import androidx.compose.runtime.snapshotFlow
import app.playback.Provider1
import androidx.compose.runtime.State
import app.scroll.ScrollPosition
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

suspend fun PageCollector(source: State<*>, collector: (Any?) -> Any?) {
    // The state's scroll positions are passed to collector by a Provider1 of kind 1, each first
    // run through a FeedStateCoroutine.
    snapshotFlow(LambdaDispatcher(source, 17)).distinctUntilChanged().onEach(
        FeedStateCoroutine(2, null) as suspend (Any?) -> Unit
    ).collect(
        Provider1(1, collector)
    )
}
