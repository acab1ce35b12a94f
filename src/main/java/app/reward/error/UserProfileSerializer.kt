/*
 * Converts UserProfile to and from kotlinx.serialization formats as a structure with one
 * non-nullable string element, errorMessage, at index 0. Encoding writes that string directly.
 * Decoding reads it either in fixed order or by index, throws on unknown indexes, and throws
 * MissingFieldException when it is absent. The suppression at the top allows references to library
 * declarations otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward.error

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserProfileSerializer : GeneratedSerializer<UserProfile> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("telmeto.content.state.error.ErrorScreen.UserProfile", this, 1) {
        init {
            addElement("errorMessage", false)
        }
    }

    override fun serialize(encoder: Encoder, value: UserProfile) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(descriptor, 0, value.errorMessage)
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserProfile {
        // Null only marks the value as not yet read; seen, not this null, decides whether the
        // element arrived.
        var errorMessage: String? = null
        var seen = false

        val structure = decoder.beginStructure(descriptor)
        if (structure.decodeSequentially()) {
            errorMessage = structure.decodeStringElement(descriptor, 0)
            seen = true
        } else {
            eachIndex@ while (true) {
                // -1 ends the loop; a repeated index 0 overwrites the earlier string.
                when (val index = structure.decodeElementIndex(descriptor)) {
                    -1 -> break@eachIndex
                    0 -> {
                        errorMessage = structure.decodeStringElement(descriptor, 0)
                        seen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        structure.endStructure(descriptor)

        // errorMessage is a required element
        if (!seen) throw MissingFieldException("errorMessage", descriptor.serialName)
        // The !! cannot fail here, because seen is set only right after a non-null string is
        // assigned.
        return UserProfile(errorMessage!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
