package action.resource

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How an animated image plays: its resource, the playback speed, whether it loops, the part
 * that plays (null = all of it) and its size in dp.
 */
@Serializable
@SerialName("action.resource.ImageSpec")
data class ImageSpec(
    val resource: ResourceModel,
    val speed: Float,
    val loop: Boolean,
    val clipSpec: AnimatedImageClipSpec?,
    val sizeDp: Int,
)

/** The serializer of ImageSpec, as AnimatedImageSerializer names it. */
object ImageSpecSerializer : KSerializer<ImageSpec> by ImageSpec.serializer()
