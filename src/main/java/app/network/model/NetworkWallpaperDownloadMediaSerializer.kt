/*
 * Reads and writes NetworkWallpaperDownloadMedia as a four-element structure: two Int fields, then
 * two Long fields, each with a fixed slot. Decoding takes the elements in whatever order the
 * format gives them, records each slot it sees as one bit of a mask, and passes that mask to the
 * constructor along with the four values.
 */
package app.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer the plugin writes for a Kotlin model, for the compiled-form Java
 * [NetworkWallpaperDownloadMedia]: its four fields in declaration order, each one's presence a bit of
 * the mask its constructor checks (a missing one throws there).
 */
object NetworkWallpaperDownloadMediaSerializer : KSerializer<NetworkWallpaperDownloadMedia> {
    /**
     * The slot indices 0 to 3 declared here must match both the when branches and the encode calls
     * below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.network.model.NetworkWallpaperDownloadMedia") {
        element<Int>("hdWidth")
        element<Int>("hdHeight")
        element<Long>("hdMediaId")
        element<Long>("sdMediaId")
    }

    override fun deserialize(decoder: Decoder): NetworkWallpaperDownloadMedia = decoder.decodeStructure(descriptor) {
        // Each value starts at zero, so an absent slot keeps zero and leaves its bit in the mask
        // clear.
        var seen = 0
        var hdWidth = 0
        var hdHeight = 0
        var hdMediaId = 0L
        var sdMediaId = 0L
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> hdWidth = decodeIntElement(descriptor, 0)
                1 -> hdHeight = decodeIntElement(descriptor, 1)
                2 -> hdMediaId = decodeLongElement(descriptor, 2)
                3 -> sdMediaId = decodeLongElement(descriptor, 3)
                // DECODE_DONE leaves the loop before the mask update, and unknown indices throw,
                // so only indices 0 to 3 reach the shift.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
            // For example, slot 2 sets bit value 4, and all four slots present give a mask of 15.
            seen = seen or (1 shl index)
        }
        NetworkWallpaperDownloadMedia(seen, hdWidth, hdHeight, hdMediaId, sdMediaId)
    }

    /**
     * Every slot is written each time, in descriptor order, so decoding the output gives a mask of
     * 15.
     */
    override fun serialize(encoder: Encoder, value: NetworkWallpaperDownloadMedia) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.hdWidth)
        encodeIntElement(descriptor, 1, value.hdHeight)
        encodeLongElement(descriptor, 2, value.hdMediaId)
        encodeLongElement(descriptor, 3, value.sdMediaId)
    }
}
