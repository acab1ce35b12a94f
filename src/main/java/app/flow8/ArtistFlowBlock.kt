package app.flow8

import app.content.id.ArtistId
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the artist [id] each time the artist store emits (null while the store doesn't hold it).
 * [refresh] and [detailed] are kept as handed in; the store serves one form of each artist.
 */
class ArtistFlowBlock(
    val repository: ArtistRepository,
    val refresh: Boolean,
    val detailed: Boolean,
    val id: ArtistId,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        repository.artistStore.artists.collect { artists -> scope.send(artists.firstOrNull { it.id == id }) }
    }
}
