package app.artist

import app.artist3.Artist
import app.content.id.WallpaperRemixParallax

/**
 * A remix as the showcase shows it: the remix itself and its artist, null while the artist store
 * doesn't hold the remix's artist.
 */
data class RemixInfo(
    val wallpaper: WallpaperRemixParallax,
    val artist: Artist?,
)
