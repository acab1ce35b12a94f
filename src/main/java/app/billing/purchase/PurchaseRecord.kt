/*
 * Records a collection id with a purchase flag that may be null.
 */
package app.billing.purchase

import app.content.id.CollectionId

data class PurchaseRecord(
    val id: CollectionId,
    val isPurchased: Boolean?
)
