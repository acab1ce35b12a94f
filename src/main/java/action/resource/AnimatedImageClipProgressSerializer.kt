/*
 * Encodes and decodes AnimatedImageClipProgress by hand, with two optional float elements: min at
 * index 0 and max at index 1. Decoding records the elements that arrived in a bit mask and
 * substitutes 0 and 1 for missing ones. Encoding leaves out values equal to those defaults unless
 * the format wants defaults written.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package action.resource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AnimatedImageClipProgressSerializer : GeneratedSerializer<AnimatedImageClipProgress> {
    /**
     * The serial name is not the class name; formats use this string to identify the type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.resource.AnimatedImageClipSpec.Progress",
        this,
        2
    ).apply {
        addElement("min", isOptional = true)
        addElement("max", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val floatSerializer = Float.serializer()
        return arrayOf(floatSerializer, floatSerializer)
    }

    override fun deserialize(decoder: Decoder): AnimatedImageClipProgress {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var min: Float
        var max: Float
        // one bit per element that was read
        var seen: Int
        // In sequential mode both floats are read in order, so both bits are set.
        if (input.decodeSequentially()) {
            min = input.decodeFloatElement(desc, 0)
            max = input.decodeFloatElement(desc, 1)
            seen = 3
        } else {
            var reading = true
            // These are placeholders, replaced below by the defaults when the matching bit is
            // unset.
            min = 0.0f
            max = 0.0f
            seen = 0
            while (reading) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) {
                    reading = false
                } else {
                    when {
                        index == 0 -> {
                            min = input.decodeFloatElement(desc, 0)
                            seen = seen or 1
                        }
                        index == 1 -> {
                            max = input.decodeFloatElement(desc, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(desc)
        // Example: input with only min = 0.25 gives seen = 1, so the result is Progress(0.25,
        // 1.0); input with no elements gives Progress(0.0, 1.0).
        return AnimatedImageClipProgress(
            if ((seen and 1) == 0) 0.0f else min,
            if ((seen and 2) == 0) 1.0f else max
        )
    }

    override fun serialize(encoder: Encoder, value: AnimatedImageClipProgress) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Example: Progress(0.0, 0.5) writes only max unless the format encodes defaults. The
        // defaults compared here must stay in step with the data class and with deserialize.
        if (output.shouldEncodeElementDefault(desc, 0) || value.min.compareTo(0.0f) != 0) {
            output.encodeFloatElement(desc, 0, value.min)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.max.compareTo(1.0f) != 0) {
            output.encodeFloatElement(desc, 1, value.max)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
