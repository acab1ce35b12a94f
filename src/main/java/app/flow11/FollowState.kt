/*
 * A snapshot of one id's follow flag, null when unknown, plus a refresh marker.
 */
package app.flow11

import app.content.id.Id

data class FollowState(
    val id: Id,
    val isFollowing: Boolean?,
    val isRefreshing: Boolean = false,
)
