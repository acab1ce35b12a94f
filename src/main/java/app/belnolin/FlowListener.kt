package app.belnolin

import kotlinx.coroutines.channels.ProducerScope

/**
 * Feeds the values it is told of into [producer]'s flow. A value that arrives after the flow was
 * closed, or that the buffer can't take at once, is dropped rather than blocking the caller.
 */
class FlowListener<T>(private val producer: ProducerScope<T>) {
    fun onValue(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        producer.trySend(value as T)
    }
}
