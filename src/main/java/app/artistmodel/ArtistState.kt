package app.artistmodel

import app.artist3.Artist
import app.content.id.WallpaperRemixParallax
import app.flow11.FollowState

/** An artist as its preview shows it: the artist, whether it is followed (null: not known) and its wallpapers (null: none listed). */
data class ArtistState(
    val artist: Artist,
    val followState: FollowState?,
    val wallpapers: List<WallpaperRemixParallax>?,
)
