package app.ui.button

import P7.a_2
import androidx.compose.ui.Modifier

/**
 * Holds the three drawing values and applies them in order to whatever Modifier it is given.
 */
class ConditionalModifierFunction(
    private val alpha: Float,
    private val color: Long,
    private val brush: a_2,
) : Function1<Any, Any> {
    override fun invoke(arg0: Any): Any {
        val arg0 = arg0 as Modifier
        return Nh.a_2.o(arg0, alpha, color, brush)
    }
}
