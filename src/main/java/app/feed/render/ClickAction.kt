/*
 * Wraps a callback as an Action whose invoke runs it and drops its return value; two instances are
 * equal when their onClick values are equal.
 */
package app.feed.render

class ClickAction(
    @JvmField val onClick: () -> Any?
) : Action {
    override fun invoke() {
        onClick()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickAction) return false

        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        return onClick.hashCode()
    }

    override fun toString(): String {
        return "OnClick(onClick=$onClick)"
    }
}
