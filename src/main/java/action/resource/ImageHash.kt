package action.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A compact placeholder hash of an image; ImageHashBlur is the BlurHash kind.
 */
@Serializable
@SerialName("action.resource.ImageHash")
sealed class ImageHash
