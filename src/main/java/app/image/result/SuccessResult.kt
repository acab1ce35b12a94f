/*
 * Represents a successful image result that pairs an image source with its media id; two results
 * are equal only when both parts match.
 */
package app.image.result

import app.media.MediaId
import app.image.ImageSource

class SuccessResult(
    val imageModel: ImageSource,
    val mediaId: MediaId
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (imageModel != other.imageModel) return false
        if (mediaId != other.mediaId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageModel.hashCode()
        // Combines both hashes with multiplier 31, e.g. hashes 2 and 5 give 31 * 2 + 5 = 67.
        result = 31 * result + mediaId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(imageModel=$imageModel, mediaId=$mediaId)"
    }
}
