package app.artist3

import app.content.id.ArtistId
import kotlinx.coroutines.flow.Flow

/** The ids of the artists in the collection with the given key. */
interface ArtistLookup {
    fun artistsFor(key: String): Flow<List<ArtistId>>
}
