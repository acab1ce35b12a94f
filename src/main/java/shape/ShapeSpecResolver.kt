package shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable

/**
 * Turns a shape spec (corner style and size step) into the Compose shape drawn for it.
 */
interface ShapeSpecResolver {
    @Composable
    fun resolveShape(shapeSpec: SingleShape): CornerBasedShape
}
