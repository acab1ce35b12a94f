package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import palette.ColorOps
import units.ColorOptional

/**
 * The colour slots of one theme scheme (`theme.ThemeScheme`), as `theme.ThemeColors` fills them:
 * packed Compose colours, and optional ones that are left unset (null) where the scheme has none.
 * [primaryContainer] defaults to [primary] scaled by 0.97, the value ThemeColors computes for it.
 */
data class ColorSpec(
    val background: Long,
    val backgroundOverride: ColorOptional? = null,
    val primary: Long,
    val primaryContainer: Long = ColorOps.scale(primary, 0.97f),
    val secondaryContainer: Long,
    val errorContainer: Long,
    val secondary: ColorOptional?,
    val onSecondary: Long,
    val onSecondaryContainer: ColorOptional?,
    val onTertiary: ColorOptional?,
    val tertiaryContainer: ColorOptional?,
    val onError: ColorOptional?,
    val surface: Long,
) {
    /**
     * The constructor with defaults as compiled Java calls it: a set bit of [mask] (bit 1
     * [backgroundOverride], bit 3 [primaryContainer]) takes that slot's default instead of the
     * value passed.
     */
    constructor(
        background: Long,
        backgroundOverride: ColorOptional?,
        primary: Long,
        primaryContainer: Long,
        secondaryContainer: Long,
        errorContainer: Long,
        secondary: ColorOptional?,
        onSecondary: Long,
        onSecondaryContainer: ColorOptional?,
        onTertiary: ColorOptional?,
        tertiaryContainer: ColorOptional?,
        onError: ColorOptional?,
        surface: Long,
        mask: Int,
    ) : this(
        background,
        if (mask and 2 != 0) null else backgroundOverride,
        primary,
        if (mask and 8 != 0) ColorOps.scale(primary, 0.97f) else primaryContainer,
        secondaryContainer,
        errorContainer,
        secondary,
        onSecondary,
        onSecondaryContainer,
        onTertiary,
        tertiaryContainer,
        onError,
        surface,
    )

    /**
     * The colour drawn on [surface] (read by `app.image.stream.FadeColors` for its edge colours):
     * the slot the compiled constructor leaves to its default, which the other version of these
     * slots (`composeui.ThemeColors`) fills from `contentColorFor(surface)`; here black on a light
     * surface and white on a dark one.
     */
    val onSurface: ColorOptional?
        get() {
            val light = Color(surface.toULong()).luminance() > 0.5f
            return ColorOptional((if (light) Color.Black else Color.White).value.toLong())
        }

    companion object Defaults {
        /**
         * `copy` with defaults as compiled Java calls it: the slots whose bit of [mask] is clear
         * (bit 0 [background], bit 2 [primary], bit 4 [secondaryContainer]) take the values
         * passed, every other slot is kept from [base]. [unused] fills the place of a slot that
         * is never passed.
         */
        @JvmStatic
        fun copy(base: ColorSpec, background: Long, primary: Long, secondaryContainer: Long, unused: Long, mask: Int): ColorSpec =
            base.copy(
                background = if (mask and 1 != 0) base.background else background,
                primary = if (mask and 4 != 0) base.primary else primary,
                secondaryContainer = if (mask and 16 != 0) base.secondaryContainer else secondaryContainer,
            )
    }
}
