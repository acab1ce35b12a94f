/*
 * Holds explore content: a readiness flag, nullable lists, and topmostIds, which defaults to an
 * empty list when omitted.
 */
package app.flow8

import app.collection.CollectionState

data class ExploreContentResult(
    val contentIsReady: Boolean,
    val wallpapers: List<Any>?,
    val collectionStates: List<CollectionState>?,
    val highlights: List<Any>?,
    val topmostIds: List<Any> = emptyList()
)
