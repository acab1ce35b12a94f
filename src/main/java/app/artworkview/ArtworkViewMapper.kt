package app.artworkview

import app.content.id.WallpaperRemixParallax
import app.feed.render.ViewId
import app.highlights.HighlightItem
import app.section.ArtistSectionKind
import app.showcase2.WallpaperViewSpec
import carousel.CarouselPageViewState
import image.ImageViewState

/**
 * Maps artwork to the view states `app.flow8.ArtistScreenController` prefetches the images of: a
 * highlight to its carousel page, and a wallpaper remix to the image state of its tile.
 */
interface ArtworkViewMapper {
    fun mapExhibit(highlight: HighlightItem): CarouselPageViewState

    /** The image state of [remix]'s tile drawn with [spec] in a [kind] section. */
    fun toRemixDetails(
        remix: WallpaperRemixParallax,
        spec: WallpaperViewSpec,
        kind: ArtistSectionKind,
        viewId: ViewId?,
        parentId: ViewId?,
    ): ImageViewState
}
