package app.remix

import app.content.id.CollectionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The remix feeds the app holds: the main feed ([updates]) and each collection's feed, null while
 * none has been received (no file of the tree fetches one).
 */
class RemixFeedStore : RemixFeedSource {
    override val updates = MutableStateFlow<RemixFeed?>(null)

    private val collectionFeeds = MutableStateFlow<Map<CollectionId, RemixFeed>>(emptyMap())

    override fun collectionFeed(id: CollectionId): Flow<RemixFeed?> = collectionFeeds.map { it[id] }
}
