/*
 * Wraps a ColorWrapper as one kind of ResourceModel, serialized by ColorSerializer; it can be
 * built from a raw Long or, during decoding, from a field bitmask and a possibly null value.
 */
@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ColorSerializer::class)
data class ColorResource(val colorWrapper: ColorWrapper) : ResourceModel() {

    val lazy = kotlin.lazy {
        colorWrapper
    }

    constructor(argb: Long) : this(ColorWrapper(argb))

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, colorWrapper: ColorWrapper?) : this(kotlin.run {
        // Bit 0 of seen1 marks colorWrapper as read, so seen1 = 0 gives 0 and 1 = 0 and decoding
        // fails here.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, ColorSerializer.descriptor)
        }
        colorWrapper!!
    })

    override fun hashCode(): Int = colorWrapper.hashCode()

    override fun toString(): String = "Color(colorWrapper=$colorWrapper)"
}
