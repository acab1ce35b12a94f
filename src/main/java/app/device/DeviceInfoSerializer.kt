/*
 * Custom kotlinx.serialization serializer mapping DeviceInfo to five elements: oem, model,
 * optional nullable modelId, os and osVersion at indices 0 to 4. The descriptor, childSerializers,
 * serialize and deserialize must agree on these indices and their order. Decoding records each
 * element it reads as a bit in seenItems, then checks the required bits before building the
 * object.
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
object DeviceInfoSerializer : GeneratedSerializer<DeviceInfo> {
    /**
     * The serial name is what formats record as the type name, so changing it changes that
     * recorded name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("action.device.DeviceInfo") {
        element<String>("oem")
        element<String>("model")
        // isOptional lets input leave modelId out, and deserialize then keeps it null.
        element<String?>("modelId", isOptional = true)
        element<String>("os")
        element<String>("osVersion")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: DeviceInfo) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.oem)
            encodeStringElement(descriptor, 1, value.model)
            // A null modelId is written only when the format asks to encode defaults; a non-null
            // one is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.modelId != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.modelId)
            }
            encodeStringElement(descriptor, 3, value.os)
            encodeStringElement(descriptor, 4, value.osVersion)
        }
    }

    override fun deserialize(decoder: Decoder): DeviceInfo {
        var oem: String? = null
        var model: String? = null
        var modelId: String? = null
        var os: String? = null
        var osVersion: String? = null
        // Bit flags of elements read: 0x1 oem, 0x2 model, 0x4 modelId, 0x8 os, 0x10 osVersion.
        var seenItems = 0
        decoder.decodeStructure(descriptor) {
            // Formats that promise every element in declaration order skip the index loop; all
            // five are read, so every bit is marked at once as 0x1F.
            if (decodeSequentially()) {
                oem = decodeStringElement(descriptor, 0)
                model = decodeStringElement(descriptor, 1)
                modelId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                os = decodeStringElement(descriptor, 3)
                osVersion = decodeStringElement(descriptor, 4)
                seenItems = 0x1F
            } else {
                while (true) {
                    // Elements may arrive in any order, and a repeated index overwrites the
                    // earlier value.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            oem = decodeStringElement(descriptor, 0)
                            seenItems = seenItems or 0x1
                        }
                        1 -> {
                            model = decodeStringElement(descriptor, 1)
                            seenItems = seenItems or 0x2
                        }
                        2 -> {
                            // The value decoded so far is passed as the previous value to the
                            // nullable decoder.
                            modelId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), modelId)
                            seenItems = seenItems or 0x4
                        }
                        3 -> {
                            os = decodeStringElement(descriptor, 3)
                            seenItems = seenItems or 0x8
                        }
                        4 -> {
                            osVersion = decodeStringElement(descriptor, 4)
                            seenItems = seenItems or 0x10
                        }
                        else -> throw SerializationException("Unknown index $i")
                    }
                }
            }
        }
        // Every element except modelId is required
        if ((seenItems and 0x1B) != 0x1B) {
            // 0x1B covers 0x1, 0x2, 0x8 and 0x10. Input without os gives 0x17, which masks to
            // 0x13, so this throws naming the missing field.
            throwMissingFieldException(seenItems, 0x1B, descriptor)
        }
        // The mask check guarantees oem, model, os and osVersion were assigned, so these
        // assertions hold; modelId stays null when absent.
        return DeviceInfo(
                oem = oem!!,
                model = model!!,
                modelId = modelId,
                os = os!!,
                osVersion = osVersion!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
