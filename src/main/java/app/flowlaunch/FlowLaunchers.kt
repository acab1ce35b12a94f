package app.flowlaunch

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object FlowLaunchers {
    /**
     * Collects [flow] in [scope] until the scope ends, in a coroutine named after [source] so the
     * work can be told apart (ArtistScreenController names the content it prefetches).
     */
    fun launchTracked(flow: Flow<*>, scope: CoroutineScope, source: Any): Job =
        scope.launch(CoroutineName(source.toString())) { flow.collect {} }
}
