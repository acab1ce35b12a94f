package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A [MenuItemViewState] as a plain row across the width, [MenuItemViewState.itemPadding] apart and
 * centred when it says so: its text items' texts (the feed's no-results and suggestions labels).
 */
@Composable
fun renderMenuItems(state: MenuItemViewState, modifier: Modifier) {
    val alignment = if (state.centerItems) Alignment.CenterHorizontally else Alignment.Start
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(state.itemPadding, alignment)) {
        state.menuItems.filterIsInstance<TextItem>().forEach { Text(it.text.describe()) }
    }
}
