package sync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed's synced content: [state] holds the last content a load brought, null until one
 * succeeds.
 */
class SyncEngine {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The session's cached endpoints as JSON, blank until some are saved. */
    @JvmField val flow: MutableStateFlow<String> = MutableStateFlow("")
}
