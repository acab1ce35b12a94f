package app.sort

import app.feed.render.ViewVisibleState

/**
 * The app's comparators, told apart by [kind]. Kind 8 orders visible views by their position on
 * screen, first on top.
 */
class ViewComparator(private val kind: Int) : Comparator<ViewVisibleState> {
    override fun compare(a: ViewVisibleState, b: ViewVisibleState): Int =
        when (kind) {
            8 -> a.visibleIndex.compareTo(b.visibleIndex)
            else -> throw IllegalArgumentException("Unknown comparator kind: $kind")
        }
}
