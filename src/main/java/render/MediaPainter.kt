package render

import coil.ImageLoader

/**
 * Paints media images: each image is loaded and decoded through [imageLoader].
 */
class MediaPainter(val imageLoader: ImageLoader)
