/*
 * Composable lambda object that passes theme, modifier, a Modifier clipped to a rectangle and
 * bordered from elevation, duration and content, and ContentScale.Fit to renderImage inside
 * ComposeBridges.composed.
 */
package wallpaper.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image.IconRes
import app.render.Render
import app.image.renderImage
import app.playback.ComposeBridges
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Shape as ComposableContent
import androidx.compose.ui.graphics.RectangleShape

class AnimatedWallpaperContent(
    val theme: Render,
    val modifier: IconRes,
    val elevation: Float,
    val duration: Long,
    val content: ComposableContent
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val popupRenderer = Modifier
        val infiniteContentProvider = RectangleShape
        // The border width is elevation in dp; the bits of duration become the packed Compose
        // Color value, and content supplies the border shape.
        val lazyFactory = popupRenderer.clip(infiniteContentProvider).border(
            elevation.dp,
            Color(duration.toULong()),
            content
        )
        ComposeBridges.composed(p2, 0) { renderImage(theme, modifier, lazyFactory, ContentScale.Fit) }
    }
}
