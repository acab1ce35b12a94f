/*
 * Pairs the image to show once loaded with an optional image to show while loading. It presents
 * itself as an ImageRequest by taking its size, tint and description from the success image.
 * Equality, hash and string form are written out by hand over both fields. The companion holds the
 * sealed serializers that ImageStatesSerializer uses for each field, so either field may be an
 * ImageResource or another ImageStates.
 */
package app.image

import app.theme.ColorToken
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@Serializable
class ImageStates(
    val success: ImageRequest,
    val loading: ImageRequest?
): ImageRequest {
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Index 0 serves success and index 1 serves loading. The two entries are built
         * identically, and each pairs the two subclasses with their serializers by position.
         */
        val serializers: Array<KSerializer<ImageRequest>> = arrayOf(
            SealedClassSerializer(
                "action.image.Image",
                ImageRequest::class,
                arrayOf<KClass<out ImageRequest>>(ImageResource::class, ImageStates::class),
                arrayOf<KSerializer<out ImageRequest>>(ImageResourceSerializer, ImageStatesSerializer)
            ),
            SealedClassSerializer(
                "action.image.Image",
                ImageRequest::class,
                arrayOf<KClass<out ImageRequest>>(ImageResource::class, ImageStates::class),
                arrayOf<KSerializer<out ImageRequest>>(ImageResourceSerializer, ImageStatesSerializer)
            )
        )
    }

    override val imageSize: ImageSize?
        get() = success.imageSize
    override val tintColorToken: ColorToken?
        get() = success.tintColorToken
    override val contentDescription: String?
        get() = success.contentDescription
    /**
     * The loading image plays no part in the id, so states with the same success image but
     * different loading images share an id.
     */
    override val id: String
        get() = "ImageStates(${success.id})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageStates) return false
        if (success != other.success) return false
        if (loading != other.loading) return false
        return true
    }

    /**
     * The hash uses the same fields as equals, with 0 standing for a null loading image, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (loading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageStates(success=$success, loading=$loading)"
    }
}
