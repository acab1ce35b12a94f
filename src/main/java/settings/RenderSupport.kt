package settings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import app.feed.FeedScrollState
import app.feed.FeedScrollStateWrapper
import app.feed.UpdateLastScrollStateEvent
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.renderView
import app.playback.ComposeBridges
import app.render.Render

/** The settings screen's list in compiled form (explicit [Composer], changed flags, `$default` mask). */
object RenderSupport {
    /**
     * The settings rows [items] (the settings view state's `settingViewStates`, view states each)
     * in a scrolling column laid out by [modifier], each drawn by [render]'s view renderer. The
     * list starts at [scrollState]'s last position and hands its sink the position it starts at,
     * as its update event, as the feed's list does (`ArtistListBuilder`).
     */
    @JvmStatic
    fun renderSettingsList(render: Render, items: ArrayList<*>, modifier: Modifier, scrollState: FeedScrollStateWrapper, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            val last = scrollState.lastScrollState
            val state = rememberLazyListState(last?.firstVisibleItemIndex ?: 0, last?.firstVisibleItemScrollOffset ?: 0)
            val sink = scrollState.lastScrollStateUpdateSink
            DisposableEffect(sink) {
                sink?.invoke(UpdateLastScrollStateEvent(FeedScrollState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)))
                onDispose { }
            }
            LazyColumn(modifier, state) {
                items(items) { item -> renderView(render, ViewNode(item as ViewState)) }
            }
        }
    }
}
