package app.ui.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import app.render.Render
import app.ui.modifier.renderClickable

/** An image a settings entry shows, and the text that describes it to accessibility. */
class ImageSpec(val painter: Painter, val contentDescription: String?)

/** An entry with no image of its own: drawn as its shape, filled. */
object PlaceholderEntry

/**
 * An entry drawn as stacked images: [baseImage] under the optional [overlayImage], topped by
 * [selectedImage] when the entry is selected and by [unselectedImage] (if any) when it is not.
 */
class ImagePairEntry(
    val baseImage: ImageSpec,
    val overlayImage: ImageSpec?,
    val selectedImage: ImageSpec,
    val unselectedImage: ImageSpec?,
)

/** Draws [image] filling what [modifier] gives it. */
@Composable
fun renderImage(render: Render, image: ImageSpec, modifier: Modifier) {
    Image(image.painter, image.contentDescription, modifier)
}

/**
 * [image] as a button in [shape]: the container colour of [colors] (none when null) behind it, an
 * optional [border], running [onClick] when tapped.
 */
@Composable
fun renderImageButton(
    render: Render,
    image: ImageSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors?,
    border: BorderStroke?,
) {
    var button = modifier.clip(shape)
    if (colors != null) button = button.background(colors.containerColor)
    if (border != null) button = button.border(border, shape)
    Box(button.renderClickable(render, onClick), contentAlignment = Alignment.Center) {
        renderImage(render, image, Modifier.fillMaxSize())
    }
}
