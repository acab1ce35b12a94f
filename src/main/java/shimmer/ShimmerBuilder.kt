package shimmer

import ui.theme.dimens.ColorAttributesReader
import ui.theme.dimens.DimensConfig

/**
 * Builds a colour-highlight shimmer in code (the placeholder of an inline ad): its colours and
 * duration are set directly instead of read from view attributes, then [build] hands out the
 * configuration a ShimmerFrameLayout takes.
 */
class ShimmerBuilder {
    private val reader = ColorAttributesReader()
    private val config = reader.value as DimensConfig

    /** The colours of the shimmer being built. */
    val shimmer = Colors()

    inner class Colors {
        /** The colour of the moving highlight. */
        var highlightColor: Int
            get() = config.d
            set(value) {
                config.d = value
            }

        /** The colour under the highlight. */
        var baseColor: Int
            get() = config.e
            set(value) {
                config.e = value
            }
    }

    /** One sweep of the highlight takes [millis]. */
    fun setDuration(millis: Long): ShimmerBuilder {
        require(millis >= 0) { "Given a negative duration: $millis" }
        config.animationDuration = millis
        return this
    }

    fun build(): DimensConfig = reader.updateGradient()
}
