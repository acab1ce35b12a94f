package app.download2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** The downloads [request] leaves pending: itself until the [store]'s next outcome, then none. */
fun pendingUntilLoaded(store: NotificationStore, request: Any?): Flow<Set<String>> = flow {
    emit(setOf(request.toString()))
    store.asFlow().first()
    emit(emptySet())
}
