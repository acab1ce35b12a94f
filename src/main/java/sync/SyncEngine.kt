package sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed's synced content: [state] holds the last content a load brought (null until one
 * succeeds) and [flow] is the same value as a stream.
 */
class SyncEngine {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    val flow: Flow<Any?>
        get() = state
}
