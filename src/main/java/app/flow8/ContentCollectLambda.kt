/*
 * Wraps the start of artist content collection in a callable object. Given a coroutine scope, it
 * collects the repository's artists flow with a WallpaperContentCollector, passing along the feed
 * entry channel, the remix and follow flags and the target artist id, and suspends for as long as
 * that collection lasts.
 */
package app.flow8

import app.artist3.ArtistFeedEntry
import app.content.id.ArtistId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class ContentCollectLambda(
    private val repository: ArtistRepository,
    private val source: ProducerScope<ArtistFeedEntry>,
    private val loadsRemix: Boolean,
    private val loadsFollow: Boolean,
    private val artistId: ArtistId
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.artistsFlow.collect(
            WallpaperContentCollector(
                source,
                repository,
                scope,
                loadsRemix,
                loadsFollow,
                artistId
            )
        )
    }
}
