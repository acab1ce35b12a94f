package app.flow8

import app.artist3.Artist
import app.flow11.FollowState

/**
 * Encapsulates the loaded content for a wallpaper connection.
 *
 * - [artist]: The artist
 * - [artistFollowState]: The follow state of the artist, if any
 */
data class WallpaperConnectionContentResult(
    val artist: Artist,
    val artistFollowState: FollowState?
)
