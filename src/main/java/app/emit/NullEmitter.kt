/*
 * Returns a suspending block that emits null into the host's events.
 */
package app.emit

import kotlinx.coroutines.CoroutineScope

class NullEmitter {
    fun emitNull(host: UriImageLoader): suspend CoroutineScope.() -> Unit = {
        host.events.emit(null)
    }
}
