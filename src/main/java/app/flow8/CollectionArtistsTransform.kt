package app.flow8

import app.artist3.Artist

/**
 * Maps the combined [artist ids of the collection with [key], all artists] to the collection's
 * artists, in the order of the ids; ids with no known artist are skipped.
 */
class CollectionArtistsTransform(val repository: ArtistRepository, val key: String) :
    suspend (List<Any?>) -> List<Artist> {
    override suspend fun invoke(values: List<Any?>): List<Artist> {
        val ids = values[0] as List<*>
        val artists = (values[1] as List<*>).filterIsInstance<Artist>()
        return ids.mapNotNull { id -> artists.firstOrNull { it.id == id } }
    }
}
