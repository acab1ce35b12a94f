/*
 * Draws a typeface showcase's toolbar as a full-width box whose height comes from the state, with
 * the title centred in it.
 */
package app.showcase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.TextItem

/** The typeface showcase's [ShowcaseTypefaceViewState]: its toolbar's title, centred in the toolbar's height. */
@Composable
fun renderTypefaceShowcase(state: ShowcaseTypefaceViewState, modifier: Modifier) {
    // A title that is null or not a TextItem leaves the box empty, but the box still takes the
    // toolbar's height.
    Box(modifier.fillMaxWidth().height(state.toolbar.height), contentAlignment = Alignment.Center) {
        (state.toolbar.title as? TextItem)?.let { Text(it.text.describe()) }
    }
}
