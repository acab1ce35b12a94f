/*
 * Serializes Vector as a structure of two required elements: the wrapped image vector at index 0,
 * encoded by ImageVectorWrapper's serializer, and a nullable content description at index 1.
 * Decoding fills both from sequential or keyed input, marking bits 1 and 2, and throws a
 * missing-field exception unless both were present. Encoding writes both every time, with null for
 * an absent description.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package action.resource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VectorSerializer : GeneratedSerializer<Vector> {
    /**
     * This serial name is what formats use for the type; it does not match the class's own package
     * path.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.resource.Resource.Vector",
        this,
        2
    ).apply {
        addElement("imageVectorWrapper", isOptional = false)
        // The element is not optional even though it is nullable, so input must contain the key
        // even when its value is null.
        addElement("contentDescription", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor: the wrapper's own serializer first, then a nullable
        // String.
        val contentDescriptionSerializer = String.serializer().nullable
        return arrayOf(ImageVectorWrapper.serializer(), contentDescriptionSerializer)
    }

    override fun deserialize(decoder: Decoder): Vector {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var imageVectorWrapper: ImageVectorWrapper? = null
        var contentDescription: String? = null
        // one bit per element that was read
        var seen: Int
        if (input.decodeSequentially()) {
            // No earlier value exists in sequential mode, so null is passed as the old value.
            imageVectorWrapper = input.decodeSerializableElement(desc, 0, ImageVectorWrapper.serializer(), null)
            contentDescription = input.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            seen = 3
        } else {
            seen = 0
            var reading = true
            while (reading) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) {
                    reading = false
                } else {
                    when (index) {
                        0 -> {
                            // The value decoded so far is passed as the old value, which the
                            // decoder may update.
                            imageVectorWrapper = input.decodeSerializableElement(desc, 0, ImageVectorWrapper.serializer(), imageVectorWrapper)
                            seen = seen or 1
                        }
                        1 -> {
                            contentDescription = input.decodeNullableSerializableElement(desc, 1, String.serializer(), contentDescription)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(desc)
        // both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only imageVectorWrapper leaves seen = 1, and 1 and 3 gives 1,
            // not 3, so this reports the unset bit as a missing field.
            throwMissingFieldException(seen, 3, desc)
        }
        // The wrapper is non-null here, because bit 1 is set only after it was decoded; the
        // description may still be null.
        return Vector(
            imageVectorWrapper!!,
            contentDescription
        )
    }

    override fun serialize(encoder: Encoder, value: Vector) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, ImageVectorWrapper.serializer(), value.imageVectorWrapper)
        // This is written even when null, so this method's output always carries both required
        // elements.
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.contentDescription)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
