/*
 * Reads and writes AnimatedImage as a structure with one required element, spec at index 0, which
 * ImageSpecSerializer handles. Decoding records in a bitmask which elements arrived, then hands
 * the mask and spec to AnimatedImage's checking constructor, so an absent spec fails there rather
 * than here. Encoding always writes the spec.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package action.resource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AnimatedImageSerializer : GeneratedSerializer<AnimatedImage> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ImageSpecSerializer)
    }

    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("action.resource.Resource.AnimatedImage", AnimatedImageSerializer, 1).apply {
                addElement("spec", false)
            }

    override fun deserialize(decoder: Decoder): AnimatedImage {
        val structInput = decoder.beginStructure(descriptor)
        // The sequential path decodes every element in order, so the mask starts with bit 0 set.
        // The indexed path resets the mask to 0 and sets the bit only when spec is actually read.
        var fields = 1
        var spec: ImageSpec? = null
        if (structInput.decodeSequentially()) {
            spec = structInput.decodeSerializableElement(descriptor, 0, ImageSpecSerializer, spec)
        } else {
            var looping = true
            fields = 0
            while (looping) {
                val field = structInput.decodeElementIndex(descriptor)
                // A value of -1 means no elements remain; input without spec ends here with the
                // mask still 0.
                if (field != -1) {
                    if (field != 0) {
                        throw UnknownFieldException(field)
                    }
                    spec = structInput.decodeSerializableElement(descriptor, 0, ImageSpecSerializer, spec)
                    fields = fields or 1
                } else {
                    looping = false
                }
            }
        }
        structInput.endStructure(descriptor)
        return AnimatedImage(fields, spec)
    }

    override fun serialize(encoder: Encoder, value: AnimatedImage) {
        val structOutput = encoder.beginStructure(descriptor)
        structOutput.encodeSerializableElement(descriptor, 0, ImageSpecSerializer, value.spec)
        structOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
