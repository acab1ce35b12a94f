package app.image

/**
 * Image source loaded from a URL; equality covers all three fields.
 */
data class UrlImage(override val url: String, override val contentDescription: String?, override val loadingModel: Any?) :
    ImageSource()
