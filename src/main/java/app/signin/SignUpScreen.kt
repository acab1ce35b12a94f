package app.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.ColumnItems
import app.ui.compose.TextItem
import app.upgrade.UpgradeButtonViewState

/**
 * The sign-up (welcome) screen's [SignUpViewState]: its title, the sign-in button, the upgrade
 * button while one is offered (its label's texts, a tap running its click) and the skip text, a tap
 * running the skip.
 */
@Composable
fun renderSignUp(state: SignUpViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(state.title.describe())
        renderSignUpControls(state)
    }
}

/**
 * The sign-up screen's controls: the sign-in button (its label, a tap sending its event), the
 * upgrade button while one is offered, then the skip text. The sign-in options are an interface
 * nothing in the tree implements (every builder hands null), so none are drawn.
 */
@Composable
fun renderSignUpControls(state: SignUpViewState) {
    state.signInButton?.let { button -> Text(button.label.describe(), Modifier.clickable { button.action?.invoke() }) }
    state.upgradeButton?.let { renderUpgradeButton(it) }
    Text(state.skipText.describe(), Modifier.clickable { state.onSkip() })
}

/** The welcome screen's upgrade button: its label's texts in a row, a tap running its click. */
@Composable
fun renderUpgradeButton(button: UpgradeButtonViewState) {
    Row(Modifier.clickable { button.onClick?.invoke() }) {
        (button.label as ColumnItems).content.filterIsInstance<TextItem>().forEach { Text(it.text.describe()) }
    }
}
