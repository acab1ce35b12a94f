/*
 * Builds the lazy-grid content. Rows are added in table order, one grid item per FeedRow, and each
 * spans GridSpan(4). Each row is drawn through ScreenContentLambda with the shared renderer, spec
 * and grid state.
 */
package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.GridSpan
import app.playback.ScreenContentLambda
import app.render.Render

class FeedGridContent(val viewsTable: ArrayList<FeedRow>, val viewRenderer: Render, val spec: FeedViewSpec, val state: LazyGridState) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val rows = viewsTable
        // The size is read once, so the table must not change while the grid content is being
        // built.
        val size = rows.size
        var i = 0
        while (i < size) {
            // Non-null row ids must be unique because Compose lazy grids require distinct keys; a
            // null id falls back to the grid's position-based key.
            scope.item(
                key = viewsTable[i].renderViewId,
                span = GridSpan(4),
                content = composableLambdaInstance(
                    -1179586920,
                    true,
                    ScreenContentLambda(viewRenderer, spec, viewsTable[i], state, 1)
                )
            )
            i += 1
        }
    }
}
