package app.artist3

import app.billing.purchase.CollectionBillingSku
import app.collection.CollectionState
import app.content.id.CategoryId
import app.content.id.CollectionId
import kotlinx.coroutines.flow.Flow

/**
 * The known artists ([artists]), the lookup of which artists a collection holds, and the store's
 * sku that unlocks a collection ([observe], read by `EntitlementSkus.observeCollection`).
 */
interface ArtistStore {
    val artists: Flow<List<Artist>>

    val lookup: ArtistLookup

    /** The sku that unlocks the collection of [categoryId]; null while there is none. */
    fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?>

    /** The state of the collection [id] (its wallpapers, artist, label, lock); null while unknown. */
    fun collectionState(id: CollectionId): Flow<CollectionState?>
}
