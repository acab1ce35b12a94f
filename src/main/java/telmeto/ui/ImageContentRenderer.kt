/*
 * Builds the per-image content lambda for an animated content container: each image is drawn by
 * MediaImageView with the given painter and then framed by a bordered Box.
 */
package telmeto.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import media.MediaImage

import render.MediaPainter

import widgets.MediaImageView

/**
 * Both layers are square at horizontalPadding. verticalPadding insets the image and also sets the
 * border width, so with 48.dp and 4.dp the image fills 40.dp inside a 48.dp box with a 4.dp
 * border.
 */
fun imageContentRenderer(
    painter: MediaPainter,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    color: Color,
    shape: Shape
): @Composable AnimatedContentScope.(MediaImage) -> Unit = { image ->
    // Show the media
    MediaImageView(
        painter,
        image,
        Modifier
            .size(horizontalPadding)
            .padding(verticalPadding),
    )
    // Bordered box of the same size drawn over the media
    Box(
        Modifier
            .size(horizontalPadding)
            .border(verticalPadding, color, shape)
    )
}
