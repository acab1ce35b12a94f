package app.ui.compose

import image.ImageViewState

/**
 * An image as a composable shows it: the image's state, and the image shown in its place while it
 * loads (null: none).
 */
data class ImageState(
    val image: ImageViewState,
    val placeholder: ImageViewState? = null,
)
