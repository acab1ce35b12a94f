package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.render.Render
import app.ui.compose.TextItem
import app.ui.screen.SettingsList

/**
 * The account screen's [AccountViewState]: its toolbar's title, the account's name and email while
 * signed in, and its settings rows as the settings renderer draws them.
 */
@Composable
fun renderAccount(render: Render, state: AccountViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        (state.toolbarViewState.title as? TextItem)?.let { Text(it.text.describe()) }
        state.displayName?.let { Text(it.describe()) }
        state.email?.let { Text(it.describe()) }
        SettingsList(render, state.settings, Modifier.weight(1f).fillMaxWidth())
    }
}
