package app.image

import action.resource.ResourceModel
import app.theme.ColorToken

/**
 * An image as the view states hold it (serial name "action.image.Image"): a resource or a set of
 * loading/success states. [id] names what is shown, so equal images share an id.
 */
interface IconRes {
    val id: String
    val contentDescription: String?
    val tintColorToken: ColorToken?
    /** The size the image asks to be shown at; null lets the layout decide. */
    val imageSize: ImageSize?

    /**
     * Decompiled Java reaches the image factory as `IconRes.Companion` (its compiled companion is
     * [ImageFactory]); this field hands it the factory object.
     */
    companion object Factory {
        @JvmField
        val Companion: ImageFactory = ImageFactory

        /** The image of [resource], described as the resource describes itself. */
        fun ofResource(resource: ResourceModel): IconRes = ImageFactory.resourceRequest(resource)

        /** The image of the remote media [source] loads (a url image or video), with its description. */
        fun ofUrl(source: ImageSource): IconRes = when (source) {
            is UrlVideo -> ImageFactory.request(action.resource.UrlVideo(source.url), source.contentDescription)
            else -> ImageFactory.request(action.resource.UrlImage((source as UrlImage).url), source.contentDescription)
        }
    }
}
