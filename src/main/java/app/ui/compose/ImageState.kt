package app.ui.compose

import image.ImageViewState

/**
 * An image view state as a profile image holds it. Every caller passes null as [second]; what it
 * carries otherwise is not shown by the code.
 */
data class ImageState(
    val image: ImageViewState,
    val second: Any? = null,
)
