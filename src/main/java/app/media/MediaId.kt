@file:OptIn(InternalSerializationApi::class)

package app.media

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Server id of one media item (an image in its various sizes); [NONE] stands for no media. */
@Serializable(with = MediaIdSerializer::class)
data class MediaId(val id: Long) {

    // Used by MediaIdSerializer; bit 0 of "seen" tells whether "id" was read.
    constructor(seen: Int, id: Long) : this(checkSeen(seen, id))

    companion object {
        @JvmField
        val NONE = MediaId(0L)

        private fun checkSeen(seen: Int, id: Long): Long {
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, MediaIdSerializer.descriptor)
            }
            return id
        }
    }
}
