package app.flow8

import app.collection.CollectionState

/**
 * Encapsulates the loaded content for the unlocked collections screen.
 *
 * - [collectionStates]: The collection states
 */
data class UnlockedCollectionsContentResult(
    val collectionStates: List<CollectionState>?
)
