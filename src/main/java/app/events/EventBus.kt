package app.events

import app.api.ApiClient
import app.store.EventStore
import kotlinx.coroutines.CoroutineScope

/** The event bus the DI builds (AppSingleDefinitions kind 24) over the event store and the backend client. */
class EventBus(val store: EventStore, val apiClient: ApiClient, val scope: CoroutineScope)
