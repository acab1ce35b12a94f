package imagesource

import action.resource.ImageHashBlur
import app.image.ImageSource
import app.image.UrlImage
import app.image.UrlVideo

/**
 * This source with its media's details attached: the [description] read out for it and the
 * [blurHash] shown while it loads (a source's loading model); a source of another kind is returned
 * as it is.
 */
fun ImageSource.withMediaDetails(description: String?, blurHash: ImageHashBlur?): ImageSource =
    when (this) {
        is UrlImage -> copy(contentDescription = description, loadingModel = blurHash)
        is UrlVideo -> copy(contentDescription = description, loadingModel = blurHash)
        else -> this
    }
