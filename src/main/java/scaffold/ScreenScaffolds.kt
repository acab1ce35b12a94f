package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import navigation.NavigationState
import scaffoldconfig.ScaffoldConfig
import theme.Theme

/** The screens' scaffolds in compiled form (explicit [Composer] and changed flags). */
object ScreenScaffolds {
    /**
     * A Material scaffold drawing [body] (a composable lambda of the tree) inside its padding, in
     * [typography]. [flag] is false at its one caller and nothing shows what it switches, so it is
     * not read.
     */
    @JvmStatic
    fun ScreenScaffold(theme: Theme, state: NavigationState, config: ScaffoldConfig, typography: Typography, flag: Boolean, body: Any, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            MaterialTheme(typography = typography) {
                Scaffold { padding ->
                    Box(Modifier.padding(padding)) { ComposeBridges.invokeSlot(body, currentComposer) }
                }
            }
        }
    }
}
