package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import media.MediaImage
import render.MediaPainter

/**
 * Shows [image], loaded through [painter], in the bounds [modifier] gives it.
 */
@Composable
fun MediaImageView(painter: MediaPainter, image: MediaImage, modifier: Modifier = Modifier) {
    AsyncImage(
        model = image.url,
        contentDescription = null,
        imageLoader = painter.imageLoader,
        modifier = modifier,
    )
}
