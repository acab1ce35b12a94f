package suppliers

import app.strings.EnglishLanguage
import app.strings.HindiLanguage
import app.strings.Language
import app.strings.LanguageListHolder
import app.strings.PortugueseLanguage
import app.strings.SpanishLanguage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The lazily built values of the [Language] hierarchy, one per [kind]: 13 the serializer of
 * [Language] over its four languages, 14 the list of those languages, 15 to 18 the serializers of
 * English, Hindi, Portuguese and Spanish, 19 the serializer of [LanguageListHolder]'s items.
 */
class IndexedSupplier(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        13 -> languageSerializer()
        14 -> languages()
        15, 16, 17, 18 -> languageSerializers()[kind - 15]
        19 -> ListSerializer(languageSerializer())
        else -> throw IllegalArgumentException("Unknown supplier kind $kind")
    }

    private fun languages(): List<Language> = listOf(
        EnglishLanguage.instance,
        HindiLanguage.instance,
        PortugueseLanguage.instance,
        SpanishLanguage.instance,
    )

    @OptIn(InternalSerializationApi::class)
    private fun languageSerializer(): KSerializer<Language> = SealedClassSerializer(
        "app.strings.Language",
        Language::class,
        arrayOf(
            EnglishLanguage::class,
            HindiLanguage::class,
            PortugueseLanguage::class,
            SpanishLanguage::class,
        ),
        languageSerializers(),
    )

    /** The serializers of English, Hindi, Portuguese and Spanish, in that order. */
    private fun languageSerializers(): Array<KSerializer<out Language>> = arrayOf(
        LanguageObjectSerializer("English", EnglishLanguage.instance),
        LanguageObjectSerializer("Hindi", HindiLanguage.instance),
        LanguageObjectSerializer("Portuguese", PortugueseLanguage.instance),
        LanguageObjectSerializer("Spanish", SpanishLanguage.instance),
    )
}

/** Writes a language as an empty object under its name and reads it back as the one instance. */
private class LanguageObjectSerializer<T : Language>(
    name: String,
    private val instance: T,
) : KSerializer<T> {

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(name, StructureKind.OBJECT)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        // An object has no elements: anything but the end of the structure is an error.
        val index = composite.decodeElementIndex(descriptor)
        if (index != kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
            throw kotlinx.serialization.SerializationException("Unexpected index $index in ${descriptor.serialName}")
        }
        composite.endStructure(descriptor)
        return instance
    }
}
