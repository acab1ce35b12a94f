/*
 * Reads and writes ColorWrapper as a structure with a single required element, color, an unsigned
 * 64-bit value handled by ULongSerializer. On decode it gathers the color and a bitmask of the
 * elements it saw, and passes both to ColorWrapper's two-argument constructor. On encode it writes
 * value.color as element 0.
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
import kotlinx.serialization.internal.ULongSerializer

object ColorWrapperSerializer : GeneratedSerializer<ColorWrapper> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ULongSerializer)
    }

    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("action.resource.ColorWrapper", ColorWrapperSerializer, 1).apply {
                addElement("color", false)
            }

    override fun deserialize(decoder: Decoder): ColorWrapper {
        val structInput = decoder.beginStructure(descriptor)
        // Sequential decoding supplies every element, so bit 0 is assumed; otherwise the mask is
        // rebuilt from the elements actually seen.
        var fields = 1
        var color: ULong? = null
        if (structInput.decodeSequentially()) {
            color = structInput.decodeSerializableElement(descriptor, 0, ULongSerializer, color)
        } else {
            var looping = true
            fields = 0
            while (looping) {
                val field = structInput.decodeElementIndex(descriptor)
                if (field != -1) {
                    if (field != 0) {
                        // Index 0 is the only element, so any other index the decoder reports is
                        // rejected.
                        throw UnknownFieldException(field)
                    }
                    // The current color is passed in as the previous value; if color appears
                    // twice, the later read wins and the bit stays set.
                    color = structInput.decodeSerializableElement(descriptor, 0, ULongSerializer, color)
                    fields = fields or 1
                } else {
                    looping = false
                }
            }
        }
        structInput.endStructure(descriptor)
        return ColorWrapper(fields, color)
    }

    override fun serialize(encoder: Encoder, value: ColorWrapper) {
        val structOutput = encoder.beginStructure(descriptor)
        structOutput.encodeSerializableElement(descriptor, 0, ULongSerializer, value.color)
        structOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
