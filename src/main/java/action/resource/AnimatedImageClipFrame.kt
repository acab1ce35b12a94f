/*
 * Serializable clip spec with optional integer min and max bounds; calling it with no arguments
 * gives 0 and 1, not null.
 */
package action.resource

import kotlinx.serialization.Serializable

@Serializable
data class AnimatedImageClipFrame(
    val min: Int? = null,
    val max: Int? = null,
    val maxInclusive: Boolean = true
) : AnimatedImageClipSpec() {
    constructor() : this(0, 1, true)

    override fun toString(): String = "Frame(min=$min, max=$max, maxInclusive=$maxInclusive)"

    companion object {}

}
