package data

/** Hands out a list of items. */
interface ItemsProvider {
    fun items(): List<*>
}
