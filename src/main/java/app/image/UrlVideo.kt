package app.image

/**
 * Video source loaded from a URL; equality covers all three fields.
 */
data class UrlVideo(override val url: String, override val contentDescription: String?, override val loadingModel: Any?) :
    ImageSource()
