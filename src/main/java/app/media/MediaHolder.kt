package app.media

import action.resource.ImageHashBlur
import kotlinx.serialization.KSerializer

data class MediaHolder(
    val mediaId: MediaId,
    val contentDescription: String?,
    val imageHash: ImageHashBlur?,
) {
    /**
     * The serializer is built lazily on first access and then reused.
     */
    companion object {
        @JvmField
        val serializer: Lazy<KSerializer<MediaHolder>> = lazy {
            MediaHolderSerializer()
        }
    }
}
