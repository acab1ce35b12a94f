/*
 * Reports, per side, how much of first remains after taking away second, never below zero. Nothing
 * is cached: each call reads both wrapped insets afresh. Equality, hashing and toString are built
 * from the two operands in order, so swapping them gives a different, unequal value.
 */
package app.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SubtractedInsets(
    val first: WindowInsets,
    val second: WindowInsets
) : WindowInsets {
    /**
     * Example: first left 40 and second left 25 gives 15, while a second left of 60 gives -20,
     * which is clamped to 0.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        val value = first.getLeft(density, layoutDirection) - second.getLeft(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun getTop(density: Density): Int {
        val value = first.getTop(density) - second.getTop(density)
        return if (value < 0) 0 else value
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        val value = first.getRight(density, layoutDirection) - second.getRight(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun getBottom(density: Density): Int {
        val value = first.getBottom(density) - second.getBottom(density)
        return if (value < 0) 0 else value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedInsets) return false

        return other.first == first &&
                other.second == second
    }

    override fun hashCode(): Int {
        return first.hashCode() * 31 + second.hashCode()
    }

    override fun toString(): String = "($first - $second)"
}
