/*
 * Describes an image backed by a resource model, with an optional description, size and tint
 * token, and serializes through ImageResourceSerializer. Its companion holds the per-element
 * serializers, indexed by field position, and an EMPTY instance built on Resource.EMPTY.
 */
package app.image

import action.resource.ResourceModel as Resource
import action.resource.ResourceModel
import app.theme.ColorToken
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@Serializable(with = ImageResourceSerializer::class)
data class ImageResource(
    val resource: Resource,
    override val contentDescription: String?,
    override val imageSize: ImageSize?,
    override val tintColorToken: ColorToken? = null
) : ImageRequest {
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Slots 1 and 2 are null because ImageResourceSerializer uses String and
         * ImageSizeSerializer directly for those elements. The tint slot is polymorphic, so the
         * concrete ColorToken subclass is resolved at runtime from the serializers registered with
         * the format.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ResourceModel.serializer(),
            null,
            null,
            PolymorphicSerializer(ColorToken::class)
        )
        val EMPTY = ImageResource(
            resource = Resource.EMPTY,
            contentDescription = null,
            imageSize = null,
            tintColorToken = null
        )
    }

    /**
     * Only the resource feeds the id, so two instances that differ only in description, size or
     * tint share an id while still being unequal.
     */
    override val id: String
        get() = resource.toString()
}
