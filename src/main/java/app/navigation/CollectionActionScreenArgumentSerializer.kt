/*
 * Converts CollectionActionScreenArgument to and from any kotlinx.serialization format as a
 * three-element structure: collectionId, then the nullable singleWallpaperId, then the float
 * modalSheetHeight, in that index order. The descriptor fixes the names and indices, and serialize
 * writes each element by index. deserialize reads the elements back either in one fixed pass or by
 * asking the decoder for indices until it signals the end. Indices 0, 1 and 2 must agree across
 * the descriptor, childSerializers, serialize and deserialize, because reordering one without the
 * others would pair values with the wrong serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.id.CollectionId
import app.content.id.CollectionIdSerializer
import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object CollectionActionScreenArgumentSerializer : GeneratedSerializer<CollectionActionScreenArgument> {
    /**
     * The descriptor reports the serial name given here, not the Kotlin class name. The addElement
     * calls assign indices 0 to 2 in call order, and false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.screen.ScreenArgument.CollectionActionScreenArgument", this, 3).apply {
            addElement("collectionId", false)
            addElement("singleWallpaperId", false)
            addElement("modalSheetHeight", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order matches the element indices, with the nullable wrapper at index 1 because
        // singleWallpaperId may be null.
        return arrayOf(CollectionIdSerializer, RemixIdSerializer.nullable, Float.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CollectionActionScreenArgument) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, CollectionIdSerializer, value.collectionId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, value.singleWallpaperId)
        compositeEncoder.encodeFloatElement(descriptor, 2, value.modalSheetHeight)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CollectionActionScreenArgument {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var singleWallpaperId: RemixId? = null
        var collectionId: CollectionId? = null
        var modalSheetHeight = 0.0f
        var bitMask = 0
        // A format that answers true promises every element in declaration order. All three
        // elements are then read directly, and the mask is set to 7, binary 111, one bit per
        // element.
        if (compositeDecoder.decodeSequentially()) {
            collectionId = compositeDecoder.decodeSerializableElement(descriptor, 0, CollectionIdSerializer, null)
            singleWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, null)
            modalSheetHeight = compositeDecoder.decodeFloatElement(descriptor, 2)
            bitMask = 7
        } else {
            var readAll = true
            while (readAll) {
                when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> readAll = false
                    0 -> {
                        collectionId = compositeDecoder.decodeSerializableElement(descriptor, 0, CollectionIdSerializer, collectionId)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        singleWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, singleWallpaperId)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        modalSheetHeight = compositeDecoder.decodeFloatElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three elements are required.
        if ((bitMask and 7) != 7) {
            // For example, keyed input with only collectionId and singleWallpaperId leaves mask 3.
            // Since 3 and 7 is 3, not 7, the exception names modalSheetHeight as missing.
            throwMissingFieldException(bitMask, 7, descriptor)
        }
        // The mask check guarantees that collectionId was decoded, so the cast cannot meet null.
        // For the same reason, modalSheetHeight is never the 0.0f placeholder here.
        return CollectionActionScreenArgument(collectionId as CollectionId, singleWallpaperId, modalSheetHeight)
    }
}
