/*
 * Writes and reads a PresetIds as a two-element structure and delegates each id to its own
 * serializer. Decoding accepts the elements in any order and fails when either one is missing.
 */
package app.content.id

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of [PresetIds]: its wallpaper (a [RemixId]) and its design (a [DesignId]), both required. */
object PresetSerializer : KSerializer<PresetIds> {

    /**
     * Element indices 0 and 1 here must match the indices that serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("telmeto.content.model.Preset") {
        element("wallpaper", RemixIdSerializer.descriptor)
        element("design", DesignIdSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: PresetIds) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, RemixIdSerializer, value.wallpaper)
        encodeSerializableElement(descriptor, 1, DesignIdSerializer, value.design)
    }

    /**
     * Reads by index until DECODE_DONE, so an element that appears twice keeps its last value, and
     * an unknown index throws.
     */
    override fun deserialize(decoder: Decoder): PresetIds = decoder.decodeStructure(descriptor) {
        var wallpaper: RemixId? = null
        var design: DesignId? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> wallpaper = decodeSerializableElement(descriptor, 0, RemixIdSerializer)
                1 -> design = decodeSerializableElement(descriptor, 1, DesignIdSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        // A null field throws SerializationException naming it only after the loop has consumed
        // every element, so input holding only wallpaper fails here on design.
        PresetIds(
            wallpaper ?: throw SerializationException("Field 'wallpaper' is required"),
            design ?: throw SerializationException("Field 'design' is required"),
        )
    }
}
