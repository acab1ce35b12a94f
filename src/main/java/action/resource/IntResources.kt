@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** An Android drawable resource id (R.drawable.x). */
@Serializable(with = DrawableSerializer::class)
data class DrawableResource(val drawableRes: Int) : ResourceModel() {
    // Used by the serializer; bit 0 of seen tells that drawableRes was decoded.
    constructor(seen: Int, drawableRes: Int) : this(requireDecoded(seen, DrawableSerializer.descriptor, drawableRes))

    override fun toString(): String = "Drawable(drawableRes=$drawableRes)"
}

/** An Android font resource id (R.font.x). */
@Serializable(with = FontSerializer::class)
data class FontResource(val fontRes: Int) : ResourceModel() {
    // Used by the serializer; bit 0 of seen tells that fontRes was decoded.
    constructor(seen: Int, fontRes: Int) : this(requireDecoded(seen, FontSerializer.descriptor, fontRes))

    override fun toString(): String = "Font(fontRes=$fontRes)"
}

/** An Android raw resource id (R.raw.x), e.g. an animation file. */
@Serializable(with = RawSerializer::class)
data class RawResource(val rawRes: Int) : ResourceModel() {
    // Used by the serializer; bit 0 of seen tells that rawRes was decoded.
    constructor(seen: Int, rawRes: Int) : this(requireDecoded(seen, RawSerializer.descriptor, rawRes))

    override fun toString(): String = "Raw(rawRes=$rawRes)"
}

/** [value] when bit 0 of [seen] tells it was decoded; else the serializer's missing-field error. */
private fun requireDecoded(seen: Int, descriptor: SerialDescriptor, value: Int): Int {
    if (1 != (seen and 1)) {
        throwMissingFieldException(seen, 1, descriptor)
    }
    return value
}
