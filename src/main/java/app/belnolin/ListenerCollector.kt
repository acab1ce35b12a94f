/*
 * Adds a FlowListener over this producer to owner's listeners and removes it once the channel
 * closes.
 */
package app.belnolin

import app.config.ConfigValueReader
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun <T> ProducerScope<T>.ListenerCollector(owner: ConfigValueReader) {
    val listener = FlowListener(this)
    owner.listeners.add(listener)
    awaitClose { owner.listeners.remove(listener) }
}
