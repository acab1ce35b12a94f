package app.recent

import app.content.id.ArtistId
import kotlinx.coroutines.flow.StateFlow

/**
 * The artists the user opened last, newest first, as the artist screen reads and rewrites them
 * (`ArtistViewModel` moves the opened artist to the front).
 */
interface RecentArtistsStore {
    /** The stored ids, newest first; empty while none is stored. */
    val recentIds: StateFlow<List<ArtistId>>
}
