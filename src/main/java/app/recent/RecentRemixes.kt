package app.recent

import app.content.id.RemixId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The remixes the user opened last, newest first (the showcase adds the one it opens). */
class RecentRemixes {
    private val ids = MutableStateFlow<List<RemixId>>(emptyList())

    /** The stored ids, newest first; empty while none is stored. */
    val recentIds: StateFlow<List<RemixId>> get() = ids

    /** Moves [remixId] to the front, once. */
    fun add(remixId: RemixId) {
        ids.value = listOf(remixId) + (ids.value - remixId)
    }
}
