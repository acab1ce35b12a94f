package request

import app.image.ImageSize
import app.theme.ColorToken

/**
 * What an image request may ask for beyond its model and description: the size to show it at and
 * a tint, the two other fields of an image resource.
 */
data class RequestOptions(
    val imageSize: ImageSize? = null,
    val tintColorToken: ColorToken? = null
)
