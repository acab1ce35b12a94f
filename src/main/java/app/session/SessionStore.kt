package app.session

import kotlinx.coroutines.flow.Flow

/** The session's items: [changes] emits the item list as it changes, [current] the current session. */
interface SessionStore {
    fun changes(): Flow<List<Any?>>

    fun current(): Flow<Any?>
}
