/*
 * Reads and writes ImageStates as a two-element structure, success then loading. Each element goes
 * to a sealed serializer from ImageStates.serializers, which comes back into this object when the
 * element is itself an ImageStates. Decoding takes the same two paths as the resource serializer:
 * a straight sequential read, or a loop over the indices the format reports, with each read
 * setting a bit in flags. Both elements are required in the input, although loading may be an
 * explicit null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageStatesSerializer: GeneratedSerializer<ImageStates> {
    /**
     * Both elements are marked non-optional, so loading must be present in the input even when it
     * is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.image.Image.ImageStates",
        this,
        2
    ).apply {
        addElement("success", false)
        addElement("loading", false)
    }

    /**
     * Only the loading slot is wrapped as nullable, matching the nullable loading field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ImageStates.serializers[0],
        ImageStates.serializers[1].nullable
    )

    override fun deserialize(decoder: Decoder): ImageStates {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val readAll = composite.decodeSequentially()
        var argumentSuccess: ImageRequest? = null
        var argumentLoading: ImageRequest? = null
        var flags = 0
        var index: Int
        if (readAll) {
            argumentSuccess = composite.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ImageStates.serializers[0],
                previousValue = null
            )
            argumentLoading = composite.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = ImageStates.serializers[1],
                previousValue = null
            )
            // 0x3 records both elements as read.
            flags = flags or 0x3
        } else {
            index = 0
            // The loop stops when decodeElementIndex returns -1; any index other than 0 or 1
            // throws UnknownFieldException.
            while (index != -1) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> Unit
                    0 ->  {
                        argumentSuccess = composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ImageStates.serializers[0],
                            previousValue = argumentSuccess
                        )
                        flags = flags or 0x1
                    }
                    1 ->  {
                        argumentLoading = composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ImageStates.serializers[1],
                            previousValue = argumentLoading
                        )
                        flags = flags or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input that carries only success leaves flags at 0x1. 0x1 and 0x3 gives 0x1, so
        // the missing loading element is reported. Input with loading set to null sets bit 1 and
        // is accepted.
        if (0x3 != flags and 0x3) {
            throwMissingFieldException(flags, 0x3, descriptor)
        }
        // The cast holds because bit 0 being set means success was decoded through a non-null
        // serializer.
        return ImageStates(
            success = argumentSuccess as ImageRequest,
            loading = argumentLoading
        )
    }

    override fun serialize(encoder: Encoder, value: ImageStates): Unit {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ImageStates.serializers[0],
            value = value.success
        )
        // loading is always encoded, including when it is null, and the required-element check on
        // decode depends on this.
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ImageStates.serializers[1],
            value = value.loading
        )
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
