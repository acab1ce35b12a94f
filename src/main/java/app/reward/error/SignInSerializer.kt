/*
 * Converts SignIn to and from kotlinx.serialization formats as a one-element structure whose
 * element 0, errorMessage, is a nullable string. Serialize writes that element even when it is
 * null. Deserialize accepts the element either in fixed order or by index, rejects unknown
 * indexes, and fails when the element never appears. The file-level suppression lets the file
 * reference library declarations that are not normally visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward.error

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SignInSerializer : GeneratedSerializer<SignIn> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("telmeto.content.state.error.ErrorScreen.SignIn", this, 1) {
        init {
            addElement("errorMessage", false)
        }
    }

    override fun serialize(encoder: Encoder, value: SignIn) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.errorMessage)
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SignIn {
        var errorMessage: String? = null
        // seen separates an absent element from an explicit null, since both leave errorMessage
        // null.
        var seen = false

        val structure = decoder.beginStructure(descriptor)
        // Formats that decode sequentially deliver element 0 in place, so no index lookup is
        // needed.
        if (structure.decodeSequentially()) {
            errorMessage = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), errorMessage)
            seen = true
        } else {
            eachIndex@ while (true) {
                // -1 signals the end of the structure; if index 0 arrives twice, the later value
                // wins.
                when (val index = structure.decodeElementIndex(descriptor)) {
                    -1 -> break@eachIndex
                    0 -> {
                        errorMessage = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), errorMessage)
                        seen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        structure.endStructure(descriptor)

        // errorMessage is a required element, even though it may be null
        if (!seen) throw MissingFieldException("errorMessage", descriptor.serialName)
        return SignIn(errorMessage)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }
}
