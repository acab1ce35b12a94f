/*
 * Converts ColorResource to and from any kotlinx.serialization format as a structure with one
 * required element, colorWrapper, whose value ColorWrapperSerializer handles. The descriptor is
 * built once in init and shared by every call. deserialize records which elements it read in a
 * bitmask and hands that to ColorResource's two-argument constructor, which rejects a missing
 * field. serialize writes the single element between beginStructure and endStructure.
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

object ColorSerializer : GeneratedSerializer<ColorResource> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name identifies this kind, not the class name. Passing this lets the
        // descriptor take element descriptors from childSerializers, and 1 is the element count.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "action.resource.Resource.Color",
            this,
            1
        )
        // false marks the element as required rather than optional.
        serialDesc.addElement("colorWrapper", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): ColorResource {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)

        var index: Int
        var seen1 = 0
        var local0: ColorWrapper? = null

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeSerializableElement(serialDesc, 0, ColorWrapperSerializer, null)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                // The decoder returns -1 once no elements remain; any index other than 0 is
                // rejected below.
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        // If the element appears twice, the earlier value is passed in as the
                        // previous value.
                        local0 = input.decodeSerializableElement(serialDesc, index, ColorWrapperSerializer, local0)
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(serialDesc)

        return ColorResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: ColorResource) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc, 0,
            ColorWrapperSerializer, value.colorWrapper
        )
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ColorWrapperSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
