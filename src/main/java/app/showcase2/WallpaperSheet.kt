package app.showcase2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.render.Render
import app.ui.button.ButtonViewState
import app.ui.button.renderButton
import app.ui.compose.ProgressButtonViewState
import app.ui.compose.renderProgressButton

/**
 * The wallpaper sheet in its [Success]: each size it offers as a button labelled with its button's
 * texts and running the button's own action (the standard size's download; the full size's reward
 * ad while it is locked; a running download as its progress button), padded as its view spec says.
 */
@Composable
internal fun renderSingleAction(render: Render, state: Success, modifier: Modifier) {
    Column(modifier.padding(horizontal = state.viewSpec.horizontalPadding.dp)) {
        listOfNotNull(state.actionButton1, state.actionButton2, state.actionButton3).forEach {
            when (it) {
                is ButtonViewState -> renderButton(render, it, Modifier.fillMaxWidth())
                is ProgressButtonViewState -> renderProgressButton(it, Modifier.fillMaxWidth())
            }
        }
    }
}
