package app.remix

import app.content.id.CollectionId
import kotlinx.coroutines.flow.Flow

/** Hands out remix feeds: [updates] emits the feed as it changes, [collectionFeed] a collection's feed. */
interface RemixFeedSource {
    val updates: Flow<RemixFeed?>

    fun collectionFeed(id: CollectionId): Flow<RemixFeed?>
}
