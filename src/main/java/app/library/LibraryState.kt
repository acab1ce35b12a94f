package app.library

import kotlinx.coroutines.flow.Flow

/** The user's library; [changes] emits whenever it changes. */
interface LibraryState {
    val changes: Flow<Any?>
}
