/*
 * Names a file as a kind of ResourceModel, serialized by FileResourceComposeSerializer. Its
 * two-argument constructor turns a decoded bitmask and a nullable name into an instance or a
 * missing-field error.
 */
@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FileResourceComposeSerializer::class)
data class FileResourceCompose(val fileName: String) : ResourceModel() {

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, fileName: String?) : this(kotlin.run {
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, FileResourceComposeSerializer.descriptor)
        }
        fileName!!
    })
}
