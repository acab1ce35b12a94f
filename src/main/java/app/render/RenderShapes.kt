package app.render

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import app.ui.shape.ShapeResolver
import shape.SingleShape

/** The shapes this render's views are drawn in. */
fun Render.shapeStyles(): RenderShapes = RenderShapes

/** A shape spec's shape: its style's corner set at its size ([ShapeResolver]). */
object RenderShapes {
    @Composable
    fun resolve(shapeSpec: SingleShape): CornerBasedShape = ShapeResolver.resolveShape(shapeSpec)
}
