@file:JvmName("ShapeRenderer")

package shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.render.Render

/**
 * Draws a shape: the modifier's box filled with [color], its corners rounded by [cornerRadius].
 * Java's `app.render2.RenderAction` replays it in compiled form (`render(render, modifier, long,
 * float, composer, changed, default)`).
 */
@Composable
@JvmName("render")
fun render(render: Render, modifier: Modifier = Modifier, color: Color, cornerRadius: Dp) {
    Box(modifier.background(color, RoundedCornerShape(cornerRadius)))
}
