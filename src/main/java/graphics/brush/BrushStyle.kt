/*
 * Brush spec that exposes its continuation as the brush, keeps the given alpha and reports an
 * unspecified duration.
 */
package graphics.brush

import v8.BooleanConfigContinuation
import v8.BrushValue
import v8.ColorValue

data class BrushStyle(val value: BooleanConfigContinuation, override val alpha: Float) : BrushSpec {
    override val duration: Long
        get() = ColorValue.UNSPECIFIED

    override val brush: BrushValue
        get() = value
}
