/*
 * Holds one view's state, an optional spec and a parallax flag, and compares nodes by value over
 * all three. The secondary constructor covers a state alone, with no spec and parallax off.
 * hashCode folds the same three fields with multiplier 31, treating a null spec as 0, so equal
 * nodes hash alike.
 */
package app.feed.render

import app.feed.render.ViewState as ImageSize

class ViewNode(
    val viewState: ImageSize,
    val viewSpec: ViewSpec?,
    val applyScrollParallax: Boolean,
) {
    constructor(viewState: ImageSize) : this(viewState, viewSpec = null, applyScrollParallax = false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewNode) return false

        if (viewState != other.viewState) return false
        if (viewSpec != other.viewSpec) return false
        if (applyScrollParallax != other.applyScrollParallax) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewState.hashCode()
        result = 31 * result + (viewSpec?.hashCode() ?: 0)
        result = 31 * result + applyScrollParallax.hashCode()
        return result
    }

    override fun toString(): String {
        return "View(" +
                "viewState=$viewState, " +
                "viewSpec=$viewSpec, " +
                "applyScrollParallax=$applyScrollParallax" +
                ")"
    }
}
