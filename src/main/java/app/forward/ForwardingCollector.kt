package app.forward

import app.content.id.WallpaperRemixParallax
import app.flow11.FollowState
import app.flow8.ConnectionsSummaryContentResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to [downstream]. [kind] names the call site: kind 4 (the artist sections'
 * flow, `app.flow8.ArtistSectionFlow`) hands on the connections summary of each session content
 * value, the others the value unchanged.
 */
class ForwardingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> downstream.emit(connectionsSummary(value as List<*>))
            else -> downstream.emit(value)
        }
    }

    /**
     * The counts of the session content ([app.flow8.ArtistContentFlow]: the library, the follow
     * overview of artist updates and follow states, the memberships) the connections screen lists
     * (`ArtistRepository.observeArtistUpdates`): the artists followed and the library's wallpapers;
     * nothing keeps favorites, so theirs is not known.
     */
    private fun connectionsSummary(content: List<*>): ConnectionsSummaryContentResult {
        val library = content[0] as? List<*>
        val followStates = (content[1] as? List<*>)?.getOrNull(1) as? List<*>
        return ConnectionsSummaryContentResult(
            favoritesCount = null,
            artistsCount = followStates?.count { (it as FollowState).isFollowing == true },
            wallpapersCount = library?.filterIsInstance<WallpaperRemixParallax>()?.size,
        )
    }
}
