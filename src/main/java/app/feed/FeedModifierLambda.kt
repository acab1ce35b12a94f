/*
 * Chooses one body by kind. Kinds 0, 1 and 3 unpack value into an IntOffset, and kind 2 stores it
 * in a StrokeState. Any other kind gives a Modifier receiver a rectangular background of
 * Color(value).
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import app.draw.StrokeState

// Several small lambdas sharing one captured packed value; kind selects the body.
class FeedModifierLambda(val value: Long, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            // The high 32 bits become x and the low 32 bits become y; for example, value = (3L shl
            // 32) or 5L gives IntOffset(3, 5).
            0 -> return IntOffset((value shr 32).toInt(), value.toInt())
            1 -> return IntOffset((value shr 32).toInt(), value.toInt())
            2 -> {
                // The receiver must be a StrokeState, or the cast throws ClassCastException.
                val strokeState = receiver as StrokeState
                // Skip the packed "unspecified" value.
                if (value != 9205357640488583168L) {
                    strokeState.offset = value
                }
                // Returns Unit so this body still fits the (Any?) -> Any? signature.
                return Unit
            }
            3 -> return IntOffset((value shr 32).toInt(), value.toInt())
            else -> return (receiver as Modifier).background(Color(value.toULong()), RectangleShape)
        }
    }
}
