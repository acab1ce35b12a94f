package app.feed.render

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spec a [app.render.Render] applies to a view that brings none of its own. */
interface DefaultViewSpec {
    /** The gap between neighbouring views of a grid, across and down. */
    val spacing: Dp
}

/**
 * The default view spec a [app.render.Render] uses unless it is given another one: views are
 * 16 dp apart, the feed's own default item spacing ([app.feed.FeedViewSpec]).
 */
object StandardViewSpec : DefaultViewSpec {
    override val spacing: Dp = 16.dp
}
