package app.sections

import app.collection.Collection

/**
 * A section showing one collection.
 */
data class CollectionSection(
    val collection: Collection,
)
