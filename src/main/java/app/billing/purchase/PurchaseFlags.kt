package app.billing.purchase

import app.content.id.CollectionId

/**
 * The purchase flag of the record for [id]. Written here for the first commit's
 * `getFlagForId` in `ComposeHelpersKt.kt`, an R8-merged file that stays out of the build.
 */
fun List<PurchaseRecord>?.getFlagForId(id: CollectionId): Boolean {
    val record = this?.find { billingSpec -> billingSpec.id == id }
    // A null list, an id with no record or a record with an unknown flag yields false.
    return record?.isPurchased ?: false
}
