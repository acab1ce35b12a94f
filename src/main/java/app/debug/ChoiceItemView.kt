package app.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import appicon.AppIcon

/**
 * A choice row ([ChoiceItemProvider]): its title ("theme", or "appIcon" for the launcher icon) and
 * an option a line, the chosen one marked, a tap on one handing its index to the row's [ChoiceItemProvider.onSelect].
 * The options are the ones the row's pick applies (the factory's themes, [AppIcon]'s entries), named
 * by their texts ("light", "dark", "system"; "appIconSlate", ...).
 */
@Composable
fun renderChoice(item: ChoiceItemProvider, modifier: Modifier) {
    val strings = item.viewModel.strings
    val selected = item.state.collectAsState().value
    val options = if (item.kind == 0) item.viewModel.themes.map { strings.getString(it.toString().lowercase()) }
        else AppIcon.entries.map { strings.getString("appIcon" + it.name) }
    Column(modifier) {
        Text(strings.getString(if (item.kind == 0) "theme" else "appIcon"))
        options.forEachIndexed { index, label ->
            Row(Modifier.clickable { item.onSelect(index) }) {
                RadioButton(index == selected, { item.onSelect(index) })
                Text(label)
            }
        }
    }
}
