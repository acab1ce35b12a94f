/*
 * Reads and writes ImageResource as a four-element structure, taking the element serializers from
 * ImageResource.serializers by index. When the decoder allows it, decoding reads all four elements
 * in order; otherwise it loops over element indices in whatever order the format supplies, and
 * records each element it sees as a bit in flags. After the structure ends, the first three
 * elements must all have been seen. Only tintColorToken may be absent, and it then stays null.
 * Encoding always writes the first three elements, and writes the tint only when it is non-null or
 * when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import action.resource.ResourceModel as Resource
import app.theme.ColorToken
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageResourceSerializer: GeneratedSerializer<ImageResource> {
    /**
     * Element order here fixes the indices 0 to 3 that childSerializers, deserialize and serialize
     * use. The boolean marks an element as optional, and only tintColorToken is optional, which
     * matches its null default in the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "action.image.Image.ImageResource",
        this,
        4
    ).apply {
        addElement("resource", false)
        addElement("contentDescription", false)
        addElement("imageSize", false)
        addElement("tintColorToken", true)
    }

    /**
     * The array is positional and must line up with the descriptor; the nullable wrappers let
     * description, size and tint hold explicit nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ImageResource.serializers[0] as KSerializer<Resource>,
        String.serializer().nullable,
        ImageSizeSerializer.nullable,
        (ImageResource.serializers[3] as KSerializer<ColorToken>).nullable
    )

    override fun deserialize(decoder: Decoder): ImageResource {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // This is true only for formats that promise every element in declaration order, which
        // lets the decoder skip the index loop.
        val readAll = composite.decodeSequentially()
        var argumentResource: Resource? = null
        var argumentContentDescription: String? = null
        var argumentImageSize: ImageSize? = null
        var argumentTintColorToken: ColorToken? = null
        var flags = 0
        var index: Int
        if (readAll) {
            argumentResource = composite.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ImageResource.serializers[0] as KSerializer<Resource>,
                previousValue = null
            )
            argumentContentDescription = composite.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = String.serializer(),
                previousValue = null
            )
            argumentImageSize = composite.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = ImageSizeSerializer,
                previousValue = null
            )
            argumentTintColorToken = composite.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = ImageResource.serializers[3] as KSerializer<ColorToken>,
                previousValue = null
            )
            // 0xF marks all four elements as present, because the sequential path reads each one.
            flags = flags or 0xF
        } else {
            index = 0
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop, and an index outside 0 to 3 throws UnknownFieldException. Passing the
            // earlier value as previousValue hands it to the element decoder if a key repeats.
            while (index != -1) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> Unit
                    0 ->  {
                        argumentResource = composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ImageResource.serializers[0] as KSerializer<Resource>,
                            previousValue = argumentResource
                        )
                        flags = flags or 0x1
                    }
                    1 ->  {
                        argumentContentDescription = composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = String.serializer(),
                            previousValue = argumentContentDescription
                        )
                        flags = flags or 0x2
                    }
                    2 ->  {
                        argumentImageSize = composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = ImageSizeSerializer,
                            previousValue = argumentImageSize
                        )
                        flags = flags or 0x4
                    }
                    3 ->  {
                        argumentTintColorToken = composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = ImageResource.serializers[3] as KSerializer<ColorToken>,
                            previousValue = argumentTintColorToken
                        )
                        flags = flags or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check, so a missing field is reported only
        // after the input for this object has been consumed.
        composite.endStructure(descriptor)
        // Example: input with resource and imageSize but no contentDescription leaves flags at
        // 0x5. 0x5 and 0x7 gives 0x5, not 0x7, so throwMissingFieldException reports the absent
        // element. A contentDescription written explicitly as null still sets its bit and passes.
        if (0x7 != flags and 0x7) {
            throwMissingFieldException(flags, 0x7, descriptor)
        }
        // The cast holds at this point, because bit 0 being set means the resource was decoded
        // through a non-null serializer.
        return ImageResource(
            resource = argumentResource as Resource,
            contentDescription = argumentContentDescription,
            imageSize = argumentImageSize,
            tintColorToken = argumentTintColorToken
        )
    }

    override fun serialize(encoder: Encoder, value: ImageResource): Unit {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ImageResource.serializers[0] as KSerializer<Resource>,
            value = value.resource
        )
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = String.serializer(),
            value = value.contentDescription
        )
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = ImageSizeSerializer,
            value = value.imageSize
        )
        // With a null tint and a format that skips defaults, the element is left out. Decoding
        // then leaves bit 3 clear, which the 0x7 check allows, and the tint comes back null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.tintColorToken != null) composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = ImageResource.serializers[3] as KSerializer<ColorToken>,
            value = value.tintColorToken
        )
        composite.endStructure(descriptor)
    }

    /**
     * ImageResource has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
