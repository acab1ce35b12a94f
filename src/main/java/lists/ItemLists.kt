package lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.renderView
import app.playback.ComposeBridges
import app.render.Render
import org.koin.core.context.GlobalContext
import theme.Theme

/** The item lists in compiled form: explicit [Composer], changed flags and the `$default` mask (bit n: parameter n takes its default). */
object ItemLists {
    /** [items] (view states) one under another, scrolling, each drawn through the app's render. */
    @JvmStatic
    fun ItemList(theme: Theme, items: List<*>, modifier: Modifier?, state: LazyListState?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            val render = GlobalContext.get().get<Render>()
            val listState = if (default and 8 != 0) rememberLazyListState() else state!!
            LazyColumn(if (default and 4 != 0) Modifier else modifier!!, listState) {
                items(items) { renderView(render, ViewNode(it as ViewState)) }
            }
        }
    }
}
