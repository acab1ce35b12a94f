package composeui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import app.playback.ComposeBridges

/**
 * The runtime's and Material 3's theme composables in the compiled form `SystemBarsKt` calls them
 * (an explicit [Composer]), each run in a composable lambda with the caller's composer.
 */
object ThemeBridges {
    /** `CompositionLocalProvider(value, content)`. */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { CompositionLocalProvider(value) { ComposeBridges.invokeSlot(content, currentComposer) } }
    }

    /** `MaterialTheme(colorScheme, shapes, typography, content)`. */
    @JvmStatic
    fun materialTheme(colorScheme: ColorScheme?, typography: Typography?, shapes: Shapes?, content: Any, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { MaterialTheme(colorScheme!!, shapes!!, typography!!) { ComposeBridges.invokeSlot(content, currentComposer) } }
    }

    /** `MaterialTheme.colorScheme`: the composition's colour scheme. */
    @JvmStatic
    fun colorScheme(composer: Composer): ColorScheme = ComposeBridges.composed(composer, 0) { MaterialTheme.colorScheme }

    /** `MaterialTheme.typography`. */
    @JvmStatic
    fun typography(composer: Composer): Typography = ComposeBridges.composed(composer, 0) { MaterialTheme.typography }

    /** `MaterialTheme.shapes`. */
    @JvmStatic
    fun shapes(composer: Composer): Shapes = ComposeBridges.composed(composer, 0) { MaterialTheme.shapes }
}
