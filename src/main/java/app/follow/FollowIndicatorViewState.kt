/*
 * Holds a follow indicator's visibility flag, icon and background as a RenderableState with no
 * view id. Equality and hash both use all three fields, so two states built from equal values
 * compare equal and can be recognised as unchanged.
 */
package app.follow

import app.image.IconRes
import app.feed.render.RenderableState
import app.feed.render.ViewId

class FollowIndicatorViewState(
    val visible: Boolean,
    val icon: IconRes,
    val background: IconRes
) : RenderableState {
    override val viewId: ViewId? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowIndicatorViewState) return false
        if (visible != other.visible) return false
        if (icon != other.icon) return false
        if (background != other.background) return false
        return true
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        // Fields are mixed with the usual 31 multiplier, in the same order that equals compares
        // them.
        result = 31 * result + icon.hashCode()
        result = 31 * result + background.hashCode()
        return result
    }

    override fun toString(): String {
        return "FollowIndicatorViewState(visible=$visible, icon=$icon, background=$background)"
    }
}
