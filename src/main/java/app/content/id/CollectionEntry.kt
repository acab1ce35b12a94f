package app.content.id

/** One entry of a collection list: the category it refers to and whether it is loaded. */
data class CollectionEntry(val type: EntryType, val reference: CategoryId)
