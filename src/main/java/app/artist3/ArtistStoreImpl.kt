package app.artist3

import app.billing.purchase.CollectionBillingSku
import app.collection.CollectionRepository
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionId
import app.content.id.WallpaperCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The artists the app knows of, with the collections' artists and skus; its artists are the served
 * ones [served] holds (each one's background image is its exhibit image), empty until they come.
 * Its artist list is also the artist signal: each change of the list is an update of artist data.
 * A collection's state is the collection [collections] loads, by its category's artist.
 */
class ArtistStoreImpl(private val collections: CollectionRepository, served: ArtistStateHolder, scope: CoroutineScope) : ArtistStore, ArtistSignals, ArtistLookup {
    override val artists = MutableStateFlow<List<Artist>>(emptyList())

    init {
        scope.launch { served.state.collect { items -> artists.value = (items as List<ArtistItem>).map { Artist(it.id, it.name, it.image, it.backgroundImage) } } }
    }

    private val collectionArtists = MutableStateFlow<Map<String, List<ArtistId>>>(emptyMap())
    private val collectionSkus = MutableStateFlow<Map<CategoryId, CollectionBillingSku>>(emptyMap())

    override val updates: Flow<Any?> get() = artists

    override val lookup: ArtistLookup get() = this

    override fun artistsFor(key: String): Flow<List<ArtistId>> = collectionArtists.map { it[key].orEmpty() }

    override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> = collectionSkus.map { it[categoryId] }

    /**
     * Null while the collection's category is not listed; its sku is the store's ([observe]). Its
     * second id, follow and connection states are not known here (empty / null), nor is it locked
     * for ad-free users.
     */
    override fun collectionState(id: CollectionId): Flow<CollectionState?> =
        combine(collections.observeCollection(id), collections.source.itemFlow(id.toCategoryId()), observe(id.toCategoryId())) { collection, category, sku ->
            if (collection == null || category == null) null
            else CollectionState(id, "", collection.wallpapers, ArtistSummary((category as WallpaperCategory).artistId), null, collection.label, null, false, sku)
        }
}
