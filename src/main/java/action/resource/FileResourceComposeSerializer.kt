/*
 * Converts FileResourceCompose to and from a structure with one required String element, fileName.
 * The descriptor is built once in init and reused by every call. deserialize fills seen1 as
 * elements arrive and hands it, with the value, to FileResourceCompose's two-argument constructor,
 * so a missing name fails there, after endStructure. serialize writes the single String between
 * beginStructure and endStructure.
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

object FileResourceComposeSerializer : GeneratedSerializer<FileResourceCompose> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "action.resource.Resource.FileResourceCompose",
            this,
            1
        )
        serialDesc.addElement("fileName", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): FileResourceCompose {

        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)

        var index: Int
        var seen1 = 0
        // Stays null if fileName never arrives; the constructor's bit check fires before the null
        // would be unwrapped.
        var local0: String? = null

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeStringElement(serialDesc, 0)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                // -1 is the decoder's end signal; any index other than 0 cannot belong to this
                // one-element descriptor and throws.
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.decodeStringElement(serialDesc, index)
                        // Setting bit 0 tells the constructor that fileName was read; a repeated
                        // element just overwrites local0.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)

        return FileResourceCompose(seen1, local0)
    }

    override fun serialize(encoder: Encoder, value: FileResourceCompose) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.fileName)
        output.endStructure(serialDesc)
    }

    /**
     * Element serializers are listed in descriptor order, so index 0 here must match the fileName
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
