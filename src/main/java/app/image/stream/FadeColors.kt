/*
 * Supplies theme-driven fade, tint and edge colours as state flows for Compose. Each of the two
 * exposed fade flows is built lazily on first read. It then collects the theme source's system
 * flow through a FadeFlowMapper and keeps its latest colour in scope. The mode passed to the
 * mapper decides how a snapshot becomes a colour. Tint and edge flows hold fixed starting colours,
 * and the theme flow is derived from the light fade colour.
 */
package app.image.stream

import androidx.compose.ui.graphics.Color as ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import theme.ThemeColors
import theme.ThemeScheme as ThemeSnapshot
import theme.ThemeState
import kotlinx.coroutines.flow.map
import style.Theme

class FadeColors(
    @JvmField val themeSource: ThemeState,
    @JvmField val scope: CoroutineScope,
) {
    /**
     * Mode 0 gives each snapshot's own background at 0.97 alpha; before the first snapshot
     * arrives, the flow holds pickFadeColor applied to the light scheme.
     */
    private val lightFadeFlow: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.systemFlow.collect(FadeFlowMapper(this, this@FadeColors, 0)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme).toULong()))
        }

    val lightFadeBrush: StateFlow<ColorValue>
        get() = lightFadeFlow.value

    // Created but never read.
    private val themedFade: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.systemFlow.collect(FadeFlowMapper(this, this@FadeColors, 1)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme).toULong()))
        }

    /**
     * Mode 1 routes every snapshot through pickFadeColor, so the colour comes from the dark or
     * light scheme constant chosen by isDark, not from the snapshot's own colours.
     */
    private val darkFadeFlow: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.systemFlow.collect(FadeFlowMapper(this, this@FadeColors, 1)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme).toULong()))
        }

    val darkFadeBrush: StateFlow<ColorValue>
        get() = darkFadeFlow.value


    /**
     * Starts as the dark scheme's surface at 0.80 alpha, and callers may replace it since the flow
     * is mutable.
     */
    val lightTint =
        MutableStateFlow(
            ColorValue(
                ColorValue(ThemeColors.darkScheme.colors.surface.toULong()).copy(alpha = 0.80f).value
            )
        )
    val darkTint =
        MutableStateFlow(
            ColorValue(
                ColorValue(ThemeColors.lightScheme.colors.surface.toULong()).copy(alpha = 0.80f).value
            )
        )

    val lightEdge =
        MutableStateFlow(
            ColorValue(ThemeColors.darkScheme.colors.onSurface!!.value.toULong())
        )
    val darkEdge =
        MutableStateFlow(
            ColorValue(ThemeColors.lightScheme.colors.onSurface!!.value.toULong())
        )

    companion object {
        // Takes the background of the dark or light scheme constant, chosen by snapshot.isDark,
        // sets alpha to 0.97, and returns the packed colour bits reinterpreted as a Long.
        @JvmStatic
        fun pickFadeColor(snapshot: ThemeSnapshot): Long =
            if (snapshot.isDark) {
                ColorValue(ThemeColors.darkScheme.colors.background.toULong()).copy(alpha = 0.970f).value.toLong()
            } else {
                ColorValue(ThemeColors.lightScheme.colors.background.toULong()).copy(alpha = 0.970f).value.toLong()
            }
    }

    /**
     * Reading this first also starts lightFadeFlow; each fade colour's bits become a Theme, and
     * the flow is seeded from the fade flow's current value.
     */
    private val themeFlow: Lazy<StateFlow<Theme>> =
        lazy {
            lightFadeBrush.map { Theme(it.value.toLong()) }
                .stateIn(scope, SharingStarted.Eagerly, Theme(lightFadeBrush.value.value.toLong()))
        }

    /** The theme as its fade colour ([lightFadeBrush]) gives it, following theme changes. */
    fun theme(): StateFlow<Theme> = themeFlow.value
}
