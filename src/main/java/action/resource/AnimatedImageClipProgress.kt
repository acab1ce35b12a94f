/*
 * Serializable clip spec that gives a float progress range, 0 to 1 by default.
 */
package action.resource

import kotlinx.serialization.Serializable

@Serializable
data class AnimatedImageClipProgress(
    val min: Float =  0.toFloat(),
    val max: Float = 1.toFloat()
) : AnimatedImageClipSpec() { companion object {}

}
