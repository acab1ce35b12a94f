package images

import androidx.compose.ui.layout.ContentScale

/** How [ImageContent] fits an image into its bounds (null: the image view's own default). */
class ImageOptions(val scale: ContentScale? = null)
