package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search screen's [SearchViewState]: its query's field (no built renderer of it stands), then a row per result. */
@Composable
fun renderSearch(state: SearchViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        TextField(state.query, state.onQuery, Modifier.fillMaxWidth())
        state.results.forEach { Text(it) }
    }
}
