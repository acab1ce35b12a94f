@file:OptIn(InternalSerializationApi::class)

package action.resource

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A Compose colour kept as its packed 64-bit value, so it can be stored.
 */
@Serializable(with = ColorWrapperSerializer::class)
data class ColorWrapper(val color: ULong) {

    // Used by the serializer; bit 0 of seen tells that color was decoded.
    constructor(seen: Int, color: ULong?) : this(
        kotlin.run {
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, ColorWrapperSerializer.descriptor)
            }
            color!!
        },
    )

    /** The Compose colour this value packs. */
    val composeColor: Color
        get() = Color(color)
}

/** A ColorWrapper from a 0xAARRGGBB value, as Compose's Color(Long) reads it. */
fun ColorWrapper(argb: Long): ColorWrapper = ColorWrapper(Color(argb).value)
