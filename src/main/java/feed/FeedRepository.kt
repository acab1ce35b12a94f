package feed

import kotlinx.coroutines.flow.Flow

/** The feed's source: each of its [updates] (null before the first). */
interface FeedRepository {
    val updates: Flow<FeedUpdate?>
}
