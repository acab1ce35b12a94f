package app.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's library; [changes] emits whenever it changes. */
interface LibraryState {
    val changes: Flow<Any?>

    /** The library's wallpapers, as they change: what [changes] holds. */
    val entries: Flow<List<Any?>>
        get() = changes.map { it as? List<Any?> ?: emptyList() }
}
