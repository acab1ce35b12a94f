/*
 * Wraps one RemixId as a ConfigUpdate that is serialized by RemixIdArgumentSerializer. The bitmask
 * constructor is how that serializer builds instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.navigation

import app.content.id.RemixId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RemixIdArgumentSerializer::class)
data class RemixIdScreenArgument(
    val remixId: RemixId
) : ConfigUpdate() {

    // seen1 holds one bit for each element found while decoding; remixId is required
    constructor(seen1: Int, remixId: RemixId?) : this(
        kotlin.run {
            // With seen1 = 0 the masked value is 0, so missing input fails here, with the
            // descriptor's field names, instead of at the !!.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, RemixIdArgumentSerializer.descriptor)
            }
            remixId!!
        }
    )

    companion object
}
