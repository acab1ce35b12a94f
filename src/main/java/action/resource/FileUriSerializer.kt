/*
 * Converts FileUri to and from a structure with one required String element, fileUri, using a
 * descriptor built once in init. deserialize accepts both sequential and indexed decoders and
 * records in seen1 whether fileUri arrived. The missing-field check is left to FileUri's
 * two-argument constructor. serialize writes the one String inside a beginStructure and
 * endStructure pair.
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
import kotlinx.serialization.internal.StringSerializer

object FileUriSerializer : GeneratedSerializer<FileUri> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name identifies this kind among resources. Passing this lets the descriptor
        // get element descriptors from childSerializers, and 1 is the element count.
        val serialDesc = PluginGeneratedSerialDescriptor("action.resource.Resource.FileUri", this, 1)
        serialDesc.addElement("fileUri", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): FileUri {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)

        var index: Int
        var seen1 = 0
        var local0: String? = null

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeStringElement(serialDesc, 0)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                // The decoder returns -1 once no elements remain, which also covers an empty input
                // and leaves seen1 at 0.
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.decodeStringElement(serialDesc, index)
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // With seen1 = 0 the constructor throws a missing-field error; with seen1 = 1 the value is
        // non-null.
        return FileUri(seen1, local0)
    }

    override fun serialize(encoder: Encoder, value: FileUri) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.fileUri)
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
