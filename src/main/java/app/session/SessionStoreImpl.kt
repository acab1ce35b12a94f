package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session's items as this run of the app holds them: none until an item is added (no file of the
 * tree adds one), and no current session.
 */
class SessionStoreImpl : SessionStore {
    private val items = MutableStateFlow<List<Any?>>(emptyList())
    private val session = MutableStateFlow<Any?>(null)

    override fun changes(): Flow<List<Any?>> = items

    override fun current(): Flow<Any?> = session
}
