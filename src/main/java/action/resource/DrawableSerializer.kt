/*
 * Converts DrawableResource to and from a one-element structure whose only field, drawableRes, is
 * an Int. The shared descriptor is built in init. deserialize reads the element either in order or
 * by index, tracks in seen1 whether it arrived, and passes both the flag and the value to
 * DrawableResource's two-argument constructor. serialize writes the Int between beginStructure and
 * endStructure.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package action.resource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer

object DrawableSerializer : GeneratedSerializer<DrawableResource> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "action.resource.Resource.Drawable",
            this,
            1
        )
        serialDesc.addElement("drawableRes", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): DrawableResource {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)

        var index: Int
        var seen1 = 0
        // Starts at 0 because an Int cannot be null; seen1, not this value, tells whether
        // drawableRes was actually read.
        var local0 = 0

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeIntElement(serialDesc, 0)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                // -1 means the decoder has no more elements; an input with no drawableRes leaves
                // seen1 at 0.
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.decodeIntElement(serialDesc, index)
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure must be closed before the result is built, so the model is made only after
        // the input is fully read.
        input.endStructure(serialDesc)

        return DrawableResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: DrawableResource) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeIntElement(serialDesc, 0, value.drawableRes)
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
