package app.collect

import kotlin.coroutines.Continuation

/**
 * The combine transform of `app.feed.state.FeedViewModel` (kind 3): the feed's state as the latest
 * artist count with the latest analytics user id, the two values its class comment says it joins.
 * No other kind is called.
 */
class FeedCollector(private val owner: Any?, private val continuation: Continuation<*>?, private val kind: Int) :
    (Any?, Any?, Continuation<Any?>) -> Any? {
    override fun invoke(count: Any?, events: Any?, continuation: Continuation<Any?>): Any? = when (kind) {
        3 -> Pair(count, events)
        else -> throw IllegalStateException("FeedCollector kind $kind")
    }
}
