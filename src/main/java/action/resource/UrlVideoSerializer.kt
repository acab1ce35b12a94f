/*
 * Converts UrlVideo to and from a one-element structure whose only element, url, is required. When
 * the decoder is sequential, input is read in index order; otherwise it is read by element index
 * until the end marker, with bit 1 recording that url arrived. A missing url raises a
 * missing-field exception, and output always contains url.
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
import kotlinx.serialization.internal.throwMissingFieldException

object UrlVideoSerializer : GeneratedSerializer<UrlVideo> {
    /**
     * Formats see this serial name, which differs from the class's own name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.resource.Resource.UrlVideo",
        this,
        1
    ).apply {
        addElement("url", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): UrlVideo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // one bit per element that was read
        var seen: Int
        var url: String?
        if (input.decodeSequentially()) {
            // A sequential decoder delivers every element, so url counts as read.
            url = input.decodeStringElement(desc, 0)
            seen = 1
        } else {
            var reading = true
            url = null
            seen = 0
            while (reading) {
                val index = input.decodeElementIndex(desc)
                // -1 is the end-of-structure value that decodeElementIndex returns.
                if (index == -1) {
                    reading = false
                } else {
                    when (index) {
                        0 -> {
                            url = input.decodeStringElement(desc, 0)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(desc)
        // the url element is required
        if ((seen and 1) != 1) {
            // Example: input with no url leaves seen at 0, so decoding fails here before any
            // object is built.
            throwMissingFieldException(seen, 1, desc)
        }
        // The check before this line ensures url holds a decoded string here.
        return UrlVideo(url!!)
    }

    override fun serialize(encoder: Encoder, value: UrlVideo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // There is no default check, because url has no default and is written every time.
        output.encodeStringElement(desc, 0, value.url)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
