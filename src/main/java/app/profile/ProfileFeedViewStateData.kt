/*
 * Wraps a feed view state as a profile view spec, printed as Data(...).
 */
package app.profile

import app.feed.FeedViewState

internal data class ProfileFeedViewStateData(
    val feedViewState: FeedViewState
) : ProfileViewSpecBase() {

    override fun toString(): String = "Data(feedViewState=$feedViewState)"
}
