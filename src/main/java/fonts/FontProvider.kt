package fonts

import action.resource.BooleanConfigContinuation2
import action.resource.FontSource

/**
 * The app's fonts.
 */
object FontProvider {
    /** The regular text font, bundled in the assets. */
    @JvmField
    val defaultFont: Lazy<FontSource> = lazy { BooleanConfigContinuation2("fonts/regular.ttf") }
}
