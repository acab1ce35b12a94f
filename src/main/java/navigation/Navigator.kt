package navigation

import app.content.id.ArtistId
import app.content.id.RemixId
import app.flow14.FlowPipelineBuilder
import app.flow8.ArtistRepository
import app.highlights.ArtistHighlight
import app.highlights.Highlights
import app.highlights.WallpaperHighlight
import app.resolution.Network2
import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import sections.ViewSpec

/**
 * The explore feed the DI hands the explore header (`ServiceDefinition` kind 24): one highlights
 * section of the remote config's featured artist ([FlowPipelineBuilder.highlightArtist]) and
 * wallpaper of the week ([FlowPipelineBuilder.highlightWallpaper]), each as the content holds it
 * (the artist store's artists, the remix feed's wallpapers), labelled with its translation; an id
 * the content doesn't hold is left out.
 */
class Navigator(pipeline: FlowPipelineBuilder, repository: ArtistRepository, strings: Network2) : FeedRepository {
    override val updates: Flow<FeedUpdate?> = combine(
        pipeline.highlightArtist,
        pipeline.highlightWallpaper,
        repository.artistStore.artists,
        repository.remixFeedSource.updates,
    ) { artistId, wallpaperId, artists, feed ->
        val items = listOfNotNull(
            artists.firstOrNull { it.id == ArtistId(artistId as String) }?.let { ArtistHighlight(it, strings.getString("featuredArtist")) },
            feed?.remixes?.firstOrNull { it.id == RemixId(wallpaperId as String) }?.let { WallpaperHighlight(it, strings.getString("wallpaperOfTheWeek"), false) },
        )
        FeedUpdate(listOf(object : ViewSpec { override val highlights = Highlights(ArrayList(items), 0) }))
    }
}
