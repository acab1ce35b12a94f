/*
 * Pairs an artist with its follow state, which may be absent.
 */
package app.flow8

import app.artist3.Artist
import app.flow11.FollowState

data class ArtistConnectionContentResult(
    val artist: Artist,
    val artistFollowState: FollowState?,
)
