/*
 * Converts FontResource to and from a structure with one required Int element, fontRes. Its
 * descriptor is created once in init and shared. deserialize tracks in seen1 whether fontRes was
 * read and passes that flag with the value to FontResource's two-argument constructor. serialize
 * writes the Int between beginStructure and endStructure.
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

object FontSerializer : GeneratedSerializer<FontResource> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "action.resource.Resource.Font",
            this,
            1
        )
        // This is element 0. Formats such as JSON use the name as the key, and false makes the
        // element required.
        serialDesc.addElement("fontRes", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): FontResource {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)

        var index: Int
        var seen1 = 0
        // Defaults to 0 because Int is not nullable; only seen1 shows whether a real value was
        // decoded.
        var local0 = 0

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeIntElement(serialDesc, 0)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.decodeIntElement(serialDesc, index)
                        // The OR sets bit 0 without clearing other bits; if fontRes is repeated,
                        // the last value is kept.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(serialDesc)
        return FontResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: FontResource) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeIntElement(serialDesc, 0, value.fontRes)
        output.endStructure(serialDesc)
    }

    /**
     * Index 0 here must stay in step with the fontRes element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
