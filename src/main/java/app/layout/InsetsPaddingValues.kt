/*
 * Adapts a WindowInsets to PaddingValues by reading each side in pixels and converting it to Dp
 * with the stored density. The density is fixed at construction, so a different density needs a
 * new instance. Equality and hashing include both the insets and the density.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    /**
     * Left and right are read for the given direction, so which physical side a
     * direction-dependent value lands on is decided by the wrapped insets.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getLeft(this, layoutDirection).toDp() }

    override fun calculateTopPadding(): Dp =
        with(density) { insets.getTop(this).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getRight(this, layoutDirection).toDp() }

    override fun calculateBottomPadding(): Dp =
        with(density) { insets.getBottom(this).toDp() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return other.insets == insets &&
                other.density == density
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String = "InsetsPaddingValues(insets=$insets, density=$density)"
}
