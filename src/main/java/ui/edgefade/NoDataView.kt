package ui.edgefade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A [NoDataViewState] as its texts: the title, and the summary under it when there is one. */
@Composable
fun renderNoData(state: NoDataViewState, modifier: Modifier) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(state.title.describe())
        state.summary?.let { Text(it.describe()) }
    }
}
