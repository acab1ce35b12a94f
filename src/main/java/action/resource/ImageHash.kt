package action.resource

import kotlinx.serialization.Serializable

/**
 * A short code that stands for an image while the image itself loads (ImageHashBlur holds a
 * BlurHash string); decoders in imagehash turn it into a bitmap.
 */
@Serializable
sealed class ImageHash
