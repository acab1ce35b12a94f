@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FileUriSerializer::class)
data class FileUri(
    val fileUri: String,
) : ResourceModel() {

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, fileUri: String?) : this(kotlin.run {
        // A clear bit 0 reports fileUri as missing before the non-null assertion.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, FileUriSerializer.descriptor)
        }
        fileUri!!
    })
}
