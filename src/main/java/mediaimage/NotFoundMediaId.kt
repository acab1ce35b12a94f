package mediaimage

import app.media.MediaId

/**
 * Represents a state where a [MediaId] was not found within the [MediaMapRepository].
 *
 * This state is emitted when the requested [MediaId] doesn't exist in the repository's
 * data set, allowing consumers to handle this specific case appropriately.
 *
 * @property mediaId The [MediaId] that was not found.
 * @property sourceId The source identifier used to fetch the media sizes configuration. Can be null if no specific source was used.
 */
public data class NotFoundMediaId(
    public val mediaId: MediaId,
    public val sourceId: String?,
) : MediaMapBaseState()
