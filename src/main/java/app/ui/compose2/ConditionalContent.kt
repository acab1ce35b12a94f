/*
 * Modifier function that adds a 2 dp border, in the given colour and shape, to the modifier it
 * receives.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal class ConditionalContent(
    private val selection: Color?,
    private val contentState: Shape,
    private val kind: Int,
) : (Modifier) -> Modifier {
    /**
     * selection must be non-null whenever this runs, because both branches force-unwrap it.
     */
    override fun invoke(p1: Modifier): Modifier =
        when (kind) {
            0 -> p1.border(2.dp, selection!!, contentState)
            else -> p1.border(2.dp, selection!!, contentState)
        }
}
