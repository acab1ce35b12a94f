package app.callbacks

import visibility.PreloadPlan
import visibility.VisibilityTracker

/**
 * The screens' collect actions, told apart by [kind]; [owner] is the object the action works on.
 * Kind 7 takes a [VisibilityTracker]'s preload plan: the views about to come on screen, then the
 * ones further on, each loaded through the tracker's renderer under its place in the plan, held
 * back while the tracker is busy.
 */
class ScreenCallbacks(private val owner: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            7 -> {
                val tracker = owner as VisibilityTracker
                val plan = value as PreloadPlan? ?: return
                (plan.visible + plan.invisible).forEachIndexed { position, item ->
                    val id = item.viewId()?.let { tracker.viewResolver.parseViewId(it) }
                    if (id != null) {
                        tracker.renderer.fetchActiveUserScreen(id, tracker.busy, position)
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown callback kind: $kind")
        }
    }
}
