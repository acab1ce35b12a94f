package app.image

import android.content.Context
import coil.ImageLoader

/** What an image load runs with: the context and Coil loader, and the size the image is drawn at. */
class ImageData(val context: Context, val imageLoader: ImageLoader, val width: Int, val height: Int)
