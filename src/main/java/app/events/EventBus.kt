package app.events

import app.api.ApiClient
import app.store.EventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event bus as the DI builds it: over the event store and the backend client
 * (AppSingleDefinitions kind 24), or bare (AppModule2). ArtistStateRepository combines its [events].
 */
class EventBus(val store: EventStore? = null, val apiClient: ApiClient? = null, val scope: CoroutineScope? = null) {
    /** The bus's events; nothing in the tree posts one. */
    @JvmField val events: Flow<Any?> = MutableSharedFlow()
}
