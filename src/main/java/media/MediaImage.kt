package media

/**
 * An image of a media item to show; [url] is where its bytes are loaded from.
 */
data class MediaImage(val url: String)
