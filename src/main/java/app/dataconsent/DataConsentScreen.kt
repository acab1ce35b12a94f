package app.dataconsent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.debug.SettingItemSpec
import app.render.Render
import app.ui.button.renderButton
import app.ui.compose.ButtonRow
import app.ui.compose.ColumnItems
import app.ui.compose.TextItem
import app.ui.render2.renderItemState

/**
 * The data-consent screen's [DataConsentViewState]: its title, its settings rows as the settings
 * renderer draws them, the continue button (its text, running its action) and the footer's links.
 */
@Composable
fun renderDataConsent(render: Render, state: DataConsentViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(state.title.describe())
        state.settings.forEach { renderItemState(render, it as SettingItemSpec) }
        renderButton(render, (state.continueButton as ButtonRow).buttonContent)
        Row { texts(state.footer).forEach { link -> Text(link.text.describe(), Modifier.clickable { link.clickAction?.invoke() }) } }
    }
}

private fun texts(items: Any?): List<TextItem> = (items as ColumnItems).content.filterIsInstance<TextItem>()
