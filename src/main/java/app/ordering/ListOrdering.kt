package app.ordering

/** Keeps the artist repository's item lists in the order they come in (a stable sort by nothing). */
class ListOrdering : OrderingProvider {
    override fun ordering(): Comparator<Any?> = Comparator { _, _ -> 0 }
}
