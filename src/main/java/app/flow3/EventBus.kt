package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope that shared state lives in (the DI makes one, `EventBus()`): what a holder
 * shares through it runs for the app's lifetime, not the holder's.
 */
class EventBus {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
