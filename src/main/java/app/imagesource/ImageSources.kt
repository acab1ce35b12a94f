package app.imagesource

import action.resource.UrlImage
import android.net.Uri
import app.image.IconRes
import app.image.ImageResource
import app.image.ImageStates

object ImageSources {
    /**
     * The image's url as a Uri: a url resource's, or the success image's of image states (a blur hash
     * loading under it is not loaded); null for any other image or a url with no scheme.
     */
    fun toUriOrNull(image: IconRes): Uri? = when (image) {
        is ImageStates -> toUriOrNull(image.success)
        is ImageResource -> (image.resource as? UrlImage)?.let { Uri.parse(it.url) }?.takeUnless { it.scheme.isNullOrEmpty() }
        else -> null
    }
}
