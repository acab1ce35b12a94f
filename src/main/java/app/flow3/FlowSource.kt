package app.flow3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Where background work runs: the app's long-lived sync scope and the dispatcher for blocking IO
 * ([io]), which downloads use.
 */
class FlowSource(val syncScope: CoroutineScope, ioDispatcher: CoroutineDispatcher) {
    val io: CoroutineDispatcher = ioDispatcher
}
