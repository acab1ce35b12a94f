package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debug.SettingItemSpec
import app.render.Render
import app.ui.render2.renderItemState

/** A settings screen's state: still loading, or loaded with its rows. */
sealed interface ScreenViewState

/** The rows are not there yet. */
object LoadingScreenViewState : ScreenViewState

/** The screen's rows, top to bottom. */
data class LoadedScreenViewState(val content: List<SettingItemSpec>) : ScreenViewState

/** The settings rows [content], one under another, each across the list's width, scrolling. */
@Composable
fun SettingsList(render: Render, content: List<SettingItemSpec>, modifier: Modifier) {
    LazyColumn(modifier) {
        items(content) { item -> renderItemState(render, item, Modifier.fillMaxWidth()) }
    }
}
