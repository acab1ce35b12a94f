package app.recent

import app.content.id.ArtistId
import app.content.id.RemixId
import kotlinx.coroutines.flow.StateFlow

/**
 * The artists the user opened last, newest first, as the artist screen reads and rewrites them
 * (`ArtistViewModel` moves the opened artist to the front), and the remixes the showcase opened.
 */
interface RecentArtistsStore {
    /** The stored ids, newest first; empty while none is stored. */
    val recentIds: StateFlow<List<ArtistId>>

    /** Moves [remixId] to the front of the remixes opened last, once (the showcase adds the one it opens). */
    fun add(remixId: RemixId)
}
