package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.playback.ComposeBridges
import app.render.Render
import coil.compose.AsyncImage

/** An image drawn by Coil, in the compiled form its callers use (explicit composer, flags, defaults). */
object ImageContent {
    @JvmStatic
    fun render(host: Render, image: Any?, modifier: Modifier?, options: ImageOptions?, composer: Composer, changed: Int, defaults: Int) {
        val imageModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val imageOptions = if (defaults and 8 != 0) null else options
        ComposeBridges.composed(composer, 0) {
            AsyncImage(model = image, contentDescription = null, modifier = imageModifier, contentScale = imageOptions?.scale ?: ContentScale.Fit)
        }
    }
}
