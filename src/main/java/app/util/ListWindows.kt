package app.util

/** Up to [count] items following [index] (the item at [index] itself left out). */
fun <T> List<T>.takeAfter(index: Int, count: Int): List<T> {
    val from = (index + 1).coerceIn(0, size)
    return subList(from, (from + count.coerceAtLeast(0)).coerceAtMost(size))
}

/** Up to [count] items just before [index], in list order (the item at [index] left out). */
fun <T> List<T>.takeBefore(index: Int, count: Int): List<T> {
    val to = index.coerceIn(0, size)
    return subList((to - count.coerceAtLeast(0)).coerceAtLeast(0), to)
}
