package app.playback

import kotlinx.coroutines.flow.FlowCollector

/**
 * The last step of the feed's page collectors (`app.feed.PageCollector`, kind 1: each new scroll
 * position; `app.feed.PageFlowCollector`, kind 2: each `true`): the value handed to [collector].
 */
class Provider1(val kind: Int, val collector: (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector(value)
    }
}
