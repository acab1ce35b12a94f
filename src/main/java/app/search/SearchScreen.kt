package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.resolution.Network2
import org.koin.core.context.GlobalContext

/** The search screen's [SearchViewState]: its query's field (no built renderer of it stands), then a row per result, a tap opening it. */
@Composable
fun renderSearch(state: SearchViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        TextField(state.query, state.onQuery, Modifier.fillMaxWidth())
        state.results.forEach { result -> Text(result.title, Modifier.clickable { result.onClick.invoke() }) }
    }
}

/**
 * The Explore tab's search bar ([bar]): closed, the app's "search" text, a tap expanding it; expanded,
 * [search]'s screen over the tab, back closing it.
 */
@Composable
fun renderSearchBar(bar: SearchBarViewModel, search: SearchViewModel, modifier: Modifier) {
    if (!bar.expanded.collectAsState().value) {
        Text(GlobalContext.get().get<Network2>().getString("search"), modifier.clickable { bar.expanded.value = true })
        return
    }
    BackHandler { bar.expanded.value = false }
    (search.state.collectAsState().value as SearchViewState?)?.let {
        renderSearch(it, modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface))
    }
}
