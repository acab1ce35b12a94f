/*
 * Returns a coroutine block that, once run, sets the following flag for followId through the
 * repository source.
 */
package app.flow11

import app.content.id.Id
import app.follow.FollowRepository
import kotlinx.coroutines.CoroutineScope

fun followRefresher(
    repository: FollowRepository,
    followId: Id,
    isFollowing: Boolean,
): suspend CoroutineScope.() -> Unit = {
    repository.source.setFollowing(followId, isFollowing)
}
