package app.imagesource

import android.net.Uri
import app.image.IconRes

object ImageSources {
    /** The image's address as a Uri, or null when its id is not an address (has no scheme). */
    fun toUriOrNull(image: IconRes): Uri? {
        val uri = Uri.parse(image.id)
        return if (uri.scheme.isNullOrEmpty()) null else uri
    }
}
