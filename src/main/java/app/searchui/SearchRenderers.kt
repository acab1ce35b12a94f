package app.searchui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.render.Render
import app.render.RenderShapes
import app.search.SearchHeaderLabel
import app.search.SearchResultsHeaderViewState
import app.ui.button.renderButton
import shape.SingleShape

/** The search screens' renderers. */
object SearchRenderers {
    /**
     * The search results' header (re-run by `TextFieldComposableLambda` kind 2): its search text
     * and its clear button in a row laid out by [modifier] on [color] in [shape].
     */
    @JvmStatic
    @JvmName("renderSearchHeader")
    @Composable
    fun renderSearchHeader(render: Render, state: SearchResultsHeaderViewState, label: SearchHeaderLabel, shape: SingleShape, color: Color, modifier: Modifier) {
        Row(modifier.background(color, RenderShapes.resolve(shape)), verticalAlignment = Alignment.CenterVertically) {
            Text(state.searchText.describe())
            renderButton(render, state.clearIcon.buttonContent)
        }
    }
}
