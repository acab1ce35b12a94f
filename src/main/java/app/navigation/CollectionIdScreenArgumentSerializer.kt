/*
 * Converts CollectionIdScreenArgument to and from kotlinx.serialization formats as a two-element
 * structure, with collectionId at index 0 and the nullable firstWallpaperId at index 1. serialize
 * always writes both elements, including a null value. deserialize accepts them either in one
 * fixed sequential pass or keyed by index in any order. Both elements are declared non-optional,
 * so an encoding that lacks firstWallpaperId is rejected even though its value may be null.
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
object CollectionIdScreenArgumentSerializer : GeneratedSerializer<CollectionIdScreenArgument> {
    /**
     * The element count 2 matches the two addElement calls below, and their call order sets the
     * indices used by every method here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.screen.ScreenArgument.CollectionIdScreenArgument", this, 2).apply {
            addElement("collectionId", false)
            addElement("firstWallpaperId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CollectionIdSerializer, RemixIdSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CollectionIdScreenArgument) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, CollectionIdSerializer, value.collectionId)
        // Written even when null, as an explicit null value, because the descriptor does not mark
        // this element optional.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, value.firstWallpaperId)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CollectionIdScreenArgument {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Asked once before any element is read; true means the format delivers both elements in
        // order without indices.
        val flag: Boolean = compositeDecoder.decodeSequentially()
        var collectionId: CollectionId? = null
        var firstWallpaperId: RemixId? = null
        var bitMask = 0
        if (flag) {
            collectionId = compositeDecoder.decodeSerializableElement(descriptor, 0, CollectionIdSerializer, null)
            firstWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, null)
            // 3 is binary 11, one bit per element. Both bits are set at once because the
            // sequential pass read both elements.
            bitMask = 3
        } else {
            var readAll = true
            while (readAll) {
                // Loops until DECODE_DONE. An index outside 0 and 1 throws UnknownFieldException
                // instead of being skipped, and a repeated key passes the earlier value to the
                // serializer as its previous value.
                when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> readAll = false
                    0 -> {
                        collectionId = compositeDecoder.decodeSerializableElement(descriptor, 0, CollectionIdSerializer, collectionId)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        firstWallpaperId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RemixIdSerializer, firstWallpaperId)
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required.
        if ((bitMask and 3) != 3) {
            // For example, keyed input holding only collectionId leaves mask 1, which differs from
            // 3, so firstWallpaperId is reported missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }
        return CollectionIdScreenArgument(collectionId as CollectionId, firstWallpaperId)
    }
}
