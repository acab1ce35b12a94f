package app.reward.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.reward.Success
import app.ui2.ComposeContentLambda

/**
 * The reward-ad error screen's [Success] state, laid out by [modifier]: the first commit's reward
 * screen (`app.ui2.ComposeContentLambda` kind 12: the header over the upgrade body, sized by the
 * state's view spec).
 */
@Composable
fun renderRewardAdError(render: Render, state: Success, modifier: Modifier) {
    Box(modifier) { ComposeBridges.invokeSlot(ComposeContentLambda(render, state, state.viewSpec, 12), currentComposer) }
}
