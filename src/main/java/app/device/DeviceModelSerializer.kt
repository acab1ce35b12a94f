/*
 * Serializes DeviceModel as three elements: manufacturer at index 0, modelName at 1 and the
 * nullable, optional modelIdentifier at 2. serialize writes them in index order, while deserialize
 * reads them either sequentially or by index, tracking what it saw in a bit mask before
 * constructing the data class.
 */
package app.device

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeviceModelSerializer : GeneratedSerializer<DeviceModel> {
    /**
     * The indices used below follow this declaration order, so adding or reordering elements means
     * updating childSerializers, serialize and deserialize together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("action.device.DeviceModel") {
        element<String>("manufacturer")
        element<String>("modelName")
        element<String?>("modelIdentifier", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: DeviceModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.manufacturer)
            encodeStringElement(descriptor, 1, value.modelName)
            // With default encoding off, a null modelIdentifier produces no output at all, and
            // decoding that output leaves it null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.modelIdentifier != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.modelIdentifier)
            }
        }
    }

    override fun deserialize(decoder: Decoder): DeviceModel {
        var manufacturer: String? = null
        var modelName: String? = null
        var modelIdentifier: String? = null
        // Bits 0x1, 0x2 and 0x4 mark manufacturer, modelName and modelIdentifier as read.
        var seenItems = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                manufacturer = decodeStringElement(descriptor, 0)
                modelName = decodeStringElement(descriptor, 1)
                modelIdentifier = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                // Sequential decoding reads all three elements, so every bit is set.
                seenItems = 0x7
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        // The loop ends only on DECODE_DONE; any index outside 0 to 2 throws.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            manufacturer = decodeStringElement(descriptor, 0)
                            seenItems = seenItems or 0x1
                        }
                        1 -> {
                            modelName = decodeStringElement(descriptor, 1)
                            seenItems = seenItems or 0x2
                        }
                        2 -> {
                            modelIdentifier = decodeNullableSerializableElement(descriptor, 2, String.serializer(), modelIdentifier)
                            seenItems = seenItems or 0x4
                        }
                        else -> throw SerializationException("Unknown index $i")
                    }
                }
            }
        }
        // manufacturer and modelName are required
        if ((seenItems and 0x3) != 0x3) {
            // 0x3 requires only the first two bits. Input holding just modelName gives 0x2, and
            // 0x2 and 0x3 is 0x2, so this throws.
            throwMissingFieldException(seenItems, 0x3, descriptor)
        }
        // Reached only with manufacturer and modelName set, so the non-null assertions hold.
        return DeviceModel(
                manufacturer = manufacturer!!,
                modelName = modelName!!,
                modelIdentifier = modelIdentifier
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
