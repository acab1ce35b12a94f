/*
 * Turns AdError into and out of a three-element structure for kotlinx.serialization. The
 * descriptor fixes the order code, message, domain, and every index used below refers to that
 * order. serialize opens the structure, and the private write extension emits the three elements
 * and closes it. deserialize reads elements either in fixed order or by index, sets one mask bit
 * per element read, closes the structure and leaves the completeness check to the AdError mask
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

//********************************************************
// serializer
//********************************************************

object AdErrorSerializer: GeneratedSerializer<AdError>
{
    /**
     * None of the three elements is optional, so a decoded mask that lacks any bit makes
     * construction fail.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("action.ads.AdError", this, 3).apply {

        addElement("code", isOptional = false)
        addElement("message", isOptional = false)
        addElement("domain", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>>
    {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Same order as the descriptor. The !! relies on codeSerializers keeping a serializer at index
     * 0.
     */
    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf<KSerializer<*>>(
            AdError.codeSerializers[0]!!,
            String.serializer(),
            String.serializer())
    }

    override fun serialize(encoder: Encoder, value: AdError)
    {
        value.write(descriptor, encoder.beginStructure(descriptor))
    }

    override fun deserialize(decoder: Decoder): AdError
    {
        // create composite decoder
        val input = decoder.beginStructure(descriptor)

        // read values
        var code: AdErrorCode? = null
        var message: String? = null
        var domain: String? = null
        var mask = 0

        // Sequential decoding reads all three elements in order, so the mask is set to 7 at once
        // rather than bit by bit.
        if (input.decodeSequentially())
        {
            code = input.decodeSerializableElement(descriptor, 0, AdError.codeSerializers[0] as KSerializer<AdErrorCode>, null)
            message = input.decodeStringElement(descriptor, 1)
            domain = input.decodeStringElement(descriptor, 2)
            mask = 7
        }
        else loop@ while (true)
        {
            // -1 ends the loop. A repeated index overwrites the earlier value and sets a bit that
            // is already set, so element order does not matter. For example, domain then code
            // gives mask 4 then 5, with message still missing.
            when (val index = input.decodeElementIndex(descriptor))
            {
                // finished
                -1 -> break@loop

                // code
                0 -> {
                    code = input.decodeSerializableElement(descriptor, 0, AdError.codeSerializers[0] as KSerializer<AdErrorCode>, code)
                    mask = mask or (1 shl 0)
                }

                // message
                1 -> {
                    message = input.decodeStringElement(descriptor, 1)
                    mask = mask or (1 shl 1)
                }

                // domain
                2 -> {
                    domain = input.decodeStringElement(descriptor, 2)
                    mask = mask or (1 shl 2)
                }

                // invalid index
                else -> throw UnknownFieldException(index)
            }
        }

        // end structure
        input.endStructure(descriptor)

        // create object
        return AdError(mask, code, message, domain)
    }

    //********************************************************
    // write
    //********************************************************

    private fun AdError.write(d: SerialDescriptor, e: CompositeEncoder)
    {
        // Written in descriptor index order. endStructure is called here, so serialize must not
        // close the structure again.
        e.encodeSerializableElement(d, 0, AdError.codeSerializers[0] as KSerializer<AdErrorCode>, code)
        e.encodeStringElement(d, 1, message)
        e.encodeStringElement(d, 2, domain)

        e.endStructure(d)
    }
}
