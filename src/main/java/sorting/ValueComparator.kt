package sorting

/**
 * Orders values by their natural order, smallest first (kind 6 sorts the supported refresh rates,
 * the kind's one caller).
 */
class ValueComparator(private val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}
