package widget.connections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.feed.render.renderView
import app.render.Render
import app.ui.compose.TextItem

/**
 * The loaded connections screen ([Success]): its toolbar's title, its tabs' headers (the selected
 * one in its selected look, a tap selecting a tab; the tabs' initial index at first) and the
 * selected tab's view.
 */
@Composable
fun renderConnections(render: Render, state: Success, modifier: Modifier) {
    var selected by remember(state.tabs.initialIndex) { mutableIntStateOf(state.tabs.initialIndex) }
    Column(modifier.fillMaxSize()) {
        (state.toolbarViewState.title as? TextItem)?.let { Text(it.text.describe()) }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            state.tabs.tabs.forEachIndexed { index, tab ->
                val header = (if (index == selected) tab.headerSelected else tab.headerUnselected) as TextItem
                Text(header.text.describe(), Modifier.clickable { selected = index })
            }
        }
        state.tabs.tabs[selected].view?.let { renderView(render, it, Modifier.weight(1f).fillMaxWidth()) }
    }
}
