/*
 * Wraps an ImageHash as a kind of ResourceModel, serialized by HashedImageSerializer, which reuses
 * the companion's serializer array.
 */
@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HashedImageSerializer::class)
data class HashedImage(val imageHash: ImageHash) : ResourceModel() {

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, imageHash: ImageHash?) : this(kotlin.run {
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, HashedImageSerializer.descriptor)
        }
        imageHash!!
    })

    companion object {
        // Exposed as a static field, so the serializer reads the ImageHash serializer at index 0
        // for both encoding and decoding.
        @JvmField
        val serializers = arrayOf(
            ImageHash.Companion.serializer()
        )
    }
}
