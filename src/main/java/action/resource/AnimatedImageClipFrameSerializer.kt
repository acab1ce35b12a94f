/*
 * Encodes and decodes AnimatedImageClipFrame by hand, in the form of a plugin-generated serializer
 * with three optional elements: min, max and maxInclusive at indices 0 to 2. The descriptor fixes
 * those indices, childSerializers lists one serializer per index in the same order, and
 * deserialize and serialize address elements by the same numbers. Decoding records the elements
 * that arrived in a bit mask, so absent ones take the data class defaults. Encoding skips elements
 * equal to their defaults unless the format asks for them.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package action.resource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AnimatedImageClipFrameSerializer : GeneratedSerializer<AnimatedImageClipFrame> {
    /**
     * This serial name, not the Kotlin class name, is the name formats see for this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.resource.AnimatedImageClipSpec.Frame",
        this,
        3
    ).apply {
        addElement("min", isOptional = true)
        addElement("max", isOptional = true)
        addElement("maxInclusive", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: a nullable Int for min and for max, then a
        // plain Boolean for maxInclusive.
        val serializer = Int.serializer().nullable
        return arrayOf(serializer, Int.serializer().nullable, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): AnimatedImageClipFrame {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var min: Int? = null
        var max: Int? = null
        // This is only a placeholder; if bit 4 is never set, the result uses true instead.
        var maxInclusive: Boolean = false
        // one bit per element that was read
        var seen: Int
        // Sequential formats supply every element in index order, so all three bits are marked at
        // once.
        if (input.decodeSequentially()) {
            min = input.decodeNullableSerializableElement(desc, 0, Int.serializer())
            max = input.decodeNullableSerializableElement(desc, 1, Int.serializer())
            maxInclusive = input.decodeBooleanElement(desc, 2)
            seen = 7
        } else {
            var reading = true
            seen = 0
            while (reading) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) {
                    reading = false
                } else {
                    when (index) {
                        0 -> {
                            // The current value is passed as the old value, which the decoder may
                            // update.
                            min = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), min)
                            seen = seen or 1
                        }
                        1 -> {
                            max = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), max)
                            seen = seen or 2
                        }
                        2 -> {
                            maxInclusive = input.decodeBooleanElement(desc, 2)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(desc)
        // Example: input with only max = 5 leaves seen = 2, so the result is Frame(min = null, max
        // = 5, maxInclusive = true). Min and max need no bit check because their null start
        // already equals the default.
        return AnimatedImageClipFrame(
            min,
            max,
            if ((seen and 4) == 0) true else maxInclusive
        )
    }

    override fun serialize(encoder: Encoder, value: AnimatedImageClipFrame) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Example: Frame(null, 5, true) writes only max, unless the format requests defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.min != null) {
            output.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.min)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.max != null) {
            output.encodeNullableSerializableElement(desc, 1, Int.serializer(), value.max)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !value.maxInclusive) {
            output.encodeBooleanElement(desc, 2, value.maxInclusive)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
