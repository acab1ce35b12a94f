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
}
