/*
 * A function object that draws a border on a Modifier, using alpha as the width in dp, color as a
 * packed Color value and brush as the shape.
 */
package app.ui.button

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class ConditionalModifierFunction(
    private val alpha: Float,
    private val color: Long,
    private val brush: Shape,
) : Function1<Any, Any> {
    override fun invoke(arg0: Any): Any {
        val arg0 = arg0 as Modifier
        // toULong() keeps the Long's bits unchanged, so the stored value becomes the packed color.
        return arg0.border(Dp(alpha), Color(color.toULong()), brush)
    }
}
