package app.render4

import app.feed.render.ViewVisibleState
import units.SortOrder as ScrollDirection
import kotlinx.coroutines.flow.combine
import visibility.VisibilityTracker
import visibility.VisibleItemsLoader

/**
 * The initializers of the app's lazies, told apart by [kind]; [owner] is the object whose lazy it
 * builds. Kind 22 is a [VisibilityTracker]'s preload plans: its items, visible views and scroll
 * direction combined through [VisibleItemsLoader].
 */
class LazyFactory(private val owner: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            22 -> {
                val tracker = owner as VisibilityTracker
                combine(
                    tracker.items,
                    tracker.visibleViews,
                    tracker.scrollDirection,
                    VisibleItemsLoader(tracker, null)
                        as suspend (List<*>, List<ViewVisibleState>, ScrollDirection?) -> Any?,
                )
            }
            else -> throw IllegalArgumentException("Unknown lazy kind: $kind")
        }
}
