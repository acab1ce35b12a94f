package app.events

import app.api.ApiClient
import app.store.EventStore
import kotlinx.coroutines.CoroutineScope

/**
 * The app's event bus as the DI builds it: over the event store and the backend client
 * (AppSingleDefinitions kind 24), or bare (AppModule2); no built caller reads a member of it yet.
 */
class EventBus(val store: EventStore? = null, val apiClient: ApiClient? = null, val scope: CoroutineScope? = null)
