/*
 * Converts WallpaperSingleActionScreenArgument to and from kotlinx.serialization formats as a
 * two-element structure, with a required wallpaperId at index 0 and a float modalSheetHeight at
 * index 1. The descriptor is built once in an init block. serialize then writes both elements by
 * index, and deserialize reads them either sequentially or keyed by index, recording each in a bit
 * mask. Both elements are required, so decoding fails unless both bits end up set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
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
object WallpaperSingleActionScreenArgumentSerializer : GeneratedSerializer<WallpaperSingleActionScreenArgument> {
    override val descriptor: SerialDescriptor

    /**
     * Assigns the descriptor val once, when the object is initialized and before serialize or
     * deserialize can read it.
     */
    init {
        val dsc: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "telmeto.screen.ScreenArgument.WallpaperSingleActionScreenArgument",
                this,
                2,
            )
        dsc.addElement("wallpaperId", false)
        dsc.addElement("modalSheetHeight", false)
        descriptor = dsc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RemixIdSerializer, Float.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(
        encoder: Encoder,
        value: WallpaperSingleActionScreenArgument,
    ) {
        val dsc: SerialDescriptor = this.descriptor
        val output: CompositeEncoder =
            encoder.beginStructure(
                dsc,
            )
        output.encodeSerializableElement(dsc, 0, RemixIdSerializer, value.wallpaperId)
        // The height is written as a primitive float element with no serializer object, which
        // matches Float.serializer in childSerializers.
        output.encodeFloatElement(dsc, 1, value.modalSheetHeight)
        output.endStructure(dsc)
    }

    override fun deserialize(decoder: Decoder): WallpaperSingleActionScreenArgument {
        val dsc: SerialDescriptor = this.descriptor
        val input: CompositeDecoder =
            decoder.beginStructure(
                dsc,
            )
        // Holds the bit mask of decoded elements: bit 0 for wallpaperId and bit 1 for
        // modalSheetHeight.
        var decodeType: Int
        var wallpaperId: RemixId? = null
        var modalSheetHeight = 0.0f
        if (input.decodeSequentially()) {
            wallpaperId =
                input.decodeSerializableElement(
                    dsc,
                    0,
                    RemixIdSerializer,
                    null,
                )
            modalSheetHeight = input.decodeFloatElement(dsc, 1)
            // Both elements were read, so both bits are set at once, 3 being binary 11.
            decodeType = 3
        } else {
            var decode: Int
            var stillDone = true
            decodeType = 0
            while (stillDone) {
                // Each iteration asks for the next index. Any value other than DECODE_DONE, 0 or 1
                // throws UnknownFieldException.
                decode = input.decodeElementIndex(dsc)
                if (decode == DECODE_DONE) {
                    stillDone = false
                } else if (decode == 0) {
                    wallpaperId =
                        input.decodeSerializableElement(
                            dsc,
                            0,
                            RemixIdSerializer,
                            wallpaperId,
                        )
                    // A repeated wallpaperId key passes the earlier value to the serializer as its
                    // previous value.
                    decodeType = decodeType or 1
                } else if (decode == 1) {
                    modalSheetHeight = input.decodeFloatElement(dsc, 1)
                    decodeType = decodeType or 2
                } else {
                    throw UnknownFieldException(decode)
                }
            }
        }

        input.endStructure(dsc)
        // Both elements are required.
        if ((decodeType and 3) != 3) {
            // For example, keyed input with only modalSheetHeight leaves mask 2, which differs
            // from 3, so wallpaperId is reported missing.
            throwMissingFieldException(decodeType, 3, dsc)
        }
        // The mask check rules out a null wallpaperId here, so the cast succeeds.
        return WallpaperSingleActionScreenArgument(wallpaperId as RemixId, modalSheetHeight)
    }
}
