@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.id

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StyleIdSerializer : GeneratedSerializer<StyleId> {
    /**
     * The serial name and the single required "name" element fix the wire shape. Renaming either
     * breaks data that is already stored.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("telmeto.content.model.Id.StyleId", this, 1).also { pluginClassDesc ->
        pluginClassDesc.addElement("name", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): StyleId = decoder.beginStructure(descriptor).run {
        var isDone = false
        var inputName: String? = null
        var bitMask = 0
        // In sequential mode the format promises every element in order, so element 0 is read
        // directly and marked present.
        if (decodeSequentially()) {
            inputName = decodeStringElement(descriptor, 0)
            bitMask = 1
            isDone = true
        }
        else {
            // Otherwise elements are read until DECODE_DONE. Any index other than 0 throws instead
            // of being skipped.
            while(isDone.not()) {
                val elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        inputName = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before validation, so a missing name is reported after the whole
        // input has been read.
        endStructure(descriptor)
        // The "name" field is required
        if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
        // The bitmask check above ensures inputName was assigned, so !! cannot fail here.
        StyleId(name = inputName!!)
    }

    override fun serialize(encoder: Encoder, value: StyleId) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.name)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
