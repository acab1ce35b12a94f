/*
 * Holds a media id with an optional description and blur hash, serialized by a hand-written
 * KSerializer. The companion builds MediaHolderSerializer lazily and provides an empty holder. The
 * serializer's descriptor fixes element indices 0 to 2, which both deserialize and serialize rely
 * on, and the media id itself goes through MediaIdSerializer.
 */
@file:OptIn(InternalSerializationApi::class)

package app.media

import action.resource.ImageHashBlur
import kotlinx.serialization.KSerializer
import action.resource.ImageHashBlurSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

data class MediaHolder(
    val mediaId: MediaId,
    val contentDescription: String?,
    val imageHash: ImageHashBlur?,
) {
    companion object {
        @JvmField
        val serializer: Lazy<KSerializer<MediaHolder>> = lazy {
            MediaHolderSerializer()
        }

        /** A holder with no media, no description and no blur hash. */
        @JvmField
        val Empty = MediaHolder(MediaId.NONE, null, null)
    }
}

/**
 * Serializer of MediaHolder: "mediaId", "contentDescription" and "imageHash" (a blur hash), all
 * three required, the last two nullable.
 */
class MediaHolderSerializer : KSerializer<MediaHolder> {
    /**
     * The nullable wrappers let contentDescription and imageHash be written and read as null while
     * still counting as present.
     */
    private val descriptionSerializer = String.serializer().nullable
    private val imageHashSerializer = ImageHashBlurSerializer.nullable

    /**
     * The element order here fixes the indices 0, 1 and 2 matched in deserialize and serialize;
     * reordering them breaks both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("telmeto.media.model.MediaHolder") {
        element("mediaId", MediaIdSerializer.descriptor)
        element("contentDescription", descriptionSerializer.descriptor)
        element("imageHash", imageHashSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): MediaHolder {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read: 1 for mediaId, 2 for contentDescription and 4 for
        // imageHash, so all three together give 7.
        var seen = 0
        var mediaId: MediaId? = null
        var contentDescription: String? = null
        var imageHash: ImageHashBlur? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    mediaId = composite.decodeSerializableElement(descriptor, 0, MediaIdSerializer, mediaId)
                    seen = seen or 1
                }
                1 -> {
                    contentDescription = composite.decodeNullableSerializableElement(descriptor, 1, descriptionSerializer, contentDescription)
                    seen = seen or 2
                }
                2 -> {
                    imageHash = composite.decodeNullableSerializableElement(descriptor, 2, imageHashSerializer, imageHash)
                    seen = seen or 4
                }
                else -> throw SerializationException("Unknown field index $index in ${descriptor.serialName}")
            }
        }
        composite.endStructure(descriptor)
        // A null value counts as present, but an absent key does not: with imageHash missing, seen
        // is 1 or 2 = 3, and the exception reports the fields whose bits are in 7 but not in 3.
        if (seen != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! holds because seen == 7 means index 0 was decoded into a non-null MediaId.
        return MediaHolder(mediaId!!, contentDescription, imageHash)
    }

    override fun serialize(encoder: Encoder, value: MediaHolder) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, MediaIdSerializer, value.mediaId)
        composite.encodeNullableSerializableElement(descriptor, 1, descriptionSerializer, value.contentDescription)
        composite.encodeNullableSerializableElement(descriptor, 2, imageHashSerializer, value.imageHash)
        composite.endStructure(descriptor)
    }
}
