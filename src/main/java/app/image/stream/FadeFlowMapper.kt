/*
 * Turns theme snapshots from an upstream flow into fade colours and emits them to the wrapped
 * collector. Any value that is not a ThemeSnapshot fails the cast with a ClassCastException.
 */
package app.image.stream

import androidx.compose.ui.graphics.Color as ColorValue
import kotlinx.coroutines.flow.FlowCollector
import theme.ThemeScheme as ThemeSnapshot

class FadeFlowMapper(
    private val upstream: FlowCollector<ColorValue>,
    private val transform: FadeColors,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 uses the snapshot's own background, while any other mode defers to
        // FadeColors.pickFadeColor.
        when (mode) {
            0 -> {
                val snapshot = value as ThemeSnapshot
                val fade = snapshot.isDark.let {
                    ColorValue(
                        ColorValue(snapshot.colors.background.toULong()).copy(alpha = 0.970f).value
                    )
                }
                upstream.emit(fade)
            }

            else -> {
                val snapshot = value as ThemeSnapshot
                val color = FadeColors.pickFadeColor(snapshot)
                upstream.emit(ColorValue(color.toULong()))
            }
        }
    }
}
