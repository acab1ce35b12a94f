/*
 * Wraps another WindowInsets and reports each side's value only when the matching bit of sides is
 * set, otherwise zero. The left and right sides pick their bit from the layout direction, so a
 * side's flag set can differ between LTR and RTL. Equality and hashing combine the wrapped insets
 * with the flag set, and toString lists the selected side names.
 */
package app.layout

import units.Density
import units.LayoutDirection

/**
 * Passes through only the sides of [insets] selected by the [sides] bit flags
 * (8/2 = left in LTR/RTL, 4/1 = right in LTR/RTL, 16 = top, 32 = bottom).
 */
class FilteredInsets(val insets: WindowInsets, val sides: Int) : WindowInsets {

    /**
     * Example: sides = 0x10 or 8 = 24 in LTR returns the wrapped left and top and 0 for right,
     * because bit 4 is unset; in RTL left is 0 as well, because bit 2 is unset.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = if ((sides and
            (if (layoutDirection == LayoutDirection.Ltr) 8 else 2)) == 0) 0 else insets.getLeft(density, layoutDirection)

    override fun getTop(density: Density): Int = if ((sides and 0x10) == 0) 0 else insets.getTop(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = if ((sides and
            (if (layoutDirection == LayoutDirection.Ltr) 4 else 1)) == 0) 0 else insets.getRight(density, layoutDirection)

    override fun getBottom(density: Density): Int = if ((sides and 0x20) == 0) 0 else insets.getBottom(density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilteredInsets) return false
        return other.insets == insets &&
                other.sides == sides
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + sides.hashCode()
    }

    /**
     * A side name is appended only when every bit of its mask constant is present, since each test
     * compares the masked value against the whole constant.
     */
    override fun toString(): String {
        val sidesText = buildString {
            if ((sides and CrossAxisAlignment.SIDES_START) == CrossAxisAlignment.SIDES_START) {
                CrossAxisAlignment.appendSideName("Start", this)
            }
            if ((sides and CrossAxisAlignment.SIDES_LEFT) == CrossAxisAlignment.SIDES_LEFT) {
                CrossAxisAlignment.appendSideName("Left", this)
            }
            if ((sides and 0x10) == 16) {
                CrossAxisAlignment.appendSideName("Top", this)
            }
            if ((sides and CrossAxisAlignment.SIDES_END) == CrossAxisAlignment.SIDES_END) {
                CrossAxisAlignment.appendSideName("End", this)
            }
            if ((sides and CrossAxisAlignment.SIDES_RIGHT) == CrossAxisAlignment.SIDES_RIGHT) {
                CrossAxisAlignment.appendSideName("Right", this)
            }
            if ((sides and 0x20) == 32) {
                CrossAxisAlignment.appendSideName("Bottom", this)
            }
        }
        return "($insets only WindowInsetsSides($sidesText))"
    }
}
