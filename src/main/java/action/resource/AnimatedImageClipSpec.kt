package action.resource

import kotlinx.serialization.Serializable

/**
 * Which part of an animated image plays: a frame range (Frame) or a progress range (Progress).
 */
@Serializable
sealed class AnimatedImageClipSpec
