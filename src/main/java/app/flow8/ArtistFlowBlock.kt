package app.flow8

import app.content.id.ArtistId
import app.content.id.WallpaperItem
import artist.ArtistRecord
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.combine

/**
 * Sends the artist [id]'s record each time the artist store or the session's items change: the
 * session's wallpapers of that artist, in their order (null while the store doesn't hold the
 * artist), the `ArtistRecord` the artist screen's content mapper (`ProfileMapper` kind 7) reads.
 * [refresh] and [detailed] are kept as handed in; the store serves one form of each artist.
 */
class ArtistFlowBlock(
    val repository: ArtistRepository,
    val refresh: Boolean,
    val detailed: Boolean,
    val id: ArtistId,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        combine(repository.artistStore.artists, repository.sessionItems) { artists, items ->
            if (artists.none { it.id == id }) null
            else ArtistRecord(items.filterIsInstance<WallpaperItem>().filter { it.artistId == id })
        }.collect { scope.send(it) }
    }
}
