/*
 * Serializes OrderedWallpaper with kotlinx.serialization as a structure of two required elements:
 * remixId at index 0 and order at index 1. While decoding, a bit mask records which elements
 * arrived, and the serializer throws if either one is absent. The file-level suppression lets it
 * use the library's internal GeneratedSerializer and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallpaper.history

import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderedWallpaperSerializer : GeneratedSerializer<OrderedWallpaper> {
    /**
     * The element indices declared here must match those used in serialize and deserialize.
     * Neither element is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.wallpaper.history.OrderedWallpaper", this, 2).apply {
            addElement("remixId", false)
            addElement("order", false)
        }

    /**
     * Child serializers are listed in index order: RemixIdSerializer for index 0 and the Int
     * serializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RemixIdSerializer, Int.serializer())

    override fun serialize(encoder: Encoder, value: OrderedWallpaper) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, RemixIdSerializer, value.remixId)
        encodeIntElement(descriptor, 1, value.order)
    }

    override fun deserialize(decoder: Decoder): OrderedWallpaper {
        // This is a bit mask of decoded elements. Bit 1 stands for remixId, bit 2 for order, and 3
        // means both were seen.
        var seen = 0
        var remixId: RemixId? = null
        // order starts at 0, but that value is only returned when the mask shows order was
        // decoded.
        var order = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                remixId = decodeSerializableElement(descriptor, 0, RemixIdSerializer, remixId)
                order = decodeIntElement(descriptor, 1)
                // Sequential mode reads every element in index order, so both bits are set at
                // once.
                seen = 3
            } else {
                var flag = true
                while (flag) {
                    // Indexed formats may deliver elements in any order. A repeated index is
                    // decoded again and the later value wins, with the current remixId passed as
                    // the previous value.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            remixId = decodeSerializableElement(descriptor, 0, RemixIdSerializer, remixId)
                            seen = seen or 1
                        }
                        1 -> {
                            order = decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }
                        // DECODE_DONE ends the loop. Any other index lies outside this two-element
                        // descriptor and throws.
                        CompositeDecoder.DECODE_DONE -> flag = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Both fields are required
        if ((seen and 3) != 3) {
            // Example: input holding only remixId leaves seen at 1. Since 1 and 3 gives 1, not 3,
            // the exception reports order as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Bit 1 in the mask guarantees remixId was assigned before this non-null assertion.
        return OrderedWallpaper(remixId!!, order)
    }

    /**
     * OrderedWallpaper has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

}
