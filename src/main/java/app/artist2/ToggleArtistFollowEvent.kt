/*
 * Holds an artist id and its current follow state, which the follow handler inverts.
 */
package app.artist2

import app.content.id.ArtistId
import app.flow11.FollowState
import app.feed.render.ViewEvent

data class ToggleArtistFollowEvent(val artistId: ArtistId, val followState: FollowState?) : ViewEvent
