package app.image.stream

import color.ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import theme.ThemeColors
import theme.ThemeSnapshot
import theme.ThemeState

/**
 * Exposes fade, tint and edge colors as state flows. Fades follow themeSource; tints and edges are
 * fixed when the object is built.
 */
class FadeColors(
    private val themeSource: ThemeState,
    private val scope: CoroutineScope,
) {
    /**
     * Lazy, so collection of themeSource starts only on first read. Eagerly then keeps it running
     * until scope is cancelled. Until the first snapshot arrives, the value is the light-scheme
     * background.
     */
    private val darkFade: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.snapshots.collect(FadeFlowMapper(this, this@FadeColors, 0)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme)))
        }

    /**
     * The first read starts the underlying flow in scope.
     */
    val lightFadeBrush: StateFlow<ColorValue>
        get() = darkFade.value

    // Created but never read.
    private val themedFade: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.snapshots.collect(FadeFlowMapper(this, this@FadeColors, 1)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme)))
        }

    private val lightFade: Lazy<StateFlow<ColorValue>> =
        lazy {
            flow { themeSource.snapshots.collect(FadeFlowMapper(this, this@FadeColors, 1)) }
                .stateIn(scope, SharingStarted.Eagerly, ColorValue(pickFadeColor(ThemeColors.lightScheme)))
        }

    val darkFadeBrush: StateFlow<ColorValue>
        get() = lightFade.value


    /**
     * Fixed at construction with 0.80 alpha. It does not follow theme changes.
     */
    val lightTint =
        MutableStateFlow(
            ColorValue(
                ColorValue.copyAlpha(
                    ThemeColors.darkScheme.colors.surface,
                    0.80f
                )
            )
        )
    val darkTint =
        MutableStateFlow(
            ColorValue(
                ColorValue.copyAlpha(
                    ThemeColors.lightScheme.colors.surface,
                    0.80f
                )
            )
        )

    /**
     * The !! throws NullPointerException during construction if the scheme has no onSurface.
     */
    val lightEdge =
        MutableStateFlow(
            ColorValue(ThemeColors.darkScheme.colors.onSurface!!.value)
        )
    val darkEdge =
        MutableStateFlow(
            ColorValue(ThemeColors.lightScheme.colors.onSurface!!.value)
        )

    companion object {
        // Both branches use 0.970 alpha. Only the source background differs, so the result depends
        // solely on isDark.
        fun pickFadeColor(s: ThemeSnapshot): Long =
            if (s.isDark) {
                ColorValue.copyAlpha(
                    ThemeColors.darkScheme.colors.background,
                    0.970f
                )
            } else {
                ColorValue.copyAlpha(
                    ThemeColors.lightScheme.colors.background,
                    0.970f
                )
            }
    }
}
