/*
 * Reads and writes MediaId as a structure with one required Long element named "id", implementing
 * GeneratedSerializer by hand. The file-level suppression lets it use internal
 * kotlinx.serialization types such as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MediaIdSerializer : GeneratedSerializer<MediaId> {

    /**
     * Declares a single element; false marks "id" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("telmeto.media.model.MediaId", this, 1).apply {
        addElement("id", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray() // No type parameters

    /**
     * Child serializers line up with descriptor elements by index, so index 0 is a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer())
    }

    override fun deserialize(decoder: Decoder): MediaId {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var mediaId: Long = 0
        var decodeMask = 0
        // Decoders that read elements in declared order skip the index loop and read id directly.
        if (composite.decodeSequentially()) {
            mediaId = composite.decodeLongElement(descriptor, 0)
            decodeMask = 1
        } else {
            var decoding = true
            while (decoding) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        mediaId = composite.decodeLongElement(descriptor, 0)
                        decodeMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If id never appeared, decodeMask stays 0 and mediaId stays 0; no error is raised here,
        // and both go to the MediaId constructor.
        return MediaId(decodeMask, mediaId)
    }

    override fun serialize(encoder: Encoder, value: MediaId) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }
}
