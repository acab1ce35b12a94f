package artworkui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.playback.ComposeBridges
import app.render.Render
import coil.compose.AsyncImage

/**
 * An artwork's image (a model Coil loads), in the compiled form its callers use (explicit composer,
 * flags and a defaults mask): described by [contentDescription], showing [placeholder] while it
 * loads, its corners rounded by [cornerRadius] dp (none by default).
 */
object ArtworkView {
    @JvmStatic
    fun render(host: Render, image: Any?, modifier: Modifier?, contentDescription: String?, placeholder: Painter?, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) {
        val imageModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val description = if (defaults and 8 != 0) null else contentDescription
        val loading = if (defaults and 16 != 0) null else placeholder
        val radius = if (defaults and 32 != 0) 0.0f else cornerRadius
        ComposeBridges.composed(composer, 0) {
            AsyncImage(model = image, contentDescription = description, modifier = imageModifier.clip(RoundedCornerShape(radius.dp)), placeholder = loading)
        }
    }
}
