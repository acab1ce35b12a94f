package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope that shared state lives in (the DI makes one, `EventBus()`): what a holder
 * shares through it runs for the app's lifetime, not the holder's.
 */
class EventBus(
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    /** Every scope the bus runs in, [scope] first: the four `SingleDefinitions2` kind 1 hands in. */
    @JvmField
    val scopes: List<CoroutineScope> = listOf(scope),
) {
    constructor(first: CoroutineScope, second: CoroutineScope, third: CoroutineScope, fourth: CoroutineScope) :
        this(first, listOf(first, second, third, fourth))
}
