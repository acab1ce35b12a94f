package app.ui.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.renderView
import app.render.Render
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** How a screen of the navigation graph draws its view model's state. */
object ScreenRenderers {
    /**
     * Draws [state] as it changes (nothing before a flow that is not a state flow first emits): a
     * view (or a view state, as a view of its own) through [render]'s view renderer, laid out by
     * [modifier].
     */
    @JvmStatic
    @Composable
    fun renderScreen(render: Render, state: Flow<*>, modifier: Modifier) {
        val value by if (state is StateFlow<*>) state.collectAsState() else state.collectAsState(null)
        when (val current = value) {
            is ViewNode -> renderView(render, current, modifier)
            is ViewState -> renderView(render, ViewNode(current), modifier)
        }
    }
}
