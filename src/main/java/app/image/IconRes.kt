package app.image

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
    }
}
