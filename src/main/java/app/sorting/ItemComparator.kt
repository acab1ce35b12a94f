package app.sorting

/**
 * A list order of the app's map collectors, chosen by [kind]; kind 17 (the flow9 collector's
 * sort) orders the items by their natural order.
 */
class ItemComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}
