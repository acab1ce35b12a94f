package app.followtoggle

import app.content.id.ArtistId
import app.flow11.FollowState
import app.flow11.StateFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Toggles the follow of [artistId]: on the holder's dispatcher, its account repository adds the
 * artist to or removes it from the followed ids, the opposite of [followState] (a null state
 * counts as not following, so the artist is then followed).
 */
fun StateFlowHolder.launchInverted(artistId: ArtistId, followState: FollowState?) {
    val follow = followState?.isFollowing != true
    CoroutineScope(scope).launch { source.update(artistId, follow) }
}
