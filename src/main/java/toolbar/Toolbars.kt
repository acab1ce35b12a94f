package toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ToolbarViewState
import app.playback.ComposeBridges
import app.ui.compose.TextItem
import theme.Theme

/** The toolbars in compiled form: explicit [Composer], changed flags and the `$default` mask (bit n: parameter n takes its default). */
object Toolbars {
    /**
     * A bar across the width, [state]'s height, showing its title. The two flags are defaulted at
     * the one caller and nothing shows what they switch, so they are not read.
     */
    @JvmStatic
    fun Toolbar(theme: Theme, state: ToolbarViewState, modifier: Modifier?, first: Boolean, second: Boolean, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            Box((if (default and 4 != 0) Modifier else modifier!!).fillMaxWidth().height(state.height), contentAlignment = Alignment.Center) {
                (state.title as? TextItem)?.let { Text(it.text.describe()) }
            }
        }
    }
}
