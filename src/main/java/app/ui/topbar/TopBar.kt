package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feed.render.Action
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.renderView
import app.render.Render
import app.ui.color.FeedColors
import app.ui.color.resolveColor

/** Draws a screen's top bar, the view [topBar], laid out by [modifier]. */
@Composable
fun TopBar(render: Render, topBar: ViewState, modifier: Modifier, applyScrollParallax: Boolean) {
    renderView(render, ViewNode(topBar, null, applyScrollParallax), modifier)
}

/**
 * Fills the status bar's strip above the top bar ([Render.insets]' status bar height) with
 * [color] at [alpha]; the feed's background colour unless another is given.
 */
@Composable
fun TopBarShadow(render: Render, color: Color = resolveColor(FeedColors.BACKGROUND), alpha: Float = 1f) {
    val height = render.insets().statusBarHeight.dp
    Box(Modifier.fillMaxWidth().height(height).alpha(alpha).background(color))
}

/** Turns a view's [Action]s into click callbacks. */
class ActionHandler {
    /** A click callback that runs [action]; the same callback while [action] stays the same. */
    @Composable
    fun rememberAction(action: Action): () -> Unit = remember(action) { { action.invoke() } }
}

private val actionHandler = ActionHandler()

/** The handler that runs the actions of the views this render draws. */
fun Render.actionHandler(): ActionHandler = actionHandler
