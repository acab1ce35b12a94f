package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.renderWithState
import app.image.renderContentImage
import app.render.Render
import image.ImageViewState

/**
 * The search results' [SearchResultsViewState]: its results feed (drawn by the feed's renderer),
 * its header's title over it and its theme toggle (its icon, a tap running its click).
 */
@Composable
fun renderSearchResults(render: Render, state: SearchResultsViewState, modifier: Modifier) {
    Box(modifier.fillMaxSize()) {
        renderWithState(render, state.feed, Modifier.fillMaxSize())
        Row {
            Text(state.header.searchText.describe())
            renderContentImage(render, ImageViewState.EMPTY.copy(image = state.header.topScrim), Modifier.clickable { state.header.clickEventHandler.invoke() })
        }
    }
}
