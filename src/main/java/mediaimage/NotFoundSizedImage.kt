package mediaimage

import app.media.MediaId
import app.imagerole.ImageRole as SizedImage

/**
 * Represents a state where a specific [SizedImage] was not found for a given [MediaId]
 * within the [MediaMapRepository], but other sizes for the same [MediaId] are available.
 *
 * This state is emitted when the requested [MediaId] exists in the repository,
 * but the specific size of the image requested is not available.
 *
 * @property mediaId The [MediaId] that was found.
 * @property missingSizedImage The [SizedImage] that was requested but not found.
 * @property validSizedImages A list of [SizedImage] that are available for the [mediaId].
 * @property sourceId The source identifier used to fetch the media sizes configuration. Can be null if no specific source was used.
 */
public data class NotFoundSizedImage(
    public val mediaId: MediaId,
    public val missingSizedImage: SizedImage,
    public val validSizedImages: List<SizedImage>,
    public val sourceId: String?,
) : MediaMapBaseState()
