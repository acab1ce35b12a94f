package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import palette.ColorOps
import units.ColorOptional

/**
 * The colour slots of one theme scheme (`theme.ThemeScheme`), as `theme.ThemeColors` fills them:
 * the slots of the first commit's `composeui.ThemeColors` (the type `app.image.stream.StateFlowFactory`
 * reads a scheme's colours as), packed Compose colours and optional ones left unset (null) where
 * the scheme has none. [surfaceVariant] defaults to [surface] scaled by 0.97, the value ThemeColors
 * computes for it.
 */
data class ColorSpec(
    val background: Long,
    val onBackground: ColorOptional? = null,
    val surface: Long,
    val surfaceVariant: Long = ColorOps.scale(surface, 0.97f),
    val onSurfaceVariant: Long,
    val primary: Long,
    val onPrimary: ColorOptional?,
    val secondary: Long,
    val onSecondary: ColorOptional?,
    val tertiary: ColorOptional?,
    val onTertiary: ColorOptional?,
    val scrim: ColorOptional?,
    val outline: Long,
) {
    /**
     * The constructor with defaults as compiled Java calls it: [mask]'s bits count the slots of
     * `composeui.ThemeColors` (with [onSurface] third); a set bit 1 leaves [onBackground] unset,
     * bit 3 gives [onSurface] its default, which is computed from [surface].
     */
    constructor(
        background: Long,
        onBackground: ColorOptional?,
        surface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        primary: Long,
        onPrimary: ColorOptional?,
        secondary: Long,
        onSecondary: ColorOptional?,
        tertiary: ColorOptional?,
        onTertiary: ColorOptional?,
        scrim: ColorOptional?,
        outline: Long,
        mask: Int,
    ) : this(
        background,
        if (mask and 2 != 0) null else onBackground,
        surface,
        surfaceVariant,
        onSurfaceVariant,
        primary,
        onPrimary,
        secondary,
        onSecondary,
        tertiary,
        onTertiary,
        scrim,
        outline,
    )

    /**
     * The colour drawn on [surface] (read by `app.image.stream.FadeColors` for its edge colours):
     * the slot the compiled constructor leaves to its default, which `composeui.ThemeColors`
     * fills from `contentColorFor(surface)`; here black on a light surface and white on a dark one.
     */
    val onSurface: ColorOptional?
        get() {
            val light = Color(surface.toULong()).luminance() > 0.5f
            return ColorOptional((if (light) Color.Black else Color.White).value.toLong())
        }

    companion object Defaults {
        /**
         * `copy` with defaults as compiled Java calls it: the slots whose bit of [mask] is clear
         * (bit 0 [background], bit 2 [surface], bit 4 [surfaceVariant], counted as the
         * constructor's mask counts them) take the values passed, every other slot is kept from
         * [base]. [unused] fills the place of a slot that is never passed.
         */
        @JvmStatic
        fun copy(base: ColorSpec, background: Long, surface: Long, surfaceVariant: Long, unused: Long, mask: Int): ColorSpec =
            base.copy(
                background = if (mask and 1 != 0) base.background else background,
                surface = if (mask and 4 != 0) base.surface else surface,
                surfaceVariant = if (mask and 16 != 0) base.surfaceVariant else surfaceVariant,
            )
    }
}
