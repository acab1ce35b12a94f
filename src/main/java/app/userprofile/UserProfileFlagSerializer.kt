/*
 * Converts UserProfileFlag to and from a two-element structure, key at index 0 and value at index
 * 1, both strings and both required. Reading accepts elements in order or by returned index, then
 * rejects input lacking either one; writing is left to the flag's own write routine. The
 * file-level suppression and opt-in give access to internal serialization members such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.userprofile

import telmeto.userprofile.UserProfileFlag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UserProfileFlagSerializer : GeneratedSerializer<UserProfileFlag> {

    /**
     * Element count 2 must match the addElement calls and the indexes used in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.userprofile.UserProfileFlag", this, 2).apply {
            addElement("key", isOptional = false)
            addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): UserProfileFlag {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var key: String? = null
        var value: String? = null
        // Formats that read strictly in index order without reporting indexes are read straight
        // through; otherwise the loop takes indexes until DECODE_DONE and fails on any index other
        // than 0 or 1.
        if (input.decodeSequentially()) {
            key = input.decodeStringElement(descriptor, 0)
            value = input.decodeStringElement(descriptor, 1)
        } else {
            var shouldDecode = true
            while (shouldDecode) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> key = input.decodeStringElement(descriptor, 0)
                    1 -> value = input.decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Both elements are required: a string element read never leaves null.
        if (key == null || value == null) {
            // Bit 1 marks key seen and bit 2 value seen, checked against 3 for both; e.g. input
            // with only key gives 1, so value is reported missing.
            throwMissingFieldException((if (key != null) 1 else 0) or (if (value != null) 2 else 0), 3, descriptor)
        }
        return UserProfileFlag(key, value)
    }

    override fun serialize(encoder: Encoder, value: UserProfileFlag) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        UserProfileFlag.`write$Self$account_api_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
