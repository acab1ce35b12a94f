/*
 * Converts HashedImage to and from a structure with one required element, imageHash. The ImageHash
 * serializer held at index 0 of HashedImage.serializers handles its contents. The descriptor is
 * built once in init. deserialize reads the element in order or by index, sets bit 0 of seen1 when
 * it arrives, and lets HashedImage's two-argument constructor reject a missing one. serialize,
 * deserialize and childSerializers all use the same array entry, so they agree on the element's
 * format.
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

object HashedImageSerializer : GeneratedSerializer<HashedImage> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "action.resource.Resource.HashedImage",
            this,
            1
        )
        serialDesc.addElement("imageHash", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): HashedImage {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Fetched once per call; index 0 is the only entry and matches element 0.
        val serializers = HashedImage.serializers

        var index: Int
        var seen1 = 0
        var local0: ImageHash? = null

        if (input.decodeSequentially()) {
            // Sequential decoding: the only element is read directly
            local0 = input.decodeSerializableElement(serialDesc, 0, serializers[0], null)
            seen1 = 1
        } else {
            loop@ while (true) {
                index = input.decodeElementIndex(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        // If imageHash is repeated, the earlier value is passed as the previous
                        // one; seen1 stays 1 either way.
                        local0 = input.decodeSerializableElement(serialDesc, index, serializers[0], local0)
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(serialDesc)

        // With seen1 = 0 the constructor throws instead of unwrapping the null local0.
        return HashedImage(seen1, local0)
    }

    override fun serialize(encoder: Encoder, value: HashedImage) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, HashedImage.serializers[0], value.imageHash)
        output.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HashedImage.serializers[0]
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
