package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.renderWithState
import app.render.Render

/**
 * The search results' [SearchResultsViewState]: its results feed (drawn by the feed's renderer),
 * its header's title over it.
 */
@Composable
fun renderSearchResults(render: Render, state: SearchResultsViewState, modifier: Modifier) {
    Box(modifier.fillMaxSize()) {
        renderWithState(render, state.feed, Modifier.fillMaxSize())
        Text(state.header.searchText.describe())
    }
}
