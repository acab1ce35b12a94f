/*
 * Converts WallpaperShowcaseScreenArgument to and from kotlinx.serialization formats as a
 * two-element structure, with remixId at index 0 and firstWallpaperId at index 1. firstWallpaperId
 * is declared optional, so serialize may leave it out when it is null and deserialize accepts its
 * absence. The optional flag in the descriptor, the skip condition in serialize and the mask check
 * in deserialize must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WallpaperShowcaseScreenArgumentSerializer : GeneratedSerializer<WallpaperShowcaseScreenArgument> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.screen.ScreenArgument.WallpaperShowcaseScreenArgument", this, 2).apply {
            addElement("remixId", false)
            // isOptional true lets formats treat this element as omissible. The mask check in
            // deserialize matches this by requiring only bit 0.
            addElement("firstWallpaperId", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RemixIdSerializer, RemixIdSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: WallpaperShowcaseScreenArgument) {
        val descriptor: SerialDescriptor = this.descriptor
        val cantInit: CompositeEncoder = encoder.beginStructure(descriptor)
        cantInit.encodeSerializableElement(descriptor, 0, RemixIdSerializer, value.remixId)
        // The optional element is skipped when it holds its default and defaults are not encoded.
        if (cantInit.shouldEncodeElementDefault(descriptor, 1) || value.firstWallpaperId != null) {
            // Reached for any non-null id. With a Json configured not to encode defaults, a null
            // firstWallpaperId skips this line and is left out of the output.
            cantInit.encodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, value.firstWallpaperId)
        }
        cantInit.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WallpaperShowcaseScreenArgument {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var firstWallpaperId: RemixId? = null
        var remixId: RemixId? = null
        var bitMask = 0
        if (compositeDecoder.decodeSequentially()) {
            remixId = compositeDecoder.decodeSerializableElement(descriptor, 0, RemixIdSerializer, null)
            firstWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, null)
            // Sequential decoding reads both elements, so both bits are set even though element 1
            // is optional.
            bitMask = 3
        } else {
            var readAll = true
            while (readAll) {
                when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> readAll = false
                    0 -> {
                        remixId = compositeDecoder.decodeSerializableElement(descriptor, 0, RemixIdSerializer, remixId)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        // Sets bit 1, which nothing below checks; it only records that the key was
                        // present.
                        firstWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, firstWallpaperId)
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Only remixId is required; firstWallpaperId stays null when absent.
        if ((bitMask and 1) != 1) {
            // For example, keyed input with only firstWallpaperId leaves mask 2. Since 2 and 1 is
            // 0, remixId is reported missing.
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        // firstWallpaperId is passed explicitly, so an absent key gives null here without relying
        // on the constructor default, which is also null.
        return WallpaperShowcaseScreenArgument(remixId as RemixId, firstWallpaperId)
    }
}
