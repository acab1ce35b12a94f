/*
 * Ownership flags of one collection; unlocked needs a purchase or subscription flag to be exactly
 * true, so null counts as locked.
 */
package app.collection

import app.content.id.CollectionId

data class CollectionConnectionState(
    val id: CollectionId,
    val isPurchased: Boolean?,
    val isUnlockedViaSubscription: Boolean?,
    val showCollections: Boolean,
) {
    val isUnlocked get() = isPurchased == true || isUnlockedViaSubscription == true
}
