package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.image.renderContentImage
import app.profile.ProfileImageViewState
import app.render.Render
import app.ui.compose.TextItem
import app.ui.screen.SettingsList

/**
 * The account screen's [AccountViewState]: its toolbar's title, the profile image, name and email
 * while signed in, and its settings rows as the settings renderer draws them.
 */
@Composable
fun renderAccount(render: Render, state: AccountViewState, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        (state.toolbarViewState.title as? TextItem)?.let { Text(it.text.describe()) }
        state.profileImage?.let { renderProfileImage(render, it, Modifier) }
        state.displayName?.let { Text(it.describe()) }
        state.email?.let { Text(it.describe()) }
        SettingsList(render, state.settings, Modifier.weight(1f).fillMaxWidth())
    }
}

/**
 * A profile image: its image, described as the user's profile image, a tap running its handler
 * (none: not tappable).
 */
@Composable
fun renderProfileImage(render: Render, image: ProfileImageViewState, modifier: Modifier) {
    val description = org.koin.core.context.GlobalContext.get().get<app.resolution.Network2>().getString("yourProfileImage")
    val handler = image.eventHandler
    renderContentImage(render, image.image.image, modifier.semantics { contentDescription = description }.clickable(enabled = handler != null) { handler?.invoke() })
}
