package app.flow8

import app.artist3.Artist
import app.remix.RemixFeed
import app.section.ArtistSectionKind
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What [ArtistScreenController] does with each value of the content it watches, by [kind]: 0 a
 * remix feed, 1 a collection's feed, 2 a folder's content (each remix's tile image is
 * prefetched), 3 an artist (its avatars). [limit] is passed on with each prefetch.
 */
class ArtistPrefetchAction(
    private val controller: ArtistScreenController,
    private val isUiSettled: MutableStateFlow<Boolean>,
    private val limit: Int,
    private val kind: Int,
) {
    operator fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2 -> {
                val feed = value as RemixFeed? ?: return
                val spec = controller.artworkSettings.wallpaperViewSpec()
                for (remix in feed.remixes) {
                    controller.fetchArtworkMetrics(remix, spec, ArtistSectionKind.HomeArtist, isUiSettled, limit)
                }
            }
            3 -> controller.shouldLoadArtistImages(value as Artist, isUiSettled, limit)
            else -> throw IllegalArgumentException("ArtistPrefetchAction kind $kind")
        }
    }
}
