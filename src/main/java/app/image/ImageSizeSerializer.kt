/*
 * Reads and writes an ImageSize as a structure of two int elements, width at index 0 and height at
 * index 1. Deserializing records in a bit mask which elements arrived and passes it to ImageSize
 * with the values. Serializing always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImageSizeSerializer : GeneratedSerializer<ImageSize> {
    /**
     * Both elements are declared required; the element count of 2 must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("action.image.ImageSize", this, 2).apply {
            addElement("width", false)
            addElement("height", false)
        }

    override fun deserialize(decoder: Decoder): ImageSize {
        var width = 0
        var height = 0
        // Bit 1 marks that width was read and bit 2 that height was read; input carrying only
        // height leaves the mask at 2.
        var mask: Int = 0

        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder supplies every element in order, so both are read
            // directly and the mask is set to 3.
            if (decodeSequentially()) {
                width = decodeIntElement(descriptor, 0)
                height = decodeIntElement(descriptor, 1)
                mask = 3
            } else {
                while (true) {
                    // Indices may arrive in any order; an index other than 0 or 1 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            width = decodeIntElement(descriptor, index)
                            mask = mask or 1
                        }

                        1 -> {
                            height = decodeIntElement(descriptor, index)
                            mask = mask or 2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        return ImageSize(mask, width, height)
    }

    override fun serialize(encoder: Encoder, value: ImageSize) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.width)
            encodeIntElement(descriptor, 1, value.height)
        }
    }

    /**
     * Serializers listed in element index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, IntSerializer)
    }
}
