/*
 * Encodes and decodes RemixIdScreenArgument as a structure with one required element, remixId,
 * which is written and read through RemixIdSerializer. The descriptor built in init is shared by
 * both directions. Decoding records in a one-bit mask whether the element appeared. It passes that
 * mask to RemixIdScreenArgument's bitmask constructor, which throws a missing-field exception when
 * the bit is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.navigation

import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RemixIdArgumentSerializer : GeneratedSerializer<RemixIdScreenArgument> {

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
                "telmeto.screen.ScreenArgument.RemixIdScreenArgument",
                this,
                1
        )

        // The only element: required (not optional) and at index 0.
        serialDescriptor.addElement("remixId", false)

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RemixIdSerializer)
    }

    override fun deserialize(decoder: Decoder): RemixIdScreenArgument {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)

        var remixId: RemixId? = null
        // Stays 0 if the structure ends before remixId appears, as with an empty object, and the
        // constructor then rejects the input.
        var bitmask = 0

        if (!composite.decodeSequentially()) {
            var shouldContinue = true
            while (shouldContinue) {
                // Returns 0 for remixId and -1 at the end of the structure; any other index throws
                // UnknownFieldException.
                when (val elementIndex = composite.decodeElementIndex(serialDescriptor)) {
                    0 -> {
                        bitmask = bitmask or 0x00000001
                        // The prior value is passed in, so a repeated remixId element is decoded
                        // with the earlier result as its old value.
                        remixId = composite.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                RemixIdSerializer,
                                remixId
                        )
                    }
                    -1 -> shouldContinue = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

        } else {
            remixId = composite.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    RemixIdSerializer,
                    null
            )
            // Sequential decoding reads the single element unconditionally, so its bit is always
            // set.
            bitmask = 0x00000001
        }

        composite.endStructure(serialDescriptor)

        return RemixIdScreenArgument(
                seen1 = bitmask,
                remixId = remixId
        )
    }

    override fun serialize(encoder: Encoder, value: RemixIdScreenArgument) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)

        // remixId is non-null, so the plain element encoder is used rather than the nullable one.
        composite.encodeSerializableElement(serialDescriptor, 0, RemixIdSerializer, value.remixId)
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
