package app.ordering

/** The order the artist repository's item lists are shown in. */
interface OrderingProvider {
    fun ordering(): Comparator<Any?>
}
