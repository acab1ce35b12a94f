package app.artist3

import app.billing.purchase.CollectionBillingSku
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The artists the app knows of, with the collections' artists, states and skus; empty until the
 * store is filled (no file of the tree loads artists). Its artist list is also the artist signal:
 * each change of the list is an update of artist data.
 */
class ArtistStoreImpl : ArtistStore, ArtistSignals, ArtistLookup {
    override val artists = MutableStateFlow<List<Artist>>(emptyList())

    private val collectionArtists = MutableStateFlow<Map<String, List<ArtistId>>>(emptyMap())
    private val collectionSkus = MutableStateFlow<Map<CategoryId, CollectionBillingSku>>(emptyMap())
    private val collectionStates = MutableStateFlow<Map<CollectionId, CollectionState>>(emptyMap())

    override val updates: Flow<Any?> get() = artists

    override val lookup: ArtistLookup get() = this

    override fun artistsFor(key: String): Flow<List<ArtistId>> = collectionArtists.map { it[key].orEmpty() }

    override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> = collectionSkus.map { it[categoryId] }

    override fun collectionState(id: CollectionId): Flow<CollectionState?> = collectionStates.map { it[id] }
}
