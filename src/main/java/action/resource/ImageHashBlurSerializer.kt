/*
 * Reads and writes ImageHashBlur as a one-element structure. Its blurHash goes through the
 * decoder's and encoder's own string element calls rather than a nested serializer. Decoding
 * tracks the elements it saw in a bitmask and leaves the check for a missing string to
 * ImageHashBlur's constructor.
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

object ImageHashBlurSerializer : GeneratedSerializer<ImageHashBlur> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    /**
     * The serial name and "blurHash" define the encoded form; renaming either makes data written
     * earlier unreadable.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "action.resource.ImageHash.ImageHashBlur",
                    ImageHashBlurSerializer,
                    1
            ).apply {
                addElement("blurHash", false)
            }

    override fun deserialize(decoder: Decoder): ImageHashBlur {
        val structInput = decoder.beginStructure(descriptor)
        // Starts at 1 for sequential decoding, where the single element is always present. It is
        // set back to 0 before the indexed loop, which then counts what it reads.
        var fields = 1
        var blurHash: String? = null
        if (structInput.decodeSequentially()) {
            blurHash = structInput.decodeStringElement(descriptor, 0)
        } else {
            var looping = true
            fields = 0
            while (looping) {
                // The loop ends on -1; any index other than 0 throws UnknownFieldException.
                val field = structInput.decodeElementIndex(descriptor)
                if (field != -1) {
                    if (field != 0) {
                        throw UnknownFieldException(field)
                    }
                    // No previous value is passed here, so a repeated blurHash simply replaces the
                    // earlier string.
                    blurHash = structInput.decodeStringElement(descriptor, 0)
                    fields = fields or 1
                } else {
                    looping = false
                }
            }
        }
        structInput.endStructure(descriptor)
        return ImageHashBlur(fields, blurHash)
    }

    override fun serialize(encoder: Encoder, value: ImageHashBlur) {
        val structOutput = encoder.beginStructure(descriptor)
        structOutput.encodeStringElement(descriptor, 0, value.blurHash)
        structOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
