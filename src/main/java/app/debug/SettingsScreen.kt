package app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.ui2.ComposeContentLambda

/**
 * A settings-style screen's [SettingsViewState] (settings, licences, debug menu), laid out by
 * [modifier]: the first commit's settings scaffold (`app.ui2.ComposeContentLambda` kind 14: the
 * toolbar's title as its top bar, its rows as the settings list).
 */
@Composable
fun renderSettings(render: Render, state: SettingsViewState, modifier: Modifier) {
    Box(modifier) { ComposeBridges.invokeSlot(ComposeContentLambda(render, state, state.settingViewStates, 14), currentComposer) }
}
