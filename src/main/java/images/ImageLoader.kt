package images

import app.image.ImageSource
import app.image.UrlImage
import app.image.UrlVideo

/**
 * Makes the [ImageSource] for a remote url, as the panels' and the reward ads' media are built:
 * an `.mp4` url is a [UrlVideo], any other url a [UrlImage].
 */
object ImageLoader {
    @JvmStatic
    fun load(url: String, contentDescription: String?, loadingModel: Any?): ImageSource =
        if (url.endsWith(".mp4")) {
            UrlVideo(url, contentDescription, loadingModel)
        } else {
            UrlImage(url, contentDescription, loadingModel)
        }
}
