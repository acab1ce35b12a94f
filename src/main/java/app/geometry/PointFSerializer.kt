/*
 * Encodes and decodes a PointF as a structure of two floats, x at index 0 and y at index 1.
 * serialize always writes both elements in that order. deserialize either reads them back to back,
 * when the decoder allows sequential reading, or loops over element indices and records which
 * fields arrived in a bitmask. Unless both bits are set it throws a missing-field exception;
 * otherwise the mask goes to the PointF constructor with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.geometry

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PointFSerializer : GeneratedSerializer<PointF> {
    /**
     * The order of the addElement calls fixes the indices 0 and 1 that serialize and deserialize
     * use, and false marks each element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("action.math.geometry.PointF", this, 2).apply {
            addElement("x", false)
            addElement("y", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Float.serializer(), Float.serializer())

    override fun serialize(encoder: Encoder, value: PointF) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.x)
            encodeFloatElement(descriptor, 1, value.y)
        }
    }
    override fun deserialize(decoder: Decoder): PointF {
        // Bit 1 of seen marks x and bit 2 marks y, so 3 means both fields arrived; the 0f starting
        // values are never returned, because a missing field throws below.
        var x = 0f; var y = 0f
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the format supplies every element in declaration order, so both
            // are read directly and the mask is set to 3 at once.
            if (decodeSequentially()) {
                x = decodeFloatElement(descriptor, 0)
                y = decodeFloatElement(descriptor, 1)
                seen = 3
            } else {
                while (true) {
                    // For example, input holding only y ends with seen = 2, so (2 and 3) != 3 and
                    // the missing-field check throws; any index other than 0 or 1 is rejected as
                    // unknown.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            x = decodeFloatElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            y = decodeFloatElement(descriptor, 1)
                            seen = seen or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return PointF(x, y, seen)
    }
}
