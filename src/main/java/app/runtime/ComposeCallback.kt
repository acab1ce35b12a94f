package app.runtime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.debug.SettingsViewState
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.ui.compose.TextItem
import app.playback.ComposeBridges
import app.render.Render
import promo.UpgradePromoViewState

/**
 * Composable slot lambdas (`(Composer, changed)`) over a [render] and the [state] they draw;
 * [kind] selects the slot. Kinds as `app.ui2.ComposeContentLambda` creates them: 2 the upgrade
 * promo surface's content, 11 the settings scaffold's top bar.
 */
class ComposeCallback(
    val kind: Int,
    val render: Render,
    val state: Any,
) : (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // No parameter changed (low bits 2) while the composer skips: the slot is kept as drawn.
        if (((changedArg as Number).toInt() and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            // The promo's state drawn by the render's view renderer, as screens draw their states.
            2 -> ComposeBridges.composed(composer, 0) { renderView(render, ViewNode(state as UpgradePromoViewState)) }
            // The settings toolbar: its title in a full-width bar of the toolbar's height.
            11 -> ComposeBridges.composed(composer, 0) {
                val toolbar = (state as SettingsViewState).toolbarViewState
                Box(Modifier.fillMaxWidth().height(toolbar.height), contentAlignment = Alignment.Center) {
                    (toolbar.title as? TextItem)?.let { BasicText(it.text.describe()) }
                }
            }
            else -> throw IllegalArgumentException("Unknown ComposeCallback kind: $kind")
        }
    }
}
