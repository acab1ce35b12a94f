package catalog

import app.content.id.Id
import kotlinx.coroutines.flow.Flow

/** The ids of the content unlocked by bought packs and by redeemed coupons. */
interface ProductCatalog {
    val packs: Flow<Collection<Id>>
    val coupons: Flow<Collection<Id>>
}
