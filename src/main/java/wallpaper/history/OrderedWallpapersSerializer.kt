/*
 * Serializes OrderedWallpapers as a structure with one required element, wallpapers, encoded by
 * the companion's set serializer. Decoding accepts either sequential or indexed element delivery
 * and records whether the element appeared. If it never appeared, a missing-field exception is
 * thrown. The file-level suppression makes the library's internal serializer interfaces reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallpaper.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object OrderedWallpapersSerializer : GeneratedSerializer<OrderedWallpapers> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.wallpaper.history.OrderedWallpapers", this, 1).apply {
            addElement("wallpapers", false)
        }

    /**
     * This is the same serializer that serialize and deserialize use, which keeps the descriptor's
     * child and the actual encoding consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(OrderedWallpapers.serializers[0])

    override fun serialize(encoder: Encoder, value: OrderedWallpapers) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, OrderedWallpapers.serializers[0], value.wallpapers)
    }

    override fun deserialize(decoder: Decoder): OrderedWallpapers {
        // Only bit 1 is used, and it is set once wallpapers has been decoded.
        var seen = 0
        var wallpapers: Set<OrderedWallpaper>? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) { // sequential decoding protocol
                // The current wallpapers value is passed to the set serializer as the previous
                // value.
                wallpapers = decodeSerializableElement(descriptor, 0, OrderedWallpapers.serializers[0], wallpapers)
                seen = 1
            } else {
                var flag = true
                while (flag) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            wallpapers = decodeSerializableElement(descriptor, 0, OrderedWallpapers.serializers[0], wallpapers)
                            // A repeated index decodes again while seen stays 1, so duplicates are
                            // not rejected here.
                            seen = 1
                        }
                        // Any index other than 0 or DECODE_DONE is outside this one-element
                        // descriptor and throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> flag = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The wallpapers field is required
        if ((seen and 1) != 1) {
            // Example: an empty structure leaves seen at 0. Since 0 and 1 gives 0, the exception
            // reports wallpapers as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bit check above guarantees wallpapers was assigned before this assertion.
        return OrderedWallpapers(wallpapers!!)
    }

    /**
     * The wrapper has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

}
