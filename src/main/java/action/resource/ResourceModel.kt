@file:OptIn(InternalSerializationApi::class)

package action.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/**
 * Base of every resource an image can be drawn from (serial name "action.resource.Resource").
 * Only the kinds that have a serializer can be stored; Android drawables and bitmaps live in
 * memory only.
 */
@Serializable(with = ResourceModelSerializer::class)
sealed class ResourceModel {
    /** Text for accessibility; null unless the kind carries one. */
    open val contentDescription: String?
        get() = null
}

/**
 * Serializer of the resource hierarchy: the class discriminator is each kind's serial name
 * ("action.resource.Resource.Color", ...).
 */
object ResourceModelSerializer : KSerializer<ResourceModel> by SealedClassSerializer(
    "action.resource.Resource",
    ResourceModel::class,
    arrayOf(
        AnimatedImage::class,
        ColorResource::class,
        DrawableResource::class,
        FontResource::class,
        RawResource::class,
        FileResourceCompose::class,
        FileUri::class,
        HashedImage::class,
        UrlImage::class,
        UrlVideo::class,
    ),
    arrayOf(
        AnimatedImageSerializer,
        ColorSerializer,
        DrawableSerializer,
        FontSerializer,
        RawSerializer,
        FileResourceComposeSerializer,
        FileUriSerializer,
        HashedImageSerializer,
        UrlImageSerializer,
        UrlVideoSerializer,
    ),
)
