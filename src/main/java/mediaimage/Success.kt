package mediaimage

import app.image.ImageSize
import app.image.ImageSource
import app.ui.support.ComposeSupport

/**
 * Represents a state where the requested image source and its associated [ImageSize]
 * have been resolved and are ready for use.
 *
 * This state indicates that the [MediaMapRepository] has found both a valid media
 * identifier and a valid size for an image, and the resolved image source is provided.
 *
 * @property imageModel The [ImageSource] that can be used by an image loading library to display the image.
 * @property imageSize The resolved [ImageSize]. Can be null when no fixed size applies to the requested image.
 */
public data class Success(
    val imageModel: ImageSource,
    val imageSize: ImageSize?,
) : ComposeSupport()
