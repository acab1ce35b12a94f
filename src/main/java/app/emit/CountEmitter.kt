/*
 * Returns a suspending block that emits the host's count into its events.
 */
package app.emit

import kotlinx.coroutines.CoroutineScope

class CountEmitter {
    fun count(host: UriImageLoader): suspend CoroutineScope.() -> Unit = {
        host.events.emit(host.count)
    }
}
