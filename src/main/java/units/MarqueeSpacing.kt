package units

import androidx.compose.ui.unit.Dp

/**
 * Dp helpers for Java view states, which hold dimensions as raw floats: Dp's own equals and
 * toString are not callable from Java.
 */
object MarqueeSpacing {
    /** Compares two Dp values the way Dp does (Float.compare, so NaN equals NaN). */
    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    /** The Dp's text, such as "12.0.dp". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
