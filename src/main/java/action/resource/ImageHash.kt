@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/**
 * A compact placeholder hash of an image; ImageHashBlur is the BlurHash kind.
 */
@Serializable(with = ImageHashSerializer::class)
sealed class ImageHash

/** Serializer of the hash kinds, discriminated by each kind's serial name. */
object ImageHashSerializer : KSerializer<ImageHash> by SealedClassSerializer(
    "action.resource.ImageHash",
    ImageHash::class,
    arrayOf(ImageHashBlur::class),
    arrayOf(ImageHashBlurSerializer),
)
