/*
 * Serializes an id as a structure with one required string element, "name". Serializing writes
 * nameOf(value) as element 0, and deserializing reads that element back and builds the id with
 * create. Each subclass supplies the serial name and the two conversions. One descriptor per
 * instance serves both directions.
 */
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
/**
 * Serializer of an id written as one required "name" string under [serialName]; the ids that have
 * no serializer of their own in the first commit use it.
 */
abstract class NameIdSerializer<T : Any>(
    serialName: String,
    private val create: (String) -> T,
    private val nameOf: (T) -> String,
) : GeneratedSerializer<T> {
    /**
     * One element at index 0, marked not optional (false), so a missing "name" fails decoding
     * instead of defaulting.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, 1).also { pluginClassDesc ->
        pluginClassDesc.addElement("name", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): T = decoder.beginStructure(descriptor).run {
        var isDone = false
        var inputName: String? = null
        var bitMask = 0
        // Formats that decode sequentially hand over element 0 directly, skipping the index loop.
        if (decodeSequentially()) {
            inputName = decodeStringElement(descriptor, 0)
            bitMask = 1
            isDone = true
        }
        else {
            // Reads until DECODE_DONE. Any index other than 0 throws, and a repeated "name" keeps
            // the last value read.
            while(isDone.not()) {
                val elementIndex = decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        inputName = decodeStringElement(descriptor, 0)
                        // Bit 0 records that "name" was seen; the check below relies on it.
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        endStructure(descriptor)
        // The "name" field is required
        if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
        // For {"name":"abc"} this yields create("abc").
        create(inputName!!)
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).run {
            // An id whose nameOf gives "abc" is written as {"name":"abc"} in JSON.
            encodeStringElement(descriptor, 0, nameOf(value))
            endStructure(descriptor)
        }
    }

    /**
     * The id types take no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
