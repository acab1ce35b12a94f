package action.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base of every resource an image can be drawn from (serial name "action.resource.Resource").
 * The kinds with a serializer are written with their serial name as the class discriminator
 * ("action.resource.Resource.Color", ...); Android drawables and bitmaps live in memory only.
 */
@Serializable
@SerialName("action.resource.Resource")
sealed class ResourceModel {
    /** Text for accessibility; null unless the kind carries one. */
    open val contentDescription: String?
        get() = null

    companion object {
        /** The resource of an empty image: a drawable resource holding no drawable. */
        val EMPTY: ResourceModel = DrawableAndroidResource(null)
    }
}
