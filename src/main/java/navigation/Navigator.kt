package navigation

import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed source the DI hands the explore header (`ServiceDefinition` kind 24): its latest update,
 * none until the feed is received (no file of the tree loads it).
 */
class Navigator : FeedRepository {
    override val updates = MutableStateFlow<FeedUpdate?>(null)
}
